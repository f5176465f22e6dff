/*
 * Drives the rats that come out of holes: spawning one when a hole's sprite meets a cheese's smell
 * sprites, steering it toward the nearest reachable cheese or back to its hole, letting it eat,
 * and taking it back out of the physics world when it gets home, falls, burns or is buried. Every
 * handler walks activity.object_element.list_hole or list_cheese and coordinates only through
 * shared per-hole flags (isMouseOut, isMouseDie, isBurn, isBury, isFall, isCutting,
 * isEndDieAnimation) and fields on hole.mMouse. The chase, eat and return handlers switch on mouse
 * state, direction, chaseCheese and isEating. Each teardown path looks up the rat's
 * PhysicsConnector and body through hole.mMouse before clearing that field to null.
 */
package com.velsavio.ratfishing_gles2.handler;

import android.util.Log;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.velsavio.ratfishing.GameActivity;
import com.velsavio.ratfishing_gles2.object.Cheese;
import com.velsavio.ratfishing_gles2.object.Hole;
import com.velsavio.ratfishing_gles2.object.Mouse;
import com.velsavio.ratfishing_gles2.physics.FixtureData;
import com.velsavio.ratfishing_gles2.packing.Texture_mouse;

import java.util.Iterator;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.util.math.MathUtils;
import org.andengine.util.modifier.IModifier;
import org.andengine.util.modifier.LoopModifier;
import org.andengine.util.modifier.ease.EaseSineOut;

public class MouseHandler {

	/**
	 * Base horizontal speeds in body velocity units. Every steering branch adds a belt, box or
	 * stick speed to one of these and keeps the body's current vertical velocity. Direction 1
	 * always goes with mLeftVelocity and direction 2 with mRightVelocity.
	 */
	public float mLeftVelocity = -1f;
	public float mRightVelocity = 1f;
	public GameActivity activity;

	/**
	 * The activity supplies the object lists, physics world, scene, sound helper and the conveyor
	 * and feint handlers that every handler here reads through it.
	 */
	public MouseHandler(GameActivity activity) {
		this.activity = activity;
	}

	// Handler dat toe voeg mouse aan level
	public IUpdateHandler holeCollisionWithSmell = new IUpdateHandler() {
		@Override
		public void onUpdate(float pSecondsElapsed) {
			// Each cheese is tested against each hole, so one hole can match two cheeses in the
			// same pass. Setting isMouseOut before addMouse makes the second match fail the idle
			// guard, so each hole spawns at most one rat at a time.
			for (Cheese cheese : activity.object_element.list_cheese) {
				for (Hole hole : activity.object_element.list_hole) {
					// The right smell is tested only when the whole left-smell condition fails.
					// Both branches need the same centre and height checks, so the two branches
					// differ only in which smell sprite is hit.
					if (hole.sprite
							.collidesWith(cheese.sprite_smell_left)
							&& isDistance_X_Smell(hole, cheese)
							&& isDistance_Y_Apply(hole, cheese)) {
						// Collision with left smell
						if (!hole.isMouseOut && !hole.isMouseDie && !hole.isBlock) {
							// isMouseOut is the flag that seekCheeseHandler, returnMiceToHoles and
							// mMouseSoundHandler require before they act on this hole's rat.
							hole.isMouseOut = true;
							addMouse(hole, cheese);
						}
					} else if (hole.sprite
							.collidesWith(cheese.sprite_smell_right)
							&& isDistance_X_Smell(hole, cheese)
							&& isDistance_Y_Apply(hole, cheese)) {
						// Collision with right smell
						if (!hole.isMouseOut && !hole.isMouseDie  && !hole.isBlock) {
							hole.isMouseOut = true;
							addMouse(hole, cheese);

						}
					}
				}
			}
		}

		// Check of het midden van het gat binnen de geur van de kaas ligt
		public boolean isDistance_X_Smell(Hole hole, Cheese cheese) {
			// The hole's horizontal centre must lie between the left edge of the left smell and
			// the right edge of the right smell. Example: left smell x 50, right smell x 150 and
			// width 60 give a span of 50 to 210. A hole at x 180 with width 40 has its centre at
			// 200, so the check passes.
			float center_hole = hole.sprite.getX() + hole.sprite.getWidth() / 2;
			float left_smell = cheese.sprite_smell_left.getX();
			float right_smell = cheese.sprite_smell_right.getX()
					+ cheese.sprite_smell_right.getWidth();
			return center_hole >= left_smell && right_smell >= center_hole;
		}

		// Check of de kaas op de hoogte van het gat ligt
		public boolean isDistance_Y_Apply(Hole tmpHole, Cheese tmpCheese) {
			// The cheese body y is multiplied by 32 to put it in the sprite's pixel units, and
			// half_height_cheese is added to the hole centre. Example: a hole at y 100 with height
			// 40 gives 126.495. A cheese body at y 4.2 gives 134.4, a difference of 7.905, which
			// lies inside the open range 4 to 16.
			float half_height_cheese = 6.495f;
			float hole_y = tmpHole.sprite.getY() + tmpHole.sprite.getHeight()
					/ 2f + half_height_cheese;
			float cheese_y = tmpCheese.body.getPosition().y
					* 32f;
			float value = cheese_y - hole_y;
			return value < 16f && value > 4f;
		}

		@Override
		public void reset() {

		}
	};

