/*
 * Plain record for one torch: grip, animated fire and bright sprites, position, size, an index and
 * its sound. It has no constructor, so all fields start at Java defaults.
 */
package com.velsavio.ratfishing_gles2.object;

import org.andengine.audio.sound.Sound;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;

public class Torch 
{	
	public Sprite grip;
	public AnimatedSprite fire;
	public Sprite bright;
	public float x_cor;
	public float y_cor;
	public float width;
	public float height;
	public int index;
	public Sound mTorchSound;
}
