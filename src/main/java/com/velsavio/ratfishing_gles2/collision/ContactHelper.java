/*
 * Turns Box2D contacts into game-state changes: every handler takes a Contact, reads the string
 * tags stored as user data on the two bodies, and checks both orders of fixture A and B before
 * acting. A matching pair of tags leads to a find* lookup on the shared GameActivity, which
 * returns the game object for a body. The handler then sets flags such as isRemove, isFall,
 * isBurn, isBury or isTouchByRat, plays a sound, or disables the contact for the current step.
 * Begin and end handlers come in pairs that add and remove entries in shared state
 * (mBeginEndObject, belt and switch name lists, the mouse's box and stick bodies), so each end
 * call undoes what its begin call recorded. collisionSoundHelper sets no game flags; it only
 * chooses sounds to play or stop from the tags and body velocities.
 */
package com.velsavio.ratfishing_gles2.collision;

import android.util.Log;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.Filter;
import com.velsavio.ratfishing.GameActivity;
import com.velsavio.ratfishing_gles2.object.Belt;
import com.velsavio.ratfishing_gles2.object.Box;
import com.velsavio.ratfishing_gles2.object.Cheese;
import com.velsavio.ratfishing_gles2.object.DisappearGround;
import com.velsavio.ratfishing_gles2.object.Hole;
import com.velsavio.ratfishing_gles2.object.Mine;
import com.velsavio.ratfishing_gles2.object.Rock;
import com.velsavio.ratfishing_gles2.object.Stick;
import com.velsavio.ratfishing_gles2.object.Trampolin;
import com.velsavio.ratfishing_gles2.physics.Filter_Mask;

/**
 * Keeps no state of its own besides the activity reference. Every effect lands on objects reached
 * through it, so the handlers can be called in any order the contact listener produces.
 */
public class ContactHelper {

	/**
	 * All lookups (findCheese, findHole, findBelt_by_switch and the rest) and all sound and
	 * handler calls go through this reference, so it must be set before any handler runs; the
	 * constructor is the only place shown that sets it.
	 */
	public GameActivity activity;

	public ContactHelper(GameActivity act) {
		activity = act;
	}

	/**
	 * Unlike the other handlers, this one tolerates a missing fixture and null user data. The body
	 * touching tmpCheese is added on begin and removed on end by onCollisionTmpCheeseEnd, so the
	 * two calls must stay paired.
	 */
	public void onCollisionTmpCheeseBegin(Contact contact) {
		// Fixture A's body is tested for the tag first, so in a contact where both bodies carry
		// tmpCheese only fixture B's body is added.
		if(contact.getFixtureA() == null || contact.getFixtureB()==null){return;}
		Body body1 = contact.getFixtureA().getBody();
		Body body2 = contact.getFixtureB().getBody();

		if(body1.getUserData()!=null && body1.getUserData().equals("tmpCheese")){
			activity.mBeginEndObject.add(body2);
			// Frame 0 is set on every new contact with the big cheese; the end handler leaves the
			// frame unchanged.
			activity.mBigCheese.setCurrentTileIndex(0);
		}else if(body2.getUserData()!=null && body2.getUserData().equals("tmpCheese")){
			activity.mBeginEndObject.add(body1);
			activity.mBigCheese.setCurrentTileIndex(0);
		}
	}
	/**
	 * Tests the bodies in the same order as the begin handler, so for a given contact it removes
	 * the same body that the begin call added.
	 */
	public void onCollisionTmpCheeseEnd(Contact contact) {
		if(contact.getFixtureA() == null || contact.getFixtureB()==null){return;}
		Body body1 = contact.getFixtureA().getBody();
		Body body2 = contact.getFixtureB().getBody();

		if(body1.getUserData()!=null && body1.getUserData().equals("tmpCheese")){
			activity.mBeginEndObject.remove(body2);
		}else if(body2.getUserData()!=null && body2.getUserData().equals("tmpCheese")){
			activity.mBeginEndObject.remove(body1);
		}
	}
	/**
	 * On contact with the bottom_body, cheese, stick and box are only flagged isRemove for later
	 * removal, while a mouse marks its hole as fallen. Unlike the tmpCheese handlers, user data is
	 * compared with equals without a null check, so both bodies must carry non-null user data.
	 */
	public void onCollisionBottomWithOther(Contact contact) {
		Body body1 = contact.getFixtureA().getBody();
		Body body2 = contact.getFixtureB().getBody();

		// Fixture A is tested first and the else branch repeats the same cases with the bodies
		// swapped; a new tag has to be added to both halves.
		if (body1.getUserData().equals("bottom_body")) {
			if (body2.getUserData().equals("cheese")) {
				Cheese cheese = activity.findCheese(body2);
				if(cheese!=null)
					cheese.isRemove = true;
			} else if (body2.getUserData().equals("mouse")) {
				Hole hole = activity.findHole(body2);
				if (hole != null) {
					// isFall guards the coin animation, so it plays at most once per hole even if
					// the mouse touches the bottom again; the animation starts at the mouse
					// sprite's current position.
					if(hole.isFall==false){
						hole.isFall = true;
						activity.mGameHandler.playCoinAnimation(hole.mMouse.sprite.getX(), hole.mMouse.sprite.getY());
					}
				}
			} else if (body2.getUserData().equals("stick")) {
				Stick stick = activity.findStick(body2);
				if (stick != null) {
					stick.isRemove = true;
				}
			} else if (body2.getUserData().equals("box")) {
				Box box = activity.findBox(body2);
				if (box != null) {
					box.isRemove = true;
				}
			}
		} else if (body2.getUserData().equals("bottom_body")) {
			if (body1.getUserData().equals("cheese")) {
				Cheese cheese = activity.findCheese(body1);
				if(cheese!=null)
					cheese.isRemove = true;
			} else if (body1.getUserData().equals("mouse")) {
				Hole hole = activity.findHole(body1);
				Log.i("hole","isFall");
				if (hole != null) {
					if(hole.isFall==false){
						hole.isFall = true;
						activity.mGameHandler.playCoinAnimation(hole.mMouse.sprite.getX(), hole.mMouse.sprite.getY());
					}
				}
			} else if (body1.getUserData().equals("stick")) {
				Stick stick = activity.findStick(body1);
				if (stick != null) {
					stick.isRemove = true;
				}
			} else if (body1.getUserData().equals("box")) {
				Box box = activity.findBox(body1);
				if (box != null) {
					box.isRemove = true;
				}
			}
		}
	}