	// chase Handler dat rat achter kaas jagen
	public IUpdateHandler seekCheeseHandler = new IUpdateHandler() {

		@Override
		public void onUpdate(float pSecondsElapsed) {

			// Only rats that are out, not dead, not burning, buried, falling or being cut, and not
			// eating are steered. The other rats keep whatever velocity the physics gives them.
			for (Hole hole : activity.object_element.list_hole) {
				
				
				if (hole.isMouseOut && !hole.isMouseDie && !hole.isBurn
						&& !hole.isBury && !hole.isFall
						&& !hole.isCutting && !hole.mMouse.isEating) {

					// The search radius is in pixels. It shrinks to the distance of each cheese
					// that is accepted, so the loop ends with the nearest qualifying cheese.
					// Because the test is <=, a later cheese at an equal distance replaces an
					// earlier one.
					float distance_short = 196.5f;
					Cheese goCheese = null;

					for (Cheese cheese : activity.object_element.list_cheese) {
						if (getDistance_X(cheese, hole.mMouse) <= distance_short
								&& isOnCheeseLevel(cheese, hole.mMouse)) {

							// Both the rat and the cheese must be nearly still vertically (|vy| <
							// 1), so a cheese or rat in mid-fall is never chosen as a target.
							if (Math.abs(hole.mMouse.body.getLinearVelocity().y) < 1
									&& Math.abs(cheese.body
											.getLinearVelocity().y) < 1) {
								goCheese = cheese;
								distance_short = getDistance_X(cheese, hole.mMouse);
							}
						}
					}

					if (goCheese != null) {
						// The choice is made on sprite centres. If the cheese centre is right of
						// the rat centre the rat runs right (direction 2); otherwise it runs left,
						// and equal centres count as left.
						if (goCheese.sprite.getX()
								+ goCheese.sprite.getWidth() / 2 > hole.mMouse.sprite
								.getX()
								+ hole.mMouse.sprite.getWidth()
								/ 2) {
							
							// turning point: rat switches to another cheese in the opposite direction
							if(hole.mMouse.chaseCheese != -1)
							{
								// turning_poin fires only when a previous target exists
								// (chaseCheese is not -1), the new target differs from it, and the
								// rat was facing left while the new target lies to its right.
								if((goCheese.cheeseNumber != hole.mMouse.chaseCheese) && (hole.mMouse.direction == 1))
								{
									activity.mOpenFeintAlwaysHandler.turning_poin();
								}			
							}
							
							// index is reset only on an actual change of direction, so a steady
							// chase does not restart it every update.
							if (hole.mMouse.direction != 2) {
								hole.mMouse.direction = 2;
								hole.mMouse.index = 0;
							}
							// Speed priority: a running belt found by mConveyorAlwaysHandler wins,
							// then a box, then a stick, and otherwise the base speed is used.
							// Example: base 1 on a belt with speed -0.5 gives an x velocity of
							// 0.5.
							if (hole.mMouse.mBeltNameList.size() !=0
									&& activity.mConveyorAlwaysHandler.findRunningBeltName(hole.mMouse) !=null) {
								hole.mMouse.body
										.setLinearVelocity(new Vector2(
												mRightVelocity
														+ activity
																.findBelt_by_name(
																		activity.mConveyorAlwaysHandler.findRunningBeltName(hole.mMouse))
																.speed,
												hole.mMouse.body
														.getLinearVelocity().y));

							} else {
								// isCollisionWithBox and isCollisionWithStick are set by
								// mRatOnStick_Box. Adding the box's or stick's own x velocity
								// keeps the rat's walking speed relative to the moving object
								// under it.
								if (hole.mMouse.isCollisionWithBox) {
									hole.mMouse.body.setLinearVelocity(new Vector2(
											mRightVelocity+ activity.findBox(hole.mMouse.mBoxBody).
											body.getLinearVelocity().x,                                    
											hole.mMouse.body.getLinearVelocity().y));
								}
								else if (hole.mMouse.isCollisionWithStick) {
									hole.mMouse.body.setLinearVelocity(new Vector2(
											mRightVelocity+ activity.findStick(hole.mMouse.mStickBody).
											body.getLinearVelocity().x,                                    
											hole.mMouse.body.getLinearVelocity().y));
								} 
								else {
									hole.mMouse.body
											.setLinearVelocity(new Vector2(
													mRightVelocity,
													hole.mMouse.body
															.getLinearVelocity().y));
								}
							}
						} else {
							
							// turning point: rat switches to another cheese in the opposite direction
							if(hole.mMouse.chaseCheese != -1)
							{
								// This is the mirror of the right-hand case: it fires when the
								// target changes while the rat was facing right (direction 2) and
								// the new target lies to its left.
								if((goCheese.cheeseNumber != hole.mMouse.chaseCheese) && (hole.mMouse.direction == 2))
								{
									activity.mOpenFeintAlwaysHandler.turning_poin();		
								}			
							}
							
							// The left-running branch repeats the right-running one with
							// mLeftVelocity as the base.
							if (hole.mMouse.direction != 1) {
								hole.mMouse.direction = 1;
								hole.mMouse.index = 0;
							}
							if (hole.mMouse.mBeltNameList.size() !=0
									&& activity.mConveyorAlwaysHandler.findRunningBeltName(hole.mMouse) !=null) {
								hole.mMouse.body
										.setLinearVelocity(new Vector2(
												mLeftVelocity
														+ activity
																.findBelt_by_name(
																		activity.mConveyorAlwaysHandler.findRunningBeltName(hole.mMouse))
																.speed,
												hole.mMouse.body
														.getLinearVelocity().y));
							} else {
								if (hole.mMouse.isCollisionWithBox) {
									hole.mMouse.body.setLinearVelocity(new Vector2(
											mLeftVelocity+ activity.findBox(hole.mMouse.mBoxBody).
											body.getLinearVelocity().x,                                    
											hole.mMouse.body.getLinearVelocity().y));
								}
								else if (hole.mMouse.isCollisionWithStick) {
									hole.mMouse.body.setLinearVelocity(new Vector2(
											mLeftVelocity+ activity.findStick(hole.mMouse.mStickBody).
											body.getLinearVelocity().x,                                    
											hole.mMouse.body.getLinearVelocity().y));
								} 
								else {
									hole.mMouse.body
											.setLinearVelocity(new Vector2(
													mLeftVelocity,
													hole.mMouse.body
															.getLinearVelocity().y));
								}
							}
						}
						// State 1 marks chasing, and it is set on every update that has a target.
						// mMouseSoundHandler counts states 1 and 2 when it decides whether to play
						// the walking sound.
						if (hole.mMouse.state != 1) {
							hole.mMouse.state = 1;
							hole.mMouse.index = 0;
						}
						
						// The recorded target is compared on the next update to detect a change of
						// target. It also keeps returnMiceToHoles from acting, since that handler
						// runs only when chaseCheese is -1.
						hole.mMouse.chaseCheese = goCheese.cheeseNumber;
						
						
					} else {
						
						// With no target, chaseCheese goes back to -1, which is the value
						// returnMiceToHoles waits for before it takes the rat in.
						hole.mMouse.chaseCheese = -1;
						
						// The rat can only head home while it is level with its own hole (see
						// isOnHoleLevel); otherwise it just drifts with its vertical motion.
						if (isOnHoleLevel(hole)) { // GoHome
							// If the rat's centre is right of the hole's centre the rat walks
							// left; otherwise it walks right, including when the centres are
							// equal.
							if (hole.sprite.getX() + hole.sprite.getWidth() / 2 < hole.mMouse.sprite
									.getX() + hole.mMouse.sprite.getWidth() / 2) {
								
								if (hole.mMouse.direction != 1) {
									hole.mMouse.direction = 1;
									hole.mMouse.index = 0;
								}
								if (hole.mMouse.mBeltNameList.size() !=0
										&& activity.mConveyorAlwaysHandler.findRunningBeltName(hole.mMouse) !=null) {
									hole.mMouse.body
											.setLinearVelocity(new Vector2(
													mLeftVelocity
															+ activity
																	.findBelt_by_name(
																			activity.mConveyorAlwaysHandler.findRunningBeltName(hole.mMouse))
																	.speed,
													hole.mMouse.body
															.getLinearVelocity().y));
								} 
								 else {
									if (hole.mMouse.isCollisionWithBox) {
										hole.mMouse.body.setLinearVelocity(new Vector2(
												mLeftVelocity+ activity.findBox(hole.mMouse.mBoxBody).
												body.getLinearVelocity().x,                                    
												hole.mMouse.body.getLinearVelocity().y));
									}
									else if (hole.mMouse.isCollisionWithStick) {
										hole.mMouse.body.setLinearVelocity(new Vector2(
												mLeftVelocity+ activity.findStick(hole.mMouse.mStickBody).
												body.getLinearVelocity().x,                                    
												hole.mMouse.body.getLinearVelocity().y));
									} 
									else {
										hole.mMouse.body.setLinearVelocity(new Vector2(
												mLeftVelocity,hole.mMouse.body.
														getLinearVelocity().y));
									}
								}
								
								// State 2 marks heading home. It is logged and set only on the
								// transition, so index is not reset on every update.
								if (hole.mMouse.state != 2) {
									Log.i("jump", "gohome");
									hole.mMouse.state = 2;
									hole.mMouse.index = 0;
								}
							} else {
								if (hole.mMouse.direction != 2) {
									hole.mMouse.direction = 2;
									hole.mMouse.index = 0;
								}
								if (hole.mMouse.mBeltNameList.size() !=0
										&& activity.mConveyorAlwaysHandler.findRunningBeltName(hole.mMouse) !=null) {
									hole.mMouse.body
											.setLinearVelocity(new Vector2(
													mRightVelocity
															+ activity
																	.findBelt_by_name(
																			activity.mConveyorAlwaysHandler.findRunningBeltName(hole.mMouse))
																	.speed,
													hole.mMouse.body
															.getLinearVelocity().y));

								} else {
									if (hole.mMouse.isCollisionWithBox) {
										hole.mMouse.body.setLinearVelocity(new Vector2(
												mRightVelocity+ activity.findBox(hole.mMouse.mBoxBody).
												body.getLinearVelocity().x,                                    
												hole.mMouse.body.getLinearVelocity().y));
									}
									else if (hole.mMouse.isCollisionWithStick) {
										hole.mMouse.body.setLinearVelocity(new Vector2(
												mRightVelocity+ activity.findStick(hole.mMouse.mStickBody).
												body.getLinearVelocity().x,                                    
												hole.mMouse.body.getLinearVelocity().y));
									} 
									else {
										hole.mMouse.body
												.setLinearVelocity(new Vector2(
														mRightVelocity,
														hole.mMouse.body
																.getLinearVelocity().y));
									}
								}
								
								if (hole.mMouse.state != 2) {
									Log.i("jump", "gohome");
									hole.mMouse.state = 2;
									hole.mMouse.index = 0;
								}
							}
						} else {
							// Away from the hole level, a vertical speed above 0.5 puts the rat in
							// state 3. A rat that was chasing or going home also has its
							// horizontal speed zeroed.
							if (Math.abs(hole.mMouse.body.getLinearVelocity().y) > 0.5f) {

								if (hole.mMouse.state == 1
										|| hole.mMouse.state == 2) {
									hole.mMouse.body
											.setLinearVelocity(new Vector2(0f,
													hole.mMouse.body
															.getLinearVelocity().y));
									hole.mMouse.state = 3;
									hole.mMouse.index = 0;
								} else {
									if (hole.mMouse.state != 3) {
										Log.i("jump", "state="
												+ hole.mMouse.state);
										hole.mMouse.state = 3;
										hole.mMouse.index = 0;
									}
								}

							}
							// An exact zero vertical speed drops the state to 0. This cannot
							// happen on the same update as the branch above, because that branch
							// needs |vy| > 0.5.
							if (hole.mMouse.body.getLinearVelocity().y == 0f) {
								hole.mMouse.state = 0;
							}

						}

					}
				}
			}
		}

		// Return Kaas Locatie met centrum X Muis Locatie
		public float getDistance_X(Cheese cheese, Mouse mouse) {
			// The horizontal distance between body centres, scaled by 32 into pixels. Example:
			// body x values of 5.0 and 3.5 become 160 and 112, a distance of 48.
			float center_X_cheese = cheese.body.getPosition().x
					* 32f;
			float center_X_mouse = mouse.body.getPosition().x
					* 32f;
			float value = Math.abs(center_X_mouse - center_X_cheese);
			return value;

		}

		// Return Kaas Locatie met centrum Y Muis Locatie
		public boolean isOnCheeseLevel(Cheese cheese, Mouse mouse) {
			// The cheese must sit slightly past the rat's body y plus half_height_cheese. Example:
			// a mouse body at y 4 gives 134.495 and a cheese at y 4.5 gives 144. The difference of
			// 9.505 lies inside 0.5 to 12.5, so the rat counts as level with the cheese.
			float half_height_cheese = 6.495f;
			float mouse_y = mouse.body.getPosition().y
					* 32f
					+ half_height_cheese;
			float cheese_y = cheese.body.getPosition().y
					* 32f;
			float value = cheese_y - mouse_y;
			return value > 0.5f && value < 12.5f;
		}

		// Return Hole Locatie met centrum Y Muis Locatie
		public boolean isOnHoleLevel(Hole hole) {
			// The rat's body y times 32 must exceed the hole's centre by 1.5 to 5.5 px. Example: a
			// hole at y 100 with height 40 has its centre at 120; a body at y 3.85 gives 123.2, a
			// difference of 3.2, so the check passes.
			float hole_Y = hole.sprite.getY() + hole.sprite.getHeight() / 2f;
			float mouse_Y = hole.mMouse.body.getPosition().y
					* 32f;
			float tmpValue = mouse_Y - hole_Y;
			return tmpValue > 1.5f && tmpValue < 5.5f;

		}

		@Override
		public void reset() {

		}

	};

