// Stand-in for AndEngine's IModifier; see README "Stand-ins".
package org.andengine.util.modifier;

public interface IModifier<T> {
	/** Advances by up to pSecondsElapsed, applies the value to pItem and returns the seconds actually used. */
	float onUpdate(float pSecondsElapsed, T pItem);

	boolean isFinished();

	void reset();

	boolean isAutoUnregisterWhenFinished();

	float getDuration();

	IModifier<T> deepCopy();

	interface IModifierListener<T> {
		void onModifierStarted(IModifier<T> pModifier, T pItem);

		void onModifierFinished(IModifier<T> pModifier, T pItem);
	}
}
