// Stand-in for AndEngine's IParticleInitializer; see README "Stand-ins".
package org.andengine.entity.particle.initializer;

import org.andengine.entity.IEntity;
import org.andengine.entity.particle.Particle;

/** Runs once on each particle when it is spawned. */
public interface IParticleInitializer<T extends IEntity> {
    void onInitializeParticle(Particle<T> pParticle);
}
