package com.velsavio.ratfishing_gles2.data;

/**
 * Skip count, parsed to an int from the save's string.
 */
public class Skip {

	
	public int skip;

	public void setSkip(int parseInt) {
		this.skip=parseInt;
	}
	
	public int getSkip(){
		return skip;
	}
}
