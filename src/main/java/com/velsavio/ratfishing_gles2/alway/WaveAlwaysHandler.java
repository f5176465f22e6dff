/*
 * Keeps the activity and exposes a tick method with an empty body, so calling it has no effect.
 */
package com.velsavio.ratfishing_gles2.alway;

import com.velsavio.ratfishing.GameActivity;

public class WaveAlwaysHandler {
	public GameActivity mActivity;

	
	public WaveAlwaysHandler(GameActivity activity){
		this.mActivity = activity;
	}
	
	public void tick(){
	}
	
}
