/*
 * Runs the per-frame behaviour of the mice: a mouse leaves its hole when a cheese's smell reaches
 * it, walks to the nearest reachable cheese or back home, eats, re-enters its hole, or is torn
 * down after falling, burning or being buried. tick() calls the handlers in a fixed order, and
 * they share state only through the Hole and Mouse objects in the activity's lists. Hole flags
 * (isMouseOut, isMouseDie, isBurn, isBury, isFall, isCutting, isEndDieAnimation) decide which
 * handler may touch a hole's mouse. Box2D positions are multiplied by 32 so they can be compared
 * with sprite pixel coordinates.
 */
package com.velsavio.ratfishing_gles2.alway;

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

public class MouseAlwaysHandler {

	/**
	 * Horizontal speeds handed to Box2D's setLinearVelocity. seekCheeseHandler adds a carrier's x
	 * velocity to them, so walking right on a running belt of speed 0.5 gives 1.5, and walking
	 * left on it gives -0.5.
	 */
	public float mLeftVelocity = -1.0f;
	public float mRightVelocity = 1.0f;

	/**
	 * Divisors for isTime: burn frames advance on every 6th physics count, and the walking sound
	 * is considered on every 60th.
	 */
	public int BURN_ANIMATION_TIMER_DIVISION = 6;
	public int MOUSE_SOUND_TIMER_DIVISION = 60;

	public GameActivity mActivity;

	/**
	 * Every handler reads its lists, physics world, scene and sound helper through this activity
	 * reference.
	 */
	public MouseAlwaysHandler(GameActivity pGameActivity) {
		mActivity = pGameActivity;

	}

	/**
	 * Order matters within one call. seekCheeseHandler sets chaseCheese to -1 before
	 * returnMiceToHoles reads it, so a mouse can be sent home and re-enter its hole in the same
	 * tick. mRatOnStick_Box runs after the steering code, so the box and stick flags it writes
	 * take effect on the next tick. Burn frames and the walking sound are throttled through
	 * isTime.
	 */
	public void tick() {
		holeCollisionWithSmell();
		seekCheeseHandler();
		returnMiceToHoles();
		calculationDistanceRatWithCheese();
		removeRatHandler();
		if (isTime(BURN_ANIMATION_TIMER_DIVISION)) {
			mBurnAnimation();
		}
		mBuryHandler();
		mRatOnStick_Box();
		if (isTime(MOUSE_SOUND_TIMER_DIVISION)) {
			mMouseSoundHandler();
		}
	}

	/**
	 * True only when count is a positive multiple of division. With division 6, count 0 fails the
	 * second test (0 / 6 is 0), 6 and 12 pass, and 7 fails. A division of 0 would throw.
	 */
	public boolean isTime(int division) {
		return (mActivity.mPhysicsWorld.count % division == 0)
				&& (mActivity.mPhysicsWorld.count / division > 0);
	}

	/**
	 * Checks each cheese against each hole. A mouse comes out when the hole sprite overlaps either
	 * smell sprite, the hole centre lies inside the smell span, the cheese sits at the right
	 * height, and the hole has no live mouse and is not blocked. Setting isMouseOut before
	 * addMouse makes the !isMouseOut test fail for any later cheese in the same loop, so one hole
	 * never spawns two mice.
	 */
	public void holeCollisionWithSmell() {

		Cheese cheese;
		Hole hole;

		Iterator<Cheese> iterCheese = mActivity.object_element.list_cheese
				.iterator();

		while (iterCheese.hasNext()) {
			cheese = iterCheese.next();
			Iterator<Hole> iterHole = mActivity.object_element.list_hole
					.iterator();
			while (iterHole.hasNext()) {

				hole = iterHole.next();

				// Mouse Come Out
				if (hole.sprite.collidesWith(cheese.sprite_smell_left)
						&& isDistance_X_Smell(hole, cheese)
						&& isDistance_Y_Apply(hole, cheese) && !hole.isMouseOut
						&& !hole.isMouseDie && !hole.isBlock) {
					// MOUSE COME OUT
					hole.isMouseOut = true;
					addMouse(hole, cheese);

				} else if (hole.sprite.collidesWith(cheese.sprite_smell_right)
						&& isDistance_X_Smell(hole, cheese)
						&& isDistance_Y_Apply(hole, cheese) && !hole.isMouseOut
						&& !hole.isMouseDie && !hole.isBlock) {
					// MOUSE COME OUT
					hole.isMouseOut = true;
					addMouse(hole, cheese);
				}

			}
		}
	}

