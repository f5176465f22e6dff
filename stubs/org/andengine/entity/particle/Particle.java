// Stand-in for AndEngine's Particle (no drawing); see README "Stand-ins".
package org.andengine.entity.particle;

import org.andengine.engine.handler.physics.PhysicsHandler;
import org.andengine.entity.IEntity;

/** One spawned entity with the PhysicsHandler that moves it (registered on the entity). */
public class Particle<T extends IEntity> {
    private final T mEntity;
    private final PhysicsHandler mPhysicsHandler;
    private boolean mExpired;

    public Particle(final T pEntity) {
        this.mEntity = pEntity;
        this.mPhysicsHandler = new PhysicsHandler(pEntity);
        pEntity.registerUpdateHandler(this.mPhysicsHandler);
    }

    public T getEntity() { return this.mEntity; }
    public PhysicsHandler getPhysicsHandler() { return this.mPhysicsHandler; }
    public boolean isExpired() { return this.mExpired; }
}
