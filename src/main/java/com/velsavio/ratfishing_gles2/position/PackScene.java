/*
 * Public int arrays of screen offsets; PACK_NAME and PACK_SCORE contain negative values.
 */
package com.velsavio.ratfishing_gles2.position;

public class PackScene
{
	public static int[] PACK_NAME = {-193, -115};
	public static int[] PACK_SCORE = {-50, 280};
	public static int[] PACK_BACK_BTN = {20,10};
}
