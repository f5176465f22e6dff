/*
 * Robolectric tests that play GameActivity through GameTestSupport's helpers and check what ends,
 * pauses and replays a level: the scenes and buttons shown, the save file's JSON, and the Market,
 * Achievement and Score recorders. Most tests edit the save with startWithSave or start plainly,
 * open a level with openLevel, then drop cheese, swipe rats or tap buttons, waiting on engine
 * state between steps. win() and swipeRatsInCutZones need a level already built by openLevel or
 * afterwards, since they read object_element and mMapElement. The recorders are static and shared
 * across tests, so they are cleared around every test.
 */
package com.velsavio.ratfishing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.view.MotionEvent;

import com.android.vending.billing.Market;
import com.openfeint.api.resource.Achievement;
import com.openfeint.api.resource.Score;
import com.velsavio.ratfishing_gles2.handler.OpenFeintHandler;
import com.velsavio.ratfishing_gles2.map.Map_Hint;
import com.velsavio.ratfishing_gles2.object.Cut;
import com.velsavio.ratfishing_gles2.object.Hole;
import com.velsavio.ratfishing_gles2.packing.Texture_game_object2;

import org.andengine.entity.IEntity;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.opengl.texture.ITexture;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** End of a level, pause, solutions, skips, tutorials, the intro, achievements. */
public class LevelEndTest extends GameTestSupport {

	/**
	 * Runs both before and after each test, so a test starts with empty recorders whatever ran
	 * earlier and leaves nothing recorded for the next test class.
	 */
	@Before
	@After
	public void resetRecorders() {
		Market.reset();
		Achievement.resetUnlocked();
		Score.resetSubmissions();
	}

	/** Plays to a win: cheese where the level's solution drops it, then a swipe through each rat in a cut zone. */
	private void win() {
		// Drops follow list_hint order at once, without the hint times; the wait then polls
		// swipeRatsInCutZones, so rats are swiped again on every poll until the clear scene is the
		// game scene's child.
		for (Map_Hint hint : activity.mMapElement.list_hint) drop(hint.x_cor, hint.y_cor);
		waitUntil("the win", () -> swipeRatsInCutZones() && activity.mClearScene != null && activity.mGameScene.getChildScene() == activity.mClearScene);
	}

	/** A swipe through each live rat that is inside a cut zone and not yet being cut; always true. */
	private boolean swipeRatsInCutZones() {
		for (Hole h : activity.object_element.list_hole) {
			if (h.mMouse == null || h.isMouseDie || h.isCutting) continue;
			// The physics body position is scaled by 32 and used directly as camera coordinates
			// for the touches below.
			float x = h.mMouse.body.getPosition().x * 32, y = h.mMouse.body.getPosition().y * 32;
			for (Cut c : activity.object_element.list_cut) {
				// The 12 px inset keeps the whole swipe inside the cut zone: for a zone at x_cor
				// 100 with width 200 the rat must be between 112 and 288, so the swipe from x-12
				// to x+12 stays within 100 to 300.
				if (x > c.x_cor + 12 && x < c.x_cor + c.width - 12 && y > c.y_cor + 12 && y < c.y_cor + c.height - 12) {
					// The three events go out back to back with no idle; the caller's waitUntil
					// advances the looper afterwards so the engine handles them.
					touch(MotionEvent.ACTION_DOWN, x - 12, y - 12);
					touch(MotionEvent.ACTION_MOVE, x + 12, y + 12);
					touch(MotionEvent.ACTION_UP, x + 12, y + 12);
				}
			}
		}
		// The result is fixed so the method can lead a waitUntil condition joined with &&, doing
		// its swipes on every poll without changing what is waited for.
		return true;
	}

