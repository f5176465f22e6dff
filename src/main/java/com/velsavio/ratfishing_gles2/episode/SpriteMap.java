/*
 * Pairs a sprite with a float x kept beside it. The constructor stores both as given, without
 * checks.
 */
package com.velsavio.ratfishing_gles2.episode;

import org.andengine.entity.sprite.Sprite;

public class SpriteMap {
	
	public Sprite sprite;
	public float x;

	public SpriteMap(Sprite sprite,float x){
		this.sprite=sprite;
		this.x=x;
	}

}
