/*
 * Sends achievement unlocks and leaderboard scores through the imported Achievement, Leaderboard
 * and Score API. Both methods do nothing while activity.mGameHandler.isSolution is set, so rounds
 * played in that mode report nothing. Results are not used: both callbacks have empty bodies. The
 * static string fields are the achievement IDs that callers pass to sendAchieveMent.
 */
package com.velsavio.ratfishing_gles2.handler;

import com.velsavio.ratfishing.GameActivity;
import com.velsavio.ratfishing.SettingApplication;
import com.openfeint.api.resource.Achievement;
import com.openfeint.api.resource.Leaderboard;
import com.openfeint.api.resource.Score;

public class OpenFeintHandler {
	public GameActivity activity;
	 
	
	/////////////////////////// Achievement ID //////////////////////////////////////

	public static String GENIUS_PUSS_NEW = "1711182";
	public static String SMART_PUSS_NEW = "1711192";
	public static String WISE_PUSS_NEW = "1711202";
	public static String GREEDY_PUSS_NEW = "1711212";
	public static String HERO_PUSS_NEW = "1711222";

	public static String PLUMP_THE_RATS_NEW = "1711252";
	public static String STARVE_THE_RATS_NEW = "1711242";
	public static String GET_RID_OF_TRAMPOLINES_NEW = "1711232";
	public static String THREE_FOR_1_NEW = "1711272";
	public static String SAMURI_PUS_NEW = "1711282";
	public static String KEEP_TRYING_NEW = "1711292";
	public static String THOUGHFUL_FISHER_NEW = "1711302";
	public static String COME_BACK_HOME_NEW = "1711312";

	public static String EP_1_PERFECT_NEW = "1711352";
	public static String GOT_A_GIG_NEW = "1711382";
	public static String EP_2_PERFECT_NEW = "1711402";
	public static String PROVED_MYSELF_NEW = "1711412";
	
	public static String EP_3_PERFECT_NEW = "1711422";
	public static String GAIN_TRUST_NEW = "1711452";
	public static String EP_4_PERFECT_NEW = "1711462";
	public static String CHEESE_GUEST_NEW = "1711492";
	public static String CHEESE_REGULAR_NEW = "1711502";
	public static String CHEESE_VIPS = "1711512";
	public static String CHEESE_OWNER = "1711522";
	
	public static String TURNING_POINT_NEW = "1711532";
	public static String RAT_ZOO_NEW = "1711542";
	public static String E_O_D_PUSS_NEW = "1711552";
	public static String PART_TIME_PUSS_NEW = "1711562";
	public static String INTERNSHIP_PUSS_NEW = "1711572";
	public static String FULL_TIME_PUSS_NEW = "1711582";
	public static String A_PUSS_IN_CHARGE_NEW = "1711592";
	public static String CEO_NEW = "1711602";
	public static String PRESIDENT_NEW = "1711612";

	public static String HALF_ATTENDANCE_AWARD_NEW = "1711622";
	public static String FULL_ATTENDANCE_AWARD_NEW = "1711652";
	
	public static String CHEESE_ROCKET_NEW = "1711702";
	public static String HATE_COLD_NEW = "1711782";
	public static String ALL_ICE_DESTROY_NEW = "1711852";
	
	public static String SIDE_STEP_TEST_ONCE_NEW = "1711712";
	public static String SIDE_STEP_TEST_TWICE_NEW = "1711722";
	public static String SIDE_STEP_TEST_THIRCE_NEW = "1711732";
	
	public static String PATHFINDER_NEW = "1711802";
	

	public OpenFeintHandler(GameActivity activity) {
		this.activity = activity;
	}
	
	/**
	 * Builds an Achievement from the given id and unlocks it. The newUnlock flag reaching the
	 * callback is ignored.
	 */
	public void sendAchieveMent(final String id) {
		if(!activity.mGameHandler.isSolution) {
			Achievement a = new Achievement(id);
			a.unlock(new Achievement.UnlockCB() {
				@Override
				public void onSuccess(boolean newUnlock) { }
			});
		}
	}
	
	/**
	 * Matches id case-insensitively against six SettingApplication leaderboard constants and
	 * builds the Leaderboard from the matching constant. The Score carries value with null as its
	 * second argument.
	 */
	public void sendLeaderboard(final String id, final int value) {
		if(!activity.mGameHandler.isSolution) {
			Score s = new Score(value, null);
			Leaderboard l = null;
			if(id.equalsIgnoreCase(SettingApplication.LEADERBOARD_EP_1)) {
				l = new Leaderboard(SettingApplication.LEADERBOARD_EP_1);
			} else if (id.equalsIgnoreCase(SettingApplication.LEADERBOARD_EP_2)) {
				l = new Leaderboard(SettingApplication.LEADERBOARD_EP_2);
			} else if (id.equalsIgnoreCase(SettingApplication.LEADERBOARD_EP_3)) {
				l = new Leaderboard(SettingApplication.LEADERBOARD_EP_3);
			} else if (id.equalsIgnoreCase(SettingApplication.LEADERBOARD_EP_4)) {
				l = new Leaderboard(SettingApplication.LEADERBOARD_EP_4);
			} else if (id.equalsIgnoreCase(SettingApplication.LEADERBOARD_TOTAL)) {
				l = new Leaderboard(SettingApplication.LEADERBOARD_TOTAL);
			} else if (id.equalsIgnoreCase(SettingApplication.LEADERBOARD_DIAMOND)) {
				l = new Leaderboard(SettingApplication.LEADERBOARD_DIAMOND);
			}
			// The newHighScore result is discarded, so callers get no feedback about the
			// submission.
			s.submitTo(l, new Score.SubmitToCB() {
				@Override
				public void onSuccess(boolean newHighScore) { }
			});
		}
	}
}
