// Stand-in for AndEngine's ParticleSystem (no drawing); see README "Stand-ins".
package org.andengine.entity.particle;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.particle.emitter.IParticleEmitter;
import org.andengine.entity.particle.initializer.IParticleInitializer;

/**
 * Spawns particles at the emitter's position at a rate between the minimum and the maximum per
 * second, up to the maximum alive. Each particle's entity is attached as a child of the system
 * (so it moves and updates with it), gets a PhysicsHandler, and goes through every initializer
 * once.
 */
public abstract class ParticleSystem<T extends IEntity> extends Entity {
    private final IParticleEmitter mParticleEmitter;
    private final float mRateMinimum, mRateMaximum;
    private final int mParticlesMaximum;
    private final List<Particle<T>> mParticles = new ArrayList<Particle<T>>();
    private final List<IParticleInitializer<T>> mParticleInitializers = new ArrayList<IParticleInitializer<T>>();
    private final Random mRandom = new Random();
    private float mParticlesDueToSpawn;

    public ParticleSystem(final IParticleEmitter pParticleEmitter, final float pRateMinimum, final float pRateMaximum, final int pParticlesMaximum) {
        super(0, 0);
        this.mParticleEmitter = pParticleEmitter;
        this.mRateMinimum = pRateMinimum;
        this.mRateMaximum = pRateMaximum;
        this.mParticlesMaximum = pParticlesMaximum;
    }

    /** Builds one particle entity with its top-left at (pX, pY). */
    protected abstract T onCreateEntity(float pX, float pY);

    public void addParticleInitializer(final IParticleInitializer<T> pInitializer) { this.mParticleInitializers.add(pInitializer); }

    @Override
    protected void onManagedUpdate(final float pSecondsElapsed) {
        this.mParticleEmitter.onUpdate(pSecondsElapsed);
        for (int i = this.mParticles.size() - 1; i >= 0; i--) {
            if (this.mParticles.get(i).isExpired()) {
                this.mParticles.remove(i).getEntity().detachSelf();
            }
        }
        final float rate = this.mRateMinimum + this.mRandom.nextFloat() * (this.mRateMaximum - this.mRateMinimum);
        this.mParticlesDueToSpawn += rate * pSecondsElapsed;
        final int due = (int) this.mParticlesDueToSpawn;
        this.mParticlesDueToSpawn -= due;
        final int count = Math.min(due, this.mParticlesMaximum - this.mParticles.size());
        for (int i = 0; i < count; i++) {
            this.spawnParticle();
        }
        super.onManagedUpdate(pSecondsElapsed);
    }

    private void spawnParticle() {
        final float[] position = new float[2];
        this.mParticleEmitter.getPositionOffset(position);
        final Particle<T> particle = new Particle<T>(this.onCreateEntity(position[0], position[1]));
        this.mParticles.add(particle);
        this.attachChild(particle.getEntity());
        for (final IParticleInitializer<T> initializer : new ArrayList<IParticleInitializer<T>>(this.mParticleInitializers)) {
            initializer.onInitializeParticle(particle);
        }
    }
}
