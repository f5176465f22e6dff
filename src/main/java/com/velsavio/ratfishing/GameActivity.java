package com.velsavio.ratfishing;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.badlogic.gdx.physics.box2d.Body;
import com.google.android.apps.analytics.GoogleAnalyticsTracker;
import com.openfeint.api.ui.Dashboard;
import com.tapjoy.TapjoyConnect;
import com.velsavio.newsserver.NewsServer;
import com.velsavio.ratfishing.in_app.BillingService;
import com.velsavio.ratfishing.in_app.RatFishingPurchaseObserver;
import com.velsavio.ratfishing_gles2.Game.ActivityController;
import com.velsavio.ratfishing_gles2.animation.AnimationHelper;
import com.velsavio.ratfishing_gles2.collision.ContactHelper;
import com.velsavio.ratfishing_gles2.data.DataAdapter;
import com.velsavio.ratfishing_gles2.etc.AsyncTaskLoader;
import com.velsavio.ratfishing_gles2.handler.ConveyorHandler;
import com.velsavio.ratfishing_gles2.handler.OpenFeintHandler;
import com.velsavio.ratfishing_gles2.handler.Skip_Solution_Handler;
import com.velsavio.ratfishing_gles2.object.Belt;
import com.velsavio.ratfishing_gles2.object.Box;
import com.velsavio.ratfishing_gles2.object.Cheese;
import com.velsavio.ratfishing_gles2.object.DisappearGround;
import com.velsavio.ratfishing_gles2.object.Hole;
import com.velsavio.ratfishing_gles2.object.Mine;
import com.velsavio.ratfishing_gles2.object.Rock;
import com.velsavio.ratfishing_gles2.object.Stick;
import com.velsavio.ratfishing_gles2.object.Trampolin;
import com.velsavio.ratfishing_gles2.packing.Texture_coin;
import com.velsavio.ratfishing_gles2.packing.Texture_torch;
import com.velsavio.ratfishing_gles2.packing.tutorial.Texture_tutorial_common;
import com.velsavio.ratfishing_gles2.shop.PurchaseInAppHandler;
import com.velsavio.ratfishing_gles2.sound.SoundHelper;
import com.velsavio.ratfishing_gles2.texture.TextureLoader;
import com.velsavio.ratfishing_gles2.tutorial.TutorialHelper;

import jp.melnolix.andenginehelper.util.App;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.BitmapFont;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;

import java.util.ArrayList;

/**
 * The launcher activity. It creates the services the base class reads unassigned, loads the
 * start-up textures and fonts, and opens the main menu once Texture.loaded_texture_count reaches 24.
 */
public class GameActivity extends CustomLayoutGameActivity {
	public static final int GAME_CURRENT_CHILD_CLEAR = 1;
	public static final int GAME_CURRENT_CHILD_CLEAR_HINT = 2;
	public int GAME_CURRENT_CHILD_SCENE;
	// Older name of mConveyorAlwaysHandler, still read by the leftover MouseHandler and CuttingHandler.
	public ConveyorHandler mConveyorHandler;

	private static final String FONT_PATH = "font/lsans-15.fnt";
	private static final String BADGE_FONT = "font/DejaVuSans.ttf";
	// The code names no page for More; this is the store's list of the studio's games (the studio
	// name of the like page in ShopObject).
	private static final String MORE_GAMES_URL = "https://play.google.com/store/search?q=pub:ExampleStudio";

