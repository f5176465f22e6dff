package com.velsavio.ratfishing;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.andengine.entity.IEntity;
import org.andengine.entity.shape.IAreaShape;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Starts the game as a user does and drives it: the main looper's clock runs the engine. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestSupport {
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

	/** Taps the centre of an entity, wherever it sits in the scene. */
	protected void tap(IAreaShape shape) {
		float[] c = shape.convertLocalToSceneCoordinates(shape.getWidth() / 2, shape.getHeight() / 2);
		tap(c[0], c[1]);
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
