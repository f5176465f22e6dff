/*
 * Pauses and resumes the game's sound and scene state for the activity. onPauseGame records the
 * engine clock and overlays a pause scene, and setResumeScene later restores that clock for the
 * game scene. checkTextureCount can defer the resume by polling every 500 ms until the loaded
 * texture count reaches have_to_load.
 */
package com.velsavio.ratfishing_gles2.Game;

import com.velsavio.ratfishing.CustomLayoutGameActivity;
import com.velsavio.ratfishing.GameActivity;

import java.util.Timer;
import java.util.TimerTask;

import org.andengine.opengl.texture.Texture;

public class ActivityController {
	public GameActivity activity;
	/**
	 * Target for Texture.loaded_texture_count; with the default of -1 the polling task fires only
	 * if the count is also -1.
	 */
	public int have_to_load = -1;
	public Timer timer;

	public ActivityController(GameActivity mactivity) {
		activity = mactivity;
	}

	public void onResumeGame() {
		setResumeScene();
	}

	public void onPauseGame() {
		activity.mSoundHelper.setSoundPause();
		if (activity.mGameScene != null
				&& activity.mEngine.getScene().equals(activity.mGameScene)
				&& !activity.mGameScene.hasChildScene()) {
			activity.createPauseScene();
			activity.mGameScene.setChildScene(activity.mPauseScene, false,
					true, true);
			activity.object_element.PauseTime = activity.mEngine
					.getSecondsElapsedTotal();
		}

	}

	public void checkTextureCount() {
		timer = new Timer();
		timer.scheduleAtFixedRate(new CheckTexture(), 0, 500);
	}

	public class CheckTexture extends TimerTask {
		public void run() {
			if (Texture.loaded_texture_count == have_to_load) {
				timer.cancel();
				// Runs on the Timer's thread, not on the thread that called checkTextureCount.
				setResumeScene();
			}
		}
	}

	public void setResumeScene() {
		activity.mSoundHelper.setSoundResume();
		switch (activity.SCENE_NUMBER) {
		case CustomLayoutGameActivity.MAIN_SCENE:
			break;
		case CustomLayoutGameActivity.GAME_SCENE:
			// Rewinds the engine clock to the moment of pausing, so the time spent paused is not
			// counted.
			activity.mEngine
					.setSecondsElapsedTotal(activity.object_element.PauseTime);
			break;
		case CustomLayoutGameActivity.CREDIT_SCENE:
			break;
		case CustomLayoutGameActivity.ANIMATION_SCENE:
			activity.mSoundHelper.setSoundResume();
			activity.mSoundHelper.stopAnimation();

			activity.pre_load_gameScene(1, 1,
					CustomLayoutGameActivity.LEVEL_TO_GAME, false);
			break;

		case CustomLayoutGameActivity.SHOP_SCENE:

			break;
		case 9:
			break;
		case 11:
			break;
		}
	}

}
