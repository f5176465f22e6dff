package com.velsavio.ratfishing_gles2.etc;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs callbacks in the background, like android.os.AsyncTask: every callback's workToDo() on one
 * worker thread, in order, then every onComplete() on the main (UI) thread.
 */
public class AsyncTaskLoader {

	private final Handler mMainHandler = new Handler(Looper.getMainLooper());

	public AsyncTaskLoader execute(final IAsyncCallback... callbacks) {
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
