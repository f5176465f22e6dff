/*
 * Plays whole levels: each test reaches the main menu, opens a level by pack and number, places
 * cheese with drop() or raw touch events, and then polls game state with waitUntil until a rat,
 * belt, trampoline, mine, rock or ice reaches the expected outcome. The tests read the activity's
 * object lists and physics bodies directly, so a lookup such as list_box.get(0) depends on the
 * order in which a level lists its objects. The last test walks the levels in order through the
 * skip handler and collects which object lists are non-empty.
 */
package com.velsavio.ratfishing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.utils.Array;
import com.velsavio.ratfishing_gles2.map.Map_Elements;
import com.velsavio.ratfishing_gles2.map.Map_Ground;
import com.velsavio.ratfishing_gles2.map.Map_Hole;
import com.velsavio.ratfishing_gles2.object.Belt;
import com.velsavio.ratfishing_gles2.object.Box;
import com.velsavio.ratfishing_gles2.object.Cheese;
import com.velsavio.ratfishing_gles2.object.DisappearGround;
import org.andengine.entity.sprite.AnimatedSprite;
import com.velsavio.ratfishing_gles2.object.Hole;
import com.velsavio.ratfishing_gles2.object.Mine;
import com.velsavio.ratfishing_gles2.object.Rock;
import com.velsavio.ratfishing_gles2.object.Trampolin;

import org.andengine.entity.scene.Scene;
import org.andengine.opengl.texture.ITexture;
import org.junit.Test;

/** Levels are read from their files, built, shown and played from the level list. */
public class LevelPlayTest extends GameTestSupport {

	/**
	 * Looks the hole up again on every call, so a polling lambda reads the current level's list
	 * and the hole's current rat rather than values captured when the lambda was built.
	 */
	private Hole hole(int i) {
		return activity.object_element.list_hole.get(i);
	}

	@Test
	public void levelsOpenFromTheLevelListWithTheirObjects() {
		startToMainMenu();
		openLevel(1, 2);
		// Level 1-2 must build two holes with attached sprites, three grounds, one prohibited area
		// and three cheeses to place.
		assertEquals(2, activity.object_element.list_hole.size());
		for (Hole h : activity.object_element.list_hole) assertTrue(isAttached(h.sprite, activity.mGameScene));
		assertEquals(3, activity.object_element.list_ground.size());
		assertEquals(1, activity.object_element.list_prohibited.size());
		assertEquals("3", activity.mCheeCount.getText().toString());
		assertTrue(activity.mGameScene.getTouchAreas().contains(activity.mGamePauseButton));
		// The solution counter reads 3, the default count in a fresh save, and is drawn as a child
		// of the in-game solution button.
		assertEquals("3", activity.mShop_Solution.getText().toString());
		assertTrue(isAttached(activity.mShop_Solution, activity.mGameSolutionButton));
		Array<Body> bodies = new Array<Body>();
		activity.mPhysicsWorld.getWorld().getBodies(bodies);
		// Each body in the world carries a String as its user data, with no exceptions.
		for (Body b : bodies) assertTrue(b.getUserData() instanceof String);

		// A level is opened straight from another level; mPreElement still holds pack 1, so it
		// describes the level that was left, 1-2.
		openLevel(2, 1);
		assertEquals(1, activity.mPreElement.packNumber);
		assertEquals(1, activity.object_element.list_belt.size());
		assertTrue(activity.object_element.list_belt.get(0).isOn);
		assertNotNull(activity.object_element.list_trampolin.get(0).mSprite.getParent());
	}

