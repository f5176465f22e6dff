// Stand-in for AndEngine's ScaleModifier; see README "Stand-ins".
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.BaseModifier;

public class ScaleModifier extends BaseModifier<IEntity> implements IEntityModifier {
	protected final float mFromScaleX, mToScaleX, mFromScaleY, mToScaleY;

	public ScaleModifier(final float pDuration, final float pFromScale, final float pToScale) {
		this(pDuration, pFromScale, pToScale, pFromScale, pToScale);
	}

	public ScaleModifier(final float pDuration, final float pFromScaleX, final float pToScaleX, final float pFromScaleY, final float pToScaleY) {
		// No constructor here takes a listener or ease function, unlike AndEngine's ScaleModifier,
		// which offers both.
		super(pDuration, null, null);
		this.mFromScaleX = pFromScaleX;
		this.mToScaleX = pToScaleX;
		this.mFromScaleY = pFromScaleY;
		this.mToScaleY = pToScaleY;
	}

	@Override
	protected void onSetValue(final IEntity pEntity, final float pPercentage) {
		pEntity.setScale(this.mFromScaleX + (this.mToScaleX - this.mFromScaleX) * pPercentage, this.mFromScaleY + (this.mToScaleY - this.mFromScaleY) * pPercentage);
	}

	@Override
	public ScaleModifier deepCopy() {
		return this.copySettingsTo(new ScaleModifier(this.mDuration, this.mFromScaleX, this.mToScaleX, this.mFromScaleY, this.mToScaleY));
	}
}
