/*
 * Checks game state against achievement conditions and reports hits through
 * mActivity.mOpenFeintHandler, plus a diamond leaderboard score. Construction reads the stored
 * cheese total and runs the retry check once, and tick runs the in-round checks each frame.
 * checkAchievement_round_after, add_total_time, checkAchievement_always and the one-line senders
 * are called from outside at their own moments. The checks read the live lists in
 * mActivity.object_element and the level data in mActivity.mMapElement. Some of them mark the
 * objects they report, such as the cheese rocket flag and the belt tick flags, so the same object
 * does not report twice.
 */
package com.velsavio.ratfishing_gles2.alway;

import android.util.Log;

import com.velsavio.ratfishing.GameActivity;
import com.velsavio.ratfishing.SettingApplication;
import com.velsavio.ratfishing_gles2.data.RetryRound;
import com.velsavio.ratfishing_gles2.handler.OpenFeintHandler;
import com.velsavio.ratfishing_gles2.object.Belt;
import com.velsavio.ratfishing_gles2.object.Cheese;
import com.velsavio.ratfishing_gles2.object.DisappearGround;
import com.velsavio.ratfishing_gles2.object.Hole;

import java.util.Iterator;

/**
 * Achievement checks. The pending_ flags go false once their achievement is sent, which stops that
 * check for the rest of this handler's life.
 */