	@Test
	public void dragAndReleaseDropsACheeseWhereOneMayGo() {
		startToMainMenu();
		openLevel(1, 2);
		// A valid spot: one cheese appears, the counter drops from 3 to 2, and the coin label
		// stays the scene's last child so it draws above the new cheese.
		drop(190, 220);
		assertEquals(1, activity.object_element.list_cheese.size());
		assertEquals("2", activity.mCheeCount.getText().toString());
		assertTrue(isAttached(activity.object_element.list_cheese.get(0).sprite, activity.mGameScene));
		assertEquals(activity.mCoin_in_game, activity.mGameScene.getLastChild());

		// This drop places nothing and plays no error sound; the count stays at 1, as the check
		// further down confirms.
		drop(400, 200);
		assertEquals(null, activity.mSoundHelper.mErrorCheese);
		// A raw press shows the big-cheese preview after a short idle and fills mBeginEndObject.
		touch(MotionEvent.ACTION_DOWN, 300, 420);
		idle(50);
		assertEquals(0, activity.mBigCheese.getCurrentTileIndex());
		assertTrue(!activity.mBeginEndObject.isEmpty());
		// Releasing on a refused spot plays the error sound and clears the preview.
		touch(MotionEvent.ACTION_UP, 300, 420);
		assertNotNull(activity.mSoundHelper.mErrorCheese);
		assertEquals(null, activity.mBigCheese);
		// At this height a press shows no preview at all.
		touch(MotionEvent.ACTION_DOWN, 300, 350);
		assertEquals(null, activity.mBigCheese);
		touch(MotionEvent.ACTION_UP, 300, 350);
		// After three refused attempts the count and the label are unchanged.
		assertEquals(1, activity.object_element.list_cheese.size());
		assertEquals("2", activity.mCheeCount.getText().toString());

		drop(300, 220);
		drop(560, 220);
		// The third placed cheese brings mCheeseCount to 0; a further drop adds nothing, so the
		// list stays at 3 and the label reads 0.
		assertEquals(0, activity.object_element.mCheeseCount);
		drop(400, 70);
		assertEquals(3, activity.object_element.list_cheese.size());
		assertEquals("0", activity.mCheeCount.getText().toString());
	}

	@Test
	public void aRestingCheeseSmellsAndARatComesOutEatsItAndGoesHome() {
		startToMainMenu();
		openLevel(1, 2);
		drop(190, 220);
		Cheese cheese = activity.object_element.list_cheese.get(0);
		// The cheese must start smelling before the rat in hole 0 comes out.
		waitUntil("smell", () -> cheese.isSmell && cheese.sprite_smell_left != null);
		waitUntil("rat out", () -> hole(0).isMouseOut && hole(0).mMouse != null);
		// While its rat is out, hole 0 has no blinking sprite; hole 1 keeps its rat inside.
		assertEquals(null, hole(0).mBlinking);
		assertTrue(!hole(1).isMouseOut);
		// By the time the rat's state reaches 4, the cheese has already left the list.
		waitUntil("eating", () -> hole(0).mMouse.state == 4);
		assertEquals(0, activity.object_element.list_cheese.size());
		// Once the rat is home, its mouse is cleared, blinking returns and the eaten cheese is
		// counted once.
		waitUntil("home", () -> !hole(0).isMouseOut);
		assertEquals(null, hole(0).mMouse);
		assertNotNull(hole(0).mBlinking);
		assertEquals(1, activity.object_element.consumedCheese);
	}

	@Test
	public void aSwipeThroughARatInACutZoneCutsIt() {
		startToMainMenu();
		openLevel(1, 2);
		drop(190, 220);
		// Body positions multiplied by 32 share the scale of the touch coordinates, so the swipe
		// below can be aimed at the rat.
		waitUntil("rat in the cut zone", () -> hole(0).mMouse != null && hole(0).mMouse.body.getPosition().x * 32 > 160);
		float x = hole(0).mMouse.body.getPosition().x * 32, y = hole(0).mMouse.body.getPosition().y * 32;
		// A press, move and release form a diagonal swipe of 24 units on each axis, centred on the
		// rat.
		touch(MotionEvent.ACTION_DOWN, x - 12, y - 12);
		touch(MotionEvent.ACTION_MOVE, x + 12, y + 12);
		touch(MotionEvent.ACTION_UP, x + 12, y + 12);
		// isCutting is set as soon as the finger lifts, before the die animation runs.
		assertTrue(hole(0).isCutting);
		assertEquals(null, activity.mSoundHelper.mErrorCheese); // lifting the finger after a cut places no cheese
		// The sprite is kept here because mMouse is cleared once the rat dies.
		AnimatedSprite rat = hole(0).mMouse.sprite;
		waitUntil("cut", () -> hole(0).isMouseDie);
		assertEquals(null, hole(0).mMouse);
		assertTrue(hole(0).isEndDieAnimation);
		assertTrue(!isAttached(rat, activity.mGameScene));
		// The rat died before eating, so its cheese is still in the list.
		assertEquals(1, activity.object_element.list_cheese.size());
	}

