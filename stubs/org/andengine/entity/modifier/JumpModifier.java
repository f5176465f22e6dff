// Stand-in for AndEngine's JumpModifier; see README "Stand-ins".
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.IEaseFunction;

/** A MoveModifier whose y is lifted by jumpHeight·4·t·(1−t) (an upward arc in y-down coordinates). */
public class JumpModifier extends MoveModifier {
	protected final float mJumpHeight;

	public JumpModifier(final float pDuration, final float pFromX, final float pToX, final float pFromY, final float pToY, final float pJumpHeight, final IEntityModifierListener pListener, final IEaseFunction pEaseFunction) {
		super(pDuration, pFromX, pToX, pFromY, pToY, pListener, pEaseFunction);
		this.mJumpHeight = pJumpHeight;
	}

	@Override
	protected void onSetValue(final IEntity pEntity, final float pPercentage) {
		pEntity.setPosition(this.mFromX + (this.mToX - this.mFromX) * pPercentage,
				this.mFromY + (this.mToY - this.mFromY) * pPercentage - this.mJumpHeight * 4 * pPercentage * (1 - pPercentage));
	}

	@Override
	public JumpModifier deepCopy() {
		return this.copySettingsTo(new JumpModifier(this.mDuration, this.mFromX, this.mToX, this.mFromY, this.mToY, this.mJumpHeight, null, null));
	}
}
