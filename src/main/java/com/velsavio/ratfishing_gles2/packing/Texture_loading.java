/*
 * Four constant texture IDs for the loading group, numbered 0 to 3.
 */
package com.velsavio.ratfishing_gles2.packing;

public interface Texture_loading {
	static public final int ALL_ID = 0;
	
	static public final int DEFAULT_BLISS_ID = 1;
	static public final int DEFAULT_NEOWIZ_ID = 2;

	static public final int LOADING_ID = 3;
}