	@Test
	public void aRatOnTheSwitchTurnsTheBeltOnAndOff() {
		startToMainMenu();
		openLevel(1, 3);
		Belt belt = activity.object_element.list_belt.get(0);
		Box box = activity.object_element.list_box.get(0);
		// The box is left to settle for a second before its x is recorded as the baseline.
		idle(1000);
		float x0 = box.body.getPosition().x;
		assertTrue(!belt.isOn);
		drop(200, 220);
		waitUntil("belt on", () -> belt.isOn);
		// The belt's first fixture carries a Float user data of 1 while the belt runs and 0 while
		// it is off.
		assertEquals(1.0f, (Float) belt.body.getFixtureList().get(0).getUserData(), 0f);
		idle(500);
		// In 500 ms of running, the belt must move the box more than 0.3 body units to the right.
		assertTrue(box.body.getPosition().x > x0 + 0.3f);
		waitUntil("rat home", () -> hole(0).mMouse == null && !hole(0).isMouseOut && activity.object_element.consumedCheese == 1);
		assertTrue(!belt.isOn);
		assertEquals(0f, (Float) belt.body.getFixtureList().get(0).getUserData(), 0f);

		openLevel(1, 22); // the belt is on from the start and carries its box off its end
		Box carried = activity.object_element.list_box.get(0);
		// mBeltNameList records the belts the box is in contact with; once the box falls off, the
		// list empties and the body goes to sleep.
		assertEquals("[belt1]", carried.mBeltNameList.toString());
		waitUntil("box off the belt", () -> carried.body.getPosition().y * 32 > 340);
		idle(2000);
		assertTrue(carried.mBeltNameList.isEmpty() && !carried.body.isAwake()); // the belt no longer wakes it
	}

	@Test
	public void aTrampolineBouncesOnceAndVanishes() {
		startToMainMenu();
		openLevel(1, 4);
		Trampolin trampolin = activity.object_element.list_trampolin.get(0);
		// The cheese is dropped above the trampoline so that it lands on it.
		drop(325, 120);
		Cheese cheese = activity.object_element.list_cheese.get(0);
		waitUntil("bounce", () -> trampolin.isRemove);
		// y grows downward here, so a velocity below -1 means the cheese is thrown upward.
		waitUntil("up", () -> cheese.body.getLinearVelocity().y < -1);
		// A mask of 0 lets the spent trampoline's fixture collide with nothing, so the cheese
		// falls through it on the way down.
		assertEquals(0, trampolin.body.getFixtureList().get(0).getFilterData().maskBits);
		waitUntil("hidden", () -> !trampolin.mSprite.isVisible());
		waitUntil("cheese down", () -> cheese.body.getPosition().y * 32 > 380 && !cheese.body.isAwake());
	}

	@Test
	public void aRatOnAMineBurnsAndItsCoinFliesToTheCounter() {
		startToMainMenu();
		openLevel(1, 5);
		Mine mine = activity.object_element.list_mine.get(0);
		drop(200, 220);
		// The rat burns on the mine, which is flagged for removal at that moment while one coin
		// animation starts.
		waitUntil("burn", () -> hole(0).isBurn);
		assertTrue(mine.isRemove);
		assertEquals(1, activity.mGame_coin_animation);
		waitUntil("exploded", () -> activity.object_element.list_mine.isEmpty());
		assertTrue(!isAttached(mine.sprite, activity.mGameScene));
		waitUntil("dead", () -> hole(0).isMouseDie && activity.mGame_coin_animation == 0);
		// A killed rat adds 10 coins: 1000 in the default save becomes 1010 in both the store and
		// the label.
		assertEquals(1010, activity.mDataAdapter.getCoin());
		assertEquals("1010", activity.mCoin_in_game.getText().toString());
	}

