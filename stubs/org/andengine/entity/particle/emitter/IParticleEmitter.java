// Stand-in for AndEngine's IParticleEmitter; see README "Stand-ins".
package org.andengine.entity.particle.emitter;

import org.andengine.engine.handler.IUpdateHandler;

public interface IParticleEmitter extends IUpdateHandler {
    /** Writes the spawn position (x, y) into pOffset[0], pOffset[1]. */
    void getPositionOffset(float[] pOffset);
}
