// Stand-in for AndEngine's FadeOutModifier (alpha 1 to 0); see README "Stand-ins".
package org.andengine.entity.modifier;

public class FadeOutModifier extends AlphaModifier {
	public FadeOutModifier(final float pDuration) {
		super(pDuration, 1f, 0f);
	}

	@Override
	public FadeOutModifier deepCopy() {
		return this.copySettingsTo(new FadeOutModifier(this.mDuration));
	}
}
