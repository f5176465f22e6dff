/*
 * Builds a confirmation dialog for using or getting skips and solutions in a level. The
 * constructor chooses the title and button label from the type and remaining count. getContents
 * both writes the message and records in next_action what the positive button will do, so it runs
 * before any click. The positive button then spends an owned item through the skip/solution
 * handler, buys a pack of three with coins through the data adapter and plays a deduction
 * animation, or starts a billing purchase; the negative button only dismisses.
 */
package com.velsavio.ratfishing_gles2.alert;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.velsavio.ratfishing.GameActivity;
import com.velsavio.ratfishing_gles2.shop.ShopObject;

import org.andengine.R;

public class PopUpDialog extends AlertDialog {
	public GameActivity activity;

	/**
	 * Set by getContents during construction and read by the positive button; it stays 0 if type
	 * is neither TYPE_SKIP nor TYPE_SOLUTION.
	 */
	public int next_action = 0;
	public int ACTION_BUY_COIN = 1;
	public int ACTION_BUY_IN_APP = 2;
	public int ACTION_USE = 3;

	public int type = 0;

	public static int TYPE_SKIP = 1;
	public static int TYPE_SOLUTION = 2;
	public static int TYPE_COINS = 3;

	public int remain_count = 0;
	public int remain_coin = 0;
	public int coin_value = 0;
	public int param_episode;
	public int param_level;

	public String BUY = "Buy";
	public String USE = "Use";
	public String CANCEL = "Cancel";
	public String ITEM_SKIP = "Skip";
	public String ITEM_SOLUTION = "Solution";

	public String TITLE_USE_SOLUTION = "Use Solution";
	public String TITLE_USE_SKIP = "Use Skip";
	public String TITLE_NOT_ENOUGH_SOLUTION = "You are out of solutions!";
	public String TITLE_NOT_ENOUGH_SKIP = "You are out of skips!";

	public PopUpDialog(GameActivity tmp_activity, int tmp_type,
			int tmp_remain_count, int tmp_remain_coin, int tmp_coin_value,
			int tmp_param_episode, int tmp_param_level) {
		super(tmp_activity);
		String positive = null;
		String negative = CANCEL;

		activity = tmp_activity;
		type = tmp_type;
		remain_count = tmp_remain_count;
		remain_coin = tmp_remain_coin;
		coin_value = tmp_coin_value;
		param_episode = tmp_param_episode;
		param_level = tmp_param_level;

		View v = ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
				.inflate(R.layout.alert_content, null);

		TextView t = (TextView) v.findViewById(R.id.content);

		if (type == TYPE_SKIP) {

			if (remain_count > 0) {
				positive = USE;
				setTitle(TITLE_USE_SKIP);
			} else {
				positive = BUY;
				setTitle(TITLE_NOT_ENOUGH_SKIP);
			}
			t.setText("" + getContents(ITEM_SKIP, remain_count, remain_coin,
					coin_value));
		} else if (type == TYPE_SOLUTION) {
			Log.i("game", "remain_count=" + remain_count);
			if (remain_count > 0) {
				positive = USE;
				setTitle(TITLE_USE_SOLUTION);
			} else if (remain_count == -1) {
				positive = USE;
				setTitle(TITLE_USE_SOLUTION);
			} else {
				positive = BUY;
				setTitle(TITLE_NOT_ENOUGH_SOLUTION);
			}

			t.setText("" + getContents(ITEM_SOLUTION, remain_count,
					remain_coin, coin_value));
		}
		setView(v);

		setButton(DialogInterface.BUTTON_POSITIVE, "" + positive,
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {

						if (type == TYPE_SKIP) {

							if (next_action == ACTION_USE) {
								activity.mSkip_Solution_Handler.setSkip(
										param_episode, param_level);
							} else if (next_action == ACTION_BUY_IN_APP) {

								// Pays for three skips with coins; the data adapter and the
								// animation get the same cost constant.
								activity.mDataAdapter.buySkip(11,
										ShopObject.SKIP_THREE_COIN_VALUE);
								activity.skip_solution_deduction_animation(ShopObject.SKIP_THREE_COIN_VALUE);
							} else {
								// Without enough coins, starts a billing purchase of the product
								// "3_skips" with no payload.
								activity.mBillingService.requestPurchase(
										"3_skips", null);
							}
						} else {

							if (next_action == ACTION_USE) {
								activity.mSkip_Solution_Handler.setSolution(
										param_episode, param_level);
							} else if (next_action == ACTION_BUY_IN_APP) {
								activity.mDataAdapter
										.buySolution(
												6,
												ShopObject.SOLUTION_THREE_COIN_VALUE);
								activity.skip_solution_deduction_animation(ShopObject.SOLUTION_THREE_COIN_VALUE);
							} else {
								activity.mBillingService.requestPurchase(
										"3_solutions", null);
							}
						}

					}

				});

		setButton(DialogInterface.BUTTON_NEGATIVE, "" + negative,
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
					}

				});

	}

	/**
	 * The String parameter type shadows the int field, so the ITEM_SOLUTION comparison is on the
	 * item label. Each branch sets next_action as a side effect.
	 */
	public String getContents(String type, int remain_count,
			int remain_coin, int coin_value) {
		StringBuilder builder = new StringBuilder();

		// Any positive count offers to use one, whatever the coin balance.
		if (remain_count > 0) {
			builder.append("You have " + remain_count + " " + type + "\n");
			builder.append("Do you want to use one?");
			next_action = ACTION_USE;
		} else {

			if (type.equals(ITEM_SOLUTION)) {
				if (remain_count == -1) {
					builder.append("You have \u221e " + type + "\n");
					next_action = ACTION_USE;
				} else if (remain_coin > coin_value) {
					builder.append("( " + coin_value
							+ " coins will be used to buy 3 solutions)");
					next_action = ACTION_BUY_IN_APP;
				} else {
					builder.append("You don't have enough coins to buy solutions.\n"
							+ "Buy a 3 solutions pack?");
					next_action = ACTION_BUY_COIN;
				}
			} else {
				if (remain_coin > coin_value) {
					builder.append("( " + coin_value
							+ " coins will be used to buy 3 skips)");
					next_action = ACTION_BUY_IN_APP;
				} else {
					builder.append("You don't have enough coins to buy skips.\n"
							+ "Buy a 3 skips pack?");
					next_action = ACTION_BUY_COIN;
				}
			}
		}

		return builder.toString();
	}
}
