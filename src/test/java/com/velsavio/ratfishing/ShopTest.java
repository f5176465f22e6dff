/*
 * Covers the shop paid with coins, with offer-wall coins through TapjoyConnect and with real money
 * through the Market recorder, whose answers decide whether a purchase is granted. cell finds a
 * shop cell by shop_id and ids lists the current tab in display order, while clickDialog answers
 * the dialog each purchase opens. The first test carries one save through many purchases, so each
 * later balance builds on the earlier ones.
 */
package com.velsavio.ratfishing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import com.android.vending.billing.Market;
import com.tapjoy.TapjoyConnect;
import com.velsavio.ratfishing_gles2.shop.ShopObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The shop, paid with coins, free coins and real money. */
public class ShopTest extends GameTestSupport {

	@Before
	@After
	public void resetMarket() {
		Market.reset();
	}

	@Test
	public void shopSellsWithCoinsRefusesAndGivesFreeCoins() throws Exception {
		startToMainMenu();
		tap(activity.mShopButton);
		// Cell 2 unlocks episodes; with 1000 coins it is refused, and the coins and pack 2 stay
		// unchanged.
		tap(cell(2));
		assertEquals("Not enough coins!", shadowOf(latestDialog()).getTitle().toString());
		clickDialog(DialogInterface.BUTTON_POSITIVE);
		assertEquals(1000, activity.mDataAdapter.getCoin());
		assertFalse(activity.mDataAdapter.getVisible_Episode(2));

		tap(activity.mShop_Solution_Button);
		assertEquals(Arrays.asList(6, 7, 8, 9, 10), ids());
		tap(activity.mShop_Skip_Button);
		assertEquals(Arrays.asList(11, 12, 13, 14), ids());
		tap(activity.mShop_Coin_Button);
		// The coin tab lists cell 15 last, after 16 to 20.
		assertEquals(Arrays.asList(16, 17, 18, 19, 20, 15), ids());

		TapjoyConnect tapjoy = TapjoyConnect.getTapjoyConnectInstance();
		int offers = tapjoy.getShowOffersCount();
		// Cell 20 opens the offer wall; the 40000 points awarded next reach the label after a
		// short idle: 1000 + 40000 = 41000.
		tap(cell(20));
		assertEquals(offers + 1, tapjoy.getShowOffersCount());
		tapjoy.awardTapPoints(40000);
		idle(50);
		assertEquals("41000", activity.mShop_Money.getText().toString());

		drag(300, 400, 300, 100); // from the 9000-coin cell: a drag, not a purchase
		idle(400);
		assertTrue(Market.getRequests().isEmpty());
		// The content scrolls up by six rows of 85: 295 - 510 = -215.
		assertEquals(295 - 6 * 85, activity.mScrollRectangle_contents.getY(), 0.5f);
		// Cell 15 opens a view intent, adds 500 coins (41000 → 41500) and closes the shop.
		tap(cell(15));
		Intent like = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, like.getAction());
		assertEquals(41500, activity.mDataAdapter.getCoin());
		assertFalse(activity.mMainScene.hasChildScene()); // the like leaves the shop

		tap(activity.mShopButton);
		tap(cell(2));
		assertEquals("UnLock Episodes", shadowOf(latestDialog()).getTitle().toString());
		clickDialog(DialogInterface.BUTTON_POSITIVE);
		// The unlock now succeeds: 41500 - 5500 = 36000, and pack 2 becomes visible.
		assertEquals("36000", activity.mShop_Money.getText().toString());
		assertTrue(activity.mDataAdapter.getVisible_Episode(2));
		tap(cell(2));
		// Buying the same unlock again is refused with this message, and the coins stay at 36000.
		assertEquals("You've already purchased 'this episodes Unlock'", content(latestDialog()));
		clickDialog(DialogInterface.BUTTON_POSITIVE);
		assertEquals(36000, activity.mDataAdapter.getCoin());

		tap(activity.mShop_Skip_Button);
		tap(cell(11).button);
		clickDialog(DialogInterface.BUTTON_POSITIVE);
		// Buying skips raises the count from 3 to 6; the skip label hangs two levels below the
		// skip tab button.
		assertEquals("6", activity.mShop_Skip.getText().toString());
		assertSame(activity.mShop_Skip_Button, activity.mShop_Skip.getParent().getParent());

		tap(activity.mShop_Solution_Button);
		tap(cell(10));
		clickDialog(DialogInterface.BUTTON_POSITIVE);
		// Unlimited solutions show ∞ in the label and are stored as -1; cell 6 is then refused.
		assertEquals("\u221e", activity.mShop_Solution.getText().toString());
		tap(cell(6));
		assertEquals("You've already purchased 'Unlimited Solution'", content(latestDialog()));
		clickDialog(DialogInterface.BUTTON_POSITIVE);
		assertEquals(-1, activity.mDataAdapter.getSolutionCount());

