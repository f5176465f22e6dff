/*
 * Plain record for one mine: three sprites, an explosion animation, a physics body, its size and
 * position, a removal flag, and an index counter that starts at 0.
 */
package com.velsavio.ratfishing_gles2.object;

import com.badlogic.gdx.physics.box2d.Body;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;

public class Mine 
{
	public Sprite sprite;
	public Sprite sprite2;
	public Sprite sprite3;
	public AnimatedSprite exploding_sprite;
	public Body body;
	public float width;
	public float height;
	public float x_cor;
	public float y_cor;
	public boolean isRemove;
	public int index;

	public Mine(){
		isRemove = false;
		index = 0;
	}
}
