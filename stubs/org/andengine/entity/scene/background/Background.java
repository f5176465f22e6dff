// Stand-in for AndEngine's Background (a stored colour, no drawing); see README "Stand-ins".
package org.andengine.entity.scene.background;

/**
 * Only stores the colour; AndEngine's Background clears the screen with it.
 */
public class Background implements IBackground {
    private float mRed, mGreen, mBlue, mAlpha = 1;

    public Background(final float pRed, final float pGreen, final float pBlue) {
        this.setColor(pRed, pGreen, pBlue);
    }

    public Background(final float pRed, final float pGreen, final float pBlue, final float pAlpha) {
        this(pRed, pGreen, pBlue);
        this.mAlpha = pAlpha;
    }

    @Override
    public void setColor(final float pRed, final float pGreen, final float pBlue) {
        this.mRed = pRed;
        this.mGreen = pGreen;
        this.mBlue = pBlue;
    }

}
