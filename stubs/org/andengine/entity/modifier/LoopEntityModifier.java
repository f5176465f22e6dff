// Stand-in for AndEngine's LoopEntityModifier; see README "Stand-ins".
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.LoopModifier;

public class LoopEntityModifier extends LoopModifier<IEntity> implements IEntityModifier {
	public LoopEntityModifier(final IEntityModifier pEntityModifier, final int pLoopCount) {
		this(null, pLoopCount, null, pEntityModifier);
	}

	public LoopEntityModifier(final IEntityModifier pEntityModifier, final int pLoopCount, final IEntityModifierListener pListener) {
		this(pListener, pLoopCount, null, pEntityModifier);
	}

	/** Note the argument order: listener, loop count, loop listener, modifier. */
	public LoopEntityModifier(final IEntityModifierListener pListener, final int pLoopCount, final ILoopEntityModifierListener pLoopListener, final IEntityModifier pEntityModifier) {
		super(pEntityModifier, pLoopCount, pLoopListener, pListener);
	}

	@Override
	public LoopEntityModifier deepCopy() {
		final LoopEntityModifier copy = new LoopEntityModifier((IEntityModifier) this.mModifier.deepCopy(), this.mLoopCount);
		copy.mLoopModifierListener = this.mLoopModifierListener;
		return this.copySettingsTo(copy);
	}

	public interface ILoopEntityModifierListener extends LoopModifier.ILoopModifierListener<IEntity> {
	}
}
