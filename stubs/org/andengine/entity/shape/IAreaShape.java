// Stand-in for AndEngine's IAreaShape (no drawing); see README "Stand-ins".
package org.andengine.entity.shape;

public interface IAreaShape extends IShape {
    float getWidth();
    float getHeight();
    float getWidthScaled();
    float getHeightScaled();
}
