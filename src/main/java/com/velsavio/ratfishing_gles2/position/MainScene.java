/*
 * Public int arrays of screen offsets, shared and mutable by any caller.
 */
package com.velsavio.ratfishing_gles2.position;

public class MainScene
{
	public static int[] TITLE = {30,30,-200,30};
	public static int[] EYE = {125,330};
}