	/**
	 * A mine that touches cheese removes both and reports remove_mine. Touching a mouse removes
	 * the mine and burns that mouse's hole. Touching a rock or a box removes only the mine. In
	 * each case the flags are set only when every lookup involved returns an object.
	 */
	public void onCollisionMineWithOther(Contact contact) {
		Body body1 = contact.getFixtureA().getBody();
		Body body2 = contact.getFixtureB().getBody();
		if (body1.getUserData().equals("mine")) {
			if (body2.getUserData().equals("cheese")) {
				Cheese cheese = activity.findCheese(body2);
				Mine mine = activity.findMine(body1);

				if (cheese != null && mine != null) {
					cheese.isRemove = true;
					mine.isRemove = true;
					// Reached only when both the cheese and the mine were found, so unresolved
					// contacts are not reported.
					activity.mOpenFeintAlwaysHandler.remove_mine();
				}

			} else if (body2.getUserData().equals("mouse")) {
				Hole hole = activity.findHole(body2);
				Mine mine = activity.findMine(body1);
				if (hole != null && mine!=null) {

					mine.isRemove = true;
					hole.isBurn = true;
					// chaseCheese is set to -1 together with isBurn; the rock handler does the
					// same when it buries a mouse.
					hole.mMouse.chaseCheese = -1;
					// Direction comes from the horizontal velocity before that velocity is zeroed.
					// For example, vx = 0.8 gives 2, vx = -0.8 gives 1, and any vx from -0.5 to
					// 0.5 inclusive gives 0.
					if (hole.mMouse.body.getLinearVelocity().x > 0.5)
						hole.mMouse.direction = 2;
					else if (hole.mMouse.body.getLinearVelocity().x < -0.5)
						hole.mMouse.direction = 1;
					else
						hole.mMouse.direction = 0;

					// Zeroing runs after the direction test; if the two steps were swapped, vx
					// would read 0 and direction would always be 0.
					hole.mMouse.body.setLinearVelocity(new Vector2(0, 0));
					activity.mGameHandler.playCoinAnimation(
							hole.mMouse.sprite.getX(), hole.mMouse.sprite.getY());

				}
			}else if (body2.getUserData().equals("rock")) {
				Mine mine = activity.findMine(body1);

				if (mine != null) {
					mine.isRemove = true;
				}

			}else if (body2.getUserData().equals("box")) {
				Mine mine = activity.findMine(body1);

				if (mine != null) {
					mine.isRemove = true;
				}

			}
		} else if (body2.getUserData().equals("mine")) {

			if (body1.getUserData().equals("cheese")) {
				Cheese cheese = activity.findCheese(body1);
				Mine mine = activity.findMine(body2);

				if (cheese != null && mine!=null) {
					cheese.isRemove = true;
					mine.isRemove = true;
				activity.mOpenFeintAlwaysHandler.remove_mine();
				}
			} else if (body1.getUserData().equals("mouse")) {
				Hole hole = activity.findHole(body1);
				Mine mine = activity.findMine(body2);
				if (hole != null && mine!=null) {
					mine.isRemove = true;
					hole.isBurn = true;
					hole.mMouse.chaseCheese = -1;
					if (hole.mMouse.body.getLinearVelocity().x > 0.5)
						hole.mMouse.direction = 2;
					else if (hole.mMouse.body.getLinearVelocity().x < -0.5)
						hole.mMouse.direction = 1;
					else
						hole.mMouse.direction = 0;
					hole.mMouse.body.setLinearVelocity(new Vector2(0, 0));

					activity.mGameHandler.playCoinAnimation(
							hole.mMouse.sprite.getX(), hole.mMouse.sprite.getY());
				}

			}else if (body1.getUserData().equals("rock")) {
				Mine mine = activity.findMine(body2);

				if (mine != null) {
					mine.isRemove = true;
				}

			}else if (body1.getUserData().equals("box")) {
				Mine mine = activity.findMine(body2);

				if (mine != null) {
					mine.isRemove = true;
				}

			}
		}

	}

