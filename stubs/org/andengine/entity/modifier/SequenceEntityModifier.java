// Stand-in for AndEngine's SequenceEntityModifier; see README "Stand-ins".
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.SequenceModifier;

public class SequenceEntityModifier extends SequenceModifier<IEntity> implements IEntityModifier {
	public SequenceEntityModifier(final IEntityModifier... pEntityModifiers) {
		this(null, null, pEntityModifiers);
	}

	public SequenceEntityModifier(final IEntityModifierListener pListener, final IEntityModifier... pEntityModifiers) {
		this(null, pListener, pEntityModifiers);
	}

	public SequenceEntityModifier(final ISubSequenceShapeModifierListener pSubSequenceListener, final IEntityModifierListener pListener, final IEntityModifier... pEntityModifiers) {
		super(pSubSequenceListener, pListener, pEntityModifiers);
	}

	@Override
	public SequenceEntityModifier deepCopy() {
		final IEntityModifier[] copies = new IEntityModifier[this.mSubSequenceModifiers.length];
		for (int i = 0; i < copies.length; i++) copies[i] = (IEntityModifier) this.mSubSequenceModifiers[i].deepCopy();
		final SequenceEntityModifier copy = new SequenceEntityModifier(copies);
		copy.mSubSequenceModifierListener = this.mSubSequenceModifierListener;
		return this.copySettingsTo(copy);
	}

	public interface ISubSequenceShapeModifierListener extends SequenceModifier.ISubSequenceModifierListener<IEntity> {
	}
}