	/**
	 * Spawns a rat at the hole, walking toward the given cheese, and gives it a dynamic body,
	 * extra fixtures, a connector, the hole's index handler, state 1 and that cheese as its
	 * target.
	 */
	public void addMouse(Hole hole, Cheese cheese) {

		// The hole's eye sprite is detached and cleared first. returnMiceToHoles adds a new one
		// through addBlinking when the rat gets home.
		removeBlinking(hole);
		// Placement: x = hole centre minus half the texture width, and y = hole centre + 3.52005 -
		// 45. Example: a 40x40 hole at (100,200) with a region width of 30 gives x 105 and y
		// 178.52005.
		float difference_mouse_hole_height = 3.52005f;

		float half_width_mouse = activity.mMouseTextureRegion.getWidth() / 2f;
		float half_height_mouse = 45f;

		// Sound apply
		activity.mSoundHelper.playRatCurious_Sniff();

		// When the hole is right of the cheese, the cheese is to the left, so the rat starts
		// unflipped with direction 1 and the left speed. Otherwise the sprite is flipped and uses
		// direction 2 and the right speed.
		if (hole.sprite.getX() > cheese.sprite.getX()) {
			hole.mMouse = new Mouse();
			hole.mMouse.sprite = new AnimatedSprite(hole.sprite.getX()
					+ hole.sprite.getWidth() / 2f - half_width_mouse, hole.sprite
					.getY() + hole.sprite.getHeight() / 2f + difference_mouse_hole_height
					- half_height_mouse, activity.mMouseTextureRegion
					.deepCopy(), activity.getVertexBufferObjectManager());
			hole.mMouse.holeNumber = hole.holeNumber;
			hole.mMouse.direction = 1;
			
			hole.mMouse.body = PhysicsFactory.createBoxbody_Rat(
					activity.mPhysicsWorld, hole.mMouse.sprite, BodyDef.BodyType.DynamicBody,
					FixtureData.mRatSideFixtureDef);
					
			add_mouse_fixture(hole.mMouse.body);
			hole.mMouse.body.setLinearVelocity(new Vector2(mLeftVelocity,0f));
			hole.mMouse.body.setUserData("mouse");
			hole.mMouse.body.setFixedRotation(true);
			// The connector copies the body position onto the sprite but not its rotation, which
			// matches setFixedRotation(true).
			activity.mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(
					hole.mMouse.sprite, hole.mMouse.body, true, false));

		} else {
			hole.mMouse = new Mouse();
			hole.mMouse.sprite = new AnimatedSprite(hole.sprite.getX()
					+ hole.sprite.getWidth() / 2f - half_width_mouse, hole.sprite
					.getY() + hole.sprite.getHeight() / 2f + difference_mouse_hole_height
					- half_height_mouse, activity.mMouseTextureRegion
					.deepCopy(), activity.getVertexBufferObjectManager());
			hole.mMouse.sprite.setFlippedHorizontal(true);
			hole.mMouse.holeNumber = hole.holeNumber;
			hole.mMouse.direction = 2;
			
			hole.mMouse.body = PhysicsFactory.createBoxbody_Rat(
					activity.mPhysicsWorld, hole.mMouse.sprite, BodyDef.BodyType.DynamicBody,
					FixtureData.mRatSideFixtureDef);
			
			add_mouse_fixture(hole.mMouse.body);
			hole.mMouse.body.setLinearVelocity(new Vector2(mRightVelocity,0f));
			hole.mMouse.body.setUserData("mouse");
			hole.mMouse.body.setFixedRotation(true);
			activity.mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(
					hole.mMouse.sprite, hole.mMouse.body, true, false));
		}

		hole.mMouse.sprite.setCurrentTileIndex(Texture_mouse.CITY_RAT_HOLIC_1_ID);
		
		activity.mGameScene.attachChild(hole.mMouse.sprite);
		// Each exit path in removeMouse, mBuryHandler and returnMiceToHoles unregisters
		// mIndexHandler again.
		activity.mGameScene.registerUpdateHandler(hole.mIndexHandler);

		hole.mMouse.state = 1;
		// Setting chaseCheese to the spawning cheese keeps the first seek update from firing
		// turning_poin when it picks that same cheese.
		hole.mMouse.chaseCheese = cheese.cheeseNumber;

		activity.make_top_layer();
	}