	@Override
	protected void onSetContentView() {
		super.onSetContentView();
		mActivity = this;
		mIntroLayout = (RelativeLayout) findViewById(R.id.intro_bg);
		mIntroProgressBar = (ProgressBar) findViewById(R.id.intro_progress);
		App.getInstance().setEngine(mEngine);

		mDataAdapter = new DataAdapter(this);
		mDataAdapter.openData();
		mSoundHelper = new SoundHelper(this);
		mSoundHelper.loadSound();
		mActivityController = new ActivityController(this);
		mOpenFeintHandler = new OpenFeintHandler(this);
		mSkip_Solution_Handler = new Skip_Solution_Handler(this);
		mContactHelper = new ContactHelper(this);
		mTutorialHelper = new TutorialHelper(this);
		mAnimationHelper = new AnimationHelper(this);

		mBillingService = new BillingService();
		mBillingService.setContext(this);
		mRatFishingPurchaseObserver = new RatFishingPurchaseObserver(this, mPurchaseHandler);
		BillingService.register(mRatFishingPurchaseObserver);
		mGoogleTracker = GoogleAnalyticsTracker.getInstance();
		mGoogleTracker.startNewSession(mGoogleAnalyticsId, this);
		TapjoyConnect.requestTapjoyConnect(this, "", "");
		TapjoyConnect.getTapjoyConnectInstance().setEarnedPointsNotifier(this);
		ArrayList<Newsfeed.Message> news = new ArrayList<Newsfeed.Message>();
		for (NewsServer.Message message : NewsServer.fetch(mDeviceID)) {
			news.add(new Newsfeed.Message(message.title, message.text, message.read));
		}
		mCurrentNewsfeed = new Newsfeed(news);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		BillingService.unregister(mRatFishingPurchaseObserver);
		mBillingService.unbind();
		mRatFishingPurchaseObserver.mPurchaseDatabase.close();
	}

	@Override
	public synchronized void onPauseGame() {
		super.onPauseGame();
		mActivityController.onPauseGame();
	}

