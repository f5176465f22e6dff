// Stand-in for AndEngine's AlphaModifier; see README "Stand-ins".
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.BaseModifier;

public class AlphaModifier extends BaseModifier<IEntity> implements IEntityModifier {
	protected final float mFromAlpha, mToAlpha;

	public AlphaModifier(final float pDuration, final float pFromAlpha, final float pToAlpha) {
		this(pDuration, pFromAlpha, pToAlpha, null);
	}

	public AlphaModifier(final float pDuration, final float pFromAlpha, final float pToAlpha, final IEntityModifierListener pListener) {
		super(pDuration, pListener, null);
		this.mFromAlpha = pFromAlpha;
		this.mToAlpha = pToAlpha;
	}

	@Override
	protected void onSetValue(final IEntity pEntity, final float pPercentage) {
		// Interpolates linearly here; AndEngine's AlphaModifier also has constructors that take an
		// ease function.
		pEntity.setAlpha(this.mFromAlpha + (this.mToAlpha - this.mFromAlpha) * pPercentage);
	}

	@Override
	public AlphaModifier deepCopy() {
		return this.copySettingsTo(new AlphaModifier(this.mDuration, this.mFromAlpha, this.mToAlpha));
	}
}