	@Test
	public void aRockPushedOffItsLedgeBuriesTheRatBelow() {
		startToMainMenu();
		openLevel(1, 6);
		Rock rock = activity.object_element.list_rock.get(0);
		drop(215, 220);
		// The second drop waits until the rat has passed x 170, so the rock falls onto it.
		waitUntil("rat near the cheese", () -> hole(0).mMouse != null && hole(0).mMouse.body.getPosition().x * 32 > 170);
		drop(135, 170);
		// The wait also ends if the rock falls past y 360 without burying the rat; a miss then
		// fails at the assertion instead of timing out.
		waitUntil("buried", () -> hole(0).isBury || rock.body.getPosition().y * 32 > 360);
		assertTrue(hole(0).isBury);
		waitUntil("dead", () -> hole(0).isEndDieAnimation && activity.mGame_coin_animation == 0);
		assertEquals(1010, activity.mDataAdapter.getCoin());
	}

	@Test
	public void aStickAndABoxCarryTheRatStandingOnThem() {
		startToMainMenu();
		// Level 8 carries the rat on a stick and level 9 on a box; each reaches the carrier
		// through its own drop spot.
		for (int level : new int[] {8, 9}) {
			openLevel(1, level);
			boolean stick = level == 8;
			Body carrier = stick ? activity.object_element.list_Stick.get(0).body : activity.object_element.list_box.get(0).body;
			drop(stick ? 260 : 210, stick ? 220 : 150);
			waitUntil("belt on", () -> activity.object_element.list_belt.get(0).isOn);
			waitUntil("rat carried", () -> hole(0).mMouse != null && (stick ? hole(0).mMouse.isCollisionWithStick : hole(0).mMouse.isCollisionWithBox));
			idle(100);
			// The rat moves at the carrier's speed plus 1: a carrier at 0.5 gives the rat 1.5,
			// within 0.05.
			assertEquals(1 + carrier.getLinearVelocity().x, hole(0).mMouse.body.getLinearVelocity().x, 0.05f);
			assertEquals(0.5f, carrier.getLinearVelocity().x, 0.05f);
		}
	}

	@Test
	public void aRatFallingThroughTheWaterOffTheBottomDiesAndItsCoinFlies() {
		startToMainMenu();
		openLevel(1, 11);
		drop(250, 220);
		// The rat must drop below y 420, make the small splash sound and only then count as dead.
		waitUntil("falling", () -> hole(0).mMouse != null && hole(0).mMouse.body.getPosition().y * 32 > 420);
		waitUntil("splash", () -> activity.mSoundHelper.mSplashSmall != null);
		waitUntil("fallen", () -> hole(0).isMouseDie);
		// Falling into the water starts one coin animation, just as the mine does; the coin lands
		// as 1010 on the label.
		assertEquals(1, activity.mGame_coin_animation);
		waitUntil("coin counted", () -> activity.mGame_coin_animation == 0);
		assertEquals("1010", activity.mCoin_in_game.getText().toString());
	}

	@Test
	public void iceARatTouchedBreaksAwayAfterItsTime() {
		startToMainMenu();
		openLevel(1, 13);
		DisappearGround ice = activity.object_element.list_disapper.get(0);
		drop(215, 220);
		// Ice goes from touched to its cracked tile (index 2) and is then removed from the list.
		waitUntil("touched", () -> ice.isTouch);
		waitUntil("cracked", () -> ice.sprite.getCurrentTileIndex() == 2);
		waitUntil("broken", () -> activity.object_element.list_disapper.isEmpty());
		// Breaking leaves 14 particles, and the ice's rectangle is taken off the scene.
		assertEquals(14, ice.mParticle.size());
		assertTrue(!isAttached(ice.rectangle, activity.mGameScene));
		waitUntil("rat fallen", () -> hole(0).isMouseDie);
	}