public class OpenFeintAlwaysHandler {
	public GameActivity mActivity;
	/**
	 * Stored cheese total, read once at construction; changes made to the store after that reach
	 * checkAchievement_always only if this public field is updated.
	 */
	public int total_cheese;
	public boolean pending_get_rid_of_trampolines=true,pending_plump_the_rats=true,pending_three_for_1=true,pending_thoughtful_fisher=true,pending_hate_cold=true;
	public OpenFeintAlwaysHandler(GameActivity mActivity){
		this.mActivity=mActivity;
		total_cheese=Integer.parseInt(mActivity.mDataAdapter.mGameData.mTotal_Cheese.getmTotal_cheese());
		checkAchievement_pre();
	}
	public void tick(){
		checkAchievement_during();
	}
	/**
	 * Runs once per construction and bumps the stored retry count for this pack and level. The
	 * achievement fires when the stored count is 9 before the bump, i.e. on the tenth start. A
	 * round the save does not hold has no count to bump.
	 */
	public void checkAchievement_pre(){
		RetryRound round=mActivity.mDataAdapter.fetch_Round_Retry
		(String.valueOf(mActivity.mMapElement.packNumber),String.valueOf(mActivity.mMapElement.levelNumber));
		if (round==null) {
			Log.i("point", "Null");
			return;
		}
		if (round.getRetry()==9) {
			mActivity.mOpenFeintHandler.sendAchieveMent(OpenFeintHandler.KEEP_TRYING_NEW);
		}
		mActivity.mDataAdapter.updateRound_Retry
		(String.valueOf(mActivity.mMapElement.packNumber), String.valueOf(mActivity.mMapElement.levelNumber), String.valueOf(round.getRetry()+1));
	
		
	}
	/**
	 * Adds this round's GameTime to the stored total, then sends every achievement whose threshold
	 * the new total exceeds: 180,000, 360,000, 720,000, 1,080,000, 10,800,000 and 21,600,000. The
	 * checks are independent, so a total of 800,000 sends the first three on each call.
	 */
	public void add_total_time(){
		long total_time=mActivity.mDataAdapter.
		add_total_time(mActivity.object_element.GameTime);
		if (total_time>1000*60*3) {
			mActivity.mOpenFeintHandler.sendAchieveMent(OpenFeintHandler.PART_TIME_PUSS_NEW);
		}
		if (total_time>1000*60*6) {
			mActivity.mOpenFeintHandler.sendAchieveMent(OpenFeintHandler.INTERNSHIP_PUSS_NEW);
		}
		if (total_time>1000*60*12) {
			mActivity.mOpenFeintHandler.sendAchieveMent(OpenFeintHandler.FULL_TIME_PUSS_NEW);
		}
		if (total_time>1000*60*18) {
			mActivity.mOpenFeintHandler.sendAchieveMent(OpenFeintHandler.A_PUSS_IN_CHARGE_NEW);
		}
		if (total_time>1000*60*60*3) {
			mActivity.mOpenFeintHandler.sendAchieveMent(OpenFeintHandler.CEO_NEW);
		}
		if (total_time>1000*60*60*6) {
			mActivity.mOpenFeintHandler.sendAchieveMent(OpenFeintHandler.PRESIDENT_NEW);
		}
	}
	/**
	 * Called with the finished round's episode and level. The first chain needs all 36 gold
	 * results in that pack, and the second fires on finishing level 36. The gold tests use exact
	 * totals, so they send only on the round that reaches 21, 43, 56 or 70, not on later rounds.
	 */
	public void checkAchievement_round_after(int episode,int level){
		if (episode==1 && mActivity.mDataAdapter.fetch_gold_count_pack(1)==36) {
			mActivity.mOpenFeintHandler.sendAchieveMent(OpenFeintHandler.EP_1_PERFECT_NEW);
		}
		else if (episode==2 && mActivity.mDataAdapter.fetch_gold_count_pack(2)==36) {
			mActivity.mOpenFeintHandler.sendAchieveMent(OpenFeintHandler.EP_2_PERFECT_NEW);
		}
		else if (episode==3 && mActivity.mDataAdapter.fetch_gold_count_pack(3)==36) {
			mActivity.mOpenFeintHandler.sendAchieveMent(OpenFeintHandler.EP_3_PERFECT_NEW);
		}
		else if (episode==4 && mActivity.mDataAdapter.fetch_gold_count_pack(4)==36) {
			mActivity.mOpenFeintHandler.sendAchieveMent(OpenFeintHandler.EP_4_PERFECT_NEW);
		}
		
		if (episode==1 &&level==36) {
			mActivity.mOpenFeintHandler.sendAchieveMent(OpenFeintHandler.COME_BACK_HOME_NEW);
		}
		else if (episode==2 &&level==36) {
			mActivity.mOpenFeintHandler.sendAchieveMent(OpenFeintHandler.GOT_A_GIG_NEW);
		}
		else if (episode==3 &&level==36) {
			mActivity.mOpenFeintHandler.sendAchieveMent(OpenFeintHandler.PROVED_MYSELF_NEW);
		}
		else if (episode==4 &&level==36) {
			mActivity.mOpenFeintHandler.sendAchieveMent(OpenFeintHandler.GAIN_TRUST_NEW);
		}
		int gold_count=mActivity.mDataAdapter.fetch_gold_count();
		int diamond_count=mActivity.mDataAdapter.fetch_diamond_count();
		// The leaderboard gets the whole stored diamond count, and only once there is at least one
		// diamond.
		if (diamond_count>0) {
			mActivity.mOpenFeintHandler.sendLeaderboard(SettingApplication.LEADERBOARD_DIAMOND, diamond_count);
		}
		
		if(gold_count==21)
			mActivity.mOpenFeintHandler.sendAchieveMent(OpenFeintHandler.SMART_PUSS_NEW);
		if(gold_count==43)
			mActivity.mOpenFeintHandler.sendAchieveMent(OpenFeintHandler.WISE_PUSS_NEW);
		if(gold_count==56)
			mActivity.mOpenFeintHandler.sendAchieveMent(OpenFeintHandler.GREEDY_PUSS_NEW);
		if(gold_count==70)
			mActivity.mOpenFeintHandler.sendAchieveMent(OpenFeintHandler.HERO_PUSS_NEW);
		if(mActivity.object_element.mCheeseCount>=3)
			mActivity.mOpenFeintHandler.sendAchieveMent(OpenFeintHandler.GENIUS_PUSS_NEW);
		if (episode==2 && level==27 && mActivity.object_element.consumedCheese==0) {
			mActivity.mOpenFeintHandler.sendAchieveMent(OpenFeintHandler.STARVE_THE_RATS_NEW);
		}
	}
	/**
	 * The first three checks have no pending flag and run on every tick, so rat_zoo sends again on
	 * each tick its condition holds; the rest stop once they have sent.
	 */
	public void checkAchievement_during(){
		rat_zoo();
		cheese_rocket();
		side_step_test();
		if (pending_get_rid_of_trampolines) {
			if (mActivity.mMapElement.packNumber==2 && mActivity.mMapElement.levelNumber==31) {
				get_rid_of_trampolines();
			}
		}
		if (pending_plump_the_rats) {
			plump_the_rats();
		}
		if (pending_three_for_1) {
			three_for_1();
		}
		if (pending_thoughtful_fisher) {
			thoughtful_fisher();
		}
		if (pending_hate_cold) {
			hate_cold();
		}
	}
	/**
	 * Counts holes whose mouse exists, is alive and is out; four or more at the same time sends.
	 */
	public void rat_zoo(){
		Hole tmpHole;
		Iterator<Hole> iterHole = mActivity.object_element.list_hole.iterator();
		int rat_count=0;
		while (iterHole.hasNext()) {
			tmpHole = iterHole.next();
			if (tmpHole.mMouse!=null 
					&& !tmpHole.isMouseDie 
					&& tmpHole.isMouseOut){
				rat_count++;
			}
		}
		if (rat_count>=4) {
			mActivity.mOpenFeintHandler.sendAchieveMent(OpenFeintHandler.RAT_ZOO_NEW);
		}
	}
	public void cheese_rocket(){
		Cheese tmpCheese;
		Iterator<Cheese> iterCheese = mActivity.object_element.list_cheese.iterator();
		while(iterCheese.hasNext()){
			tmpCheese = iterCheese.next();
			// Fires when the sprite's y is below minus its height, so the whole cheese is above y
			// = 0. The cheese's own rocket flag keeps each cheese to one send.
			if (tmpCheese.sprite.getY() < -tmpCheese.sprite.getHeight() && !tmpCheese.rocket) {
				tmpCheese.rocket = true;	
				mActivity.mOpenFeintHandler.sendAchieveMent(OpenFeintHandler.CHEESE_ROCKET_NEW);
			}
		}
	}
	public void side_step_test(){
		Belt tmpBelt;
		Iterator<Belt> iterBelt = mActivity.object_element.list_belt.iterator();
		while (iterBelt.hasNext()) {
			tmpBelt =iterBelt.next();
			// A belt's tick count reaching 2, 4 or 6 sends the once, twice or thrice achievement,
			// and each is guarded by its own flag on that belt.
			if (tmpBelt.tick == 2 && !tmpBelt.isTick_one) {
				tmpBelt.isTick_one = true;
				mActivity.mOpenFeintHandler.sendAchieveMent(OpenFeintHandler.SIDE_STEP_TEST_ONCE_NEW);
			}
			else if (tmpBelt.tick == 4 && !tmpBelt.isTick_two) {
				tmpBelt.isTick_two = true;
				mActivity.mOpenFeintHandler.sendAchieveMent(OpenFeintHandler.SIDE_STEP_TEST_TWICE_NEW);
			}
			else if (tmpBelt.tick == 6 && !tmpBelt.isTick_three) {
				tmpBelt.isTick_three = true;
				mActivity.mOpenFeintHandler.sendAchieveMent(OpenFeintHandler.SIDE_STEP_TEST_THIRCE_NEW);
			}
		}
		
	}
	public void get_rid_of_trampolines(){
		// Needs the level to have started with trampolines and none to remain in the live list;
		// the caller's packNumber/levelNumber test limits this to pack 2, level 31.
		if (mActivity.mMapElement.list_trampolin.size()!=0 && mActivity.object_element.list_trampolin.size()==0) {
			mActivity.mOpenFeintHandler.sendAchieveMent(OpenFeintHandler.GET_RID_OF_TRAMPOLINES_NEW);
			pending_get_rid_of_trampolines=false;
		}
	}
	/**
	 * Sends for each mouse whose eat count is exactly 6. The loop keeps going after the flag is
	 * cleared, so two such mice in one tick both send.
	 */
	public void plump_the_rats(){
		Hole tmpHole;
		Iterator<Hole> iterHole = mActivity.object_element.list_hole.iterator();
		while (iterHole.hasNext()) {
			tmpHole = iterHole.next();
			if (tmpHole.mMouse != null && tmpHole.mMouse.eat == 6) {
				mActivity.mOpenFeintHandler.sendAchieveMent(OpenFeintHandler.PLUMP_THE_RATS_NEW);
				pending_plump_the_rats=false;
			}
		}
	}
	/**
	 * For every cheese, counts the mice whose chaseCheese equals that cheese's number, and three
	 * or more on one cheese sends. Until it fires, each tick costs cheeses times holes
	 * comparisons.
	 */
	public void three_for_1(){
		Cheese tmpCheese;
		Hole tmpHole;
		Iterator<Cheese> iterCheese = mActivity.object_element.list_cheese.iterator();
		while(iterCheese.hasNext()) {
			tmpCheese = iterCheese.next();
			Iterator<Hole> iterHole = mActivity.object_element.list_hole.iterator();
			int rat_count=0;
			while (iterHole.hasNext()) {
				tmpHole = iterHole.next();
				if (tmpHole.mMouse!=null && tmpHole.mMouse.chaseCheese==tmpCheese.cheeseNumber){
					rat_count++;
				}
			}
			if (rat_count>=3) {
				mActivity.mOpenFeintHandler.sendAchieveMent(OpenFeintHandler.THREE_FOR_1_NEW);
				pending_three_for_1=false;
			}
		}
	}
	public void thoughtful_fisher(){
		// Both must hold in the same tick: GameTime above 30,000 and no cheese left in the live
		// list.
		if (mActivity.object_element.GameTime>1000*30 &&  mActivity.object_element.list_cheese.size()==0) {
			mActivity.mOpenFeintHandler.sendAchieveMent(OpenFeintHandler.THOUGHFUL_FISHER_NEW);
			pending_thoughtful_fisher=false;
		}
	}
	public void hate_cold(){
		int touched_count=0;
		if (mActivity.mMapElement.packNumber==4 && mActivity.mMapElement.levelNumber==20) {
			for (DisappearGround tmpDis : mActivity.object_element.list_disapper) {
				if (tmpDis.isTouch) {
					touched_count++;
				}
			}
			// The non-zero guard stops a level with no disappearing ground from matching 0 == 0;
			// with five in the map, all five must be touched.
			if (touched_count!=0) {
				if (mActivity.mMapElement.list_disappear.size()==touched_count) {
					mActivity.mOpenFeintHandler.sendAchieveMent(OpenFeintHandler.HATE_COLD_NEW);
					pending_hate_cold=false;
				}
			}
		}
	}
	/**
	 * The comparisons are exact, so only a total of exactly 100, 200, 300 or 400 sends.
	 */
	public void checkAchievement_always(){
		if(total_cheese==100)
			mActivity.mOpenFeintHandler.sendAchieveMent(OpenFeintHandler.CHEESE_GUEST_NEW);
		if(total_cheese==200)
			mActivity.mOpenFeintHandler.sendAchieveMent(OpenFeintHandler.CHEESE_REGULAR_NEW);
		if(total_cheese==300)
			mActivity.mOpenFeintHandler.sendAchieveMent(OpenFeintHandler.CHEESE_VIPS);
		if(total_cheese==400)
			mActivity.mOpenFeintHandler.sendAchieveMent(OpenFeintHandler.CHEESE_OWNER);
	}
	/**
	 * The one-line senders below have no condition of their own; their callers decide when the
	 * event happened.
	 */
	public void turning_poin(){
		mActivity.mOpenFeintHandler.sendAchieveMent(OpenFeintHandler.TURNING_POINT_NEW);
	}
	public void samurai(){
		mActivity.mOpenFeintHandler.sendAchieveMent(OpenFeintHandler.SAMURI_PUS_NEW);
	}
	public void remove_mine(){
		mActivity.mOpenFeintHandler.sendAchieveMent(OpenFeintHandler.E_O_D_PUSS_NEW);
	}
	public void pathFinder(){
		mActivity.mOpenFeintHandler.sendAchieveMent(OpenFeintHandler.PATHFINDER_NEW);
	}
	public void all_ice_destroy(){
		mActivity.mOpenFeintHandler.sendAchieveMent(OpenFeintHandler.ALL_ICE_DESTROY_NEW);
	}

}