/**
 * Adds four fixtures in body-local metres; times 32, the side strips sit at x ±14 to ±15 px and
 * run from y -26 to about 23.9 px. The shared FixtureData definitions get a new shape before each
 * createFixture. Box2D copies the shape into the fixture, so each shape can be disposed right
 * after.
 */
public void add_mouse_fixture(Body body) {


	// General fixture
	PolygonShape add = new PolygonShape();
	// Like the bottom band, this shape spans y 0.75 to 0.8125 (24 to 26 px). Its far edge narrows
	// to ±0.21875 (7 px), while the bottom band's only narrows to ±0.446875.
	Vector2[] vertices_add = { new Vector2(0.46875f, 0.75f),
			new Vector2(0.21875f, 0.8125f), new Vector2(-0.21875f, .8125f),
			new Vector2(-0.46875f, 0.75f) };
	add.set(vertices_add);
	FixtureData.mouseFixtureDef.shape = add;
	body.createFixture(FixtureData.mouseFixtureDef);
	add.dispose();

	// Left fixture
	PolygonShape left_shape = new PolygonShape();
	// The left strip is 0.03125 m wide, which is 1 px after the ×32 scale.
	Vector2[] left = { new Vector2(-0.4375f, -0.8125f),
			new Vector2(-0.4375f, 0.746875f),
			new Vector2(-0.46875f, 0.746875f), new Vector2(-0.46875f, -0.8125f) };
	left_shape.set(left);
	FixtureData.mRatSideFixtureDef.shape = left_shape;
	body.createFixture(FixtureData.mRatSideFixtureDef);
	left_shape.dispose();

	// Right fixture
	PolygonShape right_shape = new PolygonShape();
	Vector2[] right = { new Vector2(0.46875f, -0.8125f),
			new Vector2(0.46875f, 0.746875f), new Vector2(0.4375f, 0.746875f),
			new Vector2(0.4375f, -0.8125f) };
	right_shape.set(right);
	FixtureData.mRatSideFixtureDef.shape = right_shape;
	body.createFixture(FixtureData.mRatSideFixtureDef);
	right_shape.dispose();

	// Bottom fixture
	PolygonShape bottom = new PolygonShape();
	Vector2[] bottom_vertices = { new Vector2(0.46875f, 0.75f),
			new Vector2(0.446875f, 0.8125f), new Vector2(-0.446875f, .8125f),
			new Vector2(-0.46875f, 0.75f) };
	bottom.set(bottom_vertices);
	FixtureData.mRatBottomFixtureDef.shape = bottom;
	body.createFixture(FixtureData.mRatBottomFixtureDef);
	bottom.dispose();

}

