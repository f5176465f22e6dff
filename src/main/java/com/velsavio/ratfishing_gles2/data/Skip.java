/*
 * Holds the skip value that ParsingGameData.parseSkip parses to an int. It is 0 until set.
 */
package com.velsavio.ratfishing_gles2.data;

public class Skip {

	
	public int skip;

	public void setSkip(int skip) {
		this.skip=skip;
	}
	
	public int getSkip(){
		return skip;
	}
}
