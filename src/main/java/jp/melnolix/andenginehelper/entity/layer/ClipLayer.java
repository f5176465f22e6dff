/*
 * Draws a layer's children only inside a fixed rectangle, by wrapping the normal draw in the GL
 * scissor test. The constructor caches the camera height and screen scale ratios from App, so each
 * draw can convert layer coordinates to screen pixels.
 */
package jp.melnolix.andenginehelper.entity.layer;

import android.graphics.PointF;
import android.opengl.GLES20;

import jp.melnolix.andenginehelper.util.App;
import jp.melnolix.andenginehelper.util.DisplayUtil;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.util.GLState;

public class ClipLayer extends CustomLayer implements IClipLayer {
    protected int clipX;
    protected int clipY;
    protected int clipW;
    protected int clipH;
    protected int cameraH;
    protected float screenRatioX;
    protected float screenRatioY;
    protected float changedX;
    protected float changedY;
    protected Boolean isChangedPosition = false;

    public ClipLayer(Scene scene, int x, int y, int w, int h, Engine engine) {
        super(scene,engine);
        this.clipX = x;
        this.clipY = y;
        this.clipW = w;
        this.clipH = h;

        this.setWidth(w);
        this.setHeight(h);

        App app = App.getInstance();
        this.cameraH = app.getCameraHeight();
        this.screenRatioX = app.getScreenRatioX();
        this.screenRatioY = app.getScreenRatioY();
    }

    @Override
    protected void onManagedDraw(final GLState pGLState, final Camera pCamera)
    {
        // Uses the layer's global position, so the clip rectangle follows the layer as it moves.
        PointF global = DisplayUtil.localToGlobal(this);

        pGLState.pushModelViewGLMatrix();
        {
            pGLState.enableScissorTest();
            {
                // glScissor counts y from the bottom in screen pixels, so the top-based rectangle
                // is flipped. For example, cameraH 800, clipY 100, global y 0 and clipH 200 give
                // 500 before scaling by screenRatioY.
                GLES20.glScissor(
                        Math.round((clipX+global.x)*screenRatioX),
                        Math.round((cameraH-(clipY+global.y+this.clipH))*screenRatioY),
                        Math.round(this.clipW*screenRatioX),
                        Math.round(this.clipH*screenRatioY));
                super.onManagedDraw(pGLState, pCamera);
            }
            // Disabled right after the children draw, so later entities are not clipped.
            pGLState.disableScissorTest();
        }
        pGLState.popModelViewGLMatrix();
    }

}
