// Stand-in for AndEngine's Box2D-extension PhysicsConnectorManager (a list of connectors); see README "Stand-ins".
package org.andengine.extension.physics.box2d;

import java.util.ArrayList;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.shape.IShape;

public class PhysicsConnectorManager extends ArrayList<PhysicsConnector> implements IUpdateHandler {
	private static final long serialVersionUID = 1L;

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		for (int i = 0; i < this.size(); i++) {
			this.get(i).onUpdate(pSecondsElapsed);
		}
	}

	@Override
	public void reset() {
		for (int i = 0; i < this.size(); i++) {
			this.get(i).reset();
		}
	}

	/** Identity match; null when none. */
	public PhysicsConnector findPhysicsConnectorByShape(final IShape pShape) {
		// Searches from the first connector, so the earliest duplicate wins; AndEngine searches
		// from the last.
		for (int i = 0; i < this.size(); i++) {
			if (this.get(i).getShape() == pShape) {
				return this.get(i);
			}
		}
		return null;
	}

}
