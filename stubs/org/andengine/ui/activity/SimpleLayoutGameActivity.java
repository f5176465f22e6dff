// Stand-in for AndEngine's SimpleLayoutGameActivity: the game supplies onCreateResources and onCreateScene; see README "Stand-ins".
package org.andengine.ui.activity;

import org.andengine.entity.scene.Scene;

public abstract class SimpleLayoutGameActivity extends LayoutGameActivity {
	/** Runs first, on the first resume. */
	@Override
	protected abstract void onCreateResources();

	/** Runs after onCreateResources; the result becomes the engine's scene. */
	@Override
	protected abstract Scene onCreateScene();
}
