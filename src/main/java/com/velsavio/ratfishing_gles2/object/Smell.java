/*
 * Wraps a single animated sprite and holds no other state.
 */
package com.velsavio.ratfishing_gles2.object;

import org.andengine.entity.sprite.AnimatedSprite;

public class Smell 
{
	public AnimatedSprite sprite;
}
