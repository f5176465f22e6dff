/*
 * Decides when a round ends. tick runs the win check and the lose check each frame, and each check
 * latches its STOP flag once it fires so it never fires twice. A win needs every hole to have
 * finished its death animation with no coin animation running. A loss needs every one of these in
 * turn: no cheese left, every cheese smell fully spread, every body asleep, no live rat inside a
 * cut area, and at least one rat not yet dead. tick_isSolution runs a separate hint check with its
 * own latch. It uses the same win condition but opens a hint pause scene instead of scoring.
 */
package com.velsavio.ratfishing_gles2.alway;

import com.velsavio.ratfishing.GameActivity;
import com.velsavio.ratfishing.SettingApplication;
import com.velsavio.ratfishing_gles2.object.Cheese;
import com.velsavio.ratfishing_gles2.object.Cut;
import com.velsavio.ratfishing_gles2.object.DisappearGround;
import com.velsavio.ratfishing_gles2.object.Hole;
import com.velsavio.ratfishing_gles2.object.Rock;
import com.velsavio.ratfishing_gles2.object.Stick;

public class GameAlwaysHandler {

	public GameActivity mActivity;
	/**
	 * Set once the win check has fired, so scoring and leaderboard uploads run only once per
	 * round.
	 */
	public boolean STOP_TICK_WIN = false;
	public boolean STOP_TICK_LOSE = false;
	public boolean STOP_TICK_HINT = false;
	
	public GameAlwaysHandler(GameActivity activity){
		
		mActivity = activity;
	}
	
	//TickManager
	public void tick(){
		if(!STOP_TICK_WIN){
			game_win_handler();
		}
	
		if(!STOP_TICK_LOSE){
			game_lose_handler();
		}
	
	}
	
	public void tick_isSolution(){
		
		if(!STOP_TICK_HINT){
			game_clear_hint();
			
		}
	}
	
	//CLEAR_With_GameClose
	public void game_clear_hint(){
		
		//checkHoleDie
		int dieMouse =0;
		for(Hole hole : mActivity.object_element.list_hole){
			
			if(hole.isEndDieAnimation){
				dieMouse++;
			}
		}
		
		//checkClear
		if(dieMouse == mActivity.object_element.list_hole.size() && dieMouse!=0 && mActivity.mGame_coin_animation ==0 ){
			
			gameWin_hint();
			STOP_TICK_HINT = true;
			
		}
	}
	
	//WIN
	public void game_win_handler(){
		
		//checkHoleDie
		int dieMouse =0;
		for(Hole hole : mActivity.object_element.list_hole){
			
			if(hole.isEndDieAnimation){
				dieMouse++;
			}
		}
		
		
		//checkClear
		if(dieMouse == mActivity.object_element.list_hole.size() && dieMouse!=0 && mActivity.mGame_coin_animation ==0 ){
			
			// Score is the cheese score per cheese times the cheese count. TimeScore is 1.2 times
			// the level's time target minus the elapsed time, floored at 0: a target of 50 with 45
			// elapsed gives 15, while 70 elapsed gives 0.
			mActivity.object_element.Score = mActivity.object_element.score.Cheese * mActivity.object_element.mCheeseCount;
			mActivity.object_element.TimeScore = (long) (mActivity.object_element.score.Time*1.2f - mActivity.object_element.GameTime) ;
			mActivity.object_element.TimeScore = (mActivity.object_element.TimeScore>0)?mActivity.object_element.TimeScore:0;
			
			gameWin();
			mActivity.mTime.setTime((int)mActivity.object_element.GameTime);
			STOP_TICK_WIN = true;
			//dispose _always tick
			mActivity.mScoreAlwaysHandler.setTickDisable();
		}
		
	}

	//LOSE
	public void game_lose_handler(){
		
		// The conditions are nested so the later checks, which loop over every object, run only
		// after the cheaper ones pass.
		if(getCheeseCount()==0){

			if(isSmellSpread()){

				if(isSleepAllObject()){
					
					if(isMouseOutCutting()){
			
						// When every rat is already dead the round is heading for a win, so no
						// loss is declared; the win still waits for the death animations to
						// finish.
						if(!isMouseAllDie()){
				
							//Lose Game
							gameLose();
							STOP_TICK_LOSE = true;
						}
					}
				}
			}
		}
	}
	
	//getObjectCount
	public int getCheeseCount(){

		return mActivity.object_element.mCheeseCount;
	}
	
