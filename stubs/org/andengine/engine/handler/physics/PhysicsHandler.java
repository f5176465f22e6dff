// Stand-in for AndEngine's PhysicsHandler (moves an entity by velocity and acceleration, no Box2D); see README "Stand-ins".
package org.andengine.engine.handler.physics;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.IEntity;

public class PhysicsHandler implements IUpdateHandler {
	private final IEntity mEntity;
	private float mVelocityX, mVelocityY;

	public PhysicsHandler(final IEntity pEntity) { this.mEntity = pEntity; }

	public void setVelocityY(final float pVelocityY) { this.mVelocityY = pVelocityY; }
	public void setVelocity(final float pVelocityX, final float pVelocityY) { this.mVelocityX = pVelocityX; this.mVelocityY = pVelocityY; }

	/** The entity moves by velocity·dt (velocity in px/s). */
	@Override
	public void onUpdate(final float pSecondsElapsed) {
		if (this.mVelocityX != 0 || this.mVelocityY != 0) {
			this.mEntity.setPosition(this.mEntity.getX() + this.mVelocityX * pSecondsElapsed, this.mEntity.getY() + this.mVelocityY * pSecondsElapsed);
		}
	}

	@Override
	public void reset() {
		this.mVelocityX = this.mVelocityY = 0;
	}
}
