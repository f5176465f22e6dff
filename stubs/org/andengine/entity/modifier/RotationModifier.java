// Stand-in for AndEngine's RotationModifier (degrees); see README "Stand-ins".
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.BaseModifier;

public class RotationModifier extends BaseModifier<IEntity> implements IEntityModifier {
	protected final float mFromRotation, mToRotation;

	public RotationModifier(final float pDuration, final float pFromRotation, final float pToRotation) {
		this(pDuration, pFromRotation, pToRotation, null);
	}

	public RotationModifier(final float pDuration, final float pFromRotation, final float pToRotation, final IEntityModifierListener pListener) {
		super(pDuration, pListener, null);
		this.mFromRotation = pFromRotation;
		this.mToRotation = pToRotation;
	}

	@Override
	protected void onSetValue(final IEntity pEntity, final float pPercentage) {
		// Interpolates linearly; AndEngine's RotationModifier also has constructors that take an
		// ease function.
		pEntity.setRotation(this.mFromRotation + (this.mToRotation - this.mFromRotation) * pPercentage);
	}

	@Override
	public RotationModifier deepCopy() {
		return this.copySettingsTo(new RotationModifier(this.mDuration, this.mFromRotation, this.mToRotation));
	}
}
