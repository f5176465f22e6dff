// Stand-in for AndEngine's CameraScene (no drawing); see README "Stand-ins".
package org.andengine.entity.scene;

import org.andengine.engine.camera.Camera;

/** A scene tied to a camera. */
public class CameraScene extends Scene {
    private Camera mCamera;

    public CameraScene() {
        this(null);
    }

    public CameraScene(final Camera pCamera) {
        this.mCamera = pCamera;
    }

    public Camera getCamera() { return this.mCamera; }
}
