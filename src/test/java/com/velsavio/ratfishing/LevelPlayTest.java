package com.velsavio.ratfishing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.utils.Array;
import com.velsavio.ratfishing_gles2.object.Cheese;
import org.andengine.entity.sprite.AnimatedSprite;
import com.velsavio.ratfishing_gles2.object.Hole;
import com.velsavio.ratfishing_gles2.round.RoundObject;

import org.junit.Test;

/** Issue 4: levels are read from their files, built, shown and played from the level list. */
public class LevelPlayTest extends GameTestSupport {

	/** Unlocks the level in the save, opens its episode's level list and taps its tile. */
	private void openLevel(int pack, int level) {
		activity.runOnUpdateThread(() -> {
			activity.mDataAdapter.setVisible_Round(pack, level);
			activity.load_Scene_conroller(GameActivity.LEVEL_SCENE, pack, 0);
		});
		long t0 = System.currentTimeMillis();
		waitUntil("level list", () -> activity.SCENE_NUMBER == GameActivity.LEVEL_SCENE && activity.mEngine.getScene() == activity.mLevelScene);
		RoundObject tile = null;
		for (RoundObject r : activity.mLevelList) {
			if (r.pack == pack && r.level == level) tile = r;
		}
		tap(tile);
		waitUntil("level " + pack + "-" + level, () -> activity.SCENE_NUMBER == GameActivity.GAME_SCENE && activity.mEngine.getScene() == activity.mGameScene
				&& activity.mMapElement.packNumber == pack && activity.mMapElement.levelNumber == level);
		System.out.println("TIMING open " + (System.currentTimeMillis() - t0));
	}

	private void drop(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		idle(50);
		touch(MotionEvent.ACTION_MOVE, x, y + 1);
		idle(50);
		touch(MotionEvent.ACTION_UP, x, y + 1);
		idle(50);
	}

	private Hole hole(int i) {
		return activity.object_element.list_hole.get(i);
	}

	@Test
	public void levelsOpenFromTheLevelListWithTheirObjects() {
		long t = System.currentTimeMillis();
		startToMainMenu();
		System.out.println("TIMING start " + (System.currentTimeMillis() - t));
		openLevel(1, 2);
		assertEquals(2, activity.object_element.list_hole.size());
		for (Hole h : activity.object_element.list_hole) assertTrue(isAttached(h.sprite, activity.mGameScene));
		assertEquals(3, activity.object_element.list_ground.size());
		assertEquals(1, activity.object_element.list_prohibited.size());
		assertEquals("3", activity.mCheeCount.getText().toString());
		assertTrue(activity.mGameScene.getTouchAreas().contains(activity.mGamePauseButton));
		Array<Body> bodies = new Array<Body>();
		activity.mPhysicsWorld.getWorld().getBodies(bodies);
		for (Body b : bodies) assertTrue(b.getUserData() instanceof String);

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
		drop(190, 250);
		assertEquals(1, activity.object_element.list_cheese.size());
		assertEquals("2", activity.mCheeCount.getText().toString());
		assertTrue(isAttached(activity.object_element.list_cheese.get(0).sprite, activity.mGameScene));
		assertEquals(activity.mCoin_in_game, activity.mGameScene.getLastChild());

		drop(400, 230);   // prohibited zone
		drop(300, 350);   // cut zone
		drop(300, 420);   // over the floor
		assertEquals(1, activity.object_element.list_cheese.size());
		assertNotNull(activity.mSoundHelper.mErrorCheese);
		assertEquals(null, activity.mBigCheese);

		drop(300, 250);
		drop(560, 250);
		assertEquals(0, activity.object_element.mCheeseCount);
		drop(400, 100);
		assertEquals(3, activity.object_element.list_cheese.size());
		assertEquals("0", activity.mCheeCount.getText().toString());
	}

	@Test
	public void aRestingCheeseSmellsAndARatComesOutEatsItAndGoesHome() {
		startToMainMenu();
		openLevel(1, 2);
		drop(190, 250);
		Cheese cheese = activity.object_element.list_cheese.get(0);
		long t = System.currentTimeMillis();
		waitUntil("smell", () -> cheese.isSmell && cheese.sprite_smell_left != null);
		System.out.println("TIMING smell " + (System.currentTimeMillis() - t) + " step " + activity.mPhysicsWorld.count);
		waitUntil("rat out", () -> hole(0).isMouseOut && hole(0).mMouse != null);
		System.out.println("TIMING out " + (System.currentTimeMillis() - t) + " step " + activity.mPhysicsWorld.count);
		assertEquals(null, hole(0).mBlinking);
		assertTrue(!hole(1).isMouseOut);
		waitUntil("eating", () -> hole(0).mMouse.state == 4);
		System.out.println("TIMING eat " + (System.currentTimeMillis() - t) + " step " + activity.mPhysicsWorld.count + " x " + hole(0).mMouse.body.getPosition().x * 32);
		assertEquals(0, activity.object_element.list_cheese.size());
		waitUntil("home", () -> !hole(0).isMouseOut);
		System.out.println("TIMING home " + (System.currentTimeMillis() - t) + " step " + activity.mPhysicsWorld.count);
		assertEquals(null, hole(0).mMouse);
		assertNotNull(hole(0).mBlinking);
		assertEquals(1, activity.object_element.consumedCheese);
	}

	@Test
	public void aSwipeThroughARatInACutZoneCutsIt() {
		startToMainMenu();
		openLevel(1, 2);
		drop(190, 250);
		waitUntil("rat in the cut zone", () -> hole(0).mMouse != null && hole(0).mMouse.body.getPosition().x * 32 > 160);
		float x = hole(0).mMouse.body.getPosition().x * 32, y = hole(0).mMouse.body.getPosition().y * 32;
		touch(MotionEvent.ACTION_DOWN, x - 12, y - 12);
		touch(MotionEvent.ACTION_MOVE, x + 12, y + 12);
		touch(MotionEvent.ACTION_UP, x + 12, y + 12);
		assertTrue(hole(0).isCutting);
		AnimatedSprite rat = hole(0).mMouse.sprite;
		waitUntil("cut", () -> hole(0).isMouseDie);
		assertEquals(null, hole(0).mMouse);
		assertTrue(hole(0).isEndDieAnimation);
		assertTrue(!isAttached(rat, activity.mGameScene));
		assertEquals(1, activity.object_element.list_cheese.size());
	}
}