	/**
	 * A rock crushes a cheese or buries a mouse only when the rock's computed edge value is less
	 * than the other body's centre y, both in pixels. Otherwise the contact is left enabled and
	 * the rock collides normally.
	 */
	public void onCollisionRockWithOther(Contact contact) {
		Body body1 = contact.getFixtureA().getBody();
		Body body2 = contact.getFixtureB().getBody();
		if (body1.getUserData().equals("rock")) {
			if (body2.getUserData().equals("cheese")) {
				// positions are in meters; 32 pixels per meter
				float Rock_Bottom_Y = body1.getPosition().y
						* 32.0F
						+ (body1.getFixtureList().get(0).getShape().getRadius()* 32.0F);
				float Cheese_Center_Y = body2.getPosition().y
						* 32.0F;

				if(Rock_Bottom_Y<Cheese_Center_Y)
				{
					Cheese cheese = activity.findCheese(body2);
					if(cheese!=null)
					{
						cheese.isRemove = true;
						// Disabling the contact stops Box2D from resolving it for this step, so
						// the cheese that is being removed does not push against the rock.
						contact.setEnabled(false);
					}
				}
			} else if (body2.getUserData().equals("mouse")) {
				// For a mouse the fixed 35.5 is added instead of the fixture radius. For example,
				// a rock at 2 m gives 64 + 35.5 = 99.5, and a mouse at 3.2 m (102.4) passes the
				// test.
				float Rock_Bottom_Y = body1.getPosition().y
						* 32.0F
						+ 35.5F;

				float Rat_Center_Y = body2.getPosition().y
						* 32.0F;

				Hole hole = activity.findHole(body2);
				// The hole lookup is checked in the same condition as the height test, so a mouse
				// without a hole is ignored and its contact stays enabled.
				if(Rock_Bottom_Y<Rat_Center_Y && hole != null){

					hole.isBury = true;
					hole.mMouse.chaseCheese = -1;
					// The coin animation here has no once-only guard like isFall, so it plays on
					// every contact that passes the height test.
					activity.mGameHandler.playCoinAnimation(hole.mMouse.sprite.getX(), hole.mMouse.sprite.getY());
					contact.setEnabled(false);
				}

			}
		} else if (body2.getUserData().equals("rock")) {

			if (body1.getUserData().equals("cheese")) {
				float Rock_Bottom_Y = body2.getPosition().y
						* 32.0F
						+ (body2.getFixtureList().get(0).getShape().getRadius()* 32.0F);
				float Cheese_Center_Y = body1.getPosition().y
						* 32.0F;

				if(Rock_Bottom_Y<Cheese_Center_Y)
				{
					Cheese cheese = activity.findCheese(body1);
					if(cheese!=null)
					{
						cheese.isRemove = true;
						contact.setEnabled(false);
					}

				}
			} else if (body1.getUserData().equals("mouse")) {
				float Rock_Bottom_Y = body2.getPosition().y
						* 32.0F
						+ 35.5F;
				float Rat_Center_Y = body1.getPosition().y
						* 32.0F;
				Hole hole = activity.findHole(body1);
				if(Rock_Bottom_Y<Rat_Center_Y && hole != null){

					hole.isBury = true;
					hole.mMouse.chaseCheese = -1;
					activity.mGameHandler.playCoinAnimation(hole.mMouse.sprite.getX(), hole.mMouse.sprite.getY());
					contact.setEnabled(false);
				}
			}
		}
	}

