// Stand-in for AndEngine's Engine (no GL): a main-looper tick updates the scene; touches are mapped to camera coordinates; see README "Stand-ins".
package org.andengine.engine;

import java.util.ArrayList;

import org.andengine.audio.music.MusicManager;
import org.andengine.audio.sound.SoundManager;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

/**
 * The update loop runs on the main looper while started: a tick about every 16 ms calls
 * {@link #onUpdate(float)} with the real elapsed time (capped at 0.1 s). Under Robolectric the
 * looper's clock drives it, so idling the main looper lets game time pass.
 */
public class Engine implements View.OnTouchListener {
	public static final long TICK_MILLISECONDS = 16;
	public static final float MAX_SECONDS_PER_TICK = 0.1f;

	private final Camera mCamera;
	private final VertexBufferObjectManager mVertexBufferObjectManager = new VertexBufferObjectManager();
	private final TextureManager mTextureManager = new TextureManager();
	private final FontManager mFontManager = new FontManager();
	private final SoundManager mSoundManager;
	private final MusicManager mMusicManager;
	private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();
	private final ArrayList<Runnable> mUpdateThreadRunnables = new ArrayList<Runnable>();
	private volatile Scene mScene;
	private volatile float mSecondsElapsedTotal;

	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private volatile boolean mRunning;
	private long mLastTickMillis;
	private final Runnable mTick = new Runnable() {
		@Override
		public void run() {
			if (!Engine.this.mRunning) {
				return;
			}
			final long now = SystemClock.uptimeMillis();
			final float dt = Math.min(MAX_SECONDS_PER_TICK, (now - Engine.this.mLastTickMillis) / 1000f);
			Engine.this.mLastTickMillis = now;
			Engine.this.mHandler.postDelayed(this, TICK_MILLISECONDS);
			Engine.this.onUpdate(Math.max(0, dt));
		}
	};

	public Engine(final EngineOptions pEngineOptions) {
		this.mCamera = pEngineOptions.getCamera();
		this.mSoundManager = pEngineOptions.getAudioOptions().needsSound() ? new SoundManager() : null;
		this.mMusicManager = pEngineOptions.getAudioOptions().needsMusic() ? new MusicManager() : null;
	}

	public Camera getCamera() { return this.mCamera; }
	public VertexBufferObjectManager getVertexBufferObjectManager() { return this.mVertexBufferObjectManager; }
	public TextureManager getTextureManager() { return this.mTextureManager; }
	public FontManager getFontManager() { return this.mFontManager; }
	/** Null unless the AudioOptions asked for sound. */
	public SoundManager getSoundManager() { return this.mSoundManager; }
	/** Null unless the AudioOptions asked for music. */
	public MusicManager getMusicManager() { return this.mMusicManager; }

	public Scene getScene() { return this.mScene; }
	public void setScene(final Scene pScene) { this.mScene = pScene; }

	public float getSecondsElapsedTotal() { return this.mSecondsElapsedTotal; }
	/** Engine fork: overwrites the accumulated seconds; later ticks keep adding to it. */
	public void setSecondsElapsedTotal(final float pSecondsElapsedTotal) { this.mSecondsElapsedTotal = pSecondsElapsedTotal; }

	public void registerUpdateHandler(final IUpdateHandler pUpdateHandler) {
		synchronized (this.mUpdateHandlers) { this.mUpdateHandlers.add(pUpdateHandler); }
	}

	public boolean unregisterUpdateHandler(final IUpdateHandler pUpdateHandler) {
		synchronized (this.mUpdateHandlers) { return this.mUpdateHandlers.remove(pUpdateHandler); }
	}

	/** Runs the Runnable at the start of the next update tick (any thread may call this). */
	public void runOnUpdateThread(final Runnable pRunnable) {
		synchronized (this.mUpdateThreadRunnables) { this.mUpdateThreadRunnables.add(pRunnable); }
	}

	// ===== update loop =====

	/** Starts the tick loop on the main looper (does nothing when already running). */
	public synchronized void start() {
		if (!this.mRunning) {
			this.mRunning = true;
			this.mLastTickMillis = SystemClock.uptimeMillis();
			this.mHandler.post(this.mTick);
		}
	}

	public synchronized void stop() {
		this.mRunning = false;
		this.mHandler.removeCallbacks(this.mTick);
	}

	/** One tick: clock, queued runnables, texture uploads, engine update handlers, then the scene. */
	public void onUpdate(final float pSecondsElapsed) {
		this.mSecondsElapsedTotal += pSecondsElapsed;
		final ArrayList<Runnable> runnables;
		synchronized (this.mUpdateThreadRunnables) {
			runnables = new ArrayList<Runnable>(this.mUpdateThreadRunnables);
			this.mUpdateThreadRunnables.clear();
		}
		for (final Runnable runnable : runnables) {
			runnable.run();
		}
		this.mTextureManager.updateTextures();
		final ArrayList<IUpdateHandler> handlers;
		synchronized (this.mUpdateHandlers) {
			handlers = new ArrayList<IUpdateHandler>(this.mUpdateHandlers);
		}
		for (final IUpdateHandler handler : handlers) {
			handler.onUpdate(pSecondsElapsed);
		}
		final Scene scene = this.mScene;
		if (scene != null) {
			scene.onUpdate(pSecondsElapsed);
		}
	}

	/** Stops the loop and releases the audio devices. */
	public void onDestroy() {
		this.stop();
		if (this.mSoundManager != null) {
			this.mSoundManager.releaseAll();
		}
		if (this.mMusicManager != null) {
			this.mMusicManager.releaseAll();
		}
	}

	// ===== touch =====

	/**
	 * Maps the view's pixels to camera coordinates (stretched over the view, identity while the view
	 * has no size) and hands the TouchEvent to the current scene right away.
	 */
	@Override
	public boolean onTouch(final View pView, final MotionEvent pMotionEvent) {
		final Scene scene = this.mScene;
		if (scene == null) {
			return true;
		}
		final int index = pMotionEvent.getActionIndex();
		int action = pMotionEvent.getActionMasked();
		if (action == MotionEvent.ACTION_POINTER_DOWN) {
			action = MotionEvent.ACTION_DOWN;
		} else if (action == MotionEvent.ACTION_POINTER_UP) {
			action = MotionEvent.ACTION_UP;
		}
		float x = pMotionEvent.getX(index);
		float y = pMotionEvent.getY(index);
		if (this.mCamera != null && pView != null && pView.getWidth() > 0 && pView.getHeight() > 0) {
			x = this.mCamera.getXMin() + x * this.mCamera.getWidth() / pView.getWidth();
			y = this.mCamera.getYMin() + y * this.mCamera.getHeight() / pView.getHeight();
		}
		final TouchEvent touchEvent = TouchEvent.obtain(x, y, action, pMotionEvent.getPointerId(index));
		try {
			scene.onSceneTouchEvent(touchEvent);
		} finally {
			touchEvent.recycle();
		}
		return true;
	}
}