	/** Cheese dropped at the solution's times; the rock buries the right-hand rat while it is being cut. */
	@Test
	public void aRatBuriedWhileItIsBeingCutDiesOnceAndTheLevelGoesOnToItsWin() {
		startToMainMenu();
		openLevel(3, 16);
		// The first hole of 3-16 is the one the rock buries; the later waits watch only this hole.
		Hole right = activity.object_element.list_hole.get(0);
		for (Map_Hint hint : activity.mMapElement.list_hint) {
			// hint.time is scaled by 60 and compared with the physics step counter, so a hint with
			// time 2 is dropped once count reaches 120; rats are swiped while waiting.
			waitUntil("the drop's time", () -> swipeRatsInCutZones() && activity.mPhysicsWorld.count >= hint.time * 60);
			drop(hint.x_cor, hint.y_cor);
		}
		waitUntil("the rock on the rat being cut", () -> swipeRatsInCutZones() && right.isBury);
		// The burial must land while this rat is mid-cut, the case the test targets; without it
		// the test would pass through an ordinary burial.
		assertTrue(right.isCutting);
		waitUntil("the win", () -> activity.mClearScene != null && activity.mGameScene.getChildScene() == activity.mClearScene);
		assertTrue(right.isMouseDie && right.isEndDieAnimation);
		assertNull(right.mMouse);
		// The default save starts at 1000 coins, as the coin check after a win also assumes.
		assertEquals(1010, activity.mDataAdapter.getCoin()); // the burial's one coin, before the tally
	}

	private void pause() {
		tap(activity.mGamePauseButton);
		// The pause scene must be the game scene's direct child, not nested under another scene.
		assertSame(activity.mPauseScene, activity.mGameScene.getChildScene());
	}

	private void waitForHintClear() {
		waitUntil("hint clear", this::hintClear);
	}

	private boolean hintClear() {
		// Both checks are needed: a plain pause also makes mPauseScene the child, and only the
		// GAME_CURRENT_CHILD_CLEAR_HINT flag marks the end of a solution replay.
		return activity.mGameScene.hasChildScene() && activity.mGameScene.getChildScene() == activity.mPauseScene && activity.GAME_CURRENT_CHILD_SCENE == GameActivity.GAME_CURRENT_CHILD_CLEAR_HINT;
	}

	private static JSONObject round(int n) throws Exception {
		// Rounds are keyed by level number alone under "full"; these tests read it only for pack-1
		// levels.
		return readSave().getJSONObject("full").getJSONObject("round_" + n);
	}

	private String dialogTitle() {
		return shadowOf(latestDialog()).getTitle().toString();
	}

	/** Whether the sprite shows region id of the game_object2 sheet. */
	private boolean shows(IEntity sprite, int id) {
		// The image is identified by its region's x and y in the game_object2 sheet, not by object
		// identity of the region.
		return sprite instanceof Sprite && ((Sprite) sprite).getTextureRegion().getTextureX() == activity.mGameObjectTextureRegionLibrary2.get(id).getTextureX()
				&& ((Sprite) sprite).getTextureRegion().getTextureY() == activity.mGameObjectTextureRegionLibrary2.get(id).getTextureY();
	}

	private boolean hasChildShowing(IEntity parent, int id) {
		for (int i = 0; i < parent.getChildCount(); i++) {
			// Looks one level deep only: each direct child, and the first child of any child that
			// has children.
			if (shows(parent.getChild(i), id) || (parent.getChild(i).getChildCount() > 0 && shows(parent.getChild(i).getChild(0), id))) return true;
		}
		return false;
	}