	/**
	 * Any body except tmpCheese that touches a trampolin changes the trampolin's own fixture
	 * filter, flags the trampolin for removal, and plays a bounce sound scaled by the other body's
	 * vertical velocity.
	 */
	public void onCollisionTrampolin(Contact contact) {
		Body body1 = contact.getFixtureA().getBody();
		Body body2 = contact.getFixtureB().getBody();
		if (body1.getUserData().equals("trampolin")) {
			if( !body2.getUserData().equals("tmpCheese")){
			// The filter is read from the fixture, its mask is changed, and setFilterData writes
			// it back; only the mask bits are replaced, and the category and group stay as they
			// were.
			Filter fil = contact.getFixtureA().getFilterData();
			fil.maskBits = Filter_Mask.MASKBITS_TRAMPOLIN_NOT;
			contact.getFixtureA().setFilterData(fil);
			Trampolin t = activity.findTrampolin(body1);
			// The lookup result is used without a null check, so every body tagged trampolin must
			// resolve through findTrampolin.
			t.isRemove = true;
			activity.mSoundHelper.playTrampoin(body2.getLinearVelocity().y);
			}

		} else if (body2.getUserData().equals("trampolin")) {
			if( !body1.getUserData().equals("tmpCheese")){
			Filter fil = contact.getFixtureB().getFilterData();
			fil.maskBits = Filter_Mask.MASKBITS_TRAMPOLIN_NOT;
			contact.getFixtureB().setFilterData(fil);
			Trampolin t = activity.findTrampolin(body2);
			t.isRemove = true;
			activity.mSoundHelper.playTrampoin(body1.getLinearVelocity().y);
			}
		}
	}

	/**
	 * A rat claims a cheese only while its hole is in none of the burnt, buried, fallen or cutting
	 * states. The cheese records which hole claimed it, and the contact is disabled so the two
	 * bodies do not collide in this step. The cheese lookup itself is not null-checked.
	 */
	public void onCollisionCheeseWithMouse(Contact contact) {
		Body body1 = contact.getFixtureA().getBody();
		Body body2 = contact.getFixtureB().getBody();
		if (body1.getUserData().equals("mouse") && body2.getUserData().equals("cheese")) {
			Cheese cheese = activity.findCheese(body2);
			Hole hole = activity.findHole(body1);
			if (hole != null && !hole.isBurn
					&& !hole.isBury && !hole.isFall && !hole.isCutting) {
				cheese.isTouchByRat = true;
				cheese.holeNumber = hole.holeNumber;
				contact.setEnabled(false);
			}
		} else if (body1.getUserData().equals("cheese") && body2.getUserData().equals("mouse")) {
			Cheese cheese = activity.findCheese(body1);
			Hole hole = activity.findHole(body2);
			if (hole != null &&! hole.isBurn
					&& !hole.isBury && !hole.isFall && !hole.isCutting) {
				cheese.isTouchByRat = true;
				cheese.holeNumber = hole.holeNumber;
				contact.setEnabled(false);
			}
		}
	}

	/**
	 * Toggles the belt linked to the switch. Turning it off writes 0f to the belt's first fixture
	 * user data, and turning it on writes belt.speed. For example, with speed 2f a press on a
	 * running belt stores 0f, and the next press after release stores 2f again.
	 */
	public void onCollisionBeginSwitch(Contact contact) {
		Body body1 = contact.getFixtureA().getBody();
		Body body2 = contact.getFixtureB().getBody();

		if (body1.getUserData().equals("switch") && body2.getUserData().equals("mouse")) {

			Belt belt = activity.findBelt_by_switch(body1);

				// isPressed allows one toggle per press: further begin contacts are ignored until
				// onCollisionEndSwitch clears the flag.
				if (belt.isPressed == false) {
					Hole hole = activity.findHole(body2);
						if (belt.isOn) {
							belt.body.getFixtureList().get(0)
									.setUserData(0f);
							// Both branches set isAnimation, increment tick and call
							// reset_belt_arrow after isOn has been updated; only the sound
							// differs.
							belt.isOn = false;belt.isAnimation = true;belt.tick++;
							activity.mConveyorAlwaysHandler.reset_belt_arrow(belt);
							activity.mSoundHelper.playBeltStop();
						} else {
							belt.body.getFixtureList().get(0)
									.setUserData(belt.speed);
							belt.isOn = true;belt.isAnimation = true;belt.tick++;
							activity.mConveyorAlwaysHandler.reset_belt_arrow(belt);
							activity.mSoundHelper.playBeltStart();
						}

					// Set after either toggle, so a second mouse that reaches the switch while it
					// is still pressed changes nothing. The hole lookup is used without a null
					// check.
					belt.isPressed = true;
					// The switch name stays on the rat's list until onCollisionEndSwitch removes
					// it.
					hole.mMouse.mSwitchNameList.add(belt.mName);
				}
		} else if (body1.getUserData().equals("mouse") && body2.getUserData().equals("switch")) {

			Belt belt = activity.findBelt_by_switch(body2);

				if (belt.isPressed == false) {
					Hole hole = activity.findHole(body1);
						if (belt.isOn) {
							belt.body.getFixtureList().get(0)
									.setUserData(0f);
							belt.isOn = false;belt.isAnimation = true;belt.tick++;
							activity.mConveyorAlwaysHandler.reset_belt_arrow(belt);
							activity.mSoundHelper.playBeltStop();
						} else {
							belt.body.getFixtureList().get(0)
									.setUserData(belt.speed);
							belt.isOn = true;belt.isAnimation = true;belt.tick++;
							activity.mConveyorAlwaysHandler.reset_belt_arrow(belt);
							activity.mSoundHelper.playBeltStart();
						}
					belt.isPressed = true;
					hole.mMouse.mSwitchNameList.add(belt.mName);
				}
		}
	}
	/**
	 * Clears isPressed when any mouse leaves the switch, then removes the belt name from that
	 * mouse's list. This pairs with the add in the begin handler.
	 */
	public void onCollisionEndSwitch(Contact contact) {
		Body body1 = contact.getFixtureA().getBody();
		Body body2 = contact.getFixtureB().getBody();
		if (body1.getUserData().equals("switch") && body2.getUserData().equals("mouse")) {
			Belt belt = activity.findBelt_by_switch(body1);

			belt.isPressed = false;
			Hole hole = activity.findHole(body2);
			hole.mMouse.mSwitchNameList.remove(belt.mName);

		} else if (body1.getUserData().equals("mouse") && body2.getUserData().equals("switch")) {
			Belt belt = activity.findBelt_by_switch(body2);
			belt.isPressed = false;
			Hole hole = activity.findHole(body1);
			hole.mMouse.mSwitchNameList.remove(belt.mName);
		}
	}