	/**
	 * Once the start-up loading is over, hides again the intro overlay that onPauseGame showed.
	 */
	@Override
	public synchronized void onResumeGame() {
		super.onResumeGame();
		mActivityController.onResumeGame();
		if (SCENE_NUMBER != LOADING_SCENE) {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					mIntroLayout.setVisibility(View.GONE);
				}
			});
		}
	}

	@Override
	protected Scene onCreateScene() {
		Scene scene = super.onCreateScene();
		mLoadingTask = new AsyncTaskLoader();
		mLoadingTask.execute(mLoadingCallback);
		return scene;
	}

	/**
	 * 14 textures and 9 font pages; with the loading pack that makes the 24 CheckTextureCount waits for.
	 */
	@Override
	public void assetsToLoad() {
		mMainObjectTexturePack = TextureLoader.loader_MainObject_Texture(this, mMainObjectTexturePack);
		mShopTexturePack = TextureLoader.loader_shop_Texture(this, mShopTexturePack);
		mShopTexturePack2 = TextureLoader.loader_shop_Texture2(this, mShopTexturePack2);
		mPackObjectTextureRegionLibrary = TextureLoader.loader_PackObject_Texture(this).getTexturePackTextureRegionLibrary();
		mPackNameTextureRegionLibrary = TextureLoader.loader_PackName_Texture(this).getTexturePackTextureRegionLibrary();
		mCuttingTexturRegionLibrary = TextureLoader.load_cutting_Texture(this).getTexturePackTextureRegionLibrary();
		TextureLoader.load_coin_Texture(this);
		TextureLoader.load_torch(this);
		TextureLoader.load_tutorial_common(this);
		TextureLoader.loader_Intro4_Texture(this);
		mCreditTextureRegion = TextureLoader.loader_Credit_Texture(this);
		mIntroTextureRegion1 = TextureLoader.loader_Intro1_Texture(this);
		mIntroTextureRegion2 = TextureLoader.loader_Intro2_Texture(this);
		mIntroTextureRegion3 = TextureLoader.loader_Intro3_Texture(this);

		mBestScore_font = loadBitmapFont();
		mSubNum_font = loadBitmapFont();
		mTimeScoreNum_font = loadBitmapFont();
		mStageNum_font = loadBitmapFont();
		mPackScore_font = loadBitmapFont();
		mShop_font_20 = loadBitmapFont();
		mShop_font_23 = loadBitmapFont();
		mCheeseNum_font = loadBitmapFont();
		mShop_badge_font = FontFactory.createFromAsset(getFontManager(), getTextureManager(), 256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA, getAssets(), BADGE_FONT, 18, true, Color.WHITE);
		mShop_badge_font.load();
	}

	private BitmapFont loadBitmapFont() {
		BitmapFont font = new BitmapFont(getTextureManager(), getAssets(), FONT_PATH);
		font.load();
		return font;
	}

	@Override
	public void onAssetsLoaded() {
		mMainObjectTextureRegionLibrary = mMainObjectTexturePack.getTexturePackTextureRegionLibrary();
		TextureLoader.load_main_button(this, mMainObjectTexturePack, mMainObjectTextureRegionLibrary);
		mShopTextureRegionLibrary = mShopTexturePack.getTexturePackTextureRegionLibrary();
		TextureLoader.load_shop_Button(this, mShopTexturePack, mShopTextureRegionLibrary);
		mShopTextureRegionLibrary2 = mShopTexturePack2.getTexturePackTextureRegionLibrary();
		TextureLoader.load_shop_Button2(this, mShopTexturePack2, mShopTextureRegionLibrary2);

		mCoinTextureRegionLibrary = mCoinTexturePack.getTexturePackTextureRegionLibrary();
		mCoin_glow = tiled(mCoinTextureRegionLibrary, Texture_coin.COIN_GLOW_1_ID, Texture_coin.COIN_GLOW_2_ID, Texture_coin.COIN_GLOW_3_ID, Texture_coin.COIN_GLOW_4_ID, Texture_coin.COIN_GLOW_5_ID, Texture_coin.COIN_GLOW_6_ID, Texture_coin.COIN_GLOW_7_ID, Texture_coin.COIN_GLOW_8_ID, Texture_coin.COIN_GLOW_9_ID, Texture_coin.COIN_GLOW_10_ID);
		mCoin_rotaion = tiled(mCoinTextureRegionLibrary, Texture_coin.COIN_ROTATION_1_ID, Texture_coin.COIN_ROTATION_2_ID, Texture_coin.COIN_ROTATION_3_ID, Texture_coin.COIN_ROTATION_4_ID, Texture_coin.COIN_ROTATION_5_ID, Texture_coin.COIN_ROTATION_6_ID);

		mTorchTextureRegionLibrary = mTorchTexturePack.getTexturePackTextureRegionLibrary();
		mTorch_fireTextureRegion = tiled(mTorchTextureRegionLibrary, Texture_torch.TORCH_1_ID, Texture_torch.TORCH_2_ID, Texture_torch.TORCH_3_ID, Texture_torch.TORCH_4_ID, Texture_torch.TORCH_5_ID, Texture_torch.TORCH_6_ID, Texture_torch.TORCH_7_ID, Texture_torch.TORCH_8_ID, Texture_torch.TORCH_9_ID, Texture_torch.TORCH_10_ID, Texture_torch.TORCH_11_ID,
				Texture_torch.TORCH_12_ID, Texture_torch.TORCH_13_ID, Texture_torch.TORCH_14_ID, Texture_torch.TORCH_15_ID, Texture_torch.TORCH_16_ID, Texture_torch.TORCH_17_ID, Texture_torch.TORCH_18_ID, Texture_torch.TORCH_19_ID, Texture_torch.TORCH_20_ID, Texture_torch.TORCH_21_ID, Texture_torch.TORCH_22_ID);
		mTorch_bright = mTorchTextureRegionLibrary.get(Texture_torch.TORCH_BRIGHT_ID);

		mTutorialTextureRegionLibrary_common = mTutorialTexturePack_common.getTexturePackTextureRegionLibrary();
		mTutorial_close_TextureRegion = tiled(mTutorialTextureRegionLibrary_common, Texture_tutorial_common.CLOSE_BTN_ID, Texture_tutorial_common.CLOSE_BTN_P_ID);
		mIntroTextureRegionLibrary4 = mIntroTexture4.getTexturePackTextureRegionLibrary();

		runOnUpdateThread(new Runnable() {
			@Override
			public void run() {
				load_Scene_conroller(MAIN_SCENE, 0, 0);
			}
		});
	}

	private TiledTextureRegion tiled(org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePackTextureRegionLibrary library, int... ids) {
		ITextureRegion[] regions = new ITextureRegion[ids.length];
		for (int i = 0; i < ids.length; i++) {
			regions[i] = library.get(ids[i]);
		}
		return new TiledTextureRegion(regions[0].getTexture(), regions);
	}

	@Override
	public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		if (pButtonSprite == mPlayButton) {
			load_Scene_conroller(EPISODE_SCENE, 0, 0);
		} else if (pButtonSprite == mShopButton) {
			load_Scene_conroller(SHOP_SCENE, 0, 0);
		} else if (pButtonSprite == mCreditButton) {
			load_Scene_conroller(CREDIT_SCENE, 0, 0);
		} else if (pButtonSprite == mUpsellButton) {
			PurchaseInAppHandler.PurchaseInApp(this, FULL_VERSION);
		} else if (pButtonSprite == mNewsButton) {
			showNews();
		} else if (pButtonSprite == mOpenFeintButton) {
			Dashboard.open();
		} else if (pButtonSprite == mMoreButton) {
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(MORE_GAMES_URL)));
		} else if (pButtonSprite == mCredit_Back_Button || pButtonSprite == mEpisode_Back_Button) {
			load_Scene_conroller(MAIN_SCENE, 0, 0);
		} else if (pButtonSprite == mLevel_Back_Button) {
			load_Scene_conroller(EPISODE_SCENE, 0, 0);
		} else if (pButtonSprite == mShop_Back_Button) {
			mShopScene.back();
		}
	}

	/**
	 * Shows the news; the dialog marks the messages read when it starts, and the badge goes.
	 */
	private void showNews() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				mCurrentNewsfeedDialog = new NewsfeedDialog(GameActivity.this, mCurrentNewsfeed);
				mCurrentNewsfeedDialog.show();
				NewsServer.markAllRead(mDeviceID);
				runOnUpdateThread(new Runnable() {
					@Override
					public void run() {
						if (mNewsButtonBadge != null) mNewsButtonBadge.detachSelf();
					}
				});
			}
		});
	}

	/**
	 * Touches on the empty space of the episode and level scenes drag them as EpisodeObject and
	 * RoundObject do; a tap there does nothing.
	 */
	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
		float x = pSceneTouchEvent.getX();
		if (pScene == mEpisodeScene) {
			if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
				mDownX = x;
			} else if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_MOVE) {
				float difference = x - mDownX;
				if (Math.abs(difference) > 10) {
					mOffset += -difference;
					move_clear();
					removePackName();
					mDownX = x;
					setScale();
				}
			} else if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP && Math.abs(mOffset) >= 10) {
				gotoPosition();
				mDownX = 0;
			}
			return true;
		} else if (pScene == mLevelScene) {
			if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
				mDownX_lev = x;
			} else if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_MOVE) {
				mOffset_lev += -(x - mDownX_lev) / 2;
				mDownX_lev = x;
			} else if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
				if (Math.abs(mOffset_lev) >= 10) scroll_lev();
				mDownX_lev = 0;
				mOffset_lev = 0;
			}
			return true;
		}
		return false;
	}

	/**
	 * Closes the shop, or goes back one screen; in a level it pauses as ActivityController does;
	 * on the main menu the app finishes.
	 */
	@Override
	public void onBackPressed() {
		runOnUpdateThread(new Runnable() {
			@Override
			public void run() {
				if (mShopScene != null && mEngine.getScene().getChildScene() == mShopScene) {
					mShopScene.back();
					return;
				}
				switch (SCENE_NUMBER) {
				case MAIN_SCENE:
					finish();
					break;
				case EPISODE_SCENE:
				case CREDIT_SCENE:
					load_Scene_conroller(MAIN_SCENE, 0, 0);
					break;
				case LEVEL_SCENE:
					load_Scene_conroller(EPISODE_SCENE, 0, 0);
					break;
				case ANIMATION_SCENE:
					mSoundHelper.stopAnimation();
					load_Scene_conroller(LEVEL_SCENE, 1, 1);
					break;
				case GAME_SCENE:
					if (!mGameScene.hasChildScene()) {
						createPauseScene();
						mGameScene.setChildScene(mPauseScene, false, true, true);
						object_element.PauseTime = mEngine.getSecondsElapsedTotal();
					}
					break;
				}
			}
		});
	}

	@Override
	public void pre_load_gameScene(int pack, int level, int mode, boolean isSolution) {
	}

	@Override
	public void load_gameScene(int pack, int level, int mode, boolean isSolution) {
	}

	public void createPauseScene() {
	}

	public void createPauseScene_hint_after_clear() {
	}

	public void createClearScene(int win) {
	}

	public void makeCheese_solution(float x, float y) {
	}

	public void skip_solution_deduction_animation(int coinValue) {
	}

	public void make_top_layer() {
	}

	public void make_top_layer_mouse() {
	}

	/*********************** LOOKUPS: null when nothing matches ***********************/

	public Hole findHole(Body body) {
		for (Hole hole : object_element.list_hole) {
			if (hole.mMouse != null && hole.mMouse.body == body) return hole;
		}
		return null;
	}

	public Hole findHole(int holeNumber) {
		for (Hole hole : object_element.list_hole) {
			if (hole.holeNumber == holeNumber) return hole;
		}
		return null;
	}

	public Cheese findCheese(Body body) {
		for (Cheese cheese : object_element.list_cheese) {
			if (cheese.body == body) return cheese;
		}
		return null;
	}

	public Stick findStick(Body body) {
		for (Stick stick : object_element.list_Stick) {
			if (stick.body == body) return stick;
		}
		return null;
	}

	public Box findBox(Body body) {
		for (Box box : object_element.list_box) {
			if (box.body == body) return box;
		}
		return null;
	}

	public Mine findMine(Body body) {
		for (Mine mine : object_element.list_mine) {
			if (mine.body == body) return mine;
		}
		return null;
	}

	public Rock findRock(Body body) {
		for (Rock rock : object_element.list_rock) {
			if (rock.body == body) return rock;
		}
		return null;
	}

	public Trampolin findTrampolin(Body body) {
		for (Trampolin trampolin : object_element.list_trampolin) {
			if (trampolin.body == body) return trampolin;
		}
		return null;
	}

	public DisappearGround findDisappearGround(Body body) {
		for (DisappearGround ground : object_element.list_disapper) {
			if (ground.body == body) return ground;
		}
		return null;
	}

	public Belt findBelt_by_belt(Body body) {
		for (Belt belt : object_element.list_belt) {
			if (belt.body == body) return belt;
		}
		return null;
	}

	public Belt findBelt_by_switch(Body body) {
		for (Belt belt : object_element.list_belt) {
			if (belt.mSwitch != null && belt.mSwitch.body == body) return belt;
		}
		return null;
	}

	public Belt findBelt_by_name(String name) {
		for (Belt belt : object_element.list_belt) {
			if (name != null && name.equals(belt.mName)) return belt;
		}
		return null;
	}

	/*********************** TAPJOY: earned points become coins ***********************/

	@Override
	public void getUpdatePoints(String currencyName, int pointTotal) {
	}

	@Override
	public void getUpdatePointsFailed(String error) {
	}

	@Override
	public void getSpendPointsResponse(String currencyName, int pointTotal) {
	}

	@Override
	public void getSpendPointsResponseFailed(String error) {
	}

	@Override
	public void getAwardPointsResponse(String currencyName, int pointTotal) {
	}

	@Override
	public void getAwardPointsResponseFailed(String error) {
	}

	@Override
	public void earnedTapPoints(final int amount) {
		runOnUpdateThread(new Runnable() {
			@Override
			public void run() {
				mDataAdapter.addCoin(amount);
				if (mShop_Money != null) mShop_Money.setText(mDataAdapter.getCoin() + "");
			}
		});
	}
}
