/*
 * Updates the round clock in object_element on every second value of the physics world's count.
 * The first update stores the engine time in hundredths as FirstTime, and later ones set GameTime
 * to the hundredths elapsed since then, until setTickDisable stops the updates.
 */
package com.velsavio.ratfishing_gles2.alway;

import com.velsavio.ratfishing.GameActivity;

public class ScoreTimerAlwaysHandler {
	public GameActivity mActivity;
	public  int SCORE_TIMER_DIVISION=2;
	public boolean tickEnabled=true;
	public ScoreTimerAlwaysHandler(GameActivity mActivity){
		this.mActivity=mActivity;
	}
	
	public void tick() {
		if(isTime(SCORE_TIMER_DIVISION) && tickEnabled){
			mScoreTimer();
		}
		
	}
	public void setTickDisable(){
		this.tickEnabled=false;
	}
	/**
	 * True when count is a positive multiple of division; with 2 that is counts 2, 4, 6 and so on,
	 * never 0.
	 */
	public boolean isTime(int division){
		if(mActivity.mPhysicsWorld.count%division==0 &&
				mActivity.mPhysicsWorld.count/division>0){
			return true;
		}
		else{
			return false;
		}
	}
	public void mScoreTimer(){
		
		/* times are kept in hundredths of a second */
		if(mActivity.object_element.FirstTime==0){
			mActivity.object_element.FirstTime=(int)(mActivity.getEngine().getSecondsElapsedTotal()*100);	
		}else{
			mActivity.object_element.GameTime=(long)(mActivity.getEngine().getSecondsElapsedTotal()*100)
					-mActivity.object_element.FirstTime;
		}
			
	}
}
