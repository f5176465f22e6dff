/*
 * Builds the shop's confirmation dialogs, where the user says Yes or No to spending coins or to
 * buying coins through in-app billing. The main constructor picks the title, text and next_action
 * from the type and coin balance. Its positive button dispatches on next_action to
 * PurchaseInAppHandler or to the data adapter's buyEpisode, buySolution or buySkip. The two
 * shorter constructors show a fixed message that an item is already owned, with a single button
 * that only dismisses.
 */
package com.velsavio.ratfishing_gles2.alert;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.velsavio.ratfishing.CustomLayoutGameActivity;
import com.velsavio.ratfishing_gles2.shop.PurchaseInAppHandler;

import org.andengine.R;

public class PopUpDialog_shop extends AlertDialog {

	public CustomLayoutGameActivity activity;

	public int next_action = 0;
	public int ACTION_NOT_ENOUGH_COIN = 1;
	public int ACTION_UNLOCK_EPISODE = 2;
	public int ACTION_PURCHASE_SOLUTION = 3;
	public int ACTION_PURCHASE_SKIPS = 4;
	public int ACTION_PURCHASE_COINS = 5;

	public int type = 0;

	public static int TYPE_EPISODE = 1;
	public static int TYPE_SOLUTION = 2;
	public static int TYPE_SKIPS = 3;
	public static int TYPE_COINS = 4;

	public int remain_coin = 0;
	public int coin_value = 0;
	/**
	 * Product id passed to PurchaseInAppHandler when type is TYPE_COINS.
	 */
	public String param_InApp_value = null;
	/**
	 * Passed as the first argument to buyEpisode, buySolution or buySkip, ahead of the coin cost.
	 */
	public int param_coin_value = 0;

	public String BUY = "Yes";
	public String CANCEL = "No";

	public String TITLE_NOT_ENOUGH_COIN = "Not enough coins!";
	public String TITLE_UNLOCK_EPISODE = "UnLock Episodes";
	public String TITLE_PURCHASE_SOLUTION = "Get Solutions";
	public String TITLE_PURCHASE_SKIPS = "Get Skips";
	public String TITLE_PURCHASE_COINS = "Get Coins";

	public PopUpDialog_shop(CustomLayoutGameActivity tmp_activity,
			int tmp_type, int tmp_remain_coin,
			int tmp_coin_value, String tmp_param_InApp_value,
			int tmp_param_coin_value) {
		super(tmp_activity);
		String positive = BUY;
		String negative = CANCEL;

		activity = tmp_activity;
		type = tmp_type;
		remain_coin = tmp_remain_coin;
		coin_value = tmp_coin_value;
		param_InApp_value = tmp_param_InApp_value;
		param_coin_value = tmp_param_coin_value;

		View v = ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
				.inflate(R.layout.alert_content, null);

		TextView t = (TextView) v.findViewById(R.id.content);

		// Coin purchases skip the balance check, because they go to PurchaseInAppHandler instead
		// of spending coins.
		if (type == TYPE_COINS) {
			setTitle(TITLE_PURCHASE_COINS);
			next_action = ACTION_PURCHASE_COINS;
			t.setText(getContents_by_in_app());

		}


		else
		if (coin_value > remain_coin) {
			// Reached only when the cost exceeds the balance: with remain_coin 50 and coin_value
			// 50 the purchase goes ahead, and with 49 this text is shown.
			setTitle(TITLE_NOT_ENOUGH_COIN);
			t.setText("" + getContents_not_enough());
			next_action = ACTION_NOT_ENOUGH_COIN;
		} else {

			// A type other than TYPE_EPISODE, TYPE_SOLUTION or TYPE_SKIPS sets no title here and
			// leaves next_action at 0.
			if (type == TYPE_EPISODE) {
				next_action = ACTION_UNLOCK_EPISODE;
				setTitle(TITLE_UNLOCK_EPISODE);
			} else if (type == TYPE_SOLUTION) {
				next_action = ACTION_PURCHASE_SOLUTION;
				setTitle(TITLE_PURCHASE_SOLUTION);
			} else if (type == TYPE_SKIPS) {
				next_action = ACTION_PURCHASE_SKIPS;
				setTitle(TITLE_PURCHASE_SKIPS);
			}

			t.setText("" + getContents_by_coin(coin_value));
		}
		setView(v);
		setButton(DialogInterface.BUTTON_POSITIVE, "" + positive,
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Yes on the not-enough dialog only closes it; no coin purchase is
						// started.
						if (next_action == ACTION_PURCHASE_COINS) {

							PurchaseInAppHandler.PurchaseInApp(activity,
									param_InApp_value);
						} else if (next_action == ACTION_NOT_ENOUGH_COIN) {

						} else {
							if (next_action == ACTION_UNLOCK_EPISODE) {

								activity.mDataAdapter.buyEpisode(
										param_coin_value, coin_value);
								// Refreshes the episode scene right after the purchase call;
								// solutions and skips trigger no refresh.
								activity.refresh_episode_scene();

							} else if (next_action == ACTION_PURCHASE_SOLUTION) {
								activity.mDataAdapter.buySolution(
										param_coin_value, coin_value);

							} else {
								// Reached for ACTION_PURCHASE_SKIPS and for any other next_action
								// value, including 0.
								activity.mDataAdapter.buySkip(param_coin_value,
										coin_value);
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
	 * Shows a fixed notice that 'Unlimited Solution' is already owned, with one Yes button that
	 * only dismisses.
	 */
	public PopUpDialog_shop(CustomLayoutGameActivity tmp_activity, int i) {
		super(tmp_activity);
		String positive = BUY;

		activity = tmp_activity;

		View v = ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
				.inflate(R.layout.alert_content, null);

		TextView t = (TextView) v.findViewById(R.id.content);
		t.setText("You've already purchased 'Unlimited Solution'");
		setView(v);
		setButton(DialogInterface.BUTTON_POSITIVE, "" + positive,
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
					}
				});

	}

	/**
	 * Same as the int overload, but with the episode-unlock notice.
	 */
	public PopUpDialog_shop(CustomLayoutGameActivity tmp_activity) {
		super(tmp_activity);
		String positive = BUY;

		activity = tmp_activity;

		View v = ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
				.inflate(R.layout.alert_content, null);

		TextView t = (TextView) v.findViewById(R.id.content);
		t.setText("You've already purchased 'this episodes Unlock'");
		setView(v);
		setButton(DialogInterface.BUTTON_POSITIVE, "" + positive,
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
					}

				});

	}

	/**
	 * Fixed two-line text that includes no amounts.
	 */
	public String getContents_not_enough() {
		StringBuilder builder = new StringBuilder();

		builder.append("you do not have enough coins. \n");
		builder.append("Do you want to buy coins ?");

		return builder.toString();
	}

	/**
	 * For example, 30 gives "30 coins will be used."
	 */
	public String getContents_by_coin(int coin_value) {
		StringBuilder builder = new StringBuilder();

		builder.append(coin_value + " ");
		builder.append("coins will be used.");

		return builder.toString();
	}

	public String getContents_by_in_app() {
		StringBuilder builder = new StringBuilder();
		builder.append("Do you want to buy this ?");
		return builder.toString();
	}
}
