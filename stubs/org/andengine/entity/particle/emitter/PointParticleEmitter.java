// Stand-in for AndEngine's PointParticleEmitter; see README "Stand-ins".
package org.andengine.entity.particle.emitter;

/** Spawns every particle at one point. */
public class PointParticleEmitter implements IParticleEmitter {
    private float mCenterX, mCenterY;

    public PointParticleEmitter(final float pCenterX, final float pCenterY) {
        this.mCenterX = pCenterX;
        this.mCenterY = pCenterY;
    }

    @Override
    public void getPositionOffset(final float[] pOffset) {
        pOffset[0] = this.mCenterX;
        pOffset[1] = this.mCenterY;
    }

    @Override
    public void onUpdate(final float pSecondsElapsed) {
    }

    @Override
    public void reset() {
    }
}