/**
 * Tears down a rat that fell. The belt reset and the connector lookup both need hole.mMouse, so
 * they run before it is nulled. Clearing isFall stops removeRatHandler from calling this again,
 * and isMouseDie and isEndDieAnimation keep the other handlers away from the hole.
 */
public void removeMouse(Hole hole) {

	activity.mConveyorAlwaysHandler.resetBeltSwitch(hole.mMouse);
	
	
	PhysicsConnector con = activity.mPhysicsWorld
			.getPhysicsConnectorManager()
			.findPhysicsConnectorByShape(hole.mMouse.sprite);
	activity.mPhysicsWorld.unregisterPhysicsConnector(con);
	activity.mPhysicsWorld.destroyBody(con.getBody());
	activity.mGameScene.detachChild(hole.mMouse.sprite);
	activity.mGameScene.unregisterUpdateHandler(hole.mIndexHandler);
	hole.isFall = false;
	hole.isMouseDie = true;
	hole.isMouseOut = false;
	hole.isEndDieAnimation = true;
	hole.mMouse = null;
	// Add Sound
	activity.mSoundHelper.stopRatFalling(hole.holeNumber);
	activity.mSoundHelper.playRatDeath();

}

/**
 * Runs only for a rat whose hasEaten is set. The mouth is centred inside hole.mBlinking, so
 * addBlinking must run first. It loops 5 times over a 0.15 s delay, 0.75 s in all, and shows tiles
 * 0, 1, 2, 1, 0 before detaching itself.
 */
