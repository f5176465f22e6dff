// Stand-in for AndEngine's Box2D-extension PhysicsFactory (plus the game's createBoxbody_Rat); see README "Stand-ins".
package org.andengine.extension.physics.box2d;

import org.andengine.entity.shape.IAreaShape;
import org.andengine.entity.shape.IShape;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.Shape;

/** Bodies are made at the shape's scene centre / 32 with the shape's rotation; sizes are the scaled shape size / 32. */
public final class PhysicsFactory {
	public static final float PIXEL_TO_METER_RATIO_DEFAULT = 32.0f;

	/** Half size of the rat's core box in px (28 x 40 px, centred on the sprite). */
	public static final float RAT_HALF_WIDTH_PX = 14f, RAT_HALF_HEIGHT_PX = 20f;

	private PhysicsFactory() {
	}

	public static FixtureDef createFixtureDef(final float pDensity, final float pElasticity, final float pFriction) {
		return createFixtureDef(pDensity, pElasticity, pFriction, false);
	}

	public static FixtureDef createFixtureDef(final float pDensity, final float pElasticity, final float pFriction, final boolean pSensor) {
		final FixtureDef fixtureDef = new FixtureDef();
		fixtureDef.density = pDensity;
		fixtureDef.restitution = pElasticity;
		fixtureDef.friction = pFriction;
		fixtureDef.isSensor = pSensor;
		return fixtureDef;
	}

	public static FixtureDef createFixtureDef(final float pDensity, final float pElasticity, final float pFriction, final boolean pSensor,
			final short pCategoryBits, final short pMaskBits, final short pGroupIndex) {
		final FixtureDef fixtureDef = createFixtureDef(pDensity, pElasticity, pFriction, pSensor);
		fixtureDef.filter.categoryBits = pCategoryBits; // gdx's FixtureDef.filter is final
		fixtureDef.filter.maskBits = pMaskBits;
		fixtureDef.filter.groupIndex = pGroupIndex;
		return fixtureDef;
	}

	public static Body createBoxBody(final PhysicsWorld pPhysicsWorld, final IAreaShape pAreaShape, final BodyType pBodyType, final FixtureDef pFixtureDef) {
		final float[] c = sceneCenter(pAreaShape);
		return createBoxBody(pPhysicsWorld, c[0], c[1], pAreaShape.getWidthScaled(), pAreaShape.getHeightScaled(), pAreaShape.getRotation(), pBodyType, pFixtureDef);
	}

	/** Centre, size in px; rotation in degrees. */
	public static Body createBoxBody(final PhysicsWorld pPhysicsWorld, final float pCenterX, final float pCenterY, final float pWidth, final float pHeight,
			final float pRotation, final BodyType pBodyType, final FixtureDef pFixtureDef) {
		final PolygonShape shape = new PolygonShape();
		shape.setAsBox(pWidth * 0.5f / PIXEL_TO_METER_RATIO_DEFAULT, pHeight * 0.5f / PIXEL_TO_METER_RATIO_DEFAULT);
		return createBody(pPhysicsWorld, pCenterX, pCenterY, pRotation, shape, pBodyType, pFixtureDef);
	}

	public static Body createCircleBody(final PhysicsWorld pPhysicsWorld, final IAreaShape pAreaShape, final BodyType pBodyType, final FixtureDef pFixtureDef) {
		final float[] c = sceneCenter(pAreaShape);
		return createCircleBody(pPhysicsWorld, c[0], c[1], pAreaShape.getWidthScaled() * 0.5f, pAreaShape.getRotation(), pBodyType, pFixtureDef);
	}

	/** Centre and radius in px; rotation in degrees. */
	public static Body createCircleBody(final PhysicsWorld pPhysicsWorld, final float pCenterX, final float pCenterY, final float pRadius,
			final float pRotation, final BodyType pBodyType, final FixtureDef pFixtureDef) {
		final CircleShape shape = new CircleShape();
		shape.setRadius(pRadius / PIXEL_TO_METER_RATIO_DEFAULT);
		return createBody(pPhysicsWorld, pCenterX, pCenterY, pRotation, shape, pBodyType, pFixtureDef);
	}

	/** pVertices are in metres, relative to the body origin (the shape's centre), counter-clockwise. */
	public static Body createPolygonBody(final PhysicsWorld pPhysicsWorld, final IShape pShape, final Vector2[] pVertices, final BodyType pBodyType, final FixtureDef pFixtureDef) {
		final PolygonShape shape = new PolygonShape();
		shape.set(pVertices);
		final float[] c = sceneCenter(pShape);
		return createBody(pPhysicsWorld, c[0], c[1], pShape.getRotation(), shape, pBodyType, pFixtureDef);
	}

	/**
	 * The game's rat body: a 28 x 40 px box fixture centred on the sprite (inside the four pieces
	 * MouseHandler.add_mouse_fixture adds, which span x +-15 px and y +-26 px).
	 */
	public static Body createBoxbody_Rat(final PhysicsWorld pPhysicsWorld, final IAreaShape pAreaShape, final BodyType pBodyType, final FixtureDef pFixtureDef) {
		final float[] c = sceneCenter(pAreaShape);
		return createBoxBody(pPhysicsWorld, c[0], c[1], RAT_HALF_WIDTH_PX * 2, RAT_HALF_HEIGHT_PX * 2, 0, pBodyType, pFixtureDef);
	}

	private static Body createBody(final PhysicsWorld pPhysicsWorld, final float pCenterX, final float pCenterY, final float pRotation,
			final Shape pShape, final BodyType pBodyType, final FixtureDef pFixtureDef) {
		final BodyDef bodyDef = new BodyDef();
		bodyDef.type = pBodyType;
		bodyDef.position.set(pCenterX / PIXEL_TO_METER_RATIO_DEFAULT, pCenterY / PIXEL_TO_METER_RATIO_DEFAULT);
		bodyDef.angle = MathUtils.degreesToRadians * pRotation;
		final Body body = pPhysicsWorld.createBody(bodyDef);
		final Shape previous = pFixtureDef.shape;
		pFixtureDef.shape = pShape;
		body.createFixture(pFixtureDef);
		pFixtureDef.shape = previous;
		pShape.dispose();
		return body;
	}

	/** The shape's centre in scene coordinates (its own position when it is not an area shape). */
	private static float[] sceneCenter(final IShape pShape) {
		float x = 0, y = 0;
		if (pShape instanceof IAreaShape) {
			x = ((IAreaShape) pShape).getWidth() * 0.5f;
			y = ((IAreaShape) pShape).getHeight() * 0.5f;
		}
		final float[] scene = pShape.convertLocalToSceneCoordinates(x, y);
		return new float[] { scene[0], scene[1] };
	}
}
