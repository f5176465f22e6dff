/*
 * Holds only a reference to the game activity; it defines no behaviour of its own.
 */
package com.velsavio.ratfishing_gles2.handler;

import com.velsavio.ratfishing.GameActivity;

public class TorchHandler 
{
	public GameActivity activity;

	public TorchHandler(GameActivity activity)
	{
		this.activity = activity;
	}
}
