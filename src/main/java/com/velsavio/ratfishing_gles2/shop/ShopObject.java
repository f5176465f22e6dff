/*
 * Shop entry sprite inside a draggable parent container. It carries a price or label button and
 * starts a purchase flow when tapped. The purchase mode picks both the label and the branch taken
 * in purchase(). Mode 1 entries show an integer coin price with a coin badge and open a coin
 * confirmation popup. Mode 2 entries show a text label and lead to in-app billing, an external
 * page or the offer wall. Touches are forwarded to the parent so the list can scroll, and a
 * gesture counts as a purchase only if the finger stayed within 5 pixels.
 */
package com.velsavio.ratfishing_gles2.shop;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.velsavio.ratfishing.CustomLayoutGameActivity;
import com.velsavio.ratfishing_gles2.alert.PopUpDialog_shop;
import com.velsavio.ratfishing_gles2.alert.PopUpHandler;
import com.velsavio.ratfishing_gles2.packing.Texture_shop;
import com.tapjoy.TapjoyConnect;

import jp.melnolix.andenginehelper.entity.sprite.CustomRectangle;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.math.MathUtils;

public class ShopObject extends ButtonSprite implements
		ButtonSprite.OnClickListener {

	/**
	 * mode is the purchase mode (1 or 2), shop_id selects the item in purchase(), and value holds
	 * the parsed coin price for mode 1.
	 */
	public int mode,shop_id,value;
	public float first_touch_x,first_touch_y,second_touch_x,second_touch_y;
	/**
	 * Cleared once a move exceeds 5 pixels, so releasing after a drag does not buy.
	 */
	public boolean isPurchase = true;
	public CustomLayoutGameActivity activity;
	public String value2;
	public ButtonSprite button;

	/**
	 * Each price is kept both as text and as an int. purchase() passes the int form to the popup.
	 */
	public static String EPISODE_ONE_COIN = "5500";
	public static int EPISODE_ONE_COIN_VALUE = 5500;
	public static String EPISODE_TWO_COIN = "5500";
	public static int EPISODE_TWO_COIN_VALUE = 5500;
	public static String EPISODE_THREE_COIN = "5500";
	public static int EPISODE_THREE_COIN_VALUE = 5500;
	public static String EPISODE_FOUR_COIN = "5500";
	public static int EPISODE_FOUR_COIN_VALUE = 5500;
	public static String EPISODE_ALL_COIN = "20000";
	public static int EPISODE_ALL_COIN_VALUE = 20000;

	public static String SOLUTION_THREE_COIN = "1500";
	public static int SOLUTION_THREE_COIN_VALUE = 1500;
	public static String SOLUTION_SIX_COIN = "2700";
	public static int SOLUTION_SIX_COIN_VALUE = 2700;
	public static String SOLUTION_NINE_COIN = "4000";
	public static int SOLUTION_NINE_COIN_VALUE = 4000;
	public static String SOLUTION_TWELVE_COIN = "5200";
	public static int SOLUTION_TWELVE_COIN_VALUE = 5200;
	public static String SOLUTION_UNLIMITED_COIN = "20000";
	public static int SOLUTION_UNLIMITED_COIN_VALUE = 20000;

	public static String SKIP_THREE_COIN = "1500";
	public static int SKIP_THREE_COIN_VALUE = 1500;
	public static String SKIP_SIX_COIN = "2700";
	public static int SKIP_SIX_COIN_VALUE = 2700;
	public static String SKIP_NINE_COIN = "4000";
	public static int SKIP_NINE_COIN_VALUE = 4000;
	public static String SKIP_TWELVE_COIN = "5200";
	public static int SKIP_TWELVE_COIN_VALUE = 5200;

	public static String COIN_PURCHASE_1500 = "Buy";
	public static String COIN_PURCHASE_3500 = "Buy";
	public static String COIN_PURCHASE_9000 = "Buy";
	public static String COIN_PURCHASE_20000 = "Buy";

	public static String FACEBOOK_LIKE = "Free";
	public static String FREECOIN = "Free";

	public ShopObject(float pX, float pY,
			ITextureRegion pTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager, int purchase_mode , String value,
			final int shop_id,final Scene scene,final CustomLayoutGameActivity activity) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);

		this.mode = purchase_mode;
		
		// A "Free" value, or any value in mode 2, stays as text in value2. Everything else must
		// parse as an int, or NumberFormatException is thrown.
		if (value.equals(FACEBOOK_LIKE)) {
			value2 = value;
		} else {
			if (purchase_mode == 2) {
				value2 = value;
			} else {
				this.value = Integer.parseInt(value);
			}
		}
		this.shop_id = shop_id;

		// The price button sits at (380, 15) relative to this sprite and uses its own copy of the
		// purchase region.
		button = new ButtonSprite(380, 15,
				activity.mShopPurchaseTextureRegion.deepCopy(),
				activity.getVertexBufferObjectManager());
		
		TextureRegion coin = activity.mShopTexturePack
				.getTexturePackTextureRegionLibrary().get(Texture_shop.SHOP_COIN_BADGE_ID).deepCopy();

		if (purchase_mode == 1) {

			Text coins = new Text(0, 0, activity.mShop_font_20, String.valueOf(this.value),
					activity.getVertexBufferObjectManager());
			button.attachChild(coins);
			// The price text is centred on the button and shifted 3 pixels down.
			coins.setPosition(
					(button.getWidth() - coins.getWidth()) / 2,
					(button.getHeight() - coins.getHeight()) / 2 + 3);

			// Negative offsets put the badge's centre on the button's top-left corner, 10 pixels
			// lower. For example, a 40x40 badge lands at (-20, -10).
			Sprite coinicon = new Sprite(-coin.getWidth() / 2, -coin.getHeight()/2 + 10, coin, activity.getVertexBufferObjectManager());
			button.attachChild(coinicon);

		} else {
			// Item 20 gets no label, and below its button is never attached, so only the sprite
			// itself shows.
			if (this.shop_id != 20) {
				Text coins = new Text(0, 0, activity.mShop_font_23, String.valueOf(value2),
						activity.getVertexBufferObjectManager());
				coins.setPosition(
						(button.getWidth() - coins.getWidth()) / 2,
						(button.getHeight() - coins.getHeight()) / 2 + 3);
				button.attachChild(coins);
			}

		}

		
		// Both the sprite and its button are touch areas with this object as click listener, so
		// either one reaches onClick and then purchase().
		scene.registerTouchArea(this);
		scene.registerTouchArea(button);
		this.setOnClickListener(this);
		button.setOnClickListener(this);
		if (this.shop_id != 20) {
			this.attachChild(button);	
		}
			

		this.activity = activity;
	}

	public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
			float pTouchAreaLocalX, float pTouchAreaLocalY) {

		switch (pSceneTouchEvent.getAction()) {
		case TouchEvent.ACTION_DOWN:

			first_touch_x = pTouchAreaLocalX;
			first_touch_y = pTouchAreaLocalY;

			((CustomRectangle) this.getParent()).startDrag(pSceneTouchEvent);

			isPurchase = true;

			break;

		case TouchEvent.ACTION_MOVE:

			// A coordinate of exactly 0 counts as not yet recorded, so the first move with a zero
			// start re-records the start instead.
			if (first_touch_x != 0 && first_touch_y != 0) {
				second_touch_x = pTouchAreaLocalX;
				second_touch_y = pTouchAreaLocalY;
			} else {
				first_touch_x = pTouchAreaLocalX;
				first_touch_y = pTouchAreaLocalY;
			}

			if (first_touch_x != 0 && first_touch_y != 0 && second_touch_x != 0
					&& second_touch_y != 0) {

				// For example, moving from (10,10) to (16,10) gives a distance of 6, which marks a
				// drag. Moving from (10,10) to (13,14) gives exactly 5, which still counts as a
				// tap.
				if (MathUtils.distance(first_touch_x, first_touch_y,
						second_touch_x, second_touch_y) > 5) {

					isPurchase = false;
				}
			}

			((CustomRectangle) this.getParent()).executeDrag(pSceneTouchEvent);

			break;
		case TouchEvent.ACTION_UP:

			second_touch_x = pTouchAreaLocalX;
			second_touch_y = pTouchAreaLocalY;
			((CustomRectangle) this.getParent()).finishUp(pSceneTouchEvent);

			// The parent finishes its drag before any purchase flow starts.
			if (isPurchase) {
				purchase();

			}

			break;
		case TouchEvent.ACTION_CANCEL:

			break;
		}

		return true;
	}

	@Override
	public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX,
			float pTouchAreaLocalY) {

		// google analytics event tracking
		activity.mGoogleTracker.trackEvent("UIEvents", "Click", "ShopButton_" + shop_id, 1);
		activity.mGoogleTracker.dispatch();

		purchase();

	}

	public void purchase() {

		// The button sound plays for every id, including ids that match no case.
		activity.mSoundHelper.playButtonUp();

		Log.i("episode", "id=" + shop_id);

		if (mode == 1) {
			// Ids 1 to 5 are episodes, 6 to 10 solutions and 11 to 14 skips. Each popup gets the
			// current coin balance, the price and the shop id.
			switch (shop_id) {
			case 1:

				PopUpHandler.PopUp_shop(activity,
						PopUpDialog_shop.TYPE_EPISODE,activity.mDataAdapter.getCoin(), EPISODE_ONE_COIN_VALUE, null, 1);

				break;

			case 2:
				PopUpHandler.PopUp_shop(activity,
						PopUpDialog_shop.TYPE_EPISODE,activity.mDataAdapter.getCoin(), EPISODE_TWO_COIN_VALUE, null, 2);
				break;

			case 3:

				PopUpHandler.PopUp_shop(activity,
						PopUpDialog_shop.TYPE_EPISODE,activity.mDataAdapter.getCoin(), EPISODE_THREE_COIN_VALUE, null, 3);
				break;

			case 4:
				PopUpHandler.PopUp_shop(activity,
						PopUpDialog_shop.TYPE_EPISODE,activity.mDataAdapter.getCoin(), EPISODE_FOUR_COIN_VALUE, null, 4);
				break;
			case 5:
				PopUpHandler.PopUp_shop(activity,
						PopUpDialog_shop.TYPE_EPISODE,activity.mDataAdapter.getCoin(), EPISODE_ALL_COIN_VALUE, null, 5);
				break;

			case 6:
				PopUpHandler.PopUp_shop(activity,
						PopUpDialog_shop.TYPE_SOLUTION,activity.mDataAdapter.getCoin(), SOLUTION_THREE_COIN_VALUE, null, 6);
				break;
			case 7:
				PopUpHandler.PopUp_shop(activity,
						PopUpDialog_shop.TYPE_SOLUTION,activity.mDataAdapter.getCoin(), SOLUTION_SIX_COIN_VALUE, null, 7);
				break;
			case 8:
				PopUpHandler.PopUp_shop(activity,
						PopUpDialog_shop.TYPE_SOLUTION,activity.mDataAdapter.getCoin(), SOLUTION_NINE_COIN_VALUE, null, 8);
				break;
			case 9:
				PopUpHandler.PopUp_shop(activity,
						PopUpDialog_shop.TYPE_SOLUTION,activity.mDataAdapter.getCoin(), SOLUTION_TWELVE_COIN_VALUE, null, 9);
				break;
			case 10:
				PopUpHandler.PopUp_shop(activity,
						PopUpDialog_shop.TYPE_SOLUTION,activity.mDataAdapter.getCoin(), SOLUTION_UNLIMITED_COIN_VALUE, null, 10);
				break;
			case 11:
				PopUpHandler.PopUp_shop(activity,
						PopUpDialog_shop.TYPE_SKIPS,activity.mDataAdapter.getCoin(), SKIP_THREE_COIN_VALUE, null, 11);
				break;
			case 12:
				PopUpHandler.PopUp_shop(activity,
						PopUpDialog_shop.TYPE_SKIPS,activity.mDataAdapter.getCoin(), SKIP_SIX_COIN_VALUE, null, 12);
				break;
			case 13:
				PopUpHandler.PopUp_shop(activity,
						PopUpDialog_shop.TYPE_SKIPS,activity.mDataAdapter.getCoin(), SKIP_NINE_COIN_VALUE, null, 13);
				break;
			case 14:
				PopUpHandler.PopUp_shop(activity,
						PopUpDialog_shop.TYPE_SKIPS,activity.mDataAdapter.getCoin(), SKIP_TWELVE_COIN_VALUE, null, 14);
				break;

			}
		} else if (mode == 2) {

			// play sound effect
			activity.mSoundHelper.playPurchaseItem();

			switch (shop_id) {
			case 15:

				String url = "http://www.facebook.com/ExampleStudio";
				// Opens the page, credits 500 coins and records the FACEBOOK_LIKED flag in shared
				// preferences. It then calls the activity's back handling.
				Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
				activity.startActivity(i);
				activity.mDataAdapter.addCoin(500);
				// put flag to shared pref
				activity.SharedPreferences_setInt("FACEBOOK_LIKED", 1);
				activity.onBackPressed();

				break;
			case 16:
				// Ids 16 to 19 map to the billing product names for the four coin packs.
				PurchaseInAppHandler.PurchaseInApp(activity, "1500_coin");
				break;
			case 17:
				PurchaseInAppHandler.PurchaseInApp(activity, "3500_coin");
				break;
			case 18:
				PurchaseInAppHandler.PurchaseInApp(activity, "9000_coin");
				break;
			case 19:
				PurchaseInAppHandler.PurchaseInApp(activity, "20000_coin");
				break;
			case 20:
				// start offer wall
				TapjoyConnect.getTapjoyConnectInstance().showOffers();
				break;
			}
		}

	}
}