public void addMouth(Hole hole) {
	if (hole.mMouse.hasEaten) {
		TiledTextureRegion mouth_region = activity.mMouseMouthTextureRegion.deepCopy();
		final AnimatedSprite mouth = new AnimatedSprite(
				(hole.mBlinking.getWidth() - mouth_region.getWidth()) / 2f,
				(hole.mBlinking.getHeight() - mouth_region.getHeight()) / 2f,
				mouth_region, activity.getVertexBufferObjectManager());
		mouth.registerEntityModifier(new LoopEntityModifier(
				new IEntityModifier.IEntityModifierListener() {
					@Override
					public void onModifierStarted(
							IModifier<IEntity> pModifier, IEntity pItem) {

					}

					@Override
					public void onModifierFinished(
							IModifier<IEntity> pModifier, IEntity pItem) {
						// After the last loop the mouth sprite detaches from the eye sprite, so
						// repeated returns do not leave old mouths attached.
						pItem.detachSelf();

					}
				}, 5,
				new LoopEntityModifier.ILoopEntityModifierListener() {

					@Override
					public void onLoopStarted(
							LoopModifier<IEntity> pLoopModifier, int pLoop,
							int pLoopCount) {
						if (pLoop == 0) {
							mouth.setCurrentTileIndex(0);
						} else if (pLoop == 1) {
							mouth.setCurrentTileIndex(1);
						} else if (pLoop == 2) {
							mouth.setCurrentTileIndex(2);
						} else if (pLoop == 3) {
							mouth.setCurrentTileIndex(1);
						} else if (pLoop == 4) {
							mouth.setCurrentTileIndex(0);
						}

					}

					@Override
					public void onLoopFinished(
							LoopModifier<IEntity> pLoopModifier, int pLoop,
							int pLoopCount) {

					}
				}, new DelayModifier(0.15f)));
		hole.mBlinking.attachChild(mouth);
	}
}

/**
 * The eye sprite is a child of the hole sprite, so its position is local: centred, then moved 10
 * px on y. Example: a hole 64 wide with a region 32 wide gives x 16.
 */
public void addBlinking(Hole hole) {
	TiledTextureRegion region = activity.mMouseEyeTextureRegion.deepCopy();
	hole.mBlinking = new AnimatedSprite((hole.sprite.getWidth() - region.getWidth()) / 2f, (hole.sprite.getHeight() - region.getHeight()) / 2f + 10f, region, activity.getVertexBufferObjectManager());
	hole.mBlinking_index = 0;
	hole.sprite.attachChild(hole.mBlinking);
}

