// Stand-in for AndEngine's MenuScene, used only as an overlay child scene (no menu items, no drawing); see README "Stand-ins".
package org.andengine.entity.scene.menu;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.CameraScene;

public class MenuScene extends CameraScene {
    public MenuScene() {
        this(null);
    }

    public MenuScene(final Camera pCamera) {
        super(pCamera);
    }
}
