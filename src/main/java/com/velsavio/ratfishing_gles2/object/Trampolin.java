/*
 * Plain record for one Trampolin: an animated sprite, a physics body, a rectangle, an index
 * counter, and end-of-animation and removal flags, all cleared by the constructor.
 */
package com.velsavio.ratfishing_gles2.object;

import com.badlogic.gdx.physics.box2d.Body;

import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.AnimatedSprite;

public class Trampolin 
{
	public AnimatedSprite mSprite;
	public Body body;
	public Rectangle rectangle;
	public int index;
	public boolean isEndAnimation;
	public boolean isRemove;
	
	public Trampolin(){
		index = 0;
		isEndAnimation = false;
		isRemove = false;
	}
}