	@Test
	public void aWinTalliesTheScoreShowsTheMedalPaysCoinsAboveTheBestAndOpensTheNextLevel() throws Exception {
		startWithSave(save -> {
			// Round 2 already has a best of 1500, so before the tally the best score label shows
			// 1500 and coins are paid only for the part of the new score above it.
			save.getJSONObject("full").getJSONObject("round_2").put("achieve", "true").put("score", "1500");
			save.getJSONObject("score").getJSONObject("pack_1").put("score", "1500");
		});
		openLevel(1, 2);
		win();
		assertEquals(GameActivity.GAME_CURRENT_CHILD_CLEAR, activity.GAME_CURRENT_CHILD_SCENE);
		assertTrue(hasChildShowing(activity.mClearScene, Texture_game_object2.TITLE_LEVEL_CLEARED_ID));
		// All four buttons stay hidden until the tally finishes.
		assertFalse(activity.mClearNext.isVisible() || activity.mClearList.isVisible() || activity.mClearReset.isVisible() || activity.mClearShop.isVisible());
		assertEquals("1500", activity.mBestScore.getText().toString());
		long time = activity.object_element.GameTime;
		// The expected total is 2000 per cheese left plus a time bonus of 3624 minus GameTime,
		// never below zero; with one cheese left and GameTime 1000 that is 2000 + 2624 = 4624.
		long total = 2000 * activity.object_element.mCheeseCount + Math.max(0, (long) (3020 * 1.2f) - time);
		waitUntil("the tally", () -> activity.mClearNext.isVisible());
		assertTrue(activity.mClearList.isVisible() && activity.mClearReset.isVisible() && activity.mClearShop.isVisible());
		assertEquals("" + total, activity.mScore.getText().toString());
		assertEquals("" + total, activity.mBestScore.getText().toString());
		// Medal 1 above 5080, 2 above 3060, 3 above 1040, else 4; the 4624 example gives medal 2,
		// and index 0 of medalIds is an unused filler.
		int medal = total > 5080 ? 1 : total > 3060 ? 2 : total > 1040 ? 3 : 4;
		int[] medalIds = {0, Texture_game_object2.CLEAR_GOLD_ID, Texture_game_object2.CLEAR_SILVER_ID, Texture_game_object2.CLEAR_BRONZE_ID};
		assertTrue(hasChildShowing(activity.mClearScene, medalIds[medal]));
		// One coin per full 500 points above the old best, by integer division: 4624 gives 1000 +
		// 3124 / 500 = 1006.
		assertEquals(1000 + (total - 1500) / 500, activity.mDataAdapter.getCoin());
		assertEquals("" + activity.mDataAdapter.getCoin(), activity.mCoin_in_game.getText().toString());
		JSONObject save = readSave();
		assertEquals("" + total, round(2).getString("score"));
		assertEquals("" + medal, round(2).getString("medal"));
		assertEquals("" + total, save.getJSONObject("score").getJSONObject("pack_1").getString("score"));
		// Winning 1-2 unlocks round 3 in the save.
		assertEquals("true", round(3).getString("achieve"));

		// The shop opens as a child of the clear scene, and the first back closes only the shop.
		tap(activity.mClearShop);
		assertSame(activity.mShopScene, activity.mClearScene.getChildScene());
		back();
		assertSame(activity.mClearScene, activity.mGameScene.getChildScene());
		assertFalse(activity.mClearScene.hasChildScene());
		back(); // no pause menu over the clear scene
		assertSame(activity.mClearScene, activity.mGameScene.getChildScene());
		afterwards(1, 3, () -> tap(activity.mClearNext));
		assertFalse(activity.mGameScene.hasChildScene());
		// The label is rebuilt for 1-3, which has no score yet.
		assertEquals("0", activity.mBestScore.getText().toString());
	}

