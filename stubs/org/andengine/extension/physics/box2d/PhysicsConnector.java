// Stand-in for AndEngine's Box2D-extension PhysicsConnector (keeps a shape centred on its body); see README "Stand-ins".
package org.andengine.extension.physics.box2d;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.shape.IAreaShape;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;

public class PhysicsConnector implements IUpdateHandler {
	protected final IAreaShape mShape;
	protected final Body mBody;
	protected boolean mUpdatePosition;
	protected boolean mUpdateRotation;

	public PhysicsConnector(final IAreaShape pAreaShape, final Body pBody) {
		this(pAreaShape, pBody, true, true);
	}

	public PhysicsConnector(final IAreaShape pAreaShape, final Body pBody, final boolean pUpdatePosition, final boolean pUpdateRotation) {
		this.mShape = pAreaShape;
		this.mBody = pBody;
		this.mUpdatePosition = pUpdatePosition;
		this.mUpdateRotation = pUpdateRotation;
	}

	public IAreaShape getShape() { return this.mShape; }
	public Body getBody() { return this.mBody; }

	/** x = body.x*32 - width/2, y = body.y*32 - height/2; rotation = body angle in degrees when asked. */
	@Override
	public void onUpdate(final float pSecondsElapsed) {
		if (this.mUpdatePosition) {
			final Vector2 position = this.mBody.getPosition();
			// The ratio is fixed at 32 px per metre here; this stub has no constructor that takes
			// another ratio, unlike AndEngine's connector.
			this.mShape.setPosition(position.x * PhysicsFactory.PIXEL_TO_METER_RATIO_DEFAULT - this.mShape.getWidth() * 0.5f,
					position.y * PhysicsFactory.PIXEL_TO_METER_RATIO_DEFAULT - this.mShape.getHeight() * 0.5f);
		}
		if (this.mUpdateRotation) {
			this.mShape.setRotation(MathUtils.radiansToDegrees * this.mBody.getAngle());
		}
	}

	@Override
	public void reset() {
	}
}
