/*
 * Holds the sound setting parsed from the "on" key. With no getter, readers use on_off directly.
 */
package com.velsavio.ratfishing_gles2.data;

public class Sound {

	public int on_off;

	public void setOn_OFF(int on_off) {
		this.on_off=on_off;
	}
}
