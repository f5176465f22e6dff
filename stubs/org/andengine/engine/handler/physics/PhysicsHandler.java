// Stand-in for AndEngine's PhysicsHandler (moves an entity by velocity and acceleration, no Box2D); see README "Stand-ins".
package org.andengine.engine.handler.physics;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.IEntity;

public class PhysicsHandler implements IUpdateHandler {
	private final IEntity mEntity;
	private boolean mEnabled = true;
	private float mVelocityX, mVelocityY, mAccelerationX, mAccelerationY;

	public PhysicsHandler(final IEntity pEntity) { this.mEntity = pEntity; }

	public IEntity getEntity() { return this.mEntity; }
	public boolean isEnabled() { return this.mEnabled; }
	public void setEnabled(final boolean pEnabled) { this.mEnabled = pEnabled; }
	public float getVelocityX() { return this.mVelocityX; }
	public float getVelocityY() { return this.mVelocityY; }
	public void setVelocityX(final float pVelocityX) { this.mVelocityX = pVelocityX; }
	public void setVelocityY(final float pVelocityY) { this.mVelocityY = pVelocityY; }
	public void setVelocity(final float pVelocityX, final float pVelocityY) { this.mVelocityX = pVelocityX; this.mVelocityY = pVelocityY; }
	public float getAccelerationX() { return this.mAccelerationX; }
	public float getAccelerationY() { return this.mAccelerationY; }
	public void setAcceleration(final float pAccelerationX, final float pAccelerationY) { this.mAccelerationX = pAccelerationX; this.mAccelerationY = pAccelerationY; }

	/** Velocity in px/s grows by acceleration·dt, then the entity moves by velocity·dt. */
	@Override
	public void onUpdate(final float pSecondsElapsed) {
		if (!this.mEnabled) return;
		this.mVelocityX += this.mAccelerationX * pSecondsElapsed;
		this.mVelocityY += this.mAccelerationY * pSecondsElapsed;
		if (this.mVelocityX != 0 || this.mVelocityY != 0) {
			this.mEntity.setPosition(this.mEntity.getX() + this.mVelocityX * pSecondsElapsed, this.mEntity.getY() + this.mVelocityY * pSecondsElapsed);
		}
	}

	@Override
	public void reset() {
		this.mVelocityX = this.mVelocityY = this.mAccelerationX = this.mAccelerationY = 0;
	}
}
