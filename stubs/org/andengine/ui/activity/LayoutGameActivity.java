// Stand-in for AndEngine's LayoutGameActivity: the content comes from an XML layout holding the RenderSurfaceView; see README "Stand-ins".
package org.andengine.ui.activity;

import org.andengine.opengl.view.RenderSurfaceView;

public abstract class LayoutGameActivity extends BaseGameActivity {
	protected abstract int getLayoutID();

	protected abstract int getRenderSurfaceViewID();

	@Override
	protected void onSetContentView() {
		this.setContentView(this.getLayoutID());
		this.mRenderSurfaceView = (RenderSurfaceView) this.findViewById(this.getRenderSurfaceViewID());
		if (this.mRenderSurfaceView == null) {
			throw new IllegalStateException("The layout has no RenderSurfaceView with id 0x" + Integer.toHexString(this.getRenderSurfaceViewID()));
		}
		this.mRenderSurfaceView.setRenderer(this.mEngine);
	}
}
