/*
 * Covers startup: the loading scene, the default save written on the first start, its raw JSON
 * read back from the file at SAVE, and a restart that reads an edited save. One test builds its
 * own controller so it can see the loading scene before the main menu; the others use
 * startToMainMenu.
 */
package com.velsavio.ratfishing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.animation.AlphaAnimation;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.andengine.entity.IEntity;
import org.andengine.opengl.texture.Texture;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

/** The program starts, creates and reads its save, and plays the main theme. */
public class StartTest extends GameTestSupport {
	/**
	 * The save path is relative to the working directory the tests run in.
	 */
	private static final File SAVE = new File("data/data/com.velsavio.ratfishing/files/rat_data");

	@Test
	public void startsThroughTheLoadingSceneToTheMainMenu() {
		// The activity is built here instead of through startToMainMenu, so the loading scene can
		// still be seen before the menu.
		controller = Robolectric.buildActivity(GameActivity.class).setup();
		activity = controller.get();
		assertSame(activity.mLoadScene, activity.mEngine.getScene());
		assertEquals(View.VISIBLE, activity.mIntroLayout.getVisibility());

		startToMainMenuOf(activity);
		// 24 textures are loaded once the main menu is reached.
		assertEquals(24, Texture.loaded_texture_count);
		assertEquals(100, activity.mIntroProgressBar.getProgress());
		waitUntil("overlay fade", () -> activity.mIntroLayout.getAnimation() instanceof AlphaAnimation);
		IEntity[] buttons = {activity.mPlayButton, activity.mShopButton, activity.mCreditButton, activity.mSoundButton,
				activity.mOpenFeintButton, activity.mMoreButton, activity.mNewsButton, activity.mUpsellButton};
		// Each main-menu button must be attached to the main scene and registered as a touch area.
		for (IEntity button : buttons) {
			assertNotNull(button);
			assertTrue(isAttached(button, activity.mMainScene));
			assertTrue(activity.mMainScene.getTouchAreas().contains(button));
		}
	}

	@Test
	public void firstStartWritesTheDefaultSaveAndTheNextStartReadsIt() throws Exception {
		startToMainMenu();
		JSONObject save = new JSONObject(new String(Files.readAllBytes(SAVE.toPath()), StandardCharsets.UTF_8));
		assertEquals("1000", save.getJSONObject("coin").getString("coin"));
		assertEquals("3", save.getJSONObject("skip").getString("skip"));
		assertEquals("3", save.getJSONObject("solution").getString("solution"));
		for (int pack = 1; pack <= 4; pack++) {
			// Round numbers are (pack - 1) * 36 + level; for pack 3 that gives round_73, achieved,
			// and round_74, not yet.
			JSONObject first = save.getJSONObject("full").getJSONObject("round_" + ((pack - 1) * 36 + 1));
			JSONObject second = save.getJSONObject("full").getJSONObject("round_" + ((pack - 1) * 36 + 2));
			assertEquals("true", first.getString("achieve"));
			assertEquals("false", second.getString("achieve"));
		}
		assertEquals(1000, activity.mDataAdapter.getCoin());

		// The first call returns a streak of 1; a call for the following day raises it to 2 and
		// writes "2" to the save.
		assertEquals(1, activity.mDataAdapter.fetch_sequential_date(2026, 11, 17));
		assertEquals(2, activity.mDataAdapter.fetch_sequential_date(2026, 11, 18)); // the next day raises the streak once
		assertEquals("2", readSave().getJSONObject("attendance").getString("sequential"));

		// The raw file is edited and the activity restarted; 1234 coins are read back, skips keep
		// their default of 3, and the missing 4-36 record must not stop that level from loading.
		save.getJSONObject("coin").put("coin", "1234");
		save.getJSONObject("full").remove("round_144"); // a save without a record for 4-36
		Files.write(SAVE.toPath(), save.toString().getBytes(StandardCharsets.UTF_8));
		controller.pause().stop().destroy();
		startToMainMenu();
		assertEquals(1234, activity.mDataAdapter.getCoin());
		assertEquals(3, activity.mDataAdapter.mGameData.mSkip.getSkip());
		// 4-36 starts as its level tile starts it, with no retry count to raise
		afterwards(4, 36, () -> activity.runOnUpdateThread(() -> activity.pre_load_gameScene(4, 36, GameActivity.LEVEL_TO_GAME, false)));
	}

	@Test
	public void theMainThemePlaysOnTheMainMenu() {
		startToMainMenu();
		assertTrue(activity.mSoundHelper.mMainMusic.isPlaying());
		assertEquals(1f, activity.getMusicManager().getMasterVolume(), 0f);
	}

	/**
	 * Polls the given activity until its scene number is MAIN_SCENE, its main scene exists and the
	 * engine shows it; the test that builds its own activity needs this form.
	 */
	private void startToMainMenuOf(GameActivity a) {
		waitUntil("main menu", () -> a.SCENE_NUMBER == GameActivity.MAIN_SCENE
				&& a.mMainScene != null && a.mEngine.getScene() == a.mMainScene);
	}
}
