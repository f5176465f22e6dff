package com.velsavio.ratfishing;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import com.velsavio.ratfishing_gles2.round.RoundObject;

import org.andengine.entity.IEntity;
import org.andengine.entity.shape.IAreaShape;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/** Starts the game as a user does and drives it: the main looper's clock runs the engine. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestSupport {
	protected static final File SAVE_FILE = new File("data/data/com.velsavio.ratfishing/files/rat_data");
	protected ActivityController<GameActivity> controller;
	protected GameActivity activity;

	@Before
	public void freshSave() {
		deleteTree(new File("data"));
	}

	@After
	public void stop() {
		if (controller != null) {
			controller.pause().stop().destroy();
		}
	}

	/** Launches GameActivity and waits until the main menu is the engine's scene. */
	protected GameActivity startToMainMenu() {
		controller = Robolectric.buildActivity(GameActivity.class).setup();
		activity = controller.get();
		waitUntil("main menu", () -> activity.SCENE_NUMBER == GameActivity.MAIN_SCENE
				&& activity.mMainScene != null && activity.mEngine.getScene() == activity.mMainScene);
		return activity;
	}

	/** A change to the save file, made between a first start and a second one. */
	protected interface SaveEdit {
		void apply(JSONObject save) throws Exception;
	}

	/** Starts once to write the default save, edits it, and starts again to the main menu. */
	protected GameActivity startWithSave(SaveEdit edit) throws Exception {
		startToMainMenu();
		JSONObject save = readSave();
		edit.apply(save);
		Files.write(SAVE_FILE.toPath(), save.toString().getBytes(StandardCharsets.UTF_8));
		controller.pause().stop().destroy();
		return startToMainMenu();
	}

	protected static JSONObject readSave() throws Exception {
		return new JSONObject(new String(Files.readAllBytes(SAVE_FILE.toPath()), StandardCharsets.UTF_8));
	}

	/** The Android back key. */
	protected void back() {
		activity.onBackPressed();
		idle(50);
	}

	/** Presses a button of the dialog shown last. */
	protected void clickDialog(int which) {
		ShadowAlertDialog.getLatestAlertDialog().getButton(which).performClick();
		idle(50);
	}

	protected static AlertDialog latestDialog() {
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	/** Lets game time pass: the looper clock advances and the Timer threads get real time. */
	protected void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	protected void waitUntil(String what, BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 30000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) fail("timed out waiting for " + what);
			idle(50);
			try {
				Thread.sleep(5);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		}
	}

	/** Sends a MotionEvent to the render surface at camera coordinates. */
	protected void touch(int action, float x, float y) {
		View surface = activity.findViewById(R.id.xmllayoutexample_rendersurfaceview);
		float sx = surface.getWidth() > 0 ? surface.getWidth() / (float) GameActivity.CAMERA_WIDTH : 1f;
		float sy = surface.getHeight() > 0 ? surface.getHeight() / (float) GameActivity.CAMERA_HEIGHT : 1f;
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, x * sx, y * sy, 0);
		surface.dispatchTouchEvent(event);
		event.recycle();
	}

	protected void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		idle(50);
		touch(MotionEvent.ACTION_UP, x, y);
		idle(50);
	}

	/** A finger drag in ten moves, at camera coordinates. */
	protected void drag(float x1, float y1, float x2, float y2) {
		touch(MotionEvent.ACTION_DOWN, x1, y1);
		idle(20);
		for (int i = 1; i <= 10; i++) {
			touch(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 10, y1 + (y2 - y1) * i / 10);
			idle(20);
		}
		touch(MotionEvent.ACTION_UP, x2, y2);
		idle(50);
	}

	/** Taps the centre of an entity, wherever it sits in the scene. */
	protected void tap(IAreaShape shape) {
		float[] c = shape.convertLocalToSceneCoordinates(shape.getWidth() / 2, shape.getHeight() / 2);
		tap(c[0], c[1]);
	}

	/** Unlocks the level in the save, opens its episode's level list at its page and taps its tile. */
	protected void openLevel(int pack, int level) {
		activity.runOnUpdateThread(() -> {
			activity.mDataAdapter.setVisible_Round(pack, level);
			activity.load_Scene_conroller(GameActivity.LEVEL_SCENE, pack, level);
		});
		waitUntil("level list", () -> activity.mEngine.getScene() == activity.mLevelScene && activity.SCENE_NUMBER == GameActivity.LEVEL_SCENE);
		for (RoundObject r : activity.mLevelList) {
			if (r.pack == pack && r.level == level) afterwards(pack, level, () -> tap(r));
		}
	}

	/** Does what the user does, then waits until the level is built anew and shown. */
	protected void afterwards(int pack, int level, Runnable action) {
		Object before = activity.object_element;
		action.run();
		waitUntil("level " + pack + "-" + level, () -> activity.SCENE_NUMBER == GameActivity.GAME_SCENE && activity.mEngine.getScene() == activity.mGameScene
				&& activity.object_element != before && activity.mMapElement.packNumber == pack && activity.mMapElement.levelNumber == level);
	}

	/** Drops a cheese at (x, y): the finger is 30 px below the cheese it holds. */
	protected void drop(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y + 30);
		idle(30);
		touch(MotionEvent.ACTION_MOVE, x, y + 31);
		idle(30);
		touch(MotionEvent.ACTION_UP, x, y + 31);
		idle(30);
	}

	protected static boolean isAttached(IEntity entity, IEntity root) {
		for (IEntity e = entity; e != null; e = e.getParent()) {
			if (e == root) return true;
		}
		return false;
	}

	private static void deleteTree(File f) {
		File[] children = f.listFiles();
		if (children != null) for (File c : children) deleteTree(c);
		f.delete();
	}
}
