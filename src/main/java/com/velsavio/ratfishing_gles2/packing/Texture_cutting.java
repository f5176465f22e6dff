/*
 * Interface constants for two IDs, 0 and 1, with no lookup method.
 */
package com.velsavio.ratfishing_gles2.packing;

public interface Texture_cutting {

	public static final int CUT_HAND_ID = 0;
	public static final int CUT_PARTICLE_ID = 1;
	
}