	/**
	 * Keeps each cheese, rock, box and stick's list of the belts it rests on. A name is added only
	 * if it is not already there, and the object and belt lookups must both succeed.
	 */
	public void onCollisionBeltWithOther_Begin(Contact contact) {
		Body body1 = contact.getFixtureA().getBody();
		Body body2 = contact.getFixtureB().getBody();

		if (body1.getUserData().equals("belt")) {
			if (body2.getUserData().equals("cheese")) {
				Cheese cheese = activity.findCheese(body2);
				Belt belt = activity.findBelt_by_belt(body1);
				if (cheese != null && belt != null){
					if(cheese.mBeltNameList.contains(belt.mName)==false)
						cheese.mBeltNameList.add(belt.mName);
				}
			} else if (body2.getUserData().equals("rock")) {
				Rock rock = activity.findRock(body2);
				Belt belt = activity.findBelt_by_belt(body1);
				if (rock != null && belt != null){
					if(rock.mBeltNameList.contains(belt.mName)==false)
						rock.mBeltNameList.add(belt.mName);
				}
			} else if (body2.getUserData().equals("box")) {
				Box box = activity.findBox(body2);
				Belt belt = activity.findBelt_by_belt(body1);
				if (box != null && belt != null){
					if(box.mBeltNameList.contains(belt.mName)==false)
						box.mBeltNameList.add(belt.mName);
				}
			} else if (body2.getUserData().equals("stick")) {
				Stick stick = activity.findStick(body2);
				Belt belt = activity.findBelt_by_belt(body1);
				if (stick != null && belt != null){
					if(stick.mBeltNameList.contains(belt.mName)==false)
						stick.mBeltNameList.add(belt.mName);
				}
			}
		} else if (body2.getUserData().equals("belt")) {
			if (body1.getUserData().equals("cheese")) {
				Cheese cheese = activity.findCheese(body1);
				Belt belt = activity.findBelt_by_belt(body2);
				if (cheese != null && belt != null){
					if(cheese.mBeltNameList.contains(belt.mName)==false)
						cheese.mBeltNameList.add(belt.mName);
				}
			} else if (body1.getUserData().equals("rock")) {
				Rock rock = activity.findRock(body1);
				Belt belt = activity.findBelt_by_belt(body2);
				if (rock != null && belt != null){
					if(rock.mBeltNameList.contains(belt.mName)==false)
						rock.mBeltNameList.add(belt.mName);
				}
			} else if (body1.getUserData().equals("box")) {
				Box box = activity.findBox(body1);
				Belt belt = activity.findBelt_by_belt(body2);
				if (box != null && belt != null){
					if(box.mBeltNameList.contains(belt.mName)==false)
						box.mBeltNameList.add(belt.mName);
				}
			} else if (body1.getUserData().equals("stick")) {
				Stick stick = activity.findStick(body1);
				Belt belt = activity.findBelt_by_belt(body2);
				if (stick != null && belt != null){
					if(stick.mBeltNameList.contains(belt.mName)==false)
						stick.mBeltNameList.add(belt.mName);
				}
			}
		}
	}
	/**
	 * Removes the belt name that the begin handler recorded. Only the cheese case tests contains
	 * first; the other types call remove directly.
	 */
	public void onCollisionBeltWithOther_End(Contact contact) {
		Body body1 = contact.getFixtureA().getBody();
		Body body2 = contact.getFixtureB().getBody();

		if (body1.getUserData().equals("belt")) {
			if (body2.getUserData().equals("cheese")) {
				Cheese cheese = activity.findCheese(body2);
				Belt belt = activity.findBelt_by_belt(body1);
				if (cheese != null && belt != null){
					if(cheese.mBeltNameList.contains(belt.mName))
						cheese.mBeltNameList.remove(belt.mName);
				}
			} else if (body2.getUserData().equals("rock")) {
				Rock rock = activity.findRock(body2);
				Belt belt = activity.findBelt_by_belt(body1);
				if (rock != null && belt != null)
					rock.mBeltNameList.remove(belt.mName);
			} else if (body2.getUserData().equals("box")) {
				Box box = activity.findBox(body2);
				Belt belt = activity.findBelt_by_belt(body1);
				if (box != null && belt != null)
					box.mBeltNameList.remove(belt.mName);
			} else if (body2.getUserData().equals("stick")) {
				Stick stick = activity.findStick(body2);
				Belt belt = activity.findBelt_by_belt(body1);
				if (stick != null && belt != null)
					stick.mBeltNameList.remove(belt.mName);
			}
		} else if (body2.getUserData().equals("belt")) {
			if (body1.getUserData().equals("cheese")) {
				Cheese cheese = activity.findCheese(body1);
				Belt belt = activity.findBelt_by_belt(body2);
				if (cheese != null && belt != null){
					if(cheese.mBeltNameList.contains(belt.mName))
						cheese.mBeltNameList.remove(belt.mName);
				}
			} else if (body1.getUserData().equals("rock")) {
				Rock rock = activity.findRock(body1);
				Belt belt = activity.findBelt_by_belt(body2);
				if (rock != null && belt != null)
					rock.mBeltNameList.remove(belt.mName);
			} else if (body1.getUserData().equals("box")) {
				Box box = activity.findBox(body1);
				Belt belt = activity.findBelt_by_belt(body2);
				if (box != null && belt != null)
					box.mBeltNameList.remove(belt.mName);
			} else if (body1.getUserData().equals("stick")) {
				Stick stick = activity.findStick(body1);
				Belt belt = activity.findBelt_by_belt(body2);
				if (stick != null && belt != null)
					stick.mBeltNameList.remove(belt.mName);
			}
		}
	}

