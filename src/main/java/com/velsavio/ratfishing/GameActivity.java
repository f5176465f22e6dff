/*
 * Runs the game's screen flow on top of CustomLayoutGameActivity, filling the fields that class
 * declares and driving its scene loader. Start-up services and textures are set up first, and the
 * main menu is requested only after onAssetsLoaded has built the region libraries; later screens
 * change through load_Scene_conroller. A level goes from pre_load_gameScene to readMap, which maps
 * a raw JSON file onto Map_Elements by reflection, and then to load_gameScene, which turns each
 * map entry into sprites and Box2D bodies kept in object_element and passes contacts to
 * ContactHelper. Buttons made here report to onClick and are told apart by identity, so the fields
 * holding menu buttons are replaced whenever a menu is rebuilt. The find methods let collision
 * code map a body back to its object, and scene changes are posted to the engine's update thread
 * while view changes go to the UI thread.
 */
package com.velsavio.ratfishing;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.hardware.SensorManager;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.google.android.apps.analytics.GoogleAnalyticsTracker;
import com.openfeint.api.ui.Dashboard;
import com.tapjoy.TapjoyConnect;
import com.velsavio.newsserver.NewsServer;
import com.velsavio.ratfishing.in_app.BillingService;
import com.velsavio.ratfishing.in_app.RatFishingPurchaseObserver;
import com.velsavio.ratfishing_gles2.Game.ActivityController;
import com.velsavio.ratfishing_gles2.alway.BoxAlwaysHandler;
import com.velsavio.ratfishing_gles2.alway.CheeseAlwaysHandler;
import com.velsavio.ratfishing_gles2.alway.ConveyorAlwaysHandler;
import com.velsavio.ratfishing_gles2.alway.CuttingAlwaysHandler;
import com.velsavio.ratfishing_gles2.alway.DisappearAlwaysHandler;
import com.velsavio.ratfishing_gles2.alway.GameAlwaysHandler;
import com.velsavio.ratfishing_gles2.alway.HoleAlwaysHandler;
import com.velsavio.ratfishing_gles2.alway.MineAlwaysHandler;
import com.velsavio.ratfishing_gles2.alway.MouseAlwaysHandler;
import com.velsavio.ratfishing_gles2.alway.OpenFeintAlwaysHandler;
import com.velsavio.ratfishing_gles2.alway.RockAlwaysHandler;
import com.velsavio.ratfishing_gles2.alway.ScoreTimerAlwaysHandler;
import com.velsavio.ratfishing_gles2.alway.SoundAlwaysHandler;
import com.velsavio.ratfishing_gles2.alway.StickAlwaysHandler;
import com.velsavio.ratfishing_gles2.alway.TrampolinAlwaysHandler;
import com.velsavio.ratfishing_gles2.animation.AnimationHelper;
import com.velsavio.ratfishing_gles2.collision.ContactHelper;
import com.velsavio.ratfishing_gles2.data.DataAdapter;
import com.velsavio.ratfishing_gles2.etc.AsyncTaskLoader;
import com.velsavio.ratfishing_gles2.handler.GameControllHandler;
import com.velsavio.ratfishing_gles2.handler.GameTouchHandler;
import com.velsavio.ratfishing_gles2.handler.OpenFeintHandler;
import com.velsavio.ratfishing_gles2.handler.Skip_Solution_Handler;
import com.velsavio.ratfishing_gles2.handler.WaveHandler;
import com.velsavio.ratfishing_gles2.map.Map_Belt;
import com.velsavio.ratfishing_gles2.map.Map_Box;
import com.velsavio.ratfishing_gles2.map.Map_Cut;
import com.velsavio.ratfishing_gles2.map.Map_DisappearGround;
import com.velsavio.ratfishing_gles2.map.Map_Elements;
import com.velsavio.ratfishing_gles2.map.Map_Gain;
import com.velsavio.ratfishing_gles2.map.Map_Ground;
import com.velsavio.ratfishing_gles2.map.Map_Hint;
import com.velsavio.ratfishing_gles2.map.Map_Hole;
import com.velsavio.ratfishing_gles2.map.Map_Mine;
import com.velsavio.ratfishing_gles2.map.Map_Prohibited;
import com.velsavio.ratfishing_gles2.map.Map_Rock;
import com.velsavio.ratfishing_gles2.map.Map_Solution;
import com.velsavio.ratfishing_gles2.map.Map_Stick;
import com.velsavio.ratfishing_gles2.map.Map_Torch;
import com.velsavio.ratfishing_gles2.map.Map_Trampolin;
import com.velsavio.ratfishing_gles2.map.Map_Wave;
import com.velsavio.ratfishing_gles2.object.Belt;
import com.velsavio.ratfishing_gles2.object.Box;
import com.velsavio.ratfishing_gles2.object.Cheese;
import com.velsavio.ratfishing_gles2.object.Cut;
import com.velsavio.ratfishing_gles2.object.DisappearGround;
import com.velsavio.ratfishing_gles2.object.Ground;
import com.velsavio.ratfishing_gles2.object.Hole;
import com.velsavio.ratfishing_gles2.object.Mine;
import com.velsavio.ratfishing_gles2.object.Object_Elements;
import com.velsavio.ratfishing_gles2.object.Prohibited;
import com.velsavio.ratfishing_gles2.object.Rock;
import com.velsavio.ratfishing_gles2.object.Stick;
import com.velsavio.ratfishing_gles2.object.Switch;
import com.velsavio.ratfishing_gles2.object.Torch;
import com.velsavio.ratfishing_gles2.object.Trampolin;
import com.velsavio.ratfishing_gles2.object.Wave;
import com.velsavio.ratfishing_gles2.packing.Texture_coin;
import com.velsavio.ratfishing_gles2.packing.Texture_conveyor;
import com.velsavio.ratfishing_gles2.packing.Texture_game_object;
import com.velsavio.ratfishing_gles2.packing.Texture_game_object2;
import com.velsavio.ratfishing_gles2.packing.Texture_ground_1;
import com.velsavio.ratfishing_gles2.packing.Texture_ground_2;
import com.velsavio.ratfishing_gles2.packing.Texture_ground_3;
import com.velsavio.ratfishing_gles2.packing.Texture_ground_4;
import com.velsavio.ratfishing_gles2.packing.Texture_stick;
import com.velsavio.ratfishing_gles2.packing.Texture_torch;
import com.velsavio.ratfishing_gles2.packing.tutorial.Texture_tutorial_common;
import com.velsavio.ratfishing_gles2.shop.PurchaseInAppHandler;
import com.velsavio.ratfishing_gles2.physics.CustomFixedStepPhysicsWorld;
import com.velsavio.ratfishing_gles2.physics.FixtureData;
import com.velsavio.ratfishing_gles2.physics.Filter_Mask;
import com.velsavio.ratfishing_gles2.position.GameScene;
import com.velsavio.ratfishing_gles2.position.PauseScene;
import com.velsavio.ratfishing_gles2.position.WinScene;
import com.velsavio.ratfishing_gles2.sound.SoundHelper;
import com.velsavio.ratfishing_gles2.texture.TextureLoader;
import com.velsavio.ratfishing_gles2.tutorial.TutorialHelper;

import jp.melnolix.andenginehelper.util.App;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.menu.MenuScene;
import org.andengine.entity.shape.IAreaShape;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePackTextureRegionLibrary;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.BitmapFont;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.Texture;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.util.modifier.IModifier;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The launcher activity. It creates the services the base class reads unassigned, loads the
 * start-up textures and fonts, and opens the main menu once Texture.loaded_texture_count reaches 24.
 */
public class GameActivity extends CustomLayoutGameActivity {
	public static final int GAME_CURRENT_CHILD_CLEAR = 1;
	public static final int GAME_CURRENT_CHILD_CLEAR_HINT = 2;
	public int GAME_CURRENT_CHILD_SCENE;

	/**
	 * Bitmap font descriptor in the assets; loadBitmapFont reads it once for each of the eight
	 * bitmap-font fields, so each field gets its own loaded copy.
	 */
	private static final String FONT_PATH = "font/lsans-15.fnt";
	/**
	 * TrueType font in the assets for the shop badge, rendered at size 18 in white by
	 * assetsToLoad.
	 */
	private static final String BADGE_FONT = "font/DejaVuSans.ttf";
	// The store's list of the studio's games (the studio name of the like page in ShopObject).
	private static final String MORE_GAMES_URL = "https://play.google.com/store/search?q=pub:ExampleStudio";

