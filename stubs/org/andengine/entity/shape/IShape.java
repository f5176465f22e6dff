// Stand-in for AndEngine's IShape (no drawing); see README "Stand-ins".
package org.andengine.entity.shape;

import org.andengine.entity.IEntity;
import org.andengine.entity.scene.Scene;

public interface IShape extends IEntity, Scene.ITouchArea {
    boolean collidesWith(IShape pOtherShape);
    void setBlendFunction(int pSourceBlendFunction, int pDestinationBlendFunction);
}
