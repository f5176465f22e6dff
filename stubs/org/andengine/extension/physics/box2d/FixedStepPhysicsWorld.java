// Stand-in for the game's modified AndEngine FixedStepPhysicsWorld (step counter, always(), solution hooks); see README "Stand-ins".
package org.andengine.extension.physics.box2d;

import java.util.ArrayList;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;

/**
 * Steps the world at a fixed 1/stepsPerSecond, at most maximumStepsPerUpdate steps per onUpdate
 * (time beyond that is dropped, so a long stall does not make the game race afterwards).
 * After each step: count++, connectors are updated, then (solution mode) someThing(i) for each
 * due time_Check entry in order, then always() -- all outside World.step, so they may destroy bodies.
 */
public class FixedStepPhysicsWorld extends PhysicsWorld {

	/** Fixed steps taken since creation. */
	public int count;
	/** The drag-preview cheese body (set and read by the game); gravity leaves it where the finger holds it. */
	public Body mCheeseBody;

	protected final int mStepsPerSecond;
	protected final float mTimeStep;
	protected final int mMaximumStepsPerUpdate;
	protected float mSecondsElapsedAccumulator;
	protected final ArrayList<Float> mTimeCheck;
	protected final boolean mIsSolution;
	protected int mNextTimeCheck;

	public FixedStepPhysicsWorld(final int pStepsPerSecond, final int pMaximumStepsPerUpdate, final Vector2 pGravity,
			final boolean pAllowSleep, final ArrayList<Float> time_Check, final boolean isSolution) {
		super(pGravity, pAllowSleep);
		this.mStepsPerSecond = pStepsPerSecond;
		this.mTimeStep = 1.0f / pStepsPerSecond;
		this.mMaximumStepsPerUpdate = pMaximumStepsPerUpdate;
		this.mTimeCheck = time_Check;
		this.mIsSolution = isSolution;
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		this.mSecondsElapsedAccumulator += pSecondsElapsed;
		int steps = 0;
		while (this.mSecondsElapsedAccumulator >= this.mTimeStep && steps < this.mMaximumStepsPerUpdate) {
			if (this.mCheeseBody != null) {
				this.mCheeseBody.setGravityScale(0);
			}
			this.mWorld.step(this.mTimeStep, this.mVelocityIterations, this.mPositionIterations);
			this.mSecondsElapsedAccumulator -= this.mTimeStep;
			steps++;
			this.count++;
			this.mPhysicsConnectorManager.onUpdate(this.mTimeStep);
			if (this.mIsSolution && this.mTimeCheck != null) {
				final float stepTime = (float) this.count / this.mStepsPerSecond;
				while (this.mNextTimeCheck < this.mTimeCheck.size() && stepTime >= this.mTimeCheck.get(this.mNextTimeCheck)) {
					this.someThing(this.mNextTimeCheck++);
				}
			}
			this.always();
		}
		if (steps == this.mMaximumStepsPerUpdate && this.mSecondsElapsedAccumulator > this.mTimeStep) {
			this.mSecondsElapsedAccumulator = this.mTimeStep;
		}
	}

	/** Solution mode: called once for each time_Check index i, in order, when the step time reaches time_Check.get(i) seconds. */
	public void someThing(final int i) {
	}

	/** Called after every fixed step, outside World.step. */
	public void always() {
	}
}