	/**
	 * Builds the Mouse for a hole. The sprite is centred on the hole horizontally and placed
	 * vertically from the hole centre, the body is created with fixed rotation and extra fixtures,
	 * and the connector copies the body's position to the sprite but not its rotation. A hole to
	 * the right of the cheese gives direction 1 with an unflipped sprite; otherwise direction 2
	 * with a flipped sprite. The mouse starts in state 1, chasing this cheese.
	 */
	public void addMouse(Hole tmpHole, Cheese tmpCheese) {
		removeBlinking(tmpHole);
		mActivity.mSoundHelper.playRatCurious_Sniff();
		TiledTextureRegion mouse_region = mActivity.mMouseTextureRegion
				.deepCopy();
		// The top of the sprite is the hole centre + 3.52005 - 45. For a hole at y 100 with height
		// 60 that is 130 + 3.52005 - 45 = 88.52 px.
		float difference_mouse_hole_height = 3.52005f;
		float half_width_mouse = mouse_region.getWidth() / 2.0f;
		float half_height_mouse = 45f;
		if (tmpHole.sprite.getX() > tmpCheese.sprite.getX()) {
			tmpHole.mMouse = new Mouse();
			tmpHole.mMouse.sprite = new AnimatedSprite(tmpHole.sprite.getX()
					+ tmpHole.sprite.getWidth() / 2.0f - half_width_mouse,
					tmpHole.sprite.getY() + tmpHole.sprite.getHeight() / 2.0f
							+ difference_mouse_hole_height - half_height_mouse,
					mouse_region, mActivity.getVertexBufferObjectManager());
			tmpHole.mMouse.holeNumber = tmpHole.holeNumber;
			tmpHole.mMouse.direction = 1;
			tmpHole.mMouse.body = PhysicsFactory.createBoxbody_Rat(
					mActivity.mPhysicsWorld, tmpHole.mMouse.sprite,
					BodyDef.BodyType.DynamicBody, FixtureData.mRatSideFixtureDef);
			add_mouse_fixture(tmpHole.mMouse.body);
			tmpHole.mMouse.body.setUserData("mouse");
			tmpHole.mMouse.body.setFixedRotation(true);
			mActivity.mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(
					tmpHole.mMouse.sprite, tmpHole.mMouse.body, true, false));
		} else {
			tmpHole.mMouse = new Mouse();
			tmpHole.mMouse.sprite = new AnimatedSprite(tmpHole.sprite.getX()
					+ tmpHole.sprite.getWidth() / 2.0f - half_width_mouse,
					tmpHole.sprite.getY() + tmpHole.sprite.getHeight() / 2.0f
							+ difference_mouse_hole_height - half_height_mouse,
					mouse_region, mActivity.getVertexBufferObjectManager());
			tmpHole.mMouse.sprite.setFlippedHorizontal(true);
			tmpHole.mMouse.holeNumber = tmpHole.holeNumber;
			tmpHole.mMouse.direction = 2;
			tmpHole.mMouse.body = PhysicsFactory.createBoxbody_Rat(
					mActivity.mPhysicsWorld, tmpHole.mMouse.sprite,
					BodyDef.BodyType.DynamicBody, FixtureData.mRatSideFixtureDef);
			add_mouse_fixture(tmpHole.mMouse.body);
			tmpHole.mMouse.body.setUserData("mouse");
			tmpHole.mMouse.body.setFixedRotation(true);
			mActivity.mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(
					tmpHole.mMouse.sprite, tmpHole.mMouse.body, true, false));
		}

		tmpHole.mMouse.sprite.setCurrentTileIndex(Texture_mouse.CITY_RAT_HOLIC_1_ID);
		mActivity.mGameScene.attachChild(tmpHole.mMouse.sprite);
		// The hole's mIndexHandler stays registered with the scene only while its mouse exists.
		// Every teardown path in this class unregisters it.
		mActivity.mGameScene.registerUpdateHandler(tmpHole.mIndexHandler);
		// The states this class assigns are 0 (standing with zero vertical speed), 1 (chasing
		// cheese), 2 (going home), 3 (falling) and 4 (eating).
		tmpHole.mMouse.state = 1;
		tmpHole.mMouse.chaseCheese = tmpCheese.cheeseNumber;
		mActivity.make_top_layer_mouse();
	}

	/**
	 * Passes when the hole's centre x lies within the inclusive span from the left smell's left
	 * edge to the right smell's right edge. With the left smell at x 50 and the right smell at x
	 * 150, width 40, the span is 50 to 190: a centre at 120 passes and one at 200 fails.
	 */
	public boolean isDistance_X_Smell(Hole tmpHole, Cheese tmpCheese) {
		float center_hole = tmpHole.sprite.getX()
				+ tmpHole.sprite.getWidth()
				/ 2.0f;
		float left_smell = tmpCheese.sprite_smell_left.getX();
		float right_smell = tmpCheese.sprite_smell_right.getX()
				+ tmpCheese.sprite_smell_right.getWidth();

		if (center_hole >= left_smell && right_smell >= center_hole) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Compares the cheese body's y in pixels with the hole centre plus 6.495. The cheese passes
	 * only if it is strictly between 4 and 16 px lower. For a hole at y 100, height 60, the
	 * reference is 136.495; a cheese body at 4.6 gives 147.2, a difference of 10.705, which
	 * passes.
	 */
	public boolean isDistance_Y_Apply(Hole tmpHole, Cheese tmpCheese) {
		float half_height_cheese = 6.495f;
		float hole_y = tmpHole.sprite.getY()
				+ tmpHole.sprite.getHeight()
				/ 2.0f + half_height_cheese;
		float cheese_y = tmpCheese.body.getPosition().y
				* 32.0f;
		float value = cheese_y - hole_y;
		if (value < 16 && value > 4) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Removes the hole's eye sprite before a mouse leaves. addBlinking creates a new one when the
	 * mouse returns.
	 */
	public void removeBlinking(Hole tmpHole) {
		tmpHole.sprite.detachChild(tmpHole.mBlinking);
		tmpHole.mBlinking = null;
	}

	/**
	 * Adds four polygons in body-local Box2D units (times 32 for pixels). Two thin walls sit at x
	 * ±0.4375 to ±0.46875, that is 14 to 15 px from the centre, spanning y -0.8125 to 0.746875.
	 * Two more fixtures cover the strip y 0.75 to 0.8125, the last one slightly narrower at its
	 * outer corners. The FixtureData definitions are shared statics whose shape field is
	 * overwritten on every call. Box2D copies a shape into the fixture, so each PolygonShape's
	 * native memory is freed with dispose right after use.
	 */
	public void add_mouse_fixture(Body body) {
		PolygonShape add = new PolygonShape();
		Vector2[] vertices_add = { new Vector2(0.46875f, 0.75f),
				new Vector2(0.21875f, 0.8125f), new Vector2(-0.21875f, 0.8125f),
				new Vector2(-0.46875f, 0.75f) };
		add.set(vertices_add);
		FixtureData.mouseFixtureDef.shape = add;
		body.createFixture(FixtureData.mouseFixtureDef);
		add.dispose();

		PolygonShape left_shape = new PolygonShape();
		Vector2[] left = { new Vector2(-0.4375f, -0.8125f),
				new Vector2(-0.4375f, 0.746875f),
				new Vector2(-0.46875f, 0.746875f),
				new Vector2(-0.46875f, -0.8125f) };
		left_shape.set(left);
		FixtureData.mRatSideFixtureDef.shape = left_shape;
		body.createFixture(FixtureData.mRatSideFixtureDef);
		left_shape.dispose();

		PolygonShape right_shape = new PolygonShape();
		Vector2[] right = { new Vector2(0.46875f, -0.8125f),
				new Vector2(0.46875f, 0.746875f),
				new Vector2(0.4375f, 0.746875f), new Vector2(0.4375f, -0.8125f) };
		right_shape.set(right);
		FixtureData.mRatSideFixtureDef.shape = right_shape;
		body.createFixture(FixtureData.mRatSideFixtureDef);
		right_shape.dispose();

		PolygonShape bottom = new PolygonShape();
		Vector2[] bottom_vertices = { new Vector2(0.46875f, 0.75f),
				new Vector2(0.446875f, 0.8125f),
				new Vector2(-0.446875f, 0.8125f),
				new Vector2(-0.46875f, 0.75f) };
		bottom.set(bottom_vertices);
		FixtureData.mRatBottomFixtureDef.shape = bottom;
		body.createFixture(FixtureData.mRatBottomFixtureDef);
		bottom.dispose();

	}

	/**
	 * Steers every live, non-eating mouse that is outside its hole. With a cheese in reach, it
	 * walks toward it in state 1. Otherwise chaseCheese becomes -1: on the hole's level the mouse
	 * walks home in state 2, and elsewhere its vertical speed decides between state 3 and state 0.
	 * Only the x velocity is replaced; the current y velocity is kept so gravity keeps acting.
	 */
	public void seekCheeseHandler() {
		Hole hole;
		Iterator<Hole> iterHole = mActivity.object_element.list_hole.iterator();
		while (iterHole.hasNext()) {
			hole = iterHole.next();

			if (hole.isMouseOut && !hole.isMouseDie && !hole.isBurn
					&& !hole.isBury && !hole.isFall && !hole.isCutting
					&& !hole.mMouse.isEating) {
				// The reach limit is 196.5 px, and it shrinks to the best distance found so far,
				// so the loop ends with the nearest qualifying cheese whatever the list order.
				// With cheeses 150 and 80 px away, 150 qualifies first and 80 then replaces it. On
				// a tie, the later cheese in the list wins because the test is <=. The mouse and
				// the cheese must each have a vertical speed below 1, so neither is falling.
				float distance_short = 196.5f;
				Cheese goCheese = null;
				// pick the nearest reachable cheese on the same level
				for (Cheese cheese : mActivity.object_element.list_cheese) {
					if (Math.abs(getDistance_X(cheese, hole.mMouse)) <= distance_short
							&& isOnCheeseLevel(cheese, hole.mMouse)
							&& Math.abs(hole.mMouse.body.getLinearVelocity().y) < 1
							&& Math.abs(cheese.body.getLinearVelocity().y) < 1) {
						goCheese = cheese;
						distance_short = getDistance_X(cheese, hole.mMouse);
					}
				}

				if (goCheese != null) {
					// Compares the horizontal centres of the two sprites. A cheese whose centre is
					// further right sends the mouse right.
					if (goCheese.sprite.getX() + goCheese.sprite.getWidth() / 2.0f > hole.mMouse.sprite
							.getX() + hole.mMouse.sprite.getWidth() / 2.0f) {
						// turning_poin is called only when the mouse already had a target, the new
						// target is a different cheese, and the mouse was heading the opposite
						// way.
						if (hole.mMouse.chaseCheese != -1
								&& goCheese.cheeseNumber != hole.mMouse.chaseCheese
								&& hole.mMouse.direction == 1) {
							mActivity.mOpenFeintAlwaysHandler.turning_poin();
						}
						// right
						if (hole.mMouse.direction != 2) {
							hole.mMouse.direction = 2;
							hole.mMouse.index = 0;
						}
						// A running belt takes precedence, then a box the mouse stands on, then a
						// stick, then plain walking. The belt is looked up by name through
						// findRunningBeltName, which is called a second time to read its speed.
						if (hole.mMouse.mBeltNameList.size() != 0
								&& mActivity.mConveyorAlwaysHandler
										.findRunningBeltName(hole.mMouse) != null) {
							hole.mMouse.body
									.setLinearVelocity(new Vector2(
											mRightVelocity
													+ mActivity
															.findBelt_by_name(
																	mActivity.mConveyorAlwaysHandler
																			.findRunningBeltName(hole.mMouse)).speed,
											hole.mMouse.body
													.getLinearVelocity().y));
						} else if (hole.mMouse.isCollisionWithBox == true) {
							hole.mMouse.body
									.setLinearVelocity(new Vector2(
											mRightVelocity
													+ mActivity
															.findBox(hole.mMouse.mBoxBody).body
															.getLinearVelocity().x,
											hole.mMouse.body
													.getLinearVelocity().y));
						} else if (hole.mMouse.isCollisionWithStick == true) {
							hole.mMouse.body
									.setLinearVelocity(new Vector2(
											mRightVelocity
													+ mActivity
															.findStick(hole.mMouse.mStickBody).body
															.getLinearVelocity().x,
											hole.mMouse.body
													.getLinearVelocity().y));
						} else {
							hole.mMouse.body.setLinearVelocity(new Vector2(
									mRightVelocity, hole.mMouse.body
											.getLinearVelocity().y));
						}

					} else {
						if (hole.mMouse.chaseCheese != -1
								&& goCheese.cheeseNumber != hole.mMouse.chaseCheese
								&& hole.mMouse.direction == 2) {
							mActivity.mOpenFeintAlwaysHandler.turning_poin();
						}
						// left
						if (hole.mMouse.direction != 1) {
							hole.mMouse.direction = 1;
							hole.mMouse.index = 0;
						}
						if (hole.mMouse.mBeltNameList.size() != 0
								&& mActivity.mConveyorAlwaysHandler
										.findRunningBeltName(hole.mMouse) != null) {
							hole.mMouse.body
									.setLinearVelocity(new Vector2(
											mLeftVelocity
													+ mActivity
															.findBelt_by_name(
																	mActivity.mConveyorAlwaysHandler
																			.findRunningBeltName(hole.mMouse)).speed,
											hole.mMouse.body
													.getLinearVelocity().y));
						} else if (hole.mMouse.isCollisionWithBox == true) {
							hole.mMouse.body
									.setLinearVelocity(new Vector2(
											mLeftVelocity
													+ mActivity
															.findBox(hole.mMouse.mBoxBody).body
															.getLinearVelocity().x,
											hole.mMouse.body
													.getLinearVelocity().y));
						} else if (hole.mMouse.isCollisionWithStick == true) {
							hole.mMouse.body
									.setLinearVelocity(new Vector2(
											mLeftVelocity
													+ mActivity
															.findStick(hole.mMouse.mStickBody).body
															.getLinearVelocity().x,
											hole.mMouse.body
													.getLinearVelocity().y));
						} else {
							hole.mMouse.body.setLinearVelocity(new Vector2(
									mLeftVelocity, hole.mMouse.body
											.getLinearVelocity().y));
						}

					}

					if (hole.mMouse.state != 1) {
						hole.mMouse.state = 1;
						hole.mMouse.index = 0;
					}
					hole.mMouse.chaseCheese = goCheese.cheeseNumber;
				} else {
					// Clearing the target here lets returnMiceToHoles take this mouse in the same
					// tick.
					hole.mMouse.chaseCheese = -1;
					if (isOnHoleLevel(hole)) {
						// go home;
						if (hole.sprite.getX() + hole.sprite.getWidth() / 2.0f < hole.mMouse.sprite
								.getX() + hole.mMouse.sprite.getWidth()
								/ 2.0f) {
							// left
							if (hole.mMouse.direction != 1) {
								hole.mMouse.direction = 1;
								hole.mMouse.index = 0;
							}
							if (hole.mMouse.mBeltNameList.size() != 0
									&& mActivity.mConveyorAlwaysHandler
											.findRunningBeltName(hole.mMouse) != null) {
								hole.mMouse.body
										.setLinearVelocity(new Vector2(
												mLeftVelocity
														+ mActivity
																.findBelt_by_name(
																		mActivity.mConveyorAlwaysHandler
																				.findRunningBeltName(hole.mMouse)).speed,
												hole.mMouse.body
														.getLinearVelocity().y));
							} else if (hole.mMouse.isCollisionWithBox == true) {
								hole.mMouse
										.body
										.setLinearVelocity(new Vector2(
												mLeftVelocity
														+ mActivity
																.findBox(hole.mMouse.mBoxBody).body
																.getLinearVelocity().x,
												hole.mMouse.body
														.getLinearVelocity().y));
							} else if (hole.mMouse.isCollisionWithStick == true) {
								hole.mMouse
										.body
										.setLinearVelocity(new Vector2(
												mLeftVelocity
														+ mActivity
																.findStick(hole.mMouse.mStickBody).body
																.getLinearVelocity().x,
												hole.mMouse.body
														.getLinearVelocity().y));
							} else {
								hole.mMouse.body.setLinearVelocity(new Vector2(
										mLeftVelocity, hole.mMouse.body
												.getLinearVelocity().y));
							}

							// Only the leftward homeward branch writes this log line. It writes
							// once per switch into state 2.
							if (hole.mMouse.state != 2) {
								Log.i("jump", "gohome");
								hole.mMouse.state = 2;
								hole.mMouse.index = 0;
							}
						} else {
							// right
							if (hole.mMouse.direction != 2) {
								hole.mMouse.direction = 2;
								hole.mMouse.index = 0;
							}
							if (hole.mMouse.mBeltNameList.size() != 0
									&& mActivity.mConveyorAlwaysHandler
											.findRunningBeltName(hole.mMouse) != null) {
								hole.mMouse
										.body
										.setLinearVelocity(new Vector2(
												mRightVelocity
														+ mActivity
																.findBelt_by_name(
																		mActivity.mConveyorAlwaysHandler
																				.findRunningBeltName(hole.mMouse)).speed,
												hole.mMouse.body
														.getLinearVelocity().y));
							} else if (hole.mMouse.isCollisionWithBox == true) {
								hole.mMouse
										.body
										.setLinearVelocity(new Vector2(
												mRightVelocity
														+ mActivity
																.findBox(hole.mMouse.mBoxBody).body
																.getLinearVelocity().x,
												hole.mMouse.body
														.getLinearVelocity().y));
							} else if (hole.mMouse.isCollisionWithStick == true) {
								hole.mMouse
										.body
										.setLinearVelocity(new Vector2(
												mRightVelocity
														+ mActivity
																.findStick(hole.mMouse.mStickBody).body
																.getLinearVelocity().x,
												hole.mMouse.body
														.getLinearVelocity().y));
							} else {
								hole.mMouse.body.setLinearVelocity(new Vector2(
										mRightVelocity, hole.mMouse.body
												.getLinearVelocity().y));
							}

							if (hole.mMouse.state != 2) {
								hole.mMouse.state = 2;
								hole.mMouse.index = 0;
							}
						}
					} else {
						// Away from the hole level with no cheese, a vertical speed above 0.5
						// counts as falling. A walking mouse (state 1 or 2) also has its x
						// velocity zeroed; a mouse in any other state only switches to state 3. A
						// vertical speed of exactly 0 then sets state 0 without resetting index.
						// Speeds between 0 and 0.5 leave the state as it was.
						if (Math.abs(hole.mMouse.body.getLinearVelocity().y) > 0.5f) {
							if (hole.mMouse.state == 1
									|| hole.mMouse.state == 2) {
								hole.mMouse.body
										.setLinearVelocity(new Vector2(
												0,
												hole.mMouse.body
														.getLinearVelocity().y));
								hole.mMouse.state = 3;
								hole.mMouse.index = 0;
							} else {
								if (hole.mMouse.state != 3) {
									hole.mMouse.state = 3;
									hole.mMouse.index = 0;
								}
							}
						}

						if (Math.abs(hole.mMouse.body.getLinearVelocity().y) == 0.0f) {
							hole.mMouse.state = 0;
						}
					}
				}

			}

		}
	}

	/**
	 * Gives the absolute horizontal distance between the two body centres in pixels. Bodies at x
	 * 3.0 and 5.5 give |176 - 96| = 80.
	 */
	public float getDistance_X(Cheese tmpCheese, Mouse tmpMouse) {
		float center_X_cheese = tmpCheese.body.getPosition().x
				* 32.0f;
		float center_X_mouse = tmpMouse.body.getPosition().x
				* 32.0f;
		return Math.abs(center_X_mouse - center_X_cheese);
	}

	/**
	 * Subtracts the mouse body's y in pixels plus 6.495 from the cheese's y and accepts results
	 * strictly between -6.5 and 12.5. A mouse at 10.0 gives 326.495; a cheese at 10.3 gives 329.6,
	 * a difference of 3.105, which passes.
	 */
	public boolean isOnCheeseLevel(Cheese tmpCheese, Mouse tmpMouse) {
		float half_height_cheese = 6.495f;
		float mouse_y = tmpMouse.body.getPosition().y
				* 32.0f
				+ half_height_cheese;
		float cheese_y = tmpCheese.body.getPosition().y
				* 32.0f;
		float value = cheese_y - mouse_y;
		if (value > -6.5f && value < 12.5f) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Accepts a mouse body whose centre is 1.5 to 5.5 px (exclusive) below the hole centre. The
	 * 3.52005 px spawn offset in addMouse falls in this window when the body centre lies 45 px
	 * below the sprite's top.
	 */
	public boolean isOnHoleLevel(Hole tmpHole) {
		float hole_Y = tmpHole.sprite.getY()
				+ tmpHole.sprite.getHeight()
				/ 2.0f;
		float mouse_Y = tmpHole.mMouse.body.getPosition().y
				* 32.0f;
		float tmpValue = mouse_Y - hole_Y;

		if (tmpValue > 1.5f && tmpValue < 5.5f) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * A mouse with no target, not eating and not dying re-enters its hole when its sprite centre
	 * is within 5 px horizontally of the hole centre and at the entrance height. Which sound plays
	 * depends on whether it ate anything. The eye sprite must be added before the mouth, because
	 * the mouth is attached to it. Clearing isMouseOut lets holeCollisionWithSmell spawn a new
	 * mouse from this hole on a later tick.
	 */
	public void returnMiceToHoles() {
		Hole hole;
		float Hole_X;
		float Mouse_X;

		Iterator<Hole> iterHole = mActivity.object_element.list_hole.iterator();
		while (iterHole.hasNext()) {
			hole = iterHole.next();
			if (hole.isMouseOut && !hole.isCutting && !hole.isBurn
					&& !hole.isFall && !hole.isBury && !hole.isMouseDie
					&& !hole.isEndDieAnimation && !hole.mMouse.isEating
					&& hole.mMouse.chaseCheese == -1) {
				Hole_X = hole.sprite.getX()
						+ hole.sprite.getWidth() / 2.0f;
				Mouse_X = hole.mMouse.sprite.getX()
						+ hole.mMouse.sprite.getWidth() / 2.0f;
				if (Math.abs(Hole_X - Mouse_X) < 5.0f) {
					if (isAtHoleEntrance(hole)) {
						if (hole.mMouse.eat == 0) {
							mActivity.mSoundHelper.playCheeseFail();
						} else {
							mActivity.mSoundHelper.playRatSafe();
						}
						addBlinking(hole);
						addMouth(hole);

						// The connector is found through the sprite and supplies the body to
						// destroy. It is unregistered first, so the world stops copying that
						// body's position into the sprite.
						PhysicsConnector con = mActivity.mPhysicsWorld
								.getPhysicsConnectorManager()
								.findPhysicsConnectorByShape(
										hole.mMouse.sprite);
						mActivity.mPhysicsWorld
								.unregisterPhysicsConnector(con);
						mActivity.mPhysicsWorld.destroyBody(con.getBody());
						mActivity.mGameScene.detachChild(hole.mMouse.sprite);
						mActivity.mGameScene
								.unregisterUpdateHandler(hole.mIndexHandler);
						hole.isMouseOut = false;
						// After this, mMouse is null; the other handlers reach it only through
						// holes whose flags or null checks exclude this state.
						hole.mMouse = null;
					}
				}
			}
		}
	}

	/**
	 * Passes when the mouse sprite's centre is 2 to 6 px (exclusive) below the hole centre. For a
	 * hole centre at 130, a mouse centre at 134 gives -4 and passes.
	 */
	public boolean isAtHoleEntrance(Hole tmpHole) {
		float hole_y = tmpHole.sprite.getY() + tmpHole.sprite.getHeight()
				/ 2.0f;
		float mouse_y = tmpHole.mMouse.sprite.getY()
				+ tmpHole.mMouse.sprite.getHeight() / 2.0f;
		if (hole_y - mouse_y > -6.0 && hole_y - mouse_y < -2.0) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * The eye sprite is a child of the hole sprite, so its position is local to the hole: centred
	 * horizontally and 10 px below the vertical centre. Its blink index restarts at 0.
	 */
	public void addBlinking(Hole tmpHole) {
		TiledTextureRegion region = mActivity.mMouseEyeTextureRegion
				.deepCopy();
		tmpHole.mBlinking = new AnimatedSprite(
				(tmpHole.sprite.getWidth() - region.getWidth()) / 2.0f,
				(tmpHole.sprite.getHeight() - region.getHeight()) / 2.0f
						+ 10.0f, region, mActivity.getVertexBufferObjectManager());
		tmpHole.mBlinking_index = 0;
		tmpHole.sprite.attachChild(tmpHole.mBlinking);
	}

	/**
	 * Only for a mouse that ate. The mouth is centred on the eye sprite and plays five 0.15 s
	 * loops showing tiles 0, 1, 2, 1, 0, about 0.75 s in total, then detaches itself when the loop
	 * modifier finishes. mBlinking must already exist, which returnMiceToHoles ensures by calling
	 * addBlinking first.
	 */
	public void addMouth(final Hole tmpHole) {
		if (tmpHole.mMouse.hasEaten) {
			final TiledTextureRegion mouth_region = mActivity.mMouseMouthTextureRegion
					.deepCopy();
			final AnimatedSprite mouth = new AnimatedSprite(
					(tmpHole.mBlinking.getWidth() - mouth_region.getWidth()) / 2.0f,
					(tmpHole.mBlinking.getHeight() - mouth_region.getHeight()) / 2.0f,
					mouth_region, mActivity.getVertexBufferObjectManager());

			mouth.registerEntityModifier(new LoopEntityModifier(
					new IEntityModifier.IEntityModifierListener() {
						@Override
						public void onModifierStarted(
								IModifier<IEntity> pModifier, IEntity pItem) {
						}

						@Override
						public void onModifierFinished(
								IModifier<IEntity> pModifier, IEntity pItem) {
							pItem.detachSelf();
						}
					}, 5, new LoopEntityModifier.ILoopEntityModifierListener() {

						@Override
						public void onLoopStarted(
								LoopModifier<IEntity> pLoopModifier,
								int pLoop, int pLoopCount) {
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
								LoopModifier<IEntity> pLoopModifier,
								int pLoop, int pLoopCount) {
						}
					}, new DelayModifier(0.15f)));
			
			tmpHole.mBlinking.attachChild(mouth);
		}
	}

	/**
	 * For each cheese marked isTouchByRat, looks up the hole by the cheese's holeNumber and lets a
	 * live mouse eat it when their sprite centres are under 20 px apart. Cheese at (100,200) and
	 * rat at (112,215) are sqrt(144+225) ≈ 19.2 px apart, so the mouse eats. A zero or negative x
	 * velocity makes the direction 1. isEating keeps the mouse out of seekCheeseHandler and
	 * returnMiceToHoles, and nothing in this class clears it. The cheese is only flagged isRemove
	 * here.
	 */
	public void calculationDistanceRatWithCheese() {
		Iterator<Cheese> iterCheese = mActivity.object_element.list_cheese
				.iterator();
		while (iterCheese.hasNext()) {
			Cheese cheese = iterCheese.next();
			if (cheese.isTouchByRat) {
				Hole hole = mActivity.findHole(cheese.holeNumber);
				if (hole != null
						&& hole.mMouse != null
						&& !hole.isEndDieAnimation
						&& !hole.isMouseDie
						&& !hole.isBurn
						&& !hole.isBury
						&& !hole.isCutting
						&& !hole.isFall) {
					float cheese_x = cheese.sprite.getX()
							+ cheese.sprite.getWidth() / 2.0f;
					float cheese_y = cheese.sprite.getY()
							+ cheese.sprite.getHeight() / 2.0f;
					float Rat_x = hole.mMouse.sprite.getX()
							+ hole.mMouse.sprite.getWidth() / 2.0f;
					float Rat_y = hole.mMouse.sprite.getY()
							+ hole.mMouse.sprite.getHeight() / 2.0f;
					if (MathUtils.distance(cheese_x, cheese_y, Rat_x, Rat_y) < 20) {
						hole.mMouse.direction = hole.mMouse.body
								.getLinearVelocity().x > 0.0f ? 2 : 1;
						hole.mMouse.body.setLinearVelocity(new Vector2(0,
								hole.mMouse.body.getLinearVelocity().y));
						hole.mMouse.index = 0;
						hole.mMouse.state = 4;
						hole.mMouse.isEating = true;
						hole.mMouse.eat++;
						hole.mMouse.hasEaten = true;
						cheese.isRemove = true;
						hole.mMouse.chaseCheese = -1;
						mActivity.object_element.consumedCheese++;
						mActivity.mSoundHelper.playRatEating();
						mActivity.mSoundHelper.playFindCheese();
					}
				}
			}
		}
	}

	/**
	 * Every hole flagged isFall whose mouse is not yet dead goes through removeMouse.
	 */
	public void removeRatHandler() {
		Iterator<Hole> IterHole = mActivity.object_element.list_hole
				.iterator();
		while (IterHole.hasNext()) {
			Hole hole = IterHole.next();
			if (hole.isFall && !hole.isMouseDie) {
				removeMouse(hole);
			}
		}
	}

	/**
	 * The belt switch is reset while the Mouse reference is still available, before the usual
	 * connector, body, sprite and handler teardown. Setting isMouseDie and isEndDieAnimation, and
	 * clearing isFall and isMouseOut, keeps every handler here from touching this hole again. The
	 * falling sound is stopped for this hole only.
	 */
	public void removeMouse(Hole tmpHole) {
		mActivity.mConveyorAlwaysHandler.resetBeltSwitch(tmpHole.mMouse);
		PhysicsConnector con = mActivity.mPhysicsWorld
				.getPhysicsConnectorManager().findPhysicsConnectorByShape(
						tmpHole.mMouse.sprite);
		mActivity.mPhysicsWorld.unregisterPhysicsConnector(con);
		mActivity.mPhysicsWorld.destroyBody(con.getBody());
		mActivity.mGameScene.detachChild(tmpHole.mMouse.sprite);
		mActivity.mGameScene.unregisterUpdateHandler(tmpHole.mIndexHandler);

		tmpHole.isFall = false;
		tmpHole.isMouseDie = true;
		tmpHole.isMouseOut = false;
		tmpHole.isEndDieAnimation = true;
		tmpHole.mMouse = null;
		mActivity.mSoundHelper.stopRatFalling(tmpHole.holeNumber);
		mActivity.mSoundHelper.playRatDeath();
	}

	/**
	 * Runs on every 6th count. For each burning hole it shows one frame per call while burnIndex
	 * runs from 0 to 9: tile burnIndex for directions 1 and 2, and burnIndex + 10 otherwise, so
	 * direction 0 at index 3 shows tile 13. The first frame also flips the sprite to match the
	 * direction. On the call where burnIndex reaches 10, the mouse is torn down like in
	 * removeMouse, which gives 11 throttled calls, roughly 66 counts.
	 */
	public void mBurnAnimation() {
		Iterator<Hole> iterHole = mActivity.object_element.list_hole
				.iterator();
		while (iterHole.hasNext()) {
			Hole hole = iterHole.next();

			if (hole.isBurn & !hole.isMouseDie & !hole.isEndDieAnimation) {
				if (hole.mMouse.burnIndex < 10) {
					if (hole.mMouse.burnIndex == 0) {
						if (hole.mMouse.direction == 1) {
							if (hole.mMouse.sprite.isFlippedHorizontal()) {
								hole.mMouse.sprite.setFlippedHorizontal(false);
							}
							hole.mMouse.sprite.setCurrentTileIndex(hole.mMouse.burnIndex);
						} else if (hole.mMouse.direction == 2) {
							if (!hole.mMouse.sprite.isFlippedHorizontal()) {
								hole.mMouse.sprite.setFlippedHorizontal(true);
							}
							hole.mMouse.sprite.setCurrentTileIndex(hole.mMouse.burnIndex);
						} else {
							hole.mMouse.sprite
									.setCurrentTileIndex(hole.mMouse.burnIndex + 10);
						}
						hole.mMouse.burnIndex++;
					} else {
						if (hole.mMouse.direction == 1
								|| hole.mMouse.direction == 2) {
							hole.mMouse.sprite
									.setCurrentTileIndex(hole.mMouse.burnIndex);
						} else {
							hole.mMouse.sprite
									.setCurrentTileIndex(hole.mMouse.burnIndex + 10);
						}
						hole.mMouse.burnIndex++;
					}
				} else {
					mActivity.mConveyorAlwaysHandler.resetBeltSwitch(hole.mMouse);
					PhysicsConnector con = mActivity.mPhysicsWorld
							.getPhysicsConnectorManager()
							.findPhysicsConnectorByShape(hole.mMouse.sprite);
					mActivity.mPhysicsWorld
							.unregisterPhysicsConnector(con);
					mActivity.mPhysicsWorld.destroyBody(con.getBody());
					mActivity.mGameScene.detachChild(hole.mMouse.sprite);
					mActivity.mGameScene.unregisterUpdateHandler(hole.mIndexHandler);
					hole.isMouseDie = true;
					hole.mMouse = null;
					hole.isEndDieAnimation = true;
					mActivity.mSoundHelper.playRatDeath();
					mActivity.mSoundHelper.stopRatFalling(hole.holeNumber);
				}
			}
		}
	}

	/**
	 * For each buried hole whose mouse is still alive, the physics body is removed at once, but
	 * the sprite stays attached while it sinks 20 px with sine easing and shrinks vertically from
	 * 1 to 0 over 0.2 s. The modifiers are built from the sprite's position before the connector
	 * goes. The hole is marked dead and mMouse is nulled immediately, while isEndDieAnimation is
	 * only set by the listener when the sink finishes. The scene shakes at the same time.
	 */
	public void mBuryHandler() {
		Iterator<Hole> iterHole = mActivity.object_element.list_hole
				.iterator();
		while (iterHole.hasNext()) {
			final Hole hole = iterHole.next();
			if (!hole.isMouseDie && hole.isBury) {
				MoveModifier mm = new MoveModifier(0.2f,
						hole.mMouse.sprite.getX(),
						hole.mMouse.sprite.getX(),
						hole.mMouse.sprite.getY(),
						hole.mMouse.sprite.getY() + 20.0f,
						EaseSineOut.getInstance());
				ScaleModifier sm = new ScaleModifier(0.2f, 1.0f, 1.0f, 1.0f,
						0.0f);

				mActivity.mConveyorAlwaysHandler.resetBeltSwitch(hole.mMouse);
				PhysicsConnector con = mActivity.mPhysicsWorld
						.getPhysicsConnectorManager()
						.findPhysicsConnectorByShape(hole.mMouse.sprite);
				mActivity.mPhysicsWorld
						.unregisterPhysicsConnector(con);
				mActivity.mPhysicsWorld.destroyBody(con.getBody());

				mActivity.mGameScene.unregisterUpdateHandler(hole.mIndexHandler);
				hole.mMouse.sprite
						.registerEntityModifier(new ParallelEntityModifier(
								new IEntityModifier.IEntityModifierListener() {

									@Override
									public void onModifierStarted(
											IModifier<IEntity> pModifier,
											IEntity pItem) {
									}

									@Override
									public void onModifierFinished(
											IModifier<IEntity> pModifier,
											IEntity pItem) {
										hole.isEndDieAnimation = true;
									}
								}, mm, sm));
				hole.isMouseDie = true;
				hole.mMouse = null;
				mActivity.mGameScene
						.registerEntityModifier(getBury_Scene_Animation());
				mActivity.mSoundHelper.playRatDeath();
				mActivity.mSoundHelper.stopRatFalling(hole.holeNumber);
			}
		}
	}

	/**
	 * Moves the scene's y through 0, -4, 4, -4 and back to 0 in four 0.05 s steps while x stays 0,
	 * 0.2 s in total, the same length as the bury sink. Each call returns a new modifier.
	 */
	public SequenceEntityModifier getBury_Scene_Animation() {
		return new SequenceEntityModifier(
				new MoveModifier(0.05f, 0.0f, 0.0f, 0.0f, -4.0f),
				new MoveModifier(0.05f, 0.0f, 0.0f, -4.0f, 4.0f),
				new MoveModifier(0.05f, 0.0f, 0.0f, 4.0f, -4.0f),
				new MoveModifier(0.05f, 0.0f, 0.0f, -4.0f, 0.0f));
	}

	/**
	 * Sets the box and stick flags from heights in pixels. The mouse counts as riding when its
	 * body y + 24 is smaller than the carrier's y - 42 for a box or y - 10 for a stick. A box at
	 * 10.0 gives 278; a mouse at 7.5 gives 264, which is smaller, so the flag is set. A flag whose
	 * carrier body is null keeps its old value.
	 */
	public void mRatOnStick_Box() {
		Iterator<Hole> iterHole = mActivity.object_element.list_hole
				.iterator();
		while (iterHole.hasNext()) {
			Hole hole = iterHole.next();
			if (hole.mMouse != null) {
				if (hole.mMouse.mBoxBody != null) {
					if (hole.mMouse.body.getPosition().y
							* 32.0f
							+ 24 < hole.mMouse.mBoxBody.getPosition().y
							* 32.0f
							- 42) {
						hole.mMouse.isCollisionWithBox = true;
					} else {
						hole.mMouse.isCollisionWithBox = false;
					}
				}
				if (hole.mMouse.mStickBody != null) {
					if (hole.mMouse.body.getPosition().y
							* 32.0f
							+ 24 < hole.mMouse.mStickBody.getPosition().y
							* 32.0f
							- 10) {
						hole.mMouse.isCollisionWithStick = true;
					} else {
						hole.mMouse.isCollisionWithStick = false;
					}
				}
			}
		}
	}

	/**
	 * Counts out-of-hole, living mice that are walking (state 1 or 2). If there is at least one,
	 * the walking sound is played once, whatever the number.
	 */
	public void mMouseSoundHandler() {
		Iterator<Hole> iterHole = mActivity.object_element.list_hole
				.iterator();
		int walking_count = 0;
		while (iterHole.hasNext()) {
			Hole hole = iterHole.next();
			if (hole.mMouse != null) {
				if (hole.isMouseOut && !hole.isMouseDie) {
					if (hole.mMouse.state == 1
							|| hole.mMouse.state == 2) {
						walking_count++;
					}
				}
			}
		}
		if (walking_count > 0) {
			mActivity.mSoundHelper.playRatWalking();
		}
	}
}