	/**
	 * Android content setup: the layout must be in place before the intro views are looked up, and
	 * every helper below is built with this activity, so the order is super first, then views,
	 * then services.
	 */
	@Override
	protected void onSetContentView() {
		super.onSetContentView();
		// Static handle to the running activity, read through the base class.
		mActivity = this;
		mIntroLayout = (RelativeLayout) findViewById(R.id.intro_bg);
		mIntroProgressBar = (ProgressBar) findViewById(R.id.intro_progress);
		// Hands the engine to the App singleton of the helper library before any helper is built.
		App.getInstance().setEngine(mEngine);

		// The database is opened before anything else reads it; load_gameScene, addHud and the
		// click code all query mDataAdapter.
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

		// The billing service needs a context before use; the purchase observer is registered with
		// the static BillingService registry and removed again in onDestroy.
		mBillingService = new BillingService();
		mBillingService.setContext(this);
		mRatFishingPurchaseObserver = new RatFishingPurchaseObserver(this, mPurchaseHandler);
		BillingService.register(mRatFishingPurchaseObserver);
		// Starts an analytics session with the id held in mGoogleAnalyticsId.
		mGoogleTracker = GoogleAnalyticsTracker.getInstance();
		mGoogleTracker.startNewSession(mGoogleAnalyticsId, this);
		TapjoyConnect.requestTapjoyConnect(this, "", "");
		// Earned-point notices from the offer wall come back to this activity's earnedTapPoints.
		TapjoyConnect.getTapjoyConnectInstance().setEarnedPointsNotifier(this);
		// The device's messages are fetched from NewsServer right here, while the content view is
		// being set, and copied into Newsfeed messages that keep title, text and read flag;
		// showNews later shows this list.
		ArrayList<Newsfeed.Message> news = new ArrayList<Newsfeed.Message>();
		for (NewsServer.Message message : NewsServer.fetch(mDeviceID)) {
			news.add(new Newsfeed.Message(message.title, message.text, message.read));
		}
		mCurrentNewsfeed = new Newsfeed(news);
	}

