/*
 * Plain record for one wave: an animated sprite, a physics body, position and an index, all at
 * Java defaults.
 */
package com.velsavio.ratfishing_gles2.object;

import com.badlogic.gdx.physics.box2d.Body;

import org.andengine.entity.sprite.AnimatedSprite;

public class Wave 
{
	public AnimatedSprite sprite;
	public Body body;
	public float x_cor;
	public float y_cor;
	public int index;
}
