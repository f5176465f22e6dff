package com.velsavio.ratfishing_gles2.etc;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs callbacks in the background, like android.os.AsyncTask: every callback's workToDo() on one
 * worker thread, in order, then every onComplete() on the main (UI) thread. One execute per loader.
 */
public class AsyncTaskLoader {

	private final Handler mMainHandler = new Handler(Looper.getMainLooper());
	private boolean mStarted = false;

	public synchronized AsyncTaskLoader execute(final IAsyncCallback... callbacks) {
		if (mStarted) {
			throw new IllegalStateException("AsyncTaskLoader already executed");
		}
		mStarted = true;
		Thread worker = new Thread(new Runnable() {
			@Override
			public void run() {
				for (IAsyncCallback callback : callbacks) {
					callback.workToDo();
				}
				mMainHandler.post(new Runnable() {
					@Override
					public void run() {
						for (IAsyncCallback callback : callbacks) {
							callback.onComplete();
						}
					}
				});
			}
		}, "AsyncTaskLoader");
		worker.setDaemon(true);
		worker.start();
		return this;
	}
}