	/**
	 * Undoes the billing setup of onSetContentView: the observer leaves the static registry and
	 * the service is unbound.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		BillingService.unregister(mRatFishingPurchaseObserver);
		mBillingService.unbind();
	}

	/**
	 * Synchronized like the base method; the base pause runs first, then ActivityController does
	 * its own pausing.
	 */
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
		// The base resume runs first, then ActivityController resumes its part.
		super.onResumeGame();
		mActivityController.onResumeGame();
		// While the start-up loading scene is still up, the intro overlay stays visible.
		if (SCENE_NUMBER != LOADING_SCENE) {
			// View visibility may only change on the Android UI thread, while this callback comes
			// from the engine side.
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					mIntroLayout.setVisibility(View.GONE);
				}
			});
		}
	}

	/**
	 * The base class builds the first scene, which the engine shows while mLoadingTask runs
	 * mLoadingCallback in the background; the scene is returned without waiting for that task.
	 */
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
		// Each pack loader gets the field's current value and its result is stored back, so these
		// three fields hold the packs onAssetsLoaded later turns into region libraries.
		mMainObjectTexturePack = TextureLoader.loader_MainObject_Texture(this, mMainObjectTexturePack);
		mShopTexturePack = TextureLoader.loader_shop_Texture(this, mShopTexturePack);
		mShopTexturePack2 = TextureLoader.loader_shop_Texture2(this, mShopTexturePack2);
		// For these three packs only the region library is kept; the pack object itself is not
		// stored here.
		mPackObjectTextureRegionLibrary = TextureLoader.loader_PackObject_Texture(this).getTexturePackTextureRegionLibrary();
		mPackNameTextureRegionLibrary = TextureLoader.loader_PackName_Texture(this).getTexturePackTextureRegionLibrary();
		mCuttingTexturRegionLibrary = TextureLoader.load_cutting_Texture(this).getTexturePackTextureRegionLibrary();
		// The results of these four loaders are not kept here, yet onAssetsLoaded reads
		// mCoinTexturePack, mTorchTexturePack, mTutorialTexturePack_common and mIntroTexture4, so
		// these calls must have filled those fields by then.
		TextureLoader.load_coin_Texture(this);
		TextureLoader.load_torch(this);
		TextureLoader.load_tutorial_common(this);
		TextureLoader.loader_Intro4_Texture(this);
		mCreditTextureRegion = TextureLoader.loader_Credit_Texture(this);
		mIntroTextureRegion1 = TextureLoader.loader_Intro1_Texture(this);
		mIntroTextureRegion2 = TextureLoader.loader_Intro2_Texture(this);
		mIntroTextureRegion3 = TextureLoader.loader_Intro3_Texture(this);

		// Eight separate BitmapFont instances from the same file, each uploaded by its own load
		// call.
		mBestScore_font = loadBitmapFont();
		mSubNum_font = loadBitmapFont();
		mTimeScoreNum_font = loadBitmapFont();
		mStageNum_font = loadBitmapFont();
		mPackScore_font = loadBitmapFont();
		mShop_font_20 = loadBitmapFont();
		mShop_font_23 = loadBitmapFont();
		mCheeseNum_font = loadBitmapFont();
		// A 256 by 256 font texture with bilinear filtering and premultiplied alpha, size 18 and
		// anti-aliasing on; load must follow or the glyph texture is never uploaded.
		mShop_badge_font = FontFactory.createFromAsset(getFontManager(), getTextureManager(), 256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA, getAssets(), BADGE_FONT, 18, true, Color.WHITE);
		mShop_badge_font.load();
	}

	/**
	 * Creates a font from FONT_PATH and loads it before returning, so every caller gets a font
	 * ready to draw.
	 */
	private BitmapFont loadBitmapFont() {
		BitmapFont font = new BitmapFont(getTextureManager(), getAssets(), FONT_PATH);
		font.load();
		return font;
	}

	/**
	 * Runs after the asset loading; each pack's region library is fetched first because the button
	 * loaders and tiled below take the library as input.
	 */
	@Override
	public void onAssetsLoaded() {
		mMainObjectTextureRegionLibrary = mMainObjectTexturePack.getTexturePackTextureRegionLibrary();
		TextureLoader.load_main_button(this, mMainObjectTexturePack, mMainObjectTextureRegionLibrary);
		mShopTextureRegionLibrary = mShopTexturePack.getTexturePackTextureRegionLibrary();
		TextureLoader.load_shop_Button(this, mShopTexturePack, mShopTextureRegionLibrary);
		mShopTextureRegionLibrary2 = mShopTexturePack2.getTexturePackTextureRegionLibrary();
		TextureLoader.load_shop_Button2(this, mShopTexturePack2, mShopTextureRegionLibrary2);

		mCoinTextureRegionLibrary = mCoinTexturePack.getTexturePackTextureRegionLibrary();
		// Coin glow is a 10-frame animation and coin rotation a 6-frame one, frames in the order
		// the IDs are listed.
		mCoin_glow = tiled(mCoinTextureRegionLibrary, Texture_coin.COIN_GLOW_1_ID, Texture_coin.COIN_GLOW_2_ID, Texture_coin.COIN_GLOW_3_ID, Texture_coin.COIN_GLOW_4_ID, Texture_coin.COIN_GLOW_5_ID, Texture_coin.COIN_GLOW_6_ID, Texture_coin.COIN_GLOW_7_ID, Texture_coin.COIN_GLOW_8_ID, Texture_coin.COIN_GLOW_9_ID, Texture_coin.COIN_GLOW_10_ID);
		mCoin_rotaion = tiled(mCoinTextureRegionLibrary, Texture_coin.COIN_ROTATION_1_ID, Texture_coin.COIN_ROTATION_2_ID, Texture_coin.COIN_ROTATION_3_ID, Texture_coin.COIN_ROTATION_4_ID, Texture_coin.COIN_ROTATION_5_ID, Texture_coin.COIN_ROTATION_6_ID);

		mTorchTextureRegionLibrary = mTorchTexturePack.getTexturePackTextureRegionLibrary();
		// The torch flame is a 22-frame animation; addLevelObjects gives each torch a deep copy of
		// it.
		mTorch_fireTextureRegion = tiled(mTorchTextureRegionLibrary, Texture_torch.TORCH_1_ID, Texture_torch.TORCH_2_ID, Texture_torch.TORCH_3_ID, Texture_torch.TORCH_4_ID, Texture_torch.TORCH_5_ID, Texture_torch.TORCH_6_ID, Texture_torch.TORCH_7_ID, Texture_torch.TORCH_8_ID, Texture_torch.TORCH_9_ID, Texture_torch.TORCH_10_ID, Texture_torch.TORCH_11_ID,
				Texture_torch.TORCH_12_ID, Texture_torch.TORCH_13_ID, Texture_torch.TORCH_14_ID, Texture_torch.TORCH_15_ID, Texture_torch.TORCH_16_ID, Texture_torch.TORCH_17_ID, Texture_torch.TORCH_18_ID, Texture_torch.TORCH_19_ID, Texture_torch.TORCH_20_ID, Texture_torch.TORCH_21_ID, Texture_torch.TORCH_22_ID);
		mTorch_bright = mTorchTextureRegionLibrary.get(Texture_torch.TORCH_BRIGHT_ID);

		mTutorialTextureRegionLibrary_common = mTutorialTexturePack_common.getTexturePackTextureRegionLibrary();
		// A two-tile region for the tutorial close button, CLOSE_BTN_ID as tile 0 and
		// CLOSE_BTN_P_ID as tile 1.
		mTutorial_close_TextureRegion = tiled(mTutorialTextureRegionLibrary_common, Texture_tutorial_common.CLOSE_BTN_ID, Texture_tutorial_common.CLOSE_BTN_P_ID);
		mIntroTextureRegionLibrary4 = mIntroTexture4.getTexturePackTextureRegionLibrary();

		// The scene switch is posted to the engine's update thread rather than done on the loading
		// callback's thread.
		runOnUpdateThread(new Runnable() {
			@Override
			public void run() {
				load_Scene_conroller(MAIN_SCENE, 0, 0);
			}
		});
	}

	/**
	 * Tile i of the result is the region of ids[i], for example tiled(lib, A, B) gives two tiles
	 * with A at index 0. The texture of the first region is used for the whole set, so all IDs
	 * must come from one texture page, and an empty ids array fails on regions[0] with an index
	 * error.
	 */
	private TiledTextureRegion tiled(TexturePackTextureRegionLibrary library, int... ids) {
		ITextureRegion[] regions = new ITextureRegion[ids.length];
		for (int i = 0; i < ids.length; i++) {
			regions[i] = library.get(ids[i]);
		}
		return new TiledTextureRegion(regions[0].getTexture(), regions);
	}

	/**
	 * Buttons are matched by identity in this order; any button that matches none of the menu
	 * fields reaches onGameClick, but only while SCENE_NUMBER is GAME_SCENE, and is ignored on
	 * other scenes.
	 */
	@Override
	public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		if (pButtonSprite == mPlayButton) {
			load_Scene_conroller(EPISODE_SCENE, 0, 0);
		} else if (pButtonSprite == mShopButton) {
			load_Scene_conroller(SHOP_SCENE, 0, 0);
		} else if (pButtonSprite == mCreditButton) {
			load_Scene_conroller(CREDIT_SCENE, 0, 0);
		} else if (pButtonSprite == mUpsellButton) {
			// Starts the in-app purchase of the FULL_VERSION product.
			PurchaseInAppHandler.PurchaseInApp(this, FULL_VERSION);
		} else if (pButtonSprite == mNewsButton) {
			showNews();
		} else if (pButtonSprite == mOpenFeintButton) {
			// Opens the OpenFeint dashboard over the game.
			Dashboard.open();
		} else if (pButtonSprite == mMoreButton) {
			// Hands MORE_GAMES_URL to whichever activity handles ACTION_VIEW for it.
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(MORE_GAMES_URL)));
		} else if (pButtonSprite == mCredit_Back_Button || pButtonSprite == mEpisode_Back_Button) {
			load_Scene_conroller(MAIN_SCENE, 0, 0);
		} else if (pButtonSprite == mLevel_Back_Button) {
			load_Scene_conroller(EPISODE_SCENE, 0, 0);
		} else if (pButtonSprite == mShop_Back_Button) {
			// The shop decides itself where back leads.
			mShopScene.back();
		} else if (SCENE_NUMBER == GAME_SCENE) {
			onGameClick(pButtonSprite);
		}
	}

	/**
	 * Shows the news; the dialog marks the messages read when it starts, and the badge goes.
	 */
	private void showNews() {
		// A dialog must be created and shown on the Android UI thread.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				mCurrentNewsfeedDialog = new NewsfeedDialog(GameActivity.this, mCurrentNewsfeed);
				mCurrentNewsfeedDialog.show();
				// The server is told right away that every message is read, as soon as the dialog
				// is shown.
				NewsServer.markAllRead(mDeviceID);
				// Detaching an entity is posted to the engine's update thread; the badge field may
				// be null when there was nothing to mark.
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
		// On the game scene every touch goes first to mGameTouchHandler and then to the tutorial
		// helper, and is always consumed.
		if (pScene == mGameScene) {
			mGameTouchHandler.receiveTouch(pSceneTouchEvent);
			mTutorialHelper.update_message_handler(pSceneTouchEvent, pScene);
			return true;
		}
		float x = pSceneTouchEvent.getX();
		if (pScene == mEpisodeScene) {
			// ACTION_DOWN only records where the finger started.
			if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
				mDownX = x;
			} else if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_MOVE) {
				// A move counts only after the finger has gone more than 10 px from mDownX. The
				// drag is added negated: dragging left by 30 px gives difference -30 and raises
				// mOffset by 30. mDownX is then reset so the next step is measured from here, and
				// move_clear, removePackName and setScale react to the new offset.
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
				// On the level scene each move adds half the negated drag with no threshold, so
				// dragging 40 px right lowers mOffset_lev by 20.
				mOffset_lev += -(x - mDownX_lev) / 2;
				mDownX_lev = x;
			} else if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
				// A release scrolls only when the offset reached 10, that is a total drag of at
				// least 20 px; both values are reset on every release.
				if (Math.abs(mOffset_lev) >= 10) scroll_lev();
				mDownX_lev = 0;
				mOffset_lev = 0;
			}
			return true;
		}
		// Touches on any other scene are left unconsumed.
		return false;
	}

	/**
	 * Closes the shop, or goes back one screen; in a level it pauses as ActivityController does;
	 * on the main menu the app finishes.
	 */
	@Override
	public void onBackPressed() {
		// Posted to the update thread, since each branch changes scenes that the engine is
		// updating.
		runOnUpdateThread(new Runnable() {
			@Override
			public void run() {
				// The shop wins first whenever it is the current child scene of the scene it was
				// opened over.
				if (mShopScene != null && mShopScene.getParentScene() != null && mShopScene.getParentScene().getChildScene() == mShopScene) {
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
					// The sound of the animation scene is stopped before leaving it for the level
					// scene, which is opened with 1 and 1.
					mSoundHelper.stopAnimation();
					load_Scene_conroller(LEVEL_SCENE, 1, 1);
					break;
				case GAME_SCENE:
					// In a level back only pauses; pauseLevel does nothing when a pause or clear
					// menu is already up.
					pauseLevel();
					break;
				}
			}
		});
	}

	/*********************** LEVEL: file, textures, then the scene ***********************/

	/** Layers of the game scene: background, level objects (0), foreground, HUD. */
	private static final int Z_BACK = -2, Z_WALL = -1, Z_FRONT = 1, Z_HUD = 2;
	/**
	 * Density 1, elasticity 0, friction 0.3, not a sensor, with the ground category and mask bits
	 * and group 0; grounds and disappearing ice both use it.
	 */
	private static final FixtureDef GROUND_FIXTURE_DEF = PhysicsFactory.createFixtureDef(1, 0, 0.3f, false, Filter_Mask.CATEGORY_GROUND, Filter_Mask.MASKBITS_GROUND, (short) 0);

	/**
	 * On the update thread, whatever thread calls it: reads res/raw/lv<pack>_<level> into mMapElement
	 * (the previous map goes to mPreElement), queues its textures and, once
	 * Texture.loaded_texture_count reaches the count the resource manager returns, builds the level.
	 * Callers pass (pack, level, mode, solution flag).
	 */
	@Override
	public void pre_load_gameScene(final int pack, final int level, final int mode, final boolean isSolution) {
		runOnUpdateThread(new Runnable() {
			@Override
			public void run() {
				// The first level load finds mMapElement null and leaves mPreElement as it was.
				if (mMapElement != null) {
					mPreElement = mMapElement;
				}
				mMapElement = readMap(pack, level);
				// The resource manager queues the textures the new map needs and returns the value
				// Texture.loaded_texture_count must reach: a game-to-game switch compares the old
				// and new maps, other modes load for the new map only.
				final int target = (mode == GAME_TO_GAME) ? mResourceManager.game_to_game(mPreElement, mMapElement) : mResourceManager.level_to_game(mMapElement);
				// The update handler polls the counter once per engine frame.
				mEngine.registerUpdateHandler(new IUpdateHandler() {
					@Override
					public void onUpdate(float pSecondsElapsed) {
						if (Texture.loaded_texture_count == target) {
							// Unregistered before the level is built, so load_gameScene runs once
							// per call.
							mEngine.unregisterUpdateHandler(this);
							load_gameScene(pack, level, mode, isSolution);
						}
					}

					@Override
					public void reset() {
					}
				});
			}
		});
	}

	/**
	 * A level file is one JSON object whose keys are the Map_Elements field names (nested objects
	 * and lists likewise). list_solution is list_hint (type "C") and list_gain (type "G") by order.
	 */
	private Map_Elements readMap(int pack, int level) {
		Map_Elements map = new Map_Elements();
		try {
			// The resource is looked up by name, so pack 2 level 7 reads lv2_7; an unknown name
			// makes openRawResource throw, and that lands in the catch below.
			InputStream in = getResources().openRawResource(getResources().getIdentifier("lv" + pack + "_" + level, "raw", getPackageName()));
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			// Reads 4 KB at a time until read returns -1 at end of stream.
			for (int n; (n = in.read(buffer)) > 0; ) {
				out.write(buffer, 0, n);
			}
			in.close();
			// The whole file is decoded as UTF-8; the parsed object is kept on the map and fill
			// skips fields of that type.
			map.mJSonObject = new JSONObject(out.toString("UTF-8"));
			fill(map, map.mJSonObject);
		} catch (Exception e) {
			// Any failure while reading or mapping becomes an IllegalStateException naming the
			// resource, with the first error as its cause.
			throw new IllegalStateException("level file lv" + pack + "_" + level, e);
		}
		// Hints become "C" entries and gains "G" entries, each keeping its position, order and
		// time.
		for (Map_Hint hint : map.list_hint) {
			Map_Solution solution = new Map_Solution();
			solution.setData("C", hint.x_cor, hint.y_cor, hint.order, hint.time);
			map.list_solution.add(solution);
		}
		for (Map_Gain gain : map.list_gain) {
			Map_Solution solution = new Map_Solution();
			solution.setData("G", gain.x, gain.y, gain.order, gain.time);
			map.list_solution.add(solution);
		}
		// Sorted by ascending order; Collections.sort is stable, so on equal orders hints stay
		// before gains. For example a hint with order 2 and a gain with order 1 end up as gain,
		// then hint.
		Collections.sort(map.list_solution, new Comparator<Map_Solution>() {
			@Override
			public int compare(Map_Solution a, Map_Solution b) {
				return a.order - b.order;
			}
		});
		return map;
	}

	/** Sets every public field of target that json names: numbers, strings, nested objects, lists. */
	@SuppressWarnings("unchecked")
	private static void fill(Object target, JSONObject json) throws Exception {
		// getFields returns public fields only, inherited ones included; private fields are never
		// set.
		for (Field field : target.getClass().getFields()) {
			String key = field.getName();
			Class<?> type = field.getType();
			// Keys absent from the JSON leave the field at its default, and fields of type
			// JSONObject are never set by this method.
			if (!json.has(key) || type == JSONObject.class) continue;
			// Primitive and string fields take the JSON value under the same name; org.json
			// converts numeric strings for getInt and getDouble and throws when a value cannot be
			// converted.
			if (type == int.class) field.setInt(target, json.getInt(key));
			else if (type == float.class) field.setFloat(target, (float) json.getDouble(key));
			else if (type == boolean.class) field.setBoolean(target, json.getBoolean(key));
			else if (type == String.class) field.set(target, json.getString(key));
			else if (type == ArrayList.class) {
				// The list's element class comes from the declared generic type, so the field must
				// be declared as ArrayList of a concrete class with a public no-argument
				// constructor.
				Class<?> item = (Class<?>) ((ParameterizedType) field.getGenericType()).getActualTypeArguments()[0];
				JSONArray array = json.getJSONArray(key);
				// Each array element becomes a new object filled recursively and appended to the
				// list already in the field, which must be non-null; any other field type is
				// filled in place, so its object must already exist.
				for (int i = 0; i < array.length(); i++) {
					Object element = item.newInstance();
					fill(element, array.getJSONObject(i));
					((ArrayList<Object>) field.get(target)).add(element);
				}
			} else fill(field.get(target), json.getJSONObject(key));
		}
	}

	/**
	 * Builds the level in mMapElement: fresh per-level state and handlers, the physics world with
	 * its contact listener, the scene with every object, the HUD and the tutorial, then shows it.
	 */
	@Override
	public void load_gameScene(int pack, int level, int mode, boolean isSolution) {
		// Set before anything else, so onClick routes to onGameClick and the back key pauses while
		// this level is being built.
		SCENE_NUMBER = GAME_SCENE;
		// Each level starts with a fresh Object_Elements; the score thresholds and the cheese
		// count come from the map.
		object_element = new Object_Elements();
		object_element.score.Bronze = mMapElement.score.Bronze;
		object_element.score.Silver = mMapElement.score.Silver;
		object_element.score.Gold = mMapElement.score.Gold;
		object_element.score.Time = mMapElement.score.Time;
		object_element.score.Cheese = mMapElement.score.Cheese;
		object_element.mCheeseCount = mMapElement.CheeseCount;
		mGame_coin_animation = 0;
		// The stored best score for this pack and level comes back as a string and is parsed; a
		// value that is not an integer throws NumberFormatException.
		preScore = Integer.parseInt(mDataAdapter.fetch_round_score(String.valueOf(mMapElement.packNumber), String.valueOf(mMapElement.levelNumber)));
		mBigCheese = null;
		mCutHand = null;
		mBeginEndObject.clear();

		// Every handler is rebuilt for each level, so none keeps state from the previous one; only
		// the control handler learns whether this is a solution replay.
		mGameHandler = new GameControllHandler(this, isSolution);
		mGameTouchHandler = new GameTouchHandler(this);
		mBoxAlwaysHandler = new BoxAlwaysHandler(this);
		mConveyorAlwaysHandler = new ConveyorAlwaysHandler(this);
		mCuttingAlwaysHandler = new CuttingAlwaysHandler(this);
		mDisappearAlwaysHandler = new DisappearAlwaysHandler(this);
		mGameAlwaysHandler = new GameAlwaysHandler(this);
		mHoleAlwaysHandler = new HoleAlwaysHandler(this);
		mMineAlwaysHandler = new MineAlwaysHandler(this);
		mOpenFeintAlwaysHandler = new OpenFeintAlwaysHandler(this);
		mRockAlwaysHandler = new RockAlwaysHandler(this);
		mScoreAlwaysHandler = new ScoreTimerAlwaysHandler(this);
		mSoundAlwaysHandler = new SoundAlwaysHandler(this);
		mStickAlwaysHandler = new StickAlwaysHandler(this);
		mTrampolinAlwaysHandler = new TrampolinAlwaysHandler(this);
		mMouseAlwaysHandler = new MouseAlwaysHandler(this);
		mCheeseAlwaysHandler = new CheeseAlwaysHandler(this);
		mWaveHandler = new WaveHandler(this);

		// Times of the solution steps in list_solution order, which readMap sorted by order.
		ArrayList<Float> timeCheck = new ArrayList<Float>();
		for (Map_Solution solution : mMapElement.list_solution) {
			timeCheck.add(solution.time);
		}
		// Steps 60 times per second, with gravity of SensorManager.GRAVITY_EARTH along +y, which
		// points down the screen in this scene's coordinates; the world also gets the activity,
		// the step times, the solution steps and the replay flag.
		mPhysicsWorld = new CustomFixedStepPhysicsWorld(60, 2, new Vector2(0, SensorManager.GRAVITY_EARTH), true, this, timeCheck, mMapElement.list_solution, isSolution);
		// Box2D calls these during each step; every ContactHelper method gets every contact and
		// decides for itself whether it applies, in the order listed.
		mPhysicsWorld.setContactListener(new ContactListener() {
			@Override
			public void beginContact(Contact contact) {
				mContactHelper.onCollisionTmpCheeseBegin(contact);
				mContactHelper.onCollisionBeginSwitch(contact);
				mContactHelper.onCollisionBeltWithOther_Begin(contact);
				mContactHelper.onCollisionBeginWithBoxOrBeltOrStick(contact);
				mContactHelper.onCollisionBottomWithOther(contact);
				mContactHelper.onCollisionMineWithOther(contact);
				mContactHelper.onCollisionTrampolin(contact);
				mContactHelper.onCollisionDisappearWithRat(contact);
				mContactHelper.collisionSoundHelper(contact);
			}

			@Override
			public void endContact(Contact contact) {
				mContactHelper.onCollisionTmpCheeseEnd(contact);
				mContactHelper.onCollisionEndSwitch(contact);
				mContactHelper.onCollisionBeltWithOther_End(contact);
				mContactHelper.onCollisionEndWithBoxOrBeltOrStick(contact);
			}

			@Override
			public void preSolve(Contact contact, Manifold oldManifold) {
				// Runs before the rock and cheese checks; belts that are on carry their speed as
				// fixture user data, which addBelt sets.
				PhysicsWorld.applyConveyorSpeed(contact);
				mContactHelper.onCollisionRockWithOther(contact);
				mContactHelper.onCollisionCheeseWithMouse(contact);
			}

			@Override
			public void postSolve(Contact contact, ContactImpulse impulse) {
			}
		});

		// The physics world is registered as an update handler of the scene, so it steps only
		// while this scene is updated.
		mGameScene = new Scene();
		mGameScene.registerUpdateHandler(mPhysicsWorld);
		addBackground(mMapElement.packNumber);
		addBounds();
		addLevelObjects(mMapElement.packNumber);
		addHud();
		// Applies the z-indices that attach set, putting the background behind, level objects at 0
		// and the foreground and HUD above.
		mGameScene.sortChildren();
		mGameScene.setOnSceneTouchListener(this);
		// The tutorial is added after the sort, once every object exists.
		mTutorialHelper.addTutorial(mMapElement, mGameScene);
		mEngine.setScene(mGameScene);
	}

	private void addBackground(int pack) {
		// The background is picked by pack number, so packs 1 to 4 are the only valid values; any
		// other pack fails with an index error.
		ITextureRegion[] backgrounds = {mLev1_bg_TextureRegion, mLev2_bg_TextureRegion, mLev3_bg_TextureRegion, mLev4_bg_TextureRegion};
		attach(new Sprite(0, 0, backgrounds[pack - 1], getVertexBufferObjectManager()), Z_BACK);
		object_element.background.wall = new Sprite(0, 0, mWallTextureRegion, getVertexBufferObjectManager());
		attach(object_element.background.wall, Z_WALL);
		object_element.background.ground = new Sprite(0, 0, mGroundTextureRegion, getVertexBufferObjectManager());
		attach(object_element.background.ground, Z_FRONT);
	}

	/** Walls at both sides of the screen and the bottom_body below it, where fallen things end. */
	private void addBounds() {
		// The side walls are 20 px wide, one just left of x 0 and one from CAMERA_WIDTH, each
		// spanning y from -480 to 560. The bottom body lies 80 px below the screen and reaches 200
		// px past both sides. The rectangles only give the bodies their size and are never
		// attached to the scene.
		staticBody(new Rectangle(-20, -480, 20, 1040, getVertexBufferObjectManager()), FixtureData.wallFixtureDef, "wall");
		staticBody(new Rectangle(CAMERA_WIDTH, -480, 20, 1040, getVertexBufferObjectManager()), FixtureData.wallFixtureDef, "wall");
		staticBody(new Rectangle(-200, CAMERA_HEIGHT + 80, CAMERA_WIDTH + 400, 20, getVertexBufferObjectManager()), FixtureData.wallFixtureDef, "bottom_body");
	}

	/**
	 * A static box body with the shape's position, size and rotation; the string user data tags
	 * the body kind.
	 */
	private Body staticBody(IAreaShape shape, FixtureDef fixtureDef, String userData) {
		Body body = PhysicsFactory.createBoxBody(mPhysicsWorld, shape, BodyType.StaticBody, fixtureDef);
		body.setUserData(userData);
		return body;
	}

	/**
	 * The connector copies the body's position, and its rotation when rotate is true, onto the
	 * shape after each physics step.
	 */
	private Body withConnector(IAreaShape shape, Body body, String userData, boolean rotate) {
		body.setUserData(userData);
		mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(shape, body, true, rotate));
		return body;
	}

	/**
	 * The z-index is set before the child is attached; it takes effect at the next sortChildren.
	 */
	private void attach(IEntity entity, int zIndex) {
		entity.setZIndex(zIndex);
		mGameScene.attachChild(entity);
	}

	private void addLevelObjects(int pack) {
		TexturePackTextureRegionLibrary[] grounds = {mGround_1_TextureRegionLibrary, mGround_2_TextureRegionLibrary, mGround_3_TextureRegionLibrary, mGround_4_TextureRegionLibrary};
		for (Map_Ground map : mMapElement.list_ground) {
			// Ground image IDs come from the pack's own table by name; any pack other than 1 to 3
			// uses the pack 4 table.
			int id = pack == 1 ? Texture_ground_1.getGroundID(map.name) : pack == 2 ? Texture_ground_2.getGroundID(map.name) : pack == 3 ? Texture_ground_3.getGroundID(map.name) : Texture_ground_4.getGroundID(map.name);
			Ground ground = new Ground();
			ground.sprite = new Sprite(map.x_cor, map.y_cor, map.width, map.height, grounds[pack - 1].get(id), getVertexBufferObjectManager());
			ground.sprite.setRotation(map.angle);
			ground.body = staticBody(ground.sprite, GROUND_FIXTURE_DEF, "ground");
			// groundNumber is the ground's index in list_ground, read before it is added.
			ground.groundNumber = object_element.list_ground.size();
			ground.angle = map.angle;
			ground.name = map.name;
			attach(ground.sprite, 0);
			object_element.list_ground.add(ground);
		}
		// Cut zones get no body, only a stored rectangle and a faint white overlay at 15 percent
		// alpha.
		for (Map_Cut map : mMapElement.list_cut) {
			Cut cut = new Cut();
			cut.x_cor = map.x_cor;
			cut.y_cor = map.y_cor;
			cut.width = map.width;
			cut.height = map.height;
			object_element.list_cut.add(cut);
			Rectangle zone = new Rectangle(map.x_cor, map.y_cor, map.width, map.height, getVertexBufferObjectManager());
			zone.setColor(1f, 1f, 1f, 0.15f);
			attach(zone, 0);
		}
		// Prohibited zones are drawn as red overlays at 25 percent alpha with no body.
		for (Map_Prohibited map : mMapElement.list_prohibited) {
			Prohibited prohibited = new Prohibited();
			prohibited.cor_x = map.x_cor;
			prohibited.cor_y = map.y_cor;
			prohibited.width = map.width;
			prohibited.height = map.height;
			prohibited.rectangle = new Rectangle(map.x_cor, map.y_cor, map.width, map.height, getVertexBufferObjectManager());
			prohibited.rectangle.setColor(1f, 0f, 0f, 0.25f);
			attach(prohibited.rectangle, 0);
			object_element.list_prohibited.add(prohibited);
		}
		for (Map_Torch map : mMapElement.list_torch) {
			Torch torch = new Torch();
			torch.grip = new Sprite(map.x_cor, map.y_cor, mTorchTextureRegionLibrary.get(Texture_torch.TORCH_GRIP_ID), getVertexBufferObjectManager());
			torch.grip.setRotation(map.angle);
			// The flame is centred on the grip, (gripWidth - flameWidth) / 2, so a 20 px grip
			// under a 40 px flame gives x -10, and it sits above the grip with 10 px overlap. Each
			// torch animates its own deep copy at 50 ms a frame, about 1.1 s for the 22 frames.
			torch.fire = new AnimatedSprite((torch.grip.getWidth() - mTorch_fireTextureRegion.getWidth()) / 2, -mTorch_fireTextureRegion.getHeight() + 10, mTorch_fireTextureRegion.deepCopy(), getVertexBufferObjectManager());
			torch.fire.animate(50);
			// The glow is centred horizontally and half above the grip; it is attached before the
			// flame, so the flame is drawn over it.
			torch.bright = new Sprite((torch.grip.getWidth() - mTorch_bright.getWidth()) / 2, -mTorch_bright.getHeight() / 2, mTorch_bright, getVertexBufferObjectManager());
			torch.bright.setAlpha(0.4f);
			torch.grip.attachChild(torch.bright);
			torch.grip.attachChild(torch.fire);
			torch.x_cor = map.x_cor;
			torch.y_cor = map.y_cor;
			torch.width = torch.grip.getWidth();
			torch.height = torch.grip.getHeight();
			torch.index = object_element.list_Torch.size();
			attach(torch.grip, 0);
			object_element.list_Torch.add(torch);
		}
		for (Map_Hole map : mMapElement.list_hole) {
			Hole hole = new Hole(this);
			// The hole image is RAT_HOLE1_ID offset by pack - 1, so the hole IDs of the four packs
			// must be consecutive; the sprite is centred on the map's centre point.
			ITextureRegion region = mGameObjectTextureRegionLibrary.get(Texture_game_object.RAT_HOLE1_ID + pack - 1);
			hole.sprite = new Sprite(map.x_cor_center - region.getWidth() / 2, map.y_cor_center - region.getHeight() / 2, region, getVertexBufferObjectManager());
			hole.holeNumber = object_element.list_hole.size();
			hole.addBlinking(this);
			attach(hole.sprite, 0);
			// The blinking handler belongs to the scene and stops with it.
			mGameScene.registerUpdateHandler(hole.mGameBlinkingHandler);
			object_element.list_hole.add(hole);
		}
		// The invisible rectangle carries the body and the connector; the ice animation is its
		// child, so it moves with it and stays unrotated because rotate is false.
		for (Map_DisappearGround map : mMapElement.list_disappear) {
			DisappearGround ice = new DisappearGround();
			ice.rectangle = new Rectangle(map.x_cor, map.y_cor, map.width, map.height, getVertexBufferObjectManager());
			ice.rectangle.setAlpha(0);
			ice.sprite = new AnimatedSprite(0, 0, map.width, map.height, mIceTextureRegion.deepCopy(), getVertexBufferObjectManager());
			ice.rectangle.attachChild(ice.sprite);
			ice.body = withConnector(ice.rectangle, PhysicsFactory.createBoxBody(mPhysicsWorld, ice.rectangle, BodyType.StaticBody, GROUND_FIXTURE_DEF), "disappear", false);
			ice.lifetime = map.timer;
			attach(ice.rectangle, 0);
			object_element.list_disapper.add(ice);
		}
		for (Map_Trampolin map : mMapElement.list_trampolin) {
			Trampolin trampolin = new Trampolin();
			trampolin.rectangle = new Rectangle(map.x_cor, map.y_cor, map.width, map.height, getVertexBufferObjectManager());
			trampolin.rectangle.setRotation(map.angle);
			// The trampoline image is aligned to the bottom edge of the rectangle, at y + height -
			// imageHeight; the rectangle only shapes the static body and is never attached.
			trampolin.mSprite = new AnimatedSprite(map.x_cor, map.y_cor + map.height - mTrampolinTextureRegion.getHeight(), map.width, mTrampolinTextureRegion.getHeight(), mTrampolinTextureRegion.deepCopy(), getVertexBufferObjectManager());
			trampolin.mSprite.setRotation(map.angle);
			trampolin.body = staticBody(trampolin.rectangle, FixtureData.mTrampolinFixtureDef, "trampolin");
			attach(trampolin.mSprite, 0);
			object_element.list_trampolin.add(trampolin);
		}
		for (Map_Belt map : mMapElement.list_belt) {
			addBelt(map);
		}
		// Sticks are dynamic: the invisible rectangle follows the body with rotation, and the
		// stick image is its child.
		for (Map_Stick map : mMapElement.list_stick) {
			Stick stick = new Stick();
			stick.rectangle = new Rectangle(map.x_cor, map.y_cor, map.width, map.height, getVertexBufferObjectManager());
			stick.rectangle.setRotation(map.angle);
			stick.rectangle.setAlpha(0);
			stick.sprite = new Sprite(0, 0, map.width, map.height, mStickTextureRegionLibrary.get(Texture_stick.getStickID(map.image)), getVertexBufferObjectManager());
			stick.rectangle.attachChild(stick.sprite);
			stick.body = withConnector(stick.rectangle, PhysicsFactory.createBoxBody(mPhysicsWorld, stick.rectangle, BodyType.DynamicBody, FixtureData.stickFixtureDef), "stick", true);
			stick.x_cor = map.x_cor;
			stick.y_cor = map.y_cor;
			stick.width = map.width;
			stick.height = map.height;
			attach(stick.rectangle, 0);
			object_element.list_Stick.add(stick);
		}
		// Rocks get a circle body sized to the heavy ball image; the invisible rectangle follows
		// the body and carries the sprite.
		for (Map_Rock map : mMapElement.list_rock) {
			Rock rock = new Rock();
			ITextureRegion region = mGameObjectTextureRegionLibrary.get(Texture_game_object.HEAVY_BALL_ID);
			rock.rectangle = new Rectangle(map.x_cor, map.y_cor, region.getWidth(), region.getHeight(), getVertexBufferObjectManager());
			rock.rectangle.setRotation(map.angle);
			rock.rectangle.setAlpha(0);
			rock.sprite = new Sprite(0, 0, region, getVertexBufferObjectManager());
			rock.rectangle.attachChild(rock.sprite);
			rock.body = withConnector(rock.rectangle, PhysicsFactory.createCircleBody(mPhysicsWorld, rock.rectangle, BodyType.DynamicBody, FixtureData.mRockFixtureDef), "rock", true);
			rock.x_cor = map.x_cor;
			rock.y_cor = map.y_cor;
			rock.mRockNum = object_element.list_rock.size();
			attach(rock.rectangle, 0);
			object_element.list_rock.add(rock);
		}
		for (Map_Box map : mMapElement.list_box) {
			final Box box = new Box();
			ITextureRegion region = mGameObjectTextureRegionLibrary.get(Texture_game_object.BOX_ID);
			// The body follows box.rectangle (what the box handlers look up); the sprite on the scene follows it.
			box.rectangle = new Rectangle(map.x_cor, map.y_cor, region.getWidth(), region.getHeight(), getVertexBufferObjectManager());
			box.rectangle.setRotation(map.angle);
			box.sprite = new Sprite(map.x_cor, map.y_cor, region, getVertexBufferObjectManager());
			box.sprite.setRotation(map.angle);
			box.body = PhysicsFactory.createBoxBody(mPhysicsWorld, box.rectangle, BodyType.DynamicBody, FixtureData.mBoxFixtureDef);
			box.body.setUserData("box");
			// After the normal update moves box.rectangle, the sprite copies its position and
			// rotation; the rectangle is never attached, so this connector is what moves the
			// visible box.
			mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(box.rectangle, box.body, true, true) {
				@Override
				public void onUpdate(float pSecondsElapsed) {
					super.onUpdate(pSecondsElapsed);
					box.sprite.setPosition(box.rectangle.getX(), box.rectangle.getY());
					box.sprite.setRotation(box.rectangle.getRotation());
				}
			});
			box.mNum = object_element.list_box.size();
			attach(box.sprite, 0);
			object_element.list_box.add(box);
		}
		for (Map_Mine map : mMapElement.list_mine) {
			Mine mine = new Mine();
			mine.sprite = new Sprite(map.x_cor, map.y_cor, mGameObjectTextureRegionLibrary.get(Texture_game_object.MINE_1_ID), getVertexBufferObjectManager());
			mine.sprite2 = new Sprite(0, 0, mGameObjectTextureRegionLibrary.get(Texture_game_object.MINE_2_ID), getVertexBufferObjectManager());
			mine.sprite3 = new Sprite(0, 0, mGameObjectTextureRegionLibrary.get(Texture_game_object.MINE_3_ID), getVertexBufferObjectManager());
			mine.sprite.attachChild(mine.sprite2);
			mine.sprite.attachChild(mine.sprite3);
			// The mine pulses from alpha 1 to 0.4 and back, 0.5 s each way, looping forever (-1).
			mine.sprite.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new AlphaModifier(0.5f, 1f, 0.4f), new AlphaModifier(0.5f, 0.4f, 1f)), -1));
			// The mine body is built on the sprite itself, so the mine sprite moves and turns with
			// it.
			mine.body = withConnector(mine.sprite, PhysicsFactory.createBoxBody(mPhysicsWorld, mine.sprite, BodyType.DynamicBody, FixtureData.mineFixtureDef), "mine", true);
			mine.x_cor = map.x_cor;
			mine.y_cor = map.y_cor;
			mine.width = mine.sprite.getWidth();
			mine.height = mine.sprite.getHeight();
			attach(mine.sprite, 0);
			object_element.list_mine.add(mine);
		}
		for (Map_Wave map : mMapElement.list_wave) {
			Wave wave = new Wave();
			// Waves get static bodies and are drawn at Z_FRONT, over the level objects.
			wave.sprite = new AnimatedSprite(map.x_cor, map.y_cor, mWaterTextureRegion.deepCopy(), getVertexBufferObjectManager());
			wave.body = staticBody(wave.sprite, FixtureData.mWaveFixtureDef, "wave");
			wave.x_cor = map.x_cor;
			wave.y_cor = map.y_cor;
			attach(wave.sprite, Z_FRONT);
			object_element.list_wave.add(wave);
		}
		// The wave timer is registered once per level, even when the map has no waves.
		mGameScene.registerUpdateHandler(mWaveHandler.waveTimerHandler);
	}

	/** A belt (its body on belt.rectangle, its image mSprite on the scene) with its switch, teeth and arrows. */
	private void addBelt(Map_Belt map) {
		Belt belt = new Belt(this);
		belt.mName = map.mName;
		belt.mNumber = object_element.list_belt.size();
		belt.speed = map.speed;
		belt.color = map.color;
		// Only the text "true", in any case, turns the belt on; anything else, null included,
		// leaves it off.
		belt.isOn = "true".equalsIgnoreCase(map.on);
		belt.rectangle = new Rectangle(map.belt_x_cor, map.belt_y_cor, map.belt_width, map.belt_height, getVertexBufferObjectManager());
		belt.mSprite = new Sprite(map.belt_x_cor, map.belt_y_cor, map.belt_width, map.belt_height, mConveyorTextureRegionLibrary.get(Texture_conveyor.getConveyorID(map.image)), getVertexBufferObjectManager());
		belt.body = staticBody(belt.rectangle, FixtureData.mBeltFixtureDef, "belt");
		if (belt.isOn) {
			// The speed is stored on the belt's first fixture only when it starts on; preSolve
			// reads it from there.
			belt.body.getFixtureList().get(0).setUserData(belt.speed);
		}
		// The colour code picks the switch tiles; any code other than g, o, r and v gets
		// mConveyorSwitch_b.
		TiledTextureRegion switches = "g".equals(map.color) ? mConveyorSwitch_g : "o".equals(map.color) ? mConveyorSwitch_o : "r".equals(map.color) ? mConveyorSwitch_r : "v".equals(map.color) ? mConveyorSwitch_v : mConveyorSwitch_b;
		belt.mSwitch = new Switch();
		belt.mSwitch.switchNumber = belt.mNumber;
		belt.mSwitch.sprite = new AnimatedSprite(map.switch_x_cor, map.switch_y_cor, switches.deepCopy(), getVertexBufferObjectManager());
		// Tile 3 shows an on switch and tile 0 an off one.
		belt.mSwitch.sprite.setCurrentTileIndex(belt.isOn ? 3 : 0);
		// The switch body is static and has no connector, so it stays where the sprite was placed.
		belt.mSwitch.body = staticBody(belt.mSwitch.sprite, FixtureData.mSwitchFixtureDef, "switch");
		// The switch is attached before the belt image; both are at z 0.
		attach(belt.mSwitch.sprite, 0);
		attach(belt.mSprite, 0);
		// The teeth and arrows are drawn after the belt image has been attached.
		belt.draw_tooth();
		belt.draw_arrow();
		object_element.list_belt.add(belt);
	}

	/** Menu, reset and solution buttons (with the solution badge), the cheese and coin counters. */
	private void addHud() {
		mGamePauseButton = hudButton(10, mGameMenuTextureRegion);
		mGameResetButton = hudButton(84, mGameResetTextureRegion);
		mGameSolutionButton = hudButton(CAMERA_WIDTH - 74, mGameHintTextureRegion);
		setShopSolution_game(mGameSolutionButton);

		// The text has room for 10 characters; the cheese icon is its child at z -1, and
		// sortChildren puts it behind the digits.
		mCheeCount = new Text(GameScene.CHEESE_COUNT_TEXT[0], GameScene.CHEESE_COUNT_TEXT[1], mCheeseNum_font, "" + object_element.mCheeseCount, 10, getVertexBufferObjectManager());
		Sprite cheese = new Sprite(GameScene.CHEESE_COUNT_SPRITE[0], GameScene.CHEESE_COUNT_SPRITE[1], mGameObjectTextureRegionLibrary2.get(Texture_game_object2.GAME_CHEESE_NUMBER_ID), getVertexBufferObjectManager());
		cheese.setZIndex(-1);
		mCheeCount.attachChild(cheese);
		mCheeCount.sortChildren();
		attach(mCheeCount, Z_HUD);
		// COIN_TEXT is COIN_SPRITE right and below the coin.
		mCoin_in_game_coin = new Sprite(GameScene.COIN_TEXT[0] - GameScene.COIN_SPRITE[0], GameScene.COIN_TEXT[1] - GameScene.COIN_SPRITE[1], mCoinTextureRegionLibrary.get(Texture_coin.GAME_COIN_ID), getVertexBufferObjectManager());
		attach(mCoin_in_game_coin, Z_HUD);
		// The coin label starts from the coin total stored in the database.
		mCoin_in_game = new Text(GameScene.COIN_TEXT[0], GameScene.COIN_TEXT[1], mCheeseNum_font, "" + mDataAdapter.getCoin(), 10, getVertexBufferObjectManager());
		attach(mCoin_in_game, Z_HUD);
		// Shown by the clear scene; they exist from the start for the handlers that write them.
		mTime = new Text(WinScene.TIME[0], WinScene.TIME[1], mTimeScoreNum_font, "", 10, getVertexBufferObjectManager());
		mScore = new Text(WinScene.SCORE[0], WinScene.SCORE[1], mTimeScoreNum_font, "", 10, getVertexBufferObjectManager());
		// The best score starts as the stored score read in load_gameScene.
		mBestScore = new Text(WinScene.BEST_SCORE[0], WinScene.BEST_SCORE[1], mBestScore_font, "" + preScore, 10, getVertexBufferObjectManager());
	}

	/**
	 * HUD buttons sit at y 26 on the game scene and are drawn in the HUD layer.
	 */
	private ButtonSprite hudButton(int x, TiledTextureRegion region) {
		ButtonSprite button = menuButton(mGameScene, new int[] {x, 26}, region);
		button.setZIndex(Z_HUD);
		return button;
	}

	/*********************** PAUSE, CLEAR AND HINT-CLEAR MENUS (child scenes of mGameScene) ***********************/

	/** Resume, reset, level list, next (or skip, with the skip badge, while the next level is locked) and shop. */
	public void createPauseScene() {
		// Each call builds a new menu and new buttons and stores them in the fields onGameClick
		// compares against, so buttons from an earlier pause menu stop matching.
		mPauseScene = menuScene(Texture_game_object2.TITLE_PAUSE_ID, PauseScene.LEVEL_NUM);
		mPauseReset = menuButton(mPauseScene, PauseScene.RESET_BTN, mGamePauseResetTextureRegion);
		mPauseLevel = menuButton(mPauseScene, PauseScene.LEVEL_BTN, mGamePauseLevelTextureRegion);
		mPauseResume = menuButton(mPauseScene, PauseScene.RESUME_BTN, mGamePauseResumeTextureRegion);
		mPauseNext = nextOrSkipButton(PauseScene.NEXT_BTN);
		mPauseShop = menuButton(mPauseScene, PauseScene.SHOP_BTN, mPauseShopButtonTextureRegion);
	}

	/** After a solution replay: reset, level list and next or skip. */
	public void createPauseScene_hint_after_clear() {
		mPauseScene = menuScene(Texture_game_object2.TITLE_LEVEL_CLEARED_ID, PauseScene.LEVEL_NUM);
		mPauseReset = menuButton(mPauseScene, PauseScene.HINT_CLEAR_RESET, mGamePauseResetTextureRegion);
		mPauseLevel = menuButton(mPauseScene, PauseScene.HINT_CLEAR_LEVEL, mGamePauseLevelTextureRegion);
		// Cleared so that buttons from an earlier pause menu cannot still match in onGameClick.
		mPauseResume = null;
		mPauseShop = null;
		mPauseNext = nextOrSkipButton(PauseScene.HINT_CLEAR_SKIP);
	}

	/**
	 * Win (1): time, score and best score, the tally on mScoreChangeTimer, and list, reset, next and
	 * shop hidden until the tally reveals them. Lose (0): list and reset; gameLose shows the shop.
	 */
	public void createClearScene(int win) {
		mClearScene = menuScene(win == 1 ? Texture_game_object2.TITLE_LEVEL_CLEARED_ID : Texture_game_object2.TITLE_LEVEL_FAILED_ID, WinScene.LEVEL_NUM);
		mClearList = menuButton(mClearScene, PauseScene.LEVEL_BTN, mGamePauseLevelTextureRegion);
		mClearReset = menuButton(mClearScene, PauseScene.RESET_BTN, mGamePauseResetTextureRegion);
		mClearNext = menuButton(mClearScene, PauseScene.NEXT_BTN, mGamePauseNextTextureRegion);
		mClearShop = menuButton(mClearScene, PauseScene.SHOP_BTN, mPauseShopButtonTextureRegion);
		// Next and shop start hidden whether the level was won or lost.
		mClearNext.setVisible(false);
		mClearShop.setVisible(false);
		if (win == 1) {
			mClearList.setVisible(false);
			mClearReset.setVisible(false);
			mClearScene.attachChild(new Sprite(WinScene.TIME_SCORE[0], WinScene.TIME_SCORE[1], mGameObjectTextureRegionLibrary2.get(Texture_game_object2.TIME_SCORE_ID), getVertexBufferObjectManager()));
			mScore.setText("" + object_element.Score);
			mBestScore.setText("" + preScore);
			mClearScene.attachChild(mTime);
			mClearScene.attachChild(mScore);
			mClearScene.attachChild(mBestScore);
			// The score tally timer runs only while the clear scene is updated.
			mClearScene.registerUpdateHandler(mGameHandler.mScoreChangeTimer);
		}
	}

	/** A dimmed overlay with its title and the level number. */
	private MenuScene menuScene(int titleId, int[] levelNum) {
		// The overlay dims the screen with 60 percent black, centres the title at y 100 and shows
		// the level as pack-level, for example 2-7.
		MenuScene scene = new MenuScene(mCamera);
		Rectangle dim = new Rectangle(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT, getVertexBufferObjectManager());
		dim.setColor(0f, 0f, 0f, 0.6f);
		scene.attachChild(dim);
		ITextureRegion title = mGameObjectTextureRegionLibrary2.get(titleId);
		scene.attachChild(new Sprite((CAMERA_WIDTH - title.getWidth()) / 2, 100, title, getVertexBufferObjectManager()));
		scene.attachChild(new Text(levelNum[0], levelNum[1], mStageNum_font, mMapElement.packNumber + "-" + mMapElement.levelNumber, getVertexBufferObjectManager()));
		// With its background off, the game scene shows through under the dimming.
		scene.setBackgroundEnabled(false);
		// A button that got ACTION_DOWN keeps the rest of that touch even if the finger leaves it.
		scene.setTouchAreaBindingOnActionDownEnabled(true);
		return scene;
	}

	private ButtonSprite menuButton(Scene scene, int[] position, TiledTextureRegion region) {
		// Each button gets its own copy of the region, so its pressed tile does not change other
		// buttons sharing the texture; the click sound plays on ACTION_DOWN before the normal
		// button handling.
		ButtonSprite button = new ButtonSprite(position[0], position[1], region.deepCopy(), getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					mSoundHelper.playButtonDown();
				}
				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
			}
		};
		// Every menu button reports to onClick; attaching makes it visible and registering the
		// touch area makes it respond.
		button.setOnClickListener(this);
		scene.attachChild(button);
		scene.registerTouchArea(button);
		return button;
	}

	/**
	 * Always builds into mPauseScene, so both callers assign mPauseScene first. A next button when
	 * the next level is open, otherwise a skip button that setShopSkip_game marks.
	 */
	private ButtonSprite nextOrSkipButton(int[] position) {
		if (mDataAdapter.getVisible_Next_Round(mMapElement.packNumber, mMapElement.levelNumber)) {
			return menuButton(mPauseScene, position, mGamePauseNextTextureRegion);
		}
		ButtonSprite skip = menuButton(mPauseScene, position, mGamePauseSkipTextureRegion);
		setShopSkip_game(skip);
		return skip;
	}

	/** Puts the pause menu over the level, as ActivityController.onPauseGame does, without muting. */
	private void pauseLevel() {
		// Does nothing while a pause or clear menu is already up.
		if (!mGameScene.hasChildScene()) {
			createPauseScene();
			// The level stays drawn under the menu but stops updating and receiving touches.
			mGameScene.setChildScene(mPauseScene, false, true, true);
			// The engine time at the pause is kept so that resume can set it back.
			object_element.PauseTime = mEngine.getSecondsElapsedTotal();
		}
	}

	/** The clicks of the HUD and of the game's menus. */
	private void onGameClick(ButtonSprite button) {
		int pack = mMapElement.packNumber, level = mMapElement.levelNumber;
		if (button == mGamePauseButton) {
			pauseLevel();
		} else if (button == mPauseResume) {
			mGameScene.clearChildScene();
			// Setting the engine clock back to the pause time leaves the seconds spent in the menu
			// out of getSecondsElapsedTotal.
			mEngine.setSecondsElapsedTotal(object_element.PauseTime);
		} else if (button == mGameResetButton || button == mPauseReset || button == mClearReset) {
			mSoundHelper.clearSound();
			// Reloads the same level in game-to-game mode, as a normal game, not a solution.
			pre_load_gameScene(pack, level, GAME_TO_GAME, false);
		} else if (button == mPauseLevel || button == mClearList) {
			mSoundHelper.clearSound();
			// The resource manager switches to the level-list textures before the level list is
			// loaded.
			mResourceManager.game_to_level();
			load_Scene_conroller(LEVEL_SCENE, pack, level);
		} else if (button == mPauseNext || button == mClearNext) {
			// Skip_Solution_Handler decides whether next moves on or charges for a skip.
			mSkip_Solution_Handler.skip(pack, level);
		} else if (button == mPauseShop || button == mClearShop) {
			// The shop opens over the menu, which is there again when the shop closes.
			Scene menu = mGameScene.getChildScene();
			// Opening the shop replaces the menu over the level, so the menu is set back as the
			// level's child and the shop goes over the menu; the menu then keeps updating, but
			// touches go only to the shop.
			load_Scene_conroller(SHOP_SCENE, 0, 0);
			mGameScene.setChildScene(menu, false, true, true);
			menu.setChildScene(mShopScene, false, false, true);
		} else if (button == mGameSolutionButton) {
			// Skip_Solution_Handler decides how the solution is shown and charged.
			mSkip_Solution_Handler.solution(pack, level);
		} else if (button == mTutorial_back) {
			mGameScene.clearChildScene();
		}
	}

	/** A cheese of a solution replay, placed as GameTouchHandler.makeCheese places one, without its checks. */
	public void makeCheese_solution(float x, float y) {
		Cheese cheese = new Cheese();
		cheese.sprite = new Sprite(x - mCheeseTextureRegion.getWidth() / 2, y - mCheeseTextureRegion.getHeight() / 2, mCheeseTextureRegion.deepCopy(), getVertexBufferObjectManager());
		// The cheese number is the remaining count minus one, taken before the decrement: with 3
		// left it gets number 2 and the count drops to 2.
		cheese.cheeseNumber = object_element.mCheeseCount - 1;
		// A hexagon body from the base class, tagged "cheese" so findCheese and the contact code
		// can tell it apart.
		cheese.body = createHexagonBody(mPhysicsWorld, cheese.sprite, BodyType.DynamicBody, FixtureData.cheeseFixturDef);
		cheese.body.setUserData("cheese");
		mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(cheese.sprite, cheese.body, true, true));
		mGameScene.attachChild(cheese.sprite);
		object_element.list_cheese.add(cheese);
		object_element.mCheeseCount--;
		mCheeCount.setText("" + object_element.mCheeseCount);
		mSoundHelper.playcheesePlace();
		// The new cheese sprite is attached without a z-index, so the sort puts the foreground and
		// HUD back above it.
		make_top_layer();
	}

	/** Posted, not done in a modifier callback, while the scene is still updating the entity. */
	public void detachOnUpdateThread(final IEntity pItem) {
		runOnUpdateThread(new Runnable() {
			@Override
			public void run() {
				// Detaches the entity the runnable was posted for, after the current update has
				// finished.
				pItem.detachSelf();
			}
		});
	}

	/** Coins spent on skips or solutions in a level: the coin label shows the new total and "-cost" rises from it and fades. */
	public void skip_solution_deduction_animation(final int coinValue) {
		runOnUpdateThread(new Runnable() {
			@Override
			public void run() {
				// The label shows the coin total already lowered in the database.
				mCoin_in_game.setText("" + mDataAdapter.getCoin());
				float x = mCoin_in_game.getX(), y = mCoin_in_game.getY();
				// The text starts 30 px above the label and rises to 70 px above it over one
				// second while fading out.
				Text deduction = new Text(x, y - 30, mCheeseNum_font, "-" + coinValue, getVertexBufferObjectManager());
				deduction.registerEntityModifier(new ParallelEntityModifier(new IEntityModifier.IEntityModifierListener() {
					@Override
					public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
					}

					@Override
					public void onModifierFinished(IModifier<IEntity> pModifier, final IEntity pItem) {
						// Removal is posted rather than done inside the modifier callback, while
						// the entity is still being updated.
						detachOnUpdateThread(pItem);
					}
				}, new MoveModifier(1f, x, x, y - 30, y - 70), new AlphaModifier(1f, 1f, 0f)));
				// Placed in the HUD layer so it draws above the level.
				attach(deduction, Z_HUD);
			}
		});
	}

	/** Keeps the foreground and the HUD above a sprite just attached to the game scene. */
	public void make_top_layer() {
		// Re-sorts by z-index, which new children need, since attach alone does not reorder.
		mGameScene.sortChildren();
	}

	public void make_top_layer_mouse() {
		// Same sort as make_top_layer.
		make_top_layer();
	}

	/*********************** LOOKUPS: null when nothing matches ***********************/

	public Hole findHole(Body body) {
		// Matches on the body of the mouse in each hole; holes without a mouse are skipped, and
		// the first match wins.
		for (Hole hole : object_element.list_hole) {
			if (hole.mMouse != null && hole.mMouse.body == body) return hole;
		}
		return null;
	}

	public Hole findHole(int holeNumber) {
		// holeNumber is the hole's index in list_hole, as set in addLevelObjects.
		for (Hole hole : object_element.list_hole) {
			if (hole.holeNumber == holeNumber) return hole;
		}
		return null;
	}

	public Cheese findCheese(Body body) {
		// Every find method is a linear scan by body identity that returns the first match.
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
			// Belts without a switch are skipped.
			if (belt.mSwitch != null && belt.mSwitch.body == body) return belt;
		}
		return null;
	}

	public Belt findBelt_by_name(String name) {
		for (Belt belt : object_element.list_belt) {
			// A null name never matches, so it returns null.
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
		// Points become coins on the update thread; the shop's coin label is refreshed only when
		// the shop has already created it.
		runOnUpdateThread(new Runnable() {
			@Override
			public void run() {
				mDataAdapter.addCoin(amount);
				if (mShop_Money != null) mShop_Money.setText(mDataAdapter.getCoin() + "");
			}
		});
	}
}
