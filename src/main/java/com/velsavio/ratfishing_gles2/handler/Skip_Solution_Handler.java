/*
 * Handles the skip-level and show-solution items. skip works out the following round and loads it
 * if it is already unlocked; otherwise it shows a popup offering the purchase. setSkip and
 * setSolution spend an item and load the round. solution loads straight away if the round's hint
 * is already marked "true". Round loading, counts and popups all go through the shared activity
 * and its data adapter.
 */
package com.velsavio.ratfishing_gles2.handler;

import android.widget.Toast;

import com.velsavio.ratfishing.GameActivity;
import com.velsavio.ratfishing_gles2.alert.PopUpDialog;
import com.velsavio.ratfishing_gles2.alert.PopUpHandler;
import com.velsavio.ratfishing_gles2.data.FullRound;
import com.velsavio.ratfishing_gles2.shop.ShopObject;

public class Skip_Solution_Handler {
	
	public GameActivity activity;
	public int solution_index;
	public Skip_Solution_Handler(GameActivity activity) {
		this.activity = activity;
	}
	
	/**
	 * Level 36 is treated as the last of a pack, e.g. (2, 36) leads to (3, 1) and (1, 5) leads to
	 * (1, 6). From (4, 36) both targets stay 0, which opens the credit scene instead.
	 */
	public void skip(final int pack, final int level) {
		int want_pack = 0;
		int want_level = 0;
		if(level == 36) {
			if(pack != 4) {
				want_pack = pack + 1;
				want_level = 1;
			}
		} else {
			want_pack = pack;
			want_level = level + 1;
		}
		if(want_pack == 0 || want_level == 0) {
			activity.load_Scene_conroller(GameActivity.CREDIT_SCENE, 0, 0);
			activity.mResourceManager.game_to_level();
		} else {
			if(activity.mDataAdapter.getVisible_Round(want_pack, want_level)) {
				activity.mSoundHelper.setSoundResume();
				activity.mSoundHelper.clearSound();
				activity.pre_load_gameScene(want_pack, want_level, GameActivity.GAME_TO_GAME, false);
			} else {
				// The popup gets the remaining skips, coins, the three-coin price and the target
				// round.
				PopUpHandler.PopUp_game(activity, PopUpDialog.TYPE_SKIP, activity.mDataAdapter.getSkipCount(), activity.mDataAdapter.getCoin(), ShopObject.SKIP_THREE_COIN_VALUE, want_pack, want_level);
			}
		}
	}
	
	/**
	 * Spends one skip and marks the round visible before loading it, so later calls to skip find
	 * it already open.
	 */
	public void setSkip(final int pack, final int level) {
		if(activity.mDataAdapter.getSkipCount() > 0) {
			activity.mDataAdapter.deductionSkip();
			activity.mDataAdapter.setVisible_Round(pack, level);
			activity.mSoundHelper.setSoundResume();
			activity.mSoundHelper.clearSound();
			activity.pre_load_gameScene(pack, level, GameActivity.GAME_TO_GAME, false);
		} else {
			// The Toast is posted to the UI thread, as Android widgets must be shown from there.
			activity.runOnUiThread(new Runnable() {
				public void run() {
					Toast.makeText(activity, "NO REMAIN SKIP ITEM", Toast.LENGTH_SHORT).show();
				}
			});
		}
	}
	
	public void solution(final int pack, final int level) {
		boolean already = false;
		// Pack and level are compared as strings. If no round matches, already stays false and the
		// purchase popup is shown.
		for (FullRound object : activity.mDataAdapter.mGameData.mFull.getFullRoundList()) {
			if(object.getmPack().equalsIgnoreCase("" + pack) && object.getmLevel().equalsIgnoreCase("" + level)) {
				if(object.getmHint().equalsIgnoreCase("true")) {
					already = true;
				} else {
					already = false;
				}
				break;
			}
		}
		
		
		if(already) {
			activity.mSoundHelper.clearSound();
			// The final true loads the round in solution mode, as opposed to false in skip.
			activity.pre_load_gameScene(pack, level, GameActivity.GAME_TO_GAME, true);
		} else {
			PopUpHandler.PopUp_game(activity, PopUpDialog.TYPE_SOLUTION, activity.mDataAdapter.getSolutionCount(), activity.mDataAdapter.getCoin(), ShopObject.SOLUTION_THREE_COIN_VALUE, pack, level);
		}
	}
	
	/**
	 * A positive count spends one solution and loads in solution mode. Zero only shows a Toast. A
	 * negative count takes the same deduct-and-load path as a positive one.
	 */
	public void setSolution(final int pack, final int level) {
		if(activity.mDataAdapter.getSolutionCount() > 0) {
			activity.mDataAdapter.deductionSolution(pack, level);
			activity.mSoundHelper.clearSound();
			activity.pre_load_gameScene(pack, level, GameActivity.GAME_TO_GAME, true);
		} else if(activity.mDataAdapter.getSolutionCount() == 0) {
			activity.runOnUiThread(new Runnable() {
				
				@Override
				public void run() {
					Toast.makeText(activity, "NO REMAIN SOLUTION ITEM", Toast.LENGTH_SHORT).show();
				}
			});
		}
		else if(activity.mDataAdapter.getSolutionCount() < 0) {
			activity.mDataAdapter.deductionSolution(pack, level);
			activity.mSoundHelper.clearSound();
			activity.pre_load_gameScene(pack, level, GameActivity.GAME_TO_GAME, true);
		}
	}
}