	/**
	 * Every shipped level builds, level after level, with a hole on ground, a cut zone, cheese and scores;
	 * the move from 1-36 to 2-1, asked from a thread of its own, swaps the episode's textures.
	 */
	@Test
	public void everyShippedLevelBuildsOnAnyThreadAndTogetherTheyHoldEveryKindOfObject() throws Exception {
		startToMainMenu();
		activity.runOnUpdateThread(() -> {
			// Every round of the four packs is unlocked on the update thread before any level is
			// opened.
			for (int p = 1; p <= 4; p++) for (int l = 1; l <= 36; l++) activity.mDataAdapter.setVisible_Round(p, l);
		});
		openLevel(1, 2);
		java.util.Set<String> kinds = new java.util.HashSet<String>();
		for (int built = 1; ; built++) {
			int pack = activity.mMapElement.packNumber, level = activity.mMapElement.levelNumber;
			// The linear index (pack - 1) * 36 + level runs one ahead of built, because the walk
			// starts at 1-2: built 35 is 1-36 at index 36, and built 36 is 2-1 at index 37.
			assertEquals(built + 1, (pack - 1) * 36 + level);
			Map_Elements map = activity.mMapElement;
			assertTrue(map.CheeseCount > 0 && map.score.Bronze > 0 && map.score.Bronze < map.score.Silver && map.score.Silver < map.score.Gold);
			assertTrue(!map.list_cut.isEmpty());
			for (Map_Hole h : map.list_hole) {
				boolean floor = false;
				// A hole stands on ground when some ground's top y equals the hole's centre y plus
				// 30 and that ground's x span covers the hole's centre x.
				for (Map_Ground g : map.list_ground) floor |= g.y_cor == h.y_cor_center + 30 && g.x_cor <= h.x_cor_center && h.x_cor_center <= g.x_cor + g.width;
				assertTrue(pack + "-" + level, floor);
			}
			// Each public ArrayList field of Map_Elements that is non-empty in this level adds its
			// name to the set of object kinds.
			for (java.lang.reflect.Field f : Map_Elements.class.getFields()) {
				if (f.getType() == java.util.ArrayList.class && !((java.util.ArrayList<?>) f.get(map)).isEmpty()) kinds.add(f.getName());
			}
			// 4-36, index 144, is the last level, so the walk stops before skipping past it.
			if (pack == 4 && level == 36) break;
			Scene previous = activity.mGameScene;
			// The current ground and wall textures are captured before the skip so they can be
			// checked once the next episode loads.
			ITexture ground1 = activity.mGround_1_TexturePack.getTexture(), wall = activity.mWallTexture;
			boolean nextEpisode = pack == 1 && level == 36;
			if (nextEpisode) {
				// Only the move from 1-36 is requested from a new plain thread, joined before the
				// wait; every other skip runs on the update thread.
				Thread caller = new Thread(() -> activity.mSkip_Solution_Handler.skip(pack, level));
				caller.start();
				caller.join();
			} else {
				activity.runOnUpdateThread(() -> activity.mSkip_Solution_Handler.skip(pack, level));
			}
			// The next level counts as built once a new game scene exists and the engine is
			// showing it.
			waitUntil("level after " + pack + "-" + level, () -> activity.mGameScene != previous && activity.mEngine.getScene() == activity.mGameScene);
			if (nextEpisode) {
				assertEquals(36, activity.mPreElement.levelNumber);
				// Crossing into pack 2 unloads pack 1's ground and the old wall texture, then
				// loads pack 2's ground and the newly assigned wall texture.
				assertTrue(!ground1.isLoadedToHardware() && !wall.isLoadedToHardware());
				assertTrue(activity.mGround_2_TexturePack.getTexture().isLoadedToHardware() && activity.mWallTexture.isLoadedToHardware());
			}
		}
		// Across all 144 levels, exactly 16 distinct object lists are non-empty at least once.
		assertEquals(16, kinds.size());
	}
}
