/*
 * Pairs an animated sprite and a physics body with a switch number.
 */
package com.velsavio.ratfishing_gles2.object;

import com.badlogic.gdx.physics.box2d.Body;

import org.andengine.entity.sprite.AnimatedSprite;

public class Switch 
{ 
	public AnimatedSprite sprite;
    public Body body;

    public int switchNumber; 
}
