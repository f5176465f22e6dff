// Stand-in for AndEngine's Box2D-extension PhysicsWorld, handing the physics to libgdx's Box2D World; see README "Stand-ins".
package org.andengine.extension.physics.box2d;

import org.andengine.engine.handler.IUpdateHandler;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.World;

/**
 * Owns a real Box2D World (32 px per metre, y down). Each onUpdate steps the world by the elapsed
 * time and then moves the registered connectors' shapes onto their bodies.
 */
public class PhysicsWorld implements IUpdateHandler {
	public static final int VELOCITY_ITERATIONS_DEFAULT = 8;
	public static final int POSITION_ITERATIONS_DEFAULT = 8;

	protected final World mWorld;
	protected final PhysicsConnectorManager mPhysicsConnectorManager = new PhysicsConnectorManager();
	protected int mVelocityIterations = VELOCITY_ITERATIONS_DEFAULT;
	protected int mPositionIterations = POSITION_ITERATIONS_DEFAULT;

	public PhysicsWorld(final Vector2 pGravity, final boolean pAllowSleep) {
		this.mWorld = new World(pGravity, pAllowSleep);
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		this.mWorld.step(pSecondsElapsed, this.mVelocityIterations, this.mPositionIterations);
		this.mPhysicsConnectorManager.onUpdate(pSecondsElapsed);
	}

	@Override
	public void reset() {
		this.mPhysicsConnectorManager.reset();
	}

	public World getWorld() { return this.mWorld; }
	public PhysicsConnectorManager getPhysicsConnectorManager() { return this.mPhysicsConnectorManager; }

	public void registerPhysicsConnector(final PhysicsConnector pPhysicsConnector) {
		this.mPhysicsConnectorManager.add(pPhysicsConnector);
	}

	public boolean unregisterPhysicsConnector(final PhysicsConnector pPhysicsConnector) {
		return this.mPhysicsConnectorManager.remove(pPhysicsConnector);
	}

	public Body createBody(final BodyDef pBodyDef) { return this.mWorld.createBody(pBodyDef); }

	/** Must not be called during World.step (i.e. from a contact callback): Box2D is locked then. */
	public void destroyBody(final Body pBody) { this.mWorld.destroyBody(pBody); }

	public void setContactListener(final ContactListener pListener) { this.mWorld.setContactListener(pListener); }

	/**
	 * Conveyor belts: the game stores a belt's speed (px-free, metres per second, +x = objects on
	 * top move right) as a Float in the belt fixture's user data (ContactHelper). Call this from
	 * the contact listener's preSolve. n is the manifold normal from A to B; for a body on top of
	 * the belt in this y-down world, tangent speed -s gives it +s (measured).
	 */
	public static void applyConveyorSpeed(final Contact pContact) {
		final Fixture fixtureA = pContact.getFixtureA();
		final Fixture fixtureB = pContact.getFixtureB();
		final Object userDataA = fixtureA == null ? null : fixtureA.getUserData();
		final Object userDataB = fixtureB == null ? null : fixtureB.getUserData();
		float tangentSpeed = 0;
		if (userDataA instanceof Float && (Float) userDataA != 0) {
			tangentSpeed += (Float) userDataA * pContact.getWorldManifold().getNormal().y;
		}
		if (userDataB instanceof Float && (Float) userDataB != 0) {
			tangentSpeed -= (Float) userDataB * pContact.getWorldManifold().getNormal().y;
		}
		if (tangentSpeed != 0) {
			pContact.setTangentSpeed(tangentSpeed);
		}
	}
}