	/**
	 * A mouse stores the single box or stick body it touches, and a later contact of the same kind
	 * overwrites the earlier one. Belt names go into the mouse's own list as in
	 * onCollisionBeltWithOther_Begin. The belt lookup is not null-checked.
	 */
	public void onCollisionBeginWithBoxOrBeltOrStick(Contact contact) {

		Body bodyA = contact.getFixtureA().getBody();
		Body bodyB = contact.getFixtureB().getBody();
		if (bodyA.getUserData().equals("mouse")) {
			if (bodyB.getUserData().equals("box")) {
				Hole hole = activity.findHole(bodyA);
				if (hole != null) {
					hole.mMouse.mBoxBody = bodyB;
				}
			} else if (bodyB.getUserData().equals("stick")) {
				Hole hole = activity.findHole(bodyA);
				if (hole != null) {
					hole.mMouse.mStickBody = bodyB;
				}
			} else if (bodyB.getUserData().equals("belt")) {
				Hole hole = activity.findHole(bodyA);
				Belt belt = activity.findBelt_by_belt(bodyB);
				if (hole != null) {
					if(hole.mMouse.mBeltNameList.contains(belt.mName)==false)
						hole.mMouse.mBeltNameList.add(belt.mName);
				}
			}
		} else if (bodyB.getUserData().equals("mouse")) {
			if (bodyA.getUserData().equals("box")) {
				Hole hole = activity.findHole(bodyB);
				if (hole != null) {
					hole.mMouse.mBoxBody = bodyA;
				}
			} else if (bodyA.getUserData().equals("stick")) {
				Hole hole = activity.findHole(bodyB);
				if (hole != null) {
					hole.mMouse.mStickBody = bodyA;
				}
			} else if (bodyA.getUserData().equals("belt")) {
				Hole hole = activity.findHole(bodyB);
				Belt belt = activity.findBelt_by_belt(bodyA);
				if (hole != null) {
					if(hole.mMouse.mBeltNameList.contains(belt.mName)==false)
						hole.mMouse.mBeltNameList.add(belt.mName);
				}
			}
		}

	}
	/**
	 * On end, the stored box or stick body is set to null and the matching isCollisionWith flag is
	 * set to false. Because only one body is stored, leaving any box clears it, even if another
	 * box is still touching.
	 */
	public void onCollisionEndWithBoxOrBeltOrStick(Contact contact) {

		Body bodyA = contact.getFixtureA().getBody();
		Body bodyB = contact.getFixtureB().getBody();
		if (bodyA.getUserData().equals("mouse")) {
			if (bodyB.getUserData().equals("box")) {
				Hole hole = activity.findHole(bodyA);
				if (hole != null) {
					hole.mMouse.isCollisionWithBox = false;
					hole.mMouse.mBoxBody = null;
				}
			} else if (bodyB.getUserData().equals("stick")) {
				Hole hole = activity.findHole(bodyA);
				if (hole != null) {
					hole.mMouse.isCollisionWithStick = false;
					hole.mMouse.mStickBody = null;
				}
			} else if (bodyB.getUserData().equals("belt")) {
				Hole hole = activity.findHole(bodyA);
				Belt belt = activity.findBelt_by_belt(bodyB);
				if (hole != null) {
					if(hole.mMouse.mBeltNameList.contains(belt.mName))
						hole.mMouse.mBeltNameList.remove(belt.mName);
				}
			}
		} else if (bodyB.getUserData().equals("mouse")) {
			if (bodyA.getUserData().equals("box")) {
				Hole hole = activity.findHole(bodyB);
				if (hole != null) {
					hole.mMouse.isCollisionWithBox = false;
					hole.mMouse.mBoxBody = null;
				}
			} else if (bodyA.getUserData().equals("stick")) {
				Hole hole = activity.findHole(bodyB);
				if (hole != null) {
					hole.mMouse.isCollisionWithStick = false;
					hole.mMouse.mStickBody = null;
				}
			} else if (bodyA.getUserData().equals("belt")) {
				Hole hole = activity.findHole(bodyB);
				Belt belt = activity.findBelt_by_belt(bodyA);
				if (hole != null) {
					if(hole.mMouse.mBeltNameList.contains(belt.mName))
						hole.mMouse.mBeltNameList.remove(belt.mName);
				}
			}
		}

	}
	/**
	 * A disappearing ground reacts only to the first mouse touch, because isTouch blocks repeats.
	 * At that touch, lastTime stores the engine's total elapsed seconds, and pathFinder and the
	 * ice-break sound run once for that ground.
	 */
	public void onCollisionDisappearWithRat(Contact contact) {
		Body body1 = contact.getFixtureA().getBody();
		Body body2 = contact.getFixtureB().getBody();

		if (body1.getUserData().equals("mouse") && body2.getUserData().equals("disappear")) {

			DisappearGround mDisappearGround = activity.findDisappearGround(body2);
			Hole hole = activity.findHole(body1);
				if (mDisappearGround != null && mDisappearGround.isTouch == false) {
					mDisappearGround.lastTime = activity.mEngine.getSecondsElapsedTotal();
					mDisappearGround.isTouch = true;
					activity.mOpenFeintAlwaysHandler.pathFinder();
					activity.mSoundHelper.playiceBreak();
					// The count is read before it is incremented, so this fires on the touch that
					// raises break_count from 5 to 6, and only on pack 4, level 28. The hole
					// lookup is used without a null check.
					if(hole.mMouse.break_count==5 && activity.mMapElement.packNumber==4 && activity.mMapElement.levelNumber==28)
					{
						activity.mOpenFeintAlwaysHandler.all_ice_destroy();
					}
					hole.mMouse.break_count++;

				}
		} else if (body1.getUserData().equals("disappear") && body2.getUserData().equals("mouse")) {

			DisappearGround mDisappearGround = activity.findDisappearGround(body1);
			Hole hole = activity.findHole(body2);
				if (mDisappearGround != null && mDisappearGround.isTouch == false) {
					mDisappearGround.lastTime = activity.mEngine.getSecondsElapsedTotal();
					mDisappearGround.isTouch = true;
					activity.mOpenFeintAlwaysHandler.pathFinder();
					activity.mSoundHelper.playiceBreak();

					if(hole.mMouse.break_count==5 && activity.mMapElement.packNumber==4 && activity.mMapElement.levelNumber==28)
					{
						activity.mOpenFeintAlwaysHandler.all_ice_destroy();
					}

					hole.mMouse.break_count++;
				}
		}
	}

