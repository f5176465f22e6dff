/*
 * A mutable holder that pairs an int key with an x and y float position.
 */
package com.velsavio.ratfishing_gles2.packing;

public class ICE_PARTICLE {
	
	public int key;
	public float x_pos;
	public float y_pos;

	public ICE_PARTICLE(int key, float x_pos, float y_pos) {
		this.key = key;
		this.x_pos = x_pos;
		this.y_pos = y_pos;
	}
}