		tap(activity.mShop_Coin_Button);
		// Once used, cell 15 is no longer listed in the coin tab.
		assertEquals(Arrays.asList(16, 17, 18, 19, 20), ids());

		JSONObject save = readSave();
		// The skip and solution purchases together cost 21500, bringing 36000 down to 14500.
		assertEquals("14500", save.getJSONObject("coin").getString("coin"));
		assertEquals("6", save.getJSONObject("skip").getString("skip"));
		assertEquals("-1", save.getJSONObject("solution").getString("solution"));
		assertEquals("true", save.getJSONObject("pack").getString("pack_2"));
		// Unlocking pack 2 marks round_72, its last level at (2 - 1) * 36 + 36, as achieved;
		// round_74, level 3-2, stays unachieved.
		assertEquals("true", save.getJSONObject("full").getJSONObject("round_72").getString("achieve"));
		assertEquals("false", save.getJSONObject("full").getJSONObject("round_74").getString("achieve"));
	}

	@Test
	public void realMoneyIsOnlyGrantedWhenTheMarketSaysPaid() throws Exception {
		// Zero skips and solutions make the in-level buttons offer purchases instead of using a
		// count.
		startWithSave(save -> {
			save.getJSONObject("skip").put("skip", "0");
			save.getJSONObject("solution").put("solution", "0");
		});
		List<String> products = Arrays.asList("3_solutions", "3_skips", "1500_coin", "full_version");
		buyEverything();
		// Requests arrive in the order buyEverything taps them; with the recorder's default
		// answers nothing is granted.
		assertEquals(products, Market.getRequests());
		assertEquals(1000, activity.mDataAdapter.getCoin());
		assertEquals(0, activity.mDataAdapter.getSkipCount());
		assertEquals(0, activity.mDataAdapter.getSolutionCount());
		assertEquals(0, activity.SharedPreferences_getInt("FULL_VERSION"));
		assertEquals(0, activity.SharedPreferences_getInt("ADS_DISABLED"));
		assertTrue(isAttached(activity.mUpsellButton, activity.mMainScene));

		Market.reset();
		Market.setAnswers(new Market.Answers() {
			@Override
			public Market.Result purchase(String productId, String developerPayload) {
				return Market.Result.OK;
			}
		});
		buyEverything();
		assertEquals(products, Market.getRequests());
		JSONObject save = readSave();
		// With every answer OK, 1000 + 1500 = 2500 coins, 0 + 3 skips, 0 + 3 solutions and every
		// pack unlocked; the full version also removes the upsell button from the scene and its
		// touch areas.
		assertEquals("2500", save.getJSONObject("coin").getString("coin"));
		assertEquals("3", save.getJSONObject("skip").getString("skip"));
		assertEquals("3", save.getJSONObject("solution").getString("solution"));
		for (int pack = 1; pack <= 4; pack++) {
			assertEquals("true", save.getJSONObject("pack").getString("pack_" + pack));
		}
		assertEquals(1, activity.SharedPreferences_getInt("FULL_VERSION"));
		assertEquals(1, activity.SharedPreferences_getInt("ADS_DISABLED"));
		assertFalse(isAttached(activity.mUpsellButton, activity.mMainScene));
		assertFalse(activity.mMainScene.getTouchAreas().contains(activity.mUpsellButton));
	}

	/** In level 1-2, the solution button's offer and the pause menu's skip offer; then a coin pack and the full version. */
	private void buyEverything() {
		openLevel(1, 2);
		tap(activity.mGameSolutionButton);
		assertEquals("You are out of solutions!", shadowOf(latestDialog()).getTitle().toString());
		clickDialog(DialogInterface.BUTTON_POSITIVE);
		tap(activity.mGamePauseButton);
		tap(activity.mPauseNext);
		assertEquals("You are out of skips!", shadowOf(latestDialog()).getTitle().toString());
		clickDialog(DialogInterface.BUTTON_POSITIVE);
		// After the skip offer, the pause menu's level button and two backs return to the main
		// menu, where the shop is reached.
		tap(activity.mPauseLevel);
		back();
		back();
		tap(activity.mShopButton);
		tap(activity.mShop_Coin_Button);
		tap(cell(16).button);
		tap(activity.mShop_Back_Button);
		tap(activity.mUpsellButton);
		idle(100);
	}

	/**
	 * A missing id fails the test with an AssertionError instead of returning null.
	 */
	private ShopObject cell(int id) {
		for (ShopObject object : activity.mShopList) {
			if (object.shop_id == id) return object;
		}
		throw new AssertionError("no shop cell " + id);
	}

	private List<Integer> ids() {
		List<Integer> ids = new ArrayList<Integer>();
		for (ShopObject object : activity.mShopList) ids.add(object.shop_id);
		return ids;
	}

	private static String content(AlertDialog dialog) {
		return ((TextView) dialog.findViewById(org.andengine.R.id.content)).getText().toString();
	}
}
