// Stand-in for AndEngine's Shape (no drawing); see README "Stand-ins".
package org.andengine.entity.shape;

import org.andengine.entity.Entity;
import org.andengine.input.touch.TouchEvent;

public abstract class Shape extends Entity implements IShape {
    public Shape(final float pX, final float pY) {
        super(pX, pY);
    }

    /** Default: not handled, so the scene tries the next area, then its listener. */
    @Override
    public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
        return false;
    }

    /** Nothing is drawn, so blending has no effect. */
    @Override
    public void setBlendFunction(final int pSourceBlendFunction, final int pDestinationBlendFunction) {
    }
}
