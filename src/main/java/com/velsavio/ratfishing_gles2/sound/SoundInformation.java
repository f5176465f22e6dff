/*
 * Bundles a Sound with the volume and int loop value to use for it; the constructor fills all
 * three public fields, which stay writable afterwards.
 */
package com.velsavio.ratfishing_gles2.sound;

import org.andengine.audio.sound.Sound;

public class SoundInformation {
	public Sound sound;
	public float volume;
	public int loop;
	
	public SoundInformation(Sound pSound, float pVolume, int pLoop) {
		this.sound = pSound;
		this.volume = pVolume;
		this.loop = pLoop;
	}
}