	@Test
	public void aWinOfLevel36SendsScoresAndOpensTheNextEpisodeOnlyWithTheFullVersion() throws Exception {
		startWithSave(save -> {
			save.getJSONObject("full").getJSONObject("round_1").put("medal", "0");
			save.getJSONObject("full").getJSONObject("round_2").put("medal", "0");
		});
		openLevel(1, 36);
		win();
		waitUntil("the tally", () -> activity.mClearReset.isVisible());
		// Finishing 1-36 unlocks this achievement.
		assertTrue(Achievement.isUnlocked(OpenFeintHandler.COME_BACK_HOME_NEW));
		String submissions = Score.getSubmissions().toString();
		int total = activity.mDataAdapter.getTotalScore();
		assertTrue(total > 0);
		for (String board : new String[] {SettingApplication.LEADERBOARD_EP_1, SettingApplication.LEADERBOARD_TOTAL}) {
			// Each leaderboard submission shows in the recorder's text as board=value, so one
			// contains check matches both board and score.
			assertTrue(submissions, submissions.contains(board + "=" + total));
		}
		int diamonds = activity.mDataAdapter.fetch_diamond_count();
		assertTrue(diamonds >= 2);
		assertTrue(submissions, submissions.contains(SettingApplication.LEADERBOARD_DIAMOND + "=" + diamonds));
		// Without FULL_VERSION set, winning the episode's last level leaves pack 2 locked in the
		// save and in DataAdapter.
		assertEquals("false", readSave().getJSONObject("pack").getString("pack_2"));
		assertFalse(activity.mDataAdapter.getVisible_Episode(2));

		afterwards(1, 36, () -> tap(activity.mClearReset));
		assertFalse(activity.mGameScene.hasChildScene());
		// The reset's start is the second start of 1-36, so retry counts starts of the level.
		assertEquals("2", round(36).getString("retry"));
		// Set before the second win so it is read when that win is tallied.
		activity.SharedPreferences_setInt("FULL_VERSION", 1);
		win();
		waitUntil("the tally", () -> activity.mClearList.isVisible());
		assertEquals("true", readSave().getJSONObject("pack").getString("pack_2"));
		assertTrue(activity.mDataAdapter.getVisible_Episode(2));
		tap(activity.mClearList);
		assertEquals(GameActivity.LEVEL_SCENE, activity.SCENE_NUMBER);
		assertSame(activity.mLevelScene, activity.mEngine.getScene());
		idle(300);
		// The 300 ms lets the list settle; the first tile's x of 47 moved left by 800 puts the
		// page holding level 36 on screen.
		assertEquals(47 - 800, activity.mLevelList.get(0).getX(), 0.5f); // the page of level 36
	}

	@Test
	public void aLoseShowsTheFailSceneWithResetListAndShop() throws Exception {
		startToMainMenu();
		openLevel(1, 2);
		// Cheese dropped at these three points does not win 1-2, so the next result is the fail
		// scene.
		drop(190, 220);
		drop(300, 220);
		drop(560, 220);
		waitUntil("the lose", () -> activity.mClearScene != null && activity.mGameScene.getChildScene() == activity.mClearScene);
		assertTrue(hasChildShowing(activity.mClearScene, Texture_game_object2.TITLE_LEVEL_FAILED_ID));
		assertTrue(activity.mClearReset.isVisible() && activity.mClearList.isVisible() && activity.mClearShop.isVisible());
		assertFalse(activity.mClearNext.isVisible());
		assertEquals("0", round(2).getString("score"));
		assertEquals("false", round(3).getString("achieve"));
		// The fresh save held no play time, so the saved total time equals this level's GameTime.
		assertEquals("" + activity.object_element.GameTime, readSave().getJSONObject("total_time").getString("time"));
		idle(1000);
		// A second of further play must not replace the fail scene with a win.
		assertSame(activity.mClearScene, activity.mGameScene.getChildScene()); // no win after the lose

		afterwards(1, 2, () -> tap(activity.mClearReset));
		assertFalse(activity.mGameScene.hasChildScene());
		// The reset rebuilds 1-2 with its three cheeses back.
		assertEquals(3, activity.object_element.mCheeseCount);
	}