	//gameOverHandler
	public boolean isSmellSpread(){

		for(Cheese tmp_cheese:mActivity.object_element.list_cheese){

			// A cheese whose index is below 62 is still spreading its smell; an empty cheese list
			// counts as fully spread.
			if(tmp_cheese.index < 62){

				return false;
			}
		}

		return true;
	}
	
	
	//isSleep
	public boolean isSleepAllObject(){

		for(Stick tmpStick:mActivity.object_element.list_Stick){

			if(tmpStick.body.isAwake()){

				return false;
			}
		}

		for(Cheese tmpCheese:mActivity.object_element.list_cheese){

			if(tmpCheese.body.isAwake()){

				return false;

			}
		}

		for(Rock tmpRock:mActivity.object_element.list_rock){

			if(tmpRock.body.isAwake()){

				return false;
			}
		}

		for(Hole hole: mActivity.object_element.list_hole){

			// Holes without a rat or without a body are skipped. Dead rats are also ignored, and a
			// live rat in state 4 counts as active even when its body sleeps.
			if(hole.mMouse == null || hole.mMouse.body == null){
				continue;

			}else{
				
				if(!hole.isMouseDie)
				{
					if(hole.mMouse.body.isAwake() || hole.mMouse.state == 4 ){
						
						return false;
					}
				}
			}
		}

		for(DisappearGround tmpAppear:mActivity.object_element.list_disapper){

			// A touched disappearing ground is still counting down, so the scene is not settled
			// yet.
			if(tmpAppear.isTouch){

				return false;

			}
		}
		return true;
	}
	
	//check mouse in cutting area
	public boolean isMouseOutCutting(){

		for(Hole hole: mActivity.object_element.list_hole){

			for(Cut tmpCut:mActivity.object_element.list_cut){
				
				// Only rats that are out of their hole and alive count. The bounds are inclusive
				// on all sides, and any one such rat inside any cut area prevents a loss. With no
				// cut areas the check always passes.
				if(hole.isMouseOut && !hole.isMouseDie && hole.mMouse!=null){
					
					//mouse_x,y
					float pos_x = hole.mMouse.body.getPosition().x*32;
					float pos_y = hole.mMouse.body.getPosition().y*32;
					
					//Compare
					if(pos_x>=tmpCut.x_cor && pos_x <=(tmpCut.x_cor+tmpCut.width)){
						if(pos_y >=tmpCut.y_cor && pos_y<= (tmpCut.y_cor+tmpCut.height)){
							
							return false;
						}
					}
					
				}
			}
			
		}
		return true;
	}
	
	//Mouse Die
	public boolean isMouseAllDie(){
		
		int dieMouse =0;
		for(Hole hole: mActivity.object_element.list_hole){
			
			if(hole.isMouseDie){
				
				dieMouse++;
			}
		}
		
		// With an empty hole list this returns true, since 0 equals 0.
		if(mActivity.object_element.list_hole.size() == dieMouse){
			
			return true;
			
		}else{
			
			return false;
		}
	}
	
	public void gameWin_hint(){
		
		
		mActivity.GAME_CURRENT_CHILD_SCENE = mActivity.GAME_CURRENT_CHILD_CLEAR_HINT;
		mActivity.createPauseScene_hint_after_clear();
		mActivity.mGameScene.setChildScene(mActivity.mPauseScene, false, true, true);
		
	}
	
	//GameWin Handler
	public void gameWin(){
		
		mActivity.GAME_CURRENT_CHILD_SCENE = mActivity.GAME_CURRENT_CHILD_CLEAR;
		
		mActivity.mOpenFeintAlwaysHandler.add_total_time();
		//create
		mActivity.createClearScene(1);
		//stopSound
		mActivity.mSoundHelper.clearSound();
		//DATA
		mActivity.mDataAdapter.setRoundClear(mActivity.mMapElement, mActivity.object_element);
		//SetLayer
		mActivity.mGameScene.setChildScene(mActivity.mClearScene, false, true, true);
		
		//LeaderBoard
		int episode_score = mActivity.mDataAdapter.getEpisodeScore(mActivity.mMapElement.packNumber);
		int total_score = mActivity.mDataAdapter.getTotalScore();
		
		// Only packs 1 to 4 have an episode leaderboard; any other pack uploads only the total
		// score.
		switch(mActivity.mMapElement.packNumber ){
			case 1:
				mActivity.mOpenFeintHandler.sendLeaderboard(SettingApplication.LEADERBOARD_EP_1, episode_score);
				break;
			case 2:
				mActivity.mOpenFeintHandler.sendLeaderboard(SettingApplication.LEADERBOARD_EP_2, episode_score);
				break;
			case 3:
				mActivity.mOpenFeintHandler.sendLeaderboard(SettingApplication.LEADERBOARD_EP_3, episode_score);
				break;
			case 4:
				mActivity.mOpenFeintHandler.sendLeaderboard(SettingApplication.LEADERBOARD_EP_4, episode_score);
				break;
		}
			
		mActivity.mOpenFeintHandler.sendLeaderboard(SettingApplication.LEADERBOARD_TOTAL, total_score);
		
		//Check Achievement
		mActivity.mOpenFeintAlwaysHandler.checkAchievement_round_after(mActivity.mMapElement.packNumber, mActivity.mMapElement.levelNumber);
		
	}
	
	//GameLose Handler
	public void gameLose(){
				
		mActivity.GAME_CURRENT_CHILD_SCENE = mActivity.GAME_CURRENT_CHILD_CLEAR;
		
		//upload total time
		mActivity.mOpenFeintAlwaysHandler.add_total_time();
		//create
		mActivity.createClearScene(0);
		//stopSound
		mActivity.mSoundHelper.clearSound();
		//fail
		mActivity.mSoundHelper.playFail();
		//layer
		mActivity.mGameScene.setChildScene(mActivity.mClearScene, false, true, true);
		
		//Show Shop
		mActivity.mClearShop.setVisible(true);	
	}
}