	/**
	 * The blocks below are independent ifs, so one contact can play several sounds. For example, a
	 * cheese (A) touching a box (B) plays the cheese impact with the cheese's vertical velocity
	 * and then the box impact with the cheese's horizontal velocity.
	 */
	public void collisionSoundHelper(Contact contact) {
		Body body1 = contact.getFixtureA().getBody();
		Body body2 = contact.getFixtureB().getBody();

		if(body1.getUserData().equals("ground") && body2.getUserData().equals("rock")){
			activity.mSoundHelper.playStoneImpact(body2.getLinearVelocity().y);
		}else if(body1.getUserData().equals("rock") && body2.getUserData().equals("ground")){
			activity.mSoundHelper.playStoneImpact(body1.getLinearVelocity().y);
		}

		// Cheese-mouse contacts are skipped here. When both bodies are cheese, the else keeps the
		// sound to one play.
		if(body1.getUserData().equals("cheese") && !body2.getUserData().equals("mouse")){
			activity.mSoundHelper.playcheeseImpact(body1.getLinearVelocity().y);
		}else if(!body1.getUserData().equals("mouse")&&body2.getUserData().equals("cheese")){
			activity.mSoundHelper.playcheeseImpact(body2.getLinearVelocity().y);
		}

		// A mouse touching the bottom_body gets the off-scene sound here, which is why the
		// rat-impact test below excludes bottom_body.
		if(body1.getUserData().equals("mouse")&&body2.getUserData().equals("bottom_body")){
			activity.mSoundHelper.playOffScene();
		}else if(body1.getUserData().equals("bottom_body")&&body2.getUserData().equals("mouse")){
			activity.mSoundHelper.playOffScene();
		}

		// A mouse or cheese entering a wave gives a small splash and a rock or stick gives a large
		// one, each scaled by that body's vertical velocity.
		if(body1.getUserData().equals("wave")){
			if(body2.getUserData().equals("mouse")||body2.getUserData().equals("cheese")){
				activity.mSoundHelper.playSplashSmall(body2.getLinearVelocity().y);
			}else if (body2.getUserData().equals("rock")||body2.getUserData().equals("stick")){
				activity.mSoundHelper.playSplashLarge(body2.getLinearVelocity().y);
			}	
		}else if(body2.getUserData().equals("wave")){
			if(body1.getUserData().equals("mouse")||body1.getUserData().equals("cheese")){
				activity.mSoundHelper.playSplashSmall(body1.getLinearVelocity().y);
			}else if(body1.getUserData().equals("rock")||body1.getUserData().equals("stick")){
				activity.mSoundHelper.playSplashLarge(body1.getLinearVelocity().y);
			}
		}

		// Wood impact plays only when the body touching the stick has positive vertical velocity,
		// and that body's velocity is passed in. When both bodies are sticks, fixture A's branch
		// wins.
		if((body1.getUserData().equals("stick")&&body2.getLinearVelocity().y>0)||
			(body2.getUserData().equals("stick")&&body1.getLinearVelocity().y>0)){

			if(body1.getUserData().equals("stick")){
				activity.mSoundHelper.playWoodImpact(body2.getLinearVelocity().y);
			}else if(body2.getUserData().equals("stick")){
				activity.mSoundHelper.playWoodImpact(body1.getLinearVelocity().y);
			}
		}

		// Rat impact needs the mouse's own vertical velocity above 1, and is skipped for cheese
		// and bottom_body, which have their own handling.
		if((body1.getUserData().equals("mouse")&& body1.getLinearVelocity().y>1 && !body2.getUserData().equals("cheese")&&!body2.getUserData().equals("bottom_body"))
			||(body2.getUserData().equals("mouse")&& body2.getLinearVelocity().y>1 && !body1.getUserData().equals("cheese")&&!body1.getUserData().equals("bottom_body")))
		{
			if(body1.getUserData().equals("mouse")){
				activity.mSoundHelper.playRatImpact(body1.getLinearVelocity().y);
			}else if(body2.getUserData().equals("mouse")){
				activity.mSoundHelper.playRatImpact(body2.getLinearVelocity().y);
			}
		}

		// Box impact uses the other body's horizontal velocity rather than its vertical velocity.
		// Box-box and box-tmpCheese contacts play nothing.
		if(contact.getFixtureA().getBody().getUserData().equals("box")&&
			!contact.getFixtureB().getBody().getUserData().equals("box")&&
			!contact.getFixtureB().getBody().getUserData().equals("tmpCheese")){
			activity.mSoundHelper.playBoxImpact(body2.getLinearVelocity().x);
		}else if(contact.getFixtureB().getBody().getUserData().equals("box")&&
				!contact.getFixtureA().getBody().getUserData().equals("box")&&
				!contact.getFixtureA().getBody().getUserData().equals("tmpCheese")){
			activity.mSoundHelper.playBoxImpact(body1.getLinearVelocity().x);
		}

		// When a mouse moving with vertical velocity above 1 lands on ground, disappearing ground,
		// a box, a stick or a belt, the falling sound for its hole number is stopped. Here the
		// hole and its mouse are both null-checked before use.
		if (body1.getUserData().equals("mouse")
				&& (body2.getUserData().equals("ground")
						|| body2.getUserData().equals("disappear")||body2.getUserData().equals("box")
						||body2.getUserData().equals("stick")||body2.getUserData().equals("belt")
						)) {
			Hole hole = activity.findHole(body1);
			if(hole != null && hole.mMouse != null && hole.mMouse.body.getLinearVelocity().y > 1 ){
				activity.mSoundHelper.stopRatFalling(hole.holeNumber);
			}

		} else if (body2.getUserData().equals("mouse")
				&& (body1.getUserData().equals("ground")
						|| body1.getUserData().equals("disappear")||body1.getUserData().equals("box")
						||body1.getUserData().equals("stick")||body1.getUserData().equals("belt")
						)) {
			Hole hole = activity.findHole(body2);
			if(hole != null && hole.mMouse != null && hole.mMouse.body.getLinearVelocity().y > 1 ){
				activity.mSoundHelper.stopRatFalling(hole.holeNumber);
			}
		}
	}
}