	@Test
	public void pauseButtonAndBackKeyFreezeTheLevelItsClockLeavesPausedTimeOutAndItsButtonsWork() throws Exception {
		startToMainMenu();
		openLevel(1, 2);
		// Unlocking 1-3 makes the pause menu show next instead of skip.
		activity.runOnUpdateThread(() -> activity.mDataAdapter.setVisible_Round(1, 3));
		drop(190, 220);
		idle(1000);
		pause();
		assertTrue(activity.mPauseScene.getTouchAreas().contains(activity.mPauseResume));
		assertTrue(shows(activity.mPauseNext, Texture_game_object2.PAUSE_NEXT_BTN_ID)); // 1-3 is open: next, not skip
		long gameTime = activity.object_element.GameTime;
		int steps = activity.mPhysicsWorld.count;
		idle(2000);
		// Two seconds paused must add no physics steps.
		assertEquals(steps, activity.mPhysicsWorld.count);
		tap(activity.mPauseResume);
		assertFalse(activity.mGameScene.hasChildScene());
		idle(500);
		assertTrue(activity.mPhysicsWorld.count > steps);
		// GameTime grows by under 100 over the half second after resume, though two seconds passed
		// while paused.
		assertTrue(activity.object_element.GameTime - gameTime < 100);

		controller.pause();   // the app leaves the level: the pause menu is on when it comes back
		controller.resume();
		assertSame(activity.mPauseScene, activity.mGameScene.getChildScene());
		tap(activity.mPauseShop);
		assertSame(activity.mShopScene, activity.mPauseScene.getChildScene());
		tap(activity.mShop_Back_Button);
		assertSame(activity.mPauseScene, activity.mGameScene.getChildScene());
		afterwards(1, 2, () -> tap(activity.mPauseReset));
		// The reset drops the cheese placed earlier.
		assertEquals(0, activity.object_element.list_cheese.size());
		assertFalse(activity.mGameScene.hasChildScene());

		back(); // the back key pauses a level too
		assertSame(activity.mPauseScene, activity.mGameScene.getChildScene());
		afterwards(1, 3, () -> tap(activity.mPauseNext));
		pause();
		// The textures are captured before leaving, since the references are checked after the
		// level list opens.
		ITexture[] level = {activity.mGround_1_TexturePack.getTexture(), activity.mLev1_bg_Texture, activity.mWallTexture, activity.mGroundTexture};
		tap(activity.mPauseLevel);
		assertSame(activity.mLevelScene, activity.mEngine.getScene());
		assertEquals(1, activity.mLevelList.get(0).pack);
		for (ITexture texture : level) assertFalse(texture.isLoadedToHardware()); // released on the way to the level list
		afterwards(1, 3, () -> tap(activity.mLevelList.stream().filter(r -> r.level == 3).findFirst().get())); // built again
		assertTrue(activity.mGround_1_TexturePack.getTexture().isLoadedToHardware() && activity.mLev1_bg_Texture.isLoadedToHardware() && activity.mWallTexture.isLoadedToHardware());
	}

	@Test
	public void skipFromThePauseMenuUsesASkipRefusesWhenNoneRemainsAndOffersToBuyMore() throws Exception {
		// One skip in the save, so the first use works and the second finds none.
		startWithSave(save -> save.getJSONObject("skip").put("skip", "1"));
		openLevel(1, 2);
		pause();
		assertTrue(shows(activity.mPauseNext, Texture_game_object2.PAUSE_SKIP_BTN_ID));
		assertEquals("1", activity.mShop_Skip.getText().toString());
		// The skip count is drawn as part of the next button.
		assertTrue(isAttached(activity.mShop_Skip, activity.mPauseNext));
		tap(activity.mPauseNext);
		assertEquals("Use Skip", dialogTitle());
		afterwards(1, 3, () -> {
			clickDialog(DialogInterface.BUTTON_POSITIVE);
			clickDialog(DialogInterface.BUTTON_POSITIVE); // a second tap on Use: no skip left
		});
		assertEquals("NO REMAIN SKIP ITEM", ShadowToast.getTextOfLatestToast());
		// The used skip is written to the save and the skipped-to level 1-3 is unlocked.
		assertEquals("0", readSave().getJSONObject("skip").getString("skip"));
		assertEquals("true", round(3).getString("achieve"));

		pause();
		tap(activity.mPauseNext);
		assertEquals("You are out of skips!", dialogTitle());
		clickDialog(DialogInterface.BUTTON_POSITIVE);
		// Market records the product requested; buying leaves the player on 1-3.
		assertEquals("3_skips", Market.getRequests().get(0));
		assertEquals(3, activity.mMapElement.levelNumber);
	}

