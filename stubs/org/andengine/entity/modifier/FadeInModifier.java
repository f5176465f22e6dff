// Stand-in for AndEngine's FadeInModifier (alpha 0 to 1); see README "Stand-ins".
package org.andengine.entity.modifier;

public class FadeInModifier extends AlphaModifier {
	public FadeInModifier(final float pDuration) {
		super(pDuration, 0f, 1f);
	}

	@Override
	public FadeInModifier deepCopy() {
		return this.copySettingsTo(new FadeInModifier(this.mDuration));
	}
}
