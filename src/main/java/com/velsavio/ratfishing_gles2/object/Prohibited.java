/*
 * A rectangle entity with its position and size also kept as plain floats.
 */
package com.velsavio.ratfishing_gles2.object;

import org.andengine.entity.primitive.Rectangle;

public class Prohibited 
{
	public Rectangle rectangle;
	public float cor_x;
	public float cor_y;
	public float width;
	public float height;
}