	@Test
	public void aSolutionReplaysTheLevelByItselfAndEndsOnTheHintClearSceneWithoutAScoreOrAchievements() throws Exception {
		startWithSave(save -> save.getJSONObject("full").getJSONObject("round_2").put("retry", "8")); // the replay is its tenth start: no "keep trying"
		openLevel(1, 2);
		tap(activity.mGameSolutionButton);
		assertEquals("Use Solution", dialogTitle());
		afterwards(1, 2, () -> clickDialog(DialogInterface.BUTTON_POSITIVE));
		assertTrue(activity.mGameHandler.isSolution);
		// Using the solution spends one and writes the new count to the save.
		assertEquals("2", readSave().getJSONObject("solution").getString("solution"));
		// Round 2 is marked as solved with a solution.
		assertEquals("true", round(2).getString("hint"));
		waitForHintClear();
		assertTrue(Achievement.getUnlockedIds().toString(), Achievement.getUnlockedIds().isEmpty());
		// The replay ends with one cheese unused, shown in the counter too.
		assertEquals(1, activity.object_element.mCheeseCount);
		assertEquals("1", activity.mCheeCount.getText().toString());
		for (Hole h : activity.object_element.list_hole) assertTrue(h.isMouseDie);
		// The hint-clear pause menu has no resume button and just three touch areas.
		assertNull(activity.mPauseResume);
		assertEquals(3, activity.mPauseScene.getTouchAreas().size());
		assertTrue(shows(activity.mPauseNext, Texture_game_object2.PAUSE_SKIP_BTN_ID));
		// A solution replay records no score, medal 4, and does not unlock 1-3.
		assertEquals("0", round(2).getString("score"));
		assertEquals("4", round(2).getString("medal"));
		assertEquals("false", round(3).getString("achieve"));

		afterwards(1, 2, () -> tap(activity.mPauseReset));
		assertFalse(activity.mGameHandler.isSolution);
		afterwards(1, 2, () -> tap(activity.mGameSolutionButton)); // bought for this level: replays at once, for free
		assertTrue(activity.mGameHandler.isSolution);
		assertEquals("2", readSave().getJSONObject("solution").getString("solution"));
		waitForHintClear();
		tap(activity.mPauseNext);
		assertEquals("Use Skip", dialogTitle());
		// Declining the skip keeps the menu open so the level button can still be tapped.
		clickDialog(DialogInterface.BUTTON_NEGATIVE);
		tap(activity.mPauseLevel);
		assertSame(activity.mLevelScene, activity.mEngine.getScene());
	}

	@Test
	public void solutionsRunOutAreBoughtWithCoinsAndUnlimitedOnesNeverRunOut() throws Exception {
		startWithSave(save -> {
			// No solutions left but 2000 coins, enough for one purchase.
			save.getJSONObject("solution").put("solution", "0");
			save.getJSONObject("coin").put("coin", "2000");
		});
		openLevel(1, 2);
		tap(activity.mGameSolutionButton);
		assertEquals("You are out of solutions!", dialogTitle());
		clickDialog(DialogInterface.BUTTON_POSITIVE);
		// The purchase gives three solutions for 1500 coins: 2000 - 1500 = 500, in the save and
		// the label.
		assertEquals(3, activity.mDataAdapter.getSolutionCount());
		assertEquals("500", readSave().getJSONObject("coin").getString("coin"));
		assertEquals("500", activity.mCoin_in_game.getText().toString());
		assertEquals("3", activity.mShop_Solution.getText().toString());
		assertTrue(isAttached(activity.mShop_Solution, activity.mGameSolutionButton));
		// The deduction text is added last to the game scene and is gone after 1.2 seconds.
		Text deduction = (Text) activity.mGameScene.getLastChild();
		assertEquals("-1500", deduction.getText().toString());
		idle(1200);
		assertFalse(isAttached(deduction, activity.mGameScene));
		assertFalse(activity.mGameHandler.isSolution); // bought, not used

		// A second start inside the same test rewrites the save; -1 solutions means unlimited,
		// shown as the infinity sign.
		startWithSave(save -> save.getJSONObject("solution").put("solution", "-1"));
		openLevel(1, 2);
		assertEquals("\u221e", activity.mShop_Solution.getText().toString());
		tap(activity.mGameSolutionButton);
		assertEquals("Use Solution", dialogTitle());
		afterwards(1, 2, () -> clickDialog(DialogInterface.BUTTON_POSITIVE));
		assertTrue(activity.mGameHandler.isSolution);
		// Using an unlimited solution leaves -1 in the save.
		assertEquals("-1", readSave().getJSONObject("solution").getString("solution"));
	}