public void removeBlinking(Hole hole) {
	hole.sprite.detachChild(hole.mBlinking);
	hole.mBlinking = null;
}

		/**
		 * Fires repeatedly every 0.0667 s. For each burning hole it shows burnIndex tiles 0 to 9,
		 * or those tiles plus 10 when direction is neither 1 nor 2. On the first tick it also sets
		 * the flip to match the direction. After ten ticks, about 0.67 s, the next tick removes
		 * the rat.
		 */
		public TimerHandler mBurnAnimation = new TimerHandler(0.06666667f, true, new ITimerCallback() {
		
		@Override
		public void onTimePassed(TimerHandler pTimerHandler) {
			for (Hole hole : activity.object_element.list_hole) {
				if ((hole.isBurn & !hole.isMouseDie) && !hole.isEndDieAnimation) {
					if(hole.mMouse.burnIndex < 10){

						if(hole.mMouse.burnIndex == 0) {
							if(hole.mMouse.direction == 1) {
								if (hole.mMouse.sprite.isFlippedHorizontal()) {
									hole.mMouse.sprite.setFlippedHorizontal(false);
								}
								hole.mMouse.sprite.setCurrentTileIndex(hole.mMouse.burnIndex);
							} else if(hole.mMouse.direction == 2) {
								if (!hole.mMouse.sprite.isFlippedHorizontal()) {
									hole.mMouse.sprite.setFlippedHorizontal(true);
								}
								hole.mMouse.sprite.setCurrentTileIndex(hole.mMouse.burnIndex);
							} else {
								hole.mMouse.sprite.setCurrentTileIndex(hole.mMouse.burnIndex + 10);
							}
							hole.mMouse.burnIndex++;
							// continue skips the teardown below until burnIndex reaches 10.
							continue;
						}
						
						if(hole.mMouse.direction == 1 || hole.mMouse.direction == 2) {
							hole.mMouse.sprite.setCurrentTileIndex(hole.mMouse.burnIndex);
						} else {
							hole.mMouse.sprite.setCurrentTileIndex(hole.mMouse.burnIndex + 10);
						}
						
						hole.mMouse.burnIndex++;
						continue;
					}
					
					
					// The teardown order matches removeMouse: belt reset, connector and body, then
					// the sprite, all before hole.mMouse is cleared.
					activity.mConveyorAlwaysHandler.resetBeltSwitch(hole.mMouse);
					
					// delete object
					PhysicsConnector con = activity.mPhysicsWorld.
														getPhysicsConnectorManager().
														findPhysicsConnectorByShape(hole.mMouse.sprite);
					activity.mPhysicsWorld.unregisterPhysicsConnector(con);
					activity.mPhysicsWorld.destroyBody(con.getBody());
					activity.mGameScene.detachChild(hole.mMouse.sprite);
					
					hole.isMouseDie = true;
					hole.mMouse = null;
					// Unlike the bury path, isEndDieAnimation is set at once here, because the
					// burn frames have already played.
					hole.isEndDieAnimation = true;
					
					activity.mSoundHelper.playRatDeath();
					activity.mSoundHelper.stopRatFalling(hole.holeNumber);
				}
				
			}
			
		}
	});
	

		/**
		 * On each update it starts a 0.2 s sink-and-squash on every buried rat that is not yet
		 * dead and removes its physics at once. The sprite stays in the scene while the modifiers
		 * run.
		 */
		public IUpdateHandler mBuryHandler = new IUpdateHandler() {
		
		@Override
		public void onUpdate(float pSecondsElapsed) {
			for (final Hole hole : activity.object_element.list_hole) {
				if (!hole.isMouseDie & hole.isBury) {
					
					// Moves the sprite 20 px down on y and scales y from 1 to 0 while x scale
					// stays 1, both over 0.2 s.
					MoveModifier mm = new MoveModifier(0.2f,
							hole.mMouse.sprite.getX(), hole.mMouse.sprite.getX(),
							hole.mMouse.sprite.getY(), hole.mMouse.sprite.getY() + 20f,
							EaseSineOut.getInstance());
					
					ScaleModifier sm = new ScaleModifier(0.2f, 1, 1, 1, 0);
					
					activity.mConveyorAlwaysHandler.resetBeltSwitch(hole.mMouse);
					
					// delete object
					PhysicsConnector con = activity.mPhysicsWorld.
														getPhysicsConnectorManager().
														findPhysicsConnectorByShape(hole.mMouse.sprite);
					activity.mPhysicsWorld.unregisterPhysicsConnector(con);
					activity.mPhysicsWorld.destroyBody(con.getBody());
					activity.mGameScene.unregisterUpdateHandler(hole.mIndexHandler);
					hole.mMouse.sprite.registerEntityModifier(new ParallelEntityModifier(
					new IEntityModifier.IEntityModifierListener() {
						
						@Override
						public void onModifierStarted(IModifier<IEntity> pModifier,
								IEntity pItem) {
							
						}
						
						@Override
						public void onModifierFinished(IModifier<IEntity> pModifier,
								IEntity pItem) {
							// isEndDieAnimation becomes true only when both modifiers finish, so
							// it lags isMouseDie by 0.2 s.
							hole.isEndDieAnimation = true;	
						}
					}, mm, sm));
					
					// isMouseDie makes this handler skip the hole from the next update on, so the
					// animation and the scene shake start only once.
					hole.isMouseDie = true;
					hole.mMouse = null;
					
					
					activity.mGameScene.registerEntityModifier(getBury_Scene_Animation());
					
					
					
					activity.mSoundHelper.playRatDeath();
					activity.mSoundHelper.stopRatFalling(hole.holeNumber);
				}
				
			}
			
		}
		
		// Shakes the scene up and down
		public SequenceEntityModifier getBury_Scene_Animation() {
			// The scene's y moves 0 → -4 → 4 → -4 → 0 in four 0.05 s steps, 0.2 s in total, while
			// x stays 0.
			SequenceEntityModifier modifier = new SequenceEntityModifier(
					
					new MoveModifier(0.05f, 0, 0, 0, -4f),
					new MoveModifier(0.05f, 0, 0, -4f, 4f),
					new MoveModifier(0.05f, 0, 0, 4f, -4f),
					new MoveModifier(0.05f, 0, 0, -4f, 0f));
					
			return modifier;
		}
		
		@Override
		public void reset() {
			
		}
	};
	

		/**
		 * On each update it decides whether the rat stands on its box or stick. The result only
		 * changes when the matching body field is non-null; otherwise the flag keeps its last
		 * value.
		 */
		public IUpdateHandler mRatOnStick_Box = new IUpdateHandler() {
		
		@Override
		public void onUpdate(float pSecondsElapsed) {
			for (Hole hole : activity.object_element.list_hole) {
				if (hole.mMouse !=null) {
					if (hole.mMouse.mBoxBody !=null) {
						// Example for the box: a mouse body at y 3.0 gives 96 + 24 = 120, and a
						// box at y 5.5 gives 176 - 42 = 134. Since 120 < 134, isCollisionWithBox
						// is set.
						if (hole.mMouse.body.getPosition().y * 32f + 24f< hole.mMouse.mBoxBody.getPosition().y * 32f - 42f ) {
							hole.mMouse.isCollisionWithBox = true;
						} else {
							hole.mMouse.isCollisionWithBox = false;
						}
					}
					if (hole.mMouse.mStickBody !=null) {
						if (hole.mMouse.body.getPosition().y * 32f + 24f< hole.mMouse.mStickBody.getPosition().y * 32f - 10f ) {
							hole.mMouse.isCollisionWithStick = true;
						} else {
							hole.mMouse.isCollisionWithStick = false;
						}
					}
					
					
				}
					
				
			}
			
		}
		
	
		
		
		@Override
		public void reset() {
			
		}
		
		
	};

		/**
		 * Takes in a rat that has no target once it is within 5 px of the hole's centre
		 * horizontally and isAtHoleEntrance holds. It plays a sound, restores the eye and mouth
		 * sprites, and removes the rat's body and sprite.
		 */
		public IUpdateHandler returnMiceToHoles = new IUpdateHandler() {
		
		@Override
		public void onUpdate(float pSecondsElapsed) {
			for (final Hole hole : activity.object_element.list_hole) {
				
			
				if (hole.isMouseOut &&  !hole.isCutting && !hole.isBurn
						&& !hole.isFall && !hole.isBury && !hole.isMouseDie
						&& !hole.isEndDieAnimation
						&& !hole.mMouse.isEating) {
					if(hole.mMouse.chaseCheese == -1) {
						float Hole_X = hole.sprite.getX() + hole.sprite.getWidth() / 2f;
						float Mouse_X = hole.mMouse.sprite.getX() + hole.mMouse.sprite.getWidth() / 2f;
						// Within 5 px of the hole centre horizontally and at the height checked by
						// isAtHoleEntrance.
						if(Math.abs(Hole_X - Mouse_X) < 5f && isAtHoleEntrance(hole)) {
								
							// sound add  - rat safe   - cheeze safe
							if(hole.mMouse.eat == 0) {
								activity.mSoundHelper.playCheeseFail();
							} else {
								activity.mSoundHelper.playRatSafe();
							}
							
							// addBlinking must come before addMouth, because the mouth is sized
							// and attached against hole.mBlinking.
							addBlinking(hole);
							addMouth(hole);
							
								// find connect body and delete it
								PhysicsConnector con = activity.mPhysicsWorld.
																	getPhysicsConnectorManager().
																	findPhysicsConnectorByShape(hole.mMouse.sprite);
								activity.mPhysicsWorld.unregisterPhysicsConnector(con);
								activity.mPhysicsWorld.destroyBody(con.getBody());
								activity.mGameScene.detachChild(hole.mMouse.sprite);
								activity.mGameScene.unregisterUpdateHandler(hole.mIndexHandler);
								
								// Clearing isMouseOut without setting isMouseDie puts the hole
								// back in the idle state that holeCollisionWithSmell spawns from.
								hole.isMouseOut = false;
								hole.mMouse = null;
								
						}
					}
					
				}
			
				
			}
			
			
		}

		

		// hole_y - mouse_y must lie strictly between -6 and -2. Example: a hole centre of 120 and
		// a rat sprite centre of 124 give -4, so the check passes.
		public boolean isAtHoleEntrance(Hole hole) {
			float hole_y = hole.sprite.getY() + (hole.sprite.getHeight() / 2f) ;
			float mouse_y = hole.mMouse.sprite.getY() + (hole.mMouse.sprite.getHeight() / 2f) ;
			return hole_y - mouse_y > -6.0  && hole_y - mouse_y < -2.0;
		}


		

		@Override
		public void reset() {
			
		}
		
		
	};

	
	
	
		/**
		 * For each cheese marked isTouchByRat, it checks whether the rat of the hole given by
		 * cheese.holeNumber has reached it and, if so, starts eating.
		 */
		public IUpdateHandler calculationDistanceRatWithCheese = new IUpdateHandler() {
		
		@Override
		public void onUpdate(float pSecondsElapsed) {
			for (Cheese cheese : activity.object_element.list_cheese) {
				if (cheese.isTouchByRat) {

					Hole hole = activity.findHole(cheese.holeNumber);

					// The hole lookup can return null, and the rat may already be gone or dying,
					// so both are checked before any sprite is read.
					if (hole !=null && hole.mMouse !=null && !hole.isEndDieAnimation &&
							!hole.isMouseDie &&  !hole.isBurn  && !hole.isBury && !hole.isCutting
							&& !hole.isFall) {

						float cheese_x = cheese.sprite.getX() +(cheese.sprite.getWidth() /2f); 
						float cheese_y = cheese.sprite.getY() + (cheese.sprite.getHeight() /2f);


						float Rat_x = hole.mMouse.sprite.getX() + (hole.mMouse.sprite.getWidth() /2f); 
						float Rat_y = hole.mMouse.sprite.getY() + (hole.mMouse.sprite.getHeight() /2f);

						// Distance between sprite centres; for example, centres 12 px apart on x
						// and 9 px on y give 15, which is under 20.
						float distance = MathUtils.distance(cheese_x, cheese_y, Rat_x, Rat_y);

						if (distance < 20f) {
							// Rat velocity
							hole.mMouse.direction = hole.mMouse.body.getLinearVelocity().x > 0f ? 2 : 1;
							hole.mMouse.body.setLinearVelocity(new Vector2(0f, hole.mMouse.body.getLinearVelocity().y));
							hole.mMouse.index = 0;
							hole.mMouse.state = 4;

							
							// plus bar
							hole.mMouse.isEating = true;
							hole.mMouse.eat += 1;
							hole.mMouse.hasEaten = true;
							cheese.isRemove = true;
							
							hole.mMouse.chaseCheese = -1; // initial Cheese

							// plus cheese count
							activity.object_element.consumedCheese += 1;
							
							
							
							// sound
							activity.mSoundHelper.playRatEating();
							activity.mSoundHelper.playFindCheese();
						}
					}
				}
			}
			
			
		}
		
		
		

		@Override
		public void reset() {
			
		}
	};

		//remove hole fall animation
		public IUpdateHandler removeRatHandler = new IUpdateHandler() {
			@Override
			public void onUpdate(float pSecondsElapsed) {
				// On each update it runs removeMouse for every hole whose isFall is set.
				// removeMouse clears isFall, so each fall is handled once.
				Iterator<Hole> IterHole = activity.object_element.list_hole.iterator();

				while (IterHole.hasNext()) {
					Hole hole = IterHole.next();
					if (hole.isFall) {
						removeMouse(hole);
					}
				}
			}

			@Override
			public void reset() {
			}
		};
		
	
		/**
		 * Ticks every 1 s. If any live rat that is out is in state 1 or 2, playRatWalking plays
		 * once, however many rats qualify.
		 */
		public TimerHandler mMouseSoundHandler = new TimerHandler(1f, true, new ITimerCallback() {
		
		@Override
		public void onTimePassed(TimerHandler pTimerHandler) {
			int j = 0;
			for (Hole hole : activity.object_element.list_hole) {
				
				if (hole.mMouse != null && hole.isMouseOut && !hole.isMouseDie) {
					
					if (hole.mMouse.state == 1 || hole.mMouse.state == 2) {
						j++;
					}
				}
			}
			
			if (j>0){
				activity.mSoundHelper.playRatWalking();
			}
			
		}
	});
	
	}
