// Stand-in for AndEngine's IBackground (no drawing); see README "Stand-ins".
package org.andengine.entity.scene.background;

public interface IBackground {
    void setColor(float pRed, float pGreen, float pBlue);
}