	/** Each shipped level's solution, used from the level's own solution path, clears it with every rat dead. */
	@Test
	public void everyShippedLevelsSolutionClearsIt() throws Exception {
		// Unlimited solutions, so none runs out over the 144 levels.
		startWithSave(save -> save.getJSONObject("solution").put("solution", "-1"));
		openLevel(1, 2);
		for (int p = 1; p <= 4; p++) {
			for (int l = 1; l <= 36; l++) {
				final int pack = p, level = l;
				// setSolution runs on the update thread for each pack 1 to 4 and level 1 to 36;
				// afterwards waits until that level is built anew.
				afterwards(pack, level, () -> activity.runOnUpdateThread(() -> activity.mSkip_Solution_Handler.setSolution(pack, level)));
				// A tutorial popup holds the physics still, so it is closed before waiting for the
				// replay.
				if (activity.mGameScene.hasChildScene() && activity.mGameScene.getChildScene() == activity.mTutorialScene) tap(activity.mTutorial_back);
				while (!hintClear() && activity.mPhysicsWorld.count < 60 * 60) idle(100);
				// The replay gets up to 3600 physics steps (60 * 60) before this check.
				assertTrue(pack + "-" + level, hintClear());
				for (Hole h : activity.object_element.list_hole) assertTrue(pack + "-" + level, h.isMouseDie);
			}
		}
	}

	@Test
	public void tutorialPopupsShowOnTheirLevelsAndTheCloseButtonClosesThem() throws Exception {
		startToMainMenu();
		openLevel(1, 7);
		assertSame(activity.mTutorialScene, activity.mGameScene.getChildScene());
		idle(500);
		// No physics steps while the tutorial popup is shown.
		assertEquals(0, activity.mPhysicsWorld.count);
		tap(activity.mTutorial_back);
		assertFalse(activity.mGameScene.hasChildScene());
		idle(200);
		assertTrue(activity.mPhysicsWorld.count > 0);
		openLevel(4, 1);
		assertSame(activity.mTutorialScene, activity.mGameScene.getChildScene());
		// Level 1-8 opens with no popup.
		openLevel(1, 8);
		assertFalse(activity.mGameScene.hasChildScene());

		// 1-1: the app paused and resumed during the intro goes straight to it
		openLevelList11();
		// Pausing and resuming during the intro ends it and builds 1-1 at once.
		afterwards(1, 1, () -> controller.pause().resume());
		tap(activity.mTutorial_back);
		Sprite message = activity.mTutorialHelper.mMessage;
		assertTrue(isAttached(message, activity.mGameScene));
		// Pressing down swaps in the next tutorial message; lifting the finger removes it and
		// clears mMessage.
		touch(MotionEvent.ACTION_DOWN, 400, 250);
		idle(50);
		assertFalse(isAttached(message, activity.mGameScene));
		assertTrue(isAttached(activity.mTutorialHelper.mMessage, activity.mGameScene));
		Sprite second = activity.mTutorialHelper.mMessage;
		touch(MotionEvent.ACTION_UP, 400, 250);
		idle(50);
		assertNull(activity.mTutorialHelper.mMessage);
		assertFalse(isAttached(second, activity.mGameScene));
	}

	private void openLevelList11() {
		// Loads pack 1's level list straight to its first page; its first tile is 1-1, which opens
		// the intro animation instead of the game.
		activity.runOnUpdateThread(() -> activity.load_Scene_conroller(GameActivity.LEVEL_SCENE, 1, 0));
		waitUntil("level list", () -> activity.mEngine.getScene() == activity.mLevelScene);
		tap(activity.mLevelList.get(0));
		assertSame(activity.mAnimationScene, activity.mEngine.getScene());
	}

	@Test
	public void theIntroCartoonPlaysBeforeLevel1_1AndEndsInIt() {
		startToMainMenu();
		openLevelList11();
		assertTrue(activity.mSoundHelper.mIntroMusic.isPlaying());
		afterwards(1, 1, () -> {
			// After 39 seconds the intro is still running; afterwards then waits for it to end in
			// 1-1, which opens on its tutorial popup.
			idle(39000);
			assertSame(activity.mAnimationScene, activity.mEngine.getScene());
		});
		assertSame(activity.mTutorialScene, activity.mGameScene.getChildScene());
	}
}
