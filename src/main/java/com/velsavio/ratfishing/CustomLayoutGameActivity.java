package com.velsavio.ratfishing;

import android.content.SharedPreferences;
import android.opengl.GLES20;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.google.android.apps.analytics.GoogleAnalyticsTracker;
import com.velsavio.ratfishing.in_app.BillingService;
import com.velsavio.ratfishing.in_app.RatFishingPurchaseObserver;
import com.velsavio.ratfishing_gles2.Game.ActivityController;
import com.velsavio.ratfishing_gles2.alert.PopUpDialog;
import com.velsavio.ratfishing_gles2.alert.PopUpDialog_shop;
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
import com.velsavio.ratfishing_gles2.data.DataRound;
import com.velsavio.ratfishing_gles2.episode.EpisodeObject;
import com.velsavio.ratfishing_gles2.episode.SpriteMap;
import com.velsavio.ratfishing_gles2.etc.AsyncTaskLoader;
import com.velsavio.ratfishing_gles2.etc.IAsyncCallback;
import com.velsavio.ratfishing_gles2.handler.GameControllHandler;
import com.velsavio.ratfishing_gles2.handler.GameTouchHandler;
import com.velsavio.ratfishing_gles2.handler.OpenFeintHandler;
import com.velsavio.ratfishing_gles2.handler.Skip_Solution_Handler;
import com.velsavio.ratfishing_gles2.handler.WaveHandler;
import com.velsavio.ratfishing_gles2.management.ResourceManager;
import com.velsavio.ratfishing_gles2.map.Map_Elements;
import com.velsavio.ratfishing_gles2.object.Object_Elements;
import com.velsavio.ratfishing_gles2.physics.CustomFixedStepPhysicsWorld;
import com.velsavio.ratfishing_gles2.position.CreditScene;
import com.velsavio.ratfishing_gles2.position.LevelScene;
import com.velsavio.ratfishing_gles2.position.MainScene;
import com.velsavio.ratfishing_gles2.position.PackScene;
import com.velsavio.ratfishing_gles2.position.ShopScene;
import com.velsavio.ratfishing_gles2.round.RoundObject;
import com.velsavio.ratfishing_gles2.shop.ShopObject;
import com.velsavio.ratfishing_gles2.sound.SoundHelper;
import com.velsavio.ratfishing_gles2.texture.TextureLoader;
import com.velsavio.ratfishing_gles2.tutorial.TutorialHelper;
import com.velsavio.ratfishing_gles2.packing.Texture_loading;
import com.velsavio.ratfishing_gles2.packing.Texture_main_object;
import com.velsavio.ratfishing_gles2.packing.Texture_pack_name;
import com.velsavio.ratfishing_gles2.packing.Texture_pack_object;
import com.velsavio.ratfishing_gles2.packing.Texture_shop;
import com.velsavio.ratfishing_gles2.packing.Texture_shop_2;
import com.tapjoy.TapjoyAwardPointsNotifier;
import com.tapjoy.TapjoyEarnedPointsNotifier;
import com.tapjoy.TapjoyNotifier;
import com.tapjoy.TapjoySpendPointsNotifier;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentLinkedQueue;

import jp.melnolix.andenginehelper.entity.layer.ClipLayer;
import jp.melnolix.andenginehelper.entity.sprite.CustomRectangle;
import jp.melnolix.andenginehelper.util.App;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.handler.physics.PhysicsHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.FadeInModifier;
import org.andengine.entity.modifier.FadeOutModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.scene.menu.MenuScene;
import org.andengine.entity.shape.IAreaShape;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePack;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePackTextureRegionLibrary;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.BitmapFont;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.texture.Texture;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.ui.activity.SimpleLayoutGameActivity;
import org.andengine.util.modifier.IModifier;
import org.andengine.util.modifier.ease.EaseBounceOut;
import org.andengine.util.modifier.ease.EaseSineOut;
import org.json.JSONException;

public abstract class CustomLayoutGameActivity extends SimpleLayoutGameActivity implements ButtonSprite.OnClickListener, Scene.IOnSceneTouchListener, TapjoyNotifier, TapjoySpendPointsNotifier, TapjoyAwardPointsNotifier, TapjoyEarnedPointsNotifier{
	/**
	 * These are static and shared by every instance.
	 */
	public static int CAMERA_WIDTH = 800;
	public static int CAMERA_HEIGHT = 480;
	public String mGoogleAnalyticsId  = "UA-00000000-0";
	protected GameActivity mActivity;
	public ActivityController mActivityController;
	
	//InAppBilling
	public static final String SKIPS_3 = "3_skips";
	/**
	 * These product identifiers, together with SKIPS_3 just above, are compared by equals with
	 * msg.obj in mPurchaseHandler to decide what a successful purchase grants.
	 */
	public static final String SOLUTIONS_3 = "3_solutions";
	public static final String COIN_1500 = "1500_coin";
	public static final String COIN_3500 = "3500_coin";
	public static final String COIN_9000 = "9000_coin";
	public static final String COIN_20000 = "20000_coin";
	public static final String FULL_VERSION = "full_version";
	/**
	 * The only msg.what value that mPurchaseHandler acts on; it is also passed as the numeric
	 * value of the tracked purchase event.
	 */
	public static final int IN_APP_BILLING_SUCCESS = 1;
	/**
	 * Item ids 1 to 20 are the numbers that contents_change_shop passes to each ShopObject cell,
	 * just before the scene argument: 1–5 episode unlocks, 6–10 solution packs, 11–14 skip packs,
	 * 15 the like offer, 16–19 coin packs and 20 free coins.
	 */
	public static final int ITEM_ID_EP1_UNLOCK = 1;
	public static final int ITEM_ID_EP2_UNLOCK = 2;
	public static final int ITEM_ID_EP3_UNLOCK = 3;
	public static final int ITEM_ID_EP4_UNLOCK = 4;
	public static final int ITEM_ID_EPALL_UNLOCK = 5;
	public static final int ITEM_ID_SOLUTION_3 = 6;
	public static final int ITEM_ID_SOLUTION_6 = 7;
	public static final int ITEM_ID_SOLUTION_9 = 8;
	public static final int ITEM_ID_SOLUTION_12 = 9;
	public static final int ITEM_ID_SOLUTION_UNLIMITED = 10;
	public static final int ITEM_ID_SKIP_3 = 11;
	public static final int ITEM_ID_SKIP_6 = 12;
	public static final int ITEM_ID_SKIP_9 = 13;
	public static final int ITEM_ID_SKIP_12 = 14;
	public static final int ITEM_ID_FREE_LIKE = 15;
	public static final int ITEM_ID_COIN_1500 = 16;
	public static final int ITEM_ID_COIN_3500 = 17;
	public static final int ITEM_ID_COIN_9000 = 18;
	public static final int ITEM_ID_COIN_20000 = 19;
	public static final int ITEM_ID_FREE_COIN = 20; 
	public BillingService mBillingService;
	public RatFishingPurchaseObserver mRatFishingPurchaseObserver;
	public App app;
	public GoogleAnalyticsTracker mGoogleTracker;
	/**
	 * Created as a field, so it is bound to the looper of the thread that constructs the activity.
	 * After a successful purchase it grants whatever product msg.obj names and then refreshes the
	 * coin label if the shop has been built.
	 */
	public Handler mPurchaseHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// Messages with any other what value are ignored. Every successful purchase, whatever
			// the product, first turns ads off through disableAds and is then tracked, before the
			// product itself is credited.
			if(msg.what == IN_APP_BILLING_SUCCESS)
			{
				disableAds();
				// The product id from msg.obj becomes the event label, and dispatch sends the
				// queued event right away instead of waiting for the tracker's next batch.
				mGoogleTracker.trackEvent("BuyEvents", "Bought", msg.obj.toString(), IN_APP_BILLING_SUCCESS);
				mGoogleTracker.dispatch();
				// Only one branch can match a given id; an id that matches none of the constants
				// still gets the ad removal, the tracking and the coin-label refresh at the end of
				// the handler.
				if(msg.obj.equals(COIN_1500))
				{
					// The coin packs only change the balance held by DataAdapter; the label on
					// screen is refreshed by the last statement of the handler, so no badge
					// rebuild is needed here.
					mDataAdapter.addCoin(1500);
				}
				else if(msg.obj.equals(COIN_3500))
				{
					mDataAdapter.addCoin(3500);
				}
				else if(msg.obj.equals(COIN_9000))
				{
					mDataAdapter.addCoin(9000);
				}
				else if(msg.obj.equals(COIN_20000))
				{
					mDataAdapter.addCoin(20000);
				}
				else if(msg.obj.equals(FULL_VERSION))
				{
					// The flag is stored in preferences so that load_Main_Scene skips creating the
					// upsell button on later launches; DataAdapter is told separately through
					// setFullVersion.
					SharedPreferences_setInt("FULL_VERSION", 1);
					mDataAdapter.setFullVersion();
					// The handler runs on the main thread, so the button is removed on the update thread.
					if(mUpsellButton != null) runOnUpdateThread(new Runnable() {
						
						@Override
						public void run() {
							mUpsellButton.detachSelf();
							// Unregistering the touch area as well as detaching the sprite stops
							// the removed button from still receiving taps on the main scene.
							mMainScene.unregisterTouchArea(mUpsellButton);
						}
					});
				}
				else if(msg.obj.equals(SKIPS_3))
				{
					mSoundHelper.playPurchaseItem();
					// Three skips are added to the in-memory count, the new total is written as a
					// string into the skip entry of the JSON document, and writeRe runs after
					// that; for example 4 skips become 7, stored as "7".
					mDataAdapter.mGameData.mSkip.setSkip(mDataAdapter.mGameData.mSkip.getSkip()+3);
					try {
						// A JSONException is only printed; writeRe and the badge refresh still
						// run, so the in-memory count and what the JSON holds can then differ.
						mDataAdapter.mJsonObject.getJSONObject(mDataAdapter.SKIP).put(mDataAdapter.SKIP, mDataAdapter.mGameData.mSkip.getSkip()+"");
					} catch (JSONException e) {
						e.printStackTrace();
					}
					mDataAdapter.writeRe();
					// Rebuilds the skip and solution badges on whichever shop and pause buttons
					// exist, and the coin label, so the new counts show without reopening the
					// shop.
					afterPurchaseAnimation();
				}
				else if(msg.obj.equals(SOLUTIONS_3))
				{
					mSoundHelper.playPurchaseItem();
					// Same steps as the skip purchase, applied to the solution count and the
					// solution entry of the JSON, then written with writeRe.
					mDataAdapter.mGameData.mSolution.setSolution(mDataAdapter.mGameData.mSolution.getSolution()+3);
					try {
						mDataAdapter.mJsonObject.getJSONObject(mDataAdapter.SOLUTION).put(mDataAdapter.SOLUTION, mDataAdapter.mGameData.mSolution.getSolution()+"");
					} catch (JSONException e) {
						e.printStackTrace();
					}
					mDataAdapter.writeRe();
					afterPurchaseAnimation();
				}
				// mShop_Money stays null until the shop has been opened once; before that there is
				// no label to update.
				if(mShop_Money!=null) mShop_Money.setText(mDataAdapter.getCoin()+"");
			}
		}
	};
	
	//Connection
	public Timer mLoadingTimer;
	
	// starts polling the texture count, then loads the assets
	public IAsyncCallback mLoadingCallback = new IAsyncCallback() {
		@Override
		public void workToDo() {
			// The timer is kept in a field so that CheckTextureCount can cancel it from inside its
			// own run once loading has finished.
			mLoadingTimer = new Timer();
			// The first check runs at once and then every 500 ms on the timer's own thread, not on
			// the engine update thread or the UI thread.
			mLoadingTimer.schedule(new CheckTextureCount(), 0, 500);
			// assetsToLoad is called only after the timer has started, so the progress bar moves
			// while the subclass is loading.
			assetsToLoad();
		}

		// Nothing happens on completion; the end of loading is detected by the texture count
		// reaching 24 in CheckTextureCount instead.
		@Override
		public void onComplete() {
		}
	};
	
	/**
	 * load_Main_Scene reads messagesNumUnread from this object to decide on the news badge, so it
	 * has to be set before the main menu is built.
	 */
	protected Newsfeed mCurrentNewsfeed = null;
	protected String mDeviceID = "";
	
	//LoadingTextureLibrary
	public TexturePackTextureRegionLibrary mLoadingTextureRegionLibrary;
	
	/**
	 * Tab modes passed to contents_change_shop by the shop's tab buttons; any value other than
	 * these four clears the list and adds no cells.
	 */
	public int EPISODE_MODE = 1;
	public int SOLUTION_MODE = 2;
	public int SKIP_MODE = 3;
	public int COIN_MODE = 4;
	public static int GAME_TO_GAME = 1;
	public static int LEVEL_TO_GAME = 2;
	
	/**
	 * The cells shown in the current shop tab; contents_change_shop unregisters their touch areas
	 * and empties the list before building the next tab.
	 */
	public ArrayList<ShopObject> mShopList = new ArrayList<ShopObject>();
	public ConcurrentLinkedQueue<Body> mBeginEndObject = new ConcurrentLinkedQueue<Body>();
	/**
	 * The four pack cards in pack order, so index 0 is always pack 1; gotoPosition reads that
	 * first card's x to decide whether a further move is allowed.
	 */
	public ArrayList<EpisodeObject> mEpisodeList = new ArrayList<EpisodeObject>();
	/**
	 * Pack number of the last loaded map, or 0 when none has been loaded; episode_animation and
	 * packScene_modifier use it to choose the card placed in the centre slot.
	 */
	public int last_pack = 0;
	/**
	 * The 36 level cells in level order, so index n holds level n+1; scroll_lev reads the first
	 * cell's init_x to tell which of the two pages is showing.
	 */
	public ArrayList<RoundObject> mLevelList= new ArrayList<RoundObject>();
	public AnimatedSprite[] mCheeseSprite_SmellLeft = new AnimatedSprite[4];
	public AnimatedSprite[] mCheeseSprite_SmellRight =  new AnimatedSprite[4];
	public Map_Elements mMapElement;
	public Map_Elements mPreElement = new  Map_Elements();
	public Object_Elements object_element = new Object_Elements();
	public int mCurrent_TopSound_index = -1;
	public int mCurrent_BottomSound_index = -1;
	/**
	 * Which screen is up: onCreateScene sets LOADING_SCENE and load_Scene_conroller sets the
	 * others, except that opening the shop keeps the previous value because the shop sits over
	 * that screen.
	 */
	public int SCENE_NUMBER = -1;
	public static final int MAIN_SCENE = 2;
	public static final int EPISODE_SCENE = 3;
	public static final int LEVEL_SCENE = 4;
	public static final int CREDIT_SCENE = 5;
	public static final int GAME_SCENE  = 6;
	public static final int ANIMATION_SCENE  = 7;
	public static final int SHOP_SCENE  = 8;
	
	@Override
	public synchronized void onPauseGame() {
		// The engine's own pause handling runs first. The overlay changes are posted with
		// runOnUiThread because Android views may only be changed on the UI thread, and the bar is
		// set back to 0.
		super.onPauseGame();	
		
		// show the intro overlay again while the game is paused
		runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				mIntroLayout.setVisibility(View.VISIBLE);
				mIntroProgressBar.setVisibility(View.VISIBLE);
				mIntroProgressBar.setProgress(0);
			}
		});
		
	}
	//MEMBERS
	public static final int LOADING_SCENE = 1;
	/**
	 * Splash scene returned from onCreateScene; it stays up until a menu scene replaces it through
	 * mEngine.setScene.
	 */
	public Scene mLoadScene;
	/**
	 * Clipping layer of the shop that limits drawing of the scrolling cell list to its window; it
	 * is recreated each time load_shop_scene runs.
	 */
	public ClipLayer mScrollLayer;
	/**
	 * Transparent catcher for drags in the shop list; its last child has to be
	 * mScrollRectangle_contents, because its touch handler forwards events to getLastChild.
	 */
	public CustomRectangle mScrollRectangle_parent;
	/**
	 * Holds the cells of the current shop tab and is the rectangle that moves when the list is
	 * dragged; contents_change_shop empties and refills it.
	 */
	public CustomRectangle mScrollRectangle_contents;
	public Camera mCamera;
	/**
	 * Saved game state used throughout: coins, skip and solution counts, sound state, round
	 * results, gold counts and episode scores are all read or written through it.
	 */
	public DataAdapter mDataAdapter;
	public ResourceManager mResourceManager;
	
	
	
	//ANIMATION 
	public ContactHelper mContactHelper;
	public CustomFixedStepPhysicsWorld mPhysicsWorld;
	public AnimationHelper mAnimationHelper;
	public Scene mAnimationScene;
	
	//GAME
	public TiledTextureRegion mGameMenuTextureRegion;
	public TiledTextureRegion mGameResetTextureRegion;
	public TiledTextureRegion mGameHintTextureRegion;

	public TiledTextureRegion mGamePauseResumeTextureRegion;
	public TiledTextureRegion mGamePauseResetTextureRegion;

	public TiledTextureRegion mGamePauseLevelTextureRegion;
	public TiledTextureRegion mGamePauseSkipTextureRegion;
	public TiledTextureRegion mGamePauseNextTextureRegion;
	public ButtonSprite mGamePauseButton;
	public TexturePack mGameObjectTexture1;
	public TexturePack mGameObjectTexture2;
	public TexturePack mGround_1_TexturePack;
	public TexturePack mGround_2_TexturePack;
	public TexturePack mGround_3_TexturePack;
	public TexturePack mGround_4_TexturePack;
	public TexturePack mCheeseTexturePack;
	public TexturePack mMouseTexturePack;
	public TexturePack mConveyorTexturePack;
	public TexturePack mWaterTexturePack;
	public TexturePack mShopTexturePack;
	public TexturePack mShopTexturePack2;
	public TexturePack mCoinTexturePack;
	public TexturePack mStickTexturePack;
	public TexturePack mTorchTexturePack;
	public TexturePack mIceTexturePack;
	public TexturePack mUpsellTexture;
	public TexturePack mIntroTexture4;
	public TexturePack mTutorialTexturePack_common;
	public TexturePack mTutorialTexturePack_lev;
	public TiledTextureRegion mShop_Episode_TextureRegion;
	public TiledTextureRegion mShop_Solution_TextureRegion;
	public TiledTextureRegion mShop_Skip_TextureRegion;
	public TiledTextureRegion mShop_Coin_TextureRegion;
	public TiledTextureRegion mPauseShopButtonTextureRegion;
	public TiledTextureRegion mUpsellBgTextureRegion;
	public TiledTextureRegion mUpsellBtnYesTextureRegion;
	public TiledTextureRegion mUpsellBtnNoTextureRegion;
	public TiledTextureRegion mTorch_fireTextureRegion;
	public TextureRegion mTorch_bright;
	public TiledTextureRegion mCheeseAimTextureRegion;
	public TiledTextureRegion mCheeseBigTextureRegion;
	public TiledTextureRegion mCheeseRangeTextureRegion;
	public TiledTextureRegion mCheeseSmellTextureRegion;
	public TiledTextureRegion mMouseTextureRegion;
	public TiledTextureRegion mMouseEyeTextureRegion;
	public TiledTextureRegion mMouseMouthTextureRegion;
	public TiledTextureRegion mTutorial_close_TextureRegion;
	public TiledTextureRegion mTutorial_Contents_TextureRegion;
	public TiledTextureRegion mConveyorArrowTextureRegion;
	public TiledTextureRegion mConveyorSwitch_g;
	public TiledTextureRegion mConveyorSwitch_r;
	public TiledTextureRegion mConveyorSwitch_o;
	public TiledTextureRegion mConveyorSwitch_v;
	public TiledTextureRegion mConveyorSwitch_b;
	public TiledTextureRegion mTrampolinTextureRegion;
	public TiledTextureRegion mMineExplodingTextureRegion;
	public TextureRegion mConveyorTooth;
	public TiledTextureRegion mWaterTextureRegion;
	public TiledTextureRegion mIceTextureRegion;
	public ITextureRegion mIntroTextureRegion1;
	public ITextureRegion mIntroTextureRegion2;
	public ITextureRegion mIntroTextureRegion3;
	public TiledTextureRegion mMainEyeTextureRegion;
	public TexturePack mMainObjectTexturePack;
	public TiledTextureRegion mShopPurchaseTextureRegion;
	public TiledTextureRegion mShopCellTextureRegion;
	public TiledTextureRegion mShopFreeCoinTextureRegion;
	public TiledTextureRegion mFreeCoinTextureRegion;
	public TiledTextureRegion mNewsButtonTextureRegion;
	public ITextureRegion mCreditTextureRegion;
	/**
	 * Footnote region of the shop, looked up again each time contents_change_shop shows the
	 * footnote while ads are enabled.
	 */
	private TextureRegion mRegion_label;
	public TexturePackTextureRegionLibrary mGameObjectTextureRegionLibrary;
	public TexturePackTextureRegionLibrary mGameObjectTextureRegionLibrary2;
	public TexturePackTextureRegionLibrary mPackObjectTextureRegionLibrary;
	public TexturePackTextureRegionLibrary mPackNameTextureRegionLibrary;
	public TexturePackTextureRegionLibrary mGround_1_TextureRegionLibrary;
	public TexturePackTextureRegionLibrary mGround_2_TextureRegionLibrary;
	public TexturePackTextureRegionLibrary mGround_3_TextureRegionLibrary;
	public TexturePackTextureRegionLibrary mGround_4_TextureRegionLibrary;
	public TexturePackTextureRegionLibrary mCheeseTextureRegionLibrary;
	public TexturePackTextureRegionLibrary mMouseTextureRegionLibrary;
	public TexturePackTextureRegionLibrary mConveyorTextureRegionLibrary;
	public TexturePackTextureRegionLibrary mWaterTextureRegionLibrary;
	public TexturePackTextureRegionLibrary mShopTextureRegionLibrary;
	public TexturePackTextureRegionLibrary mShopTextureRegionLibrary2;
	public TexturePackTextureRegionLibrary mCoinTextureRegionLibrary;
	public TexturePackTextureRegionLibrary mCuttingTexturRegionLibrary;
	public TexturePackTextureRegionLibrary mStickTextureRegionLibrary;
	public TexturePackTextureRegionLibrary mTorchTextureRegionLibrary;
	public TexturePackTextureRegionLibrary mIceTextureRegionLibrary;
	public TexturePackTextureRegionLibrary mUpsellTextureRegionLibrary;
	public TexturePackTextureRegionLibrary mIntroTextureRegionLibrary4;
	public TexturePackTextureRegionLibrary mTutorialTextureRegionLibrary_common;
	public TexturePackTextureRegionLibrary mTutorialTextureRegionLibrary;
	public TexturePackTextureRegionLibrary mMainObjectTextureRegionLibrary;
	
	
	// GAME HANDLERS 
	public CuttingAlwaysHandler mCuttingAlwaysHandler;
	public SoundAlwaysHandler mSoundAlwaysHandler;
	public GameControllHandler mGameHandler;
	public GameTouchHandler mGameTouchHandler;
	public CheeseAlwaysHandler mCheeseAlwaysHandler;
	public HoleAlwaysHandler mHoleAlwaysHandler;
	public DisappearAlwaysHandler mDisappearAlwaysHandler;
	public BoxAlwaysHandler mBoxAlwaysHandler;
	public ConveyorAlwaysHandler mConveyorAlwaysHandler;
	public MouseAlwaysHandler mMouseAlwaysHandler;
	public TrampolinAlwaysHandler mTrampolinAlwaysHandler;
	public RockAlwaysHandler mRockAlwaysHandler;
	public StickAlwaysHandler mStickAlwaysHandler;
	public ScoreTimerAlwaysHandler mScoreAlwaysHandler;
	public OpenFeintAlwaysHandler mOpenFeintAlwaysHandler;
	public GameAlwaysHandler mGameAlwaysHandler;
	public OpenFeintHandler mOpenFeintHandler;
	public Skip_Solution_Handler mSkip_Solution_Handler;
	public MineAlwaysHandler mMineAlwaysHandler;
	public WaveHandler mWaveHandler;
	
	
	public SoundHelper mSoundHelper;
	public TutorialHelper mTutorialHelper;
	
	
	
	// BUTTONS
	
	public TiledTextureRegion mPlayButtonTextureRgion;
	public ButtonSprite mPlayButton;

	
	public TiledTextureRegion mMoreButtonTextureRegion;
	public ButtonSprite mMoreButton;
	
	public AnimatedSprite mCheeseGuide;
	public AnimatedSprite mBigCheese;
	
	public AnimatedSprite mSoundButton;
	public TiledTextureRegion mSoundButtonTextureRegion;
	
	public TiledTextureRegion mOpenFeintButtonTextureRegion;
	public ButtonSprite mOpenFeintButton;
	
	public TiledTextureRegion mCreditButtonTextureRegion;
	public ButtonSprite mCreditButton;
	
	public TiledTextureRegion mShopButtonTextureRegion;
	public ButtonSprite mShopButton;
	
	public ButtonSprite mNewsButton;
	public ButtonSprite mUpsellButton;
	public TiledTextureRegion mFullVersionButtonTextureRegion ;
	public ButtonSprite mGameSolutionButton;
	public ITextureRegion mCheeseTextureRegion;
	public ITextureRegion mGroundTextureRegion;
	public ITextureRegion mWallTextureRegion;
	public ButtonSprite mClearReset;
	public ButtonSprite mClearNext;
	public ButtonSprite mPauseReset;
	public ButtonSprite mPauseNext;
	public ButtonSprite mPauseLevel;
	public ButtonSprite mPauseResume;
	public ButtonSprite mClearShop ;
	public ButtonSprite mPauseShop;
	public MenuScene mPauseScene;
	public MenuScene mClearScene;
	public MenuScene mShopScene;
	public BitmapTextureAtlas mWallTexture;
	public BitmapTextureAtlas mLev1_bg_Texture;
	public BitmapTextureAtlas mLev2_bg_Texture;
	public BitmapTextureAtlas mLev3_bg_Texture;
	public BitmapTextureAtlas mLev4_bg_Texture;
	public ITextureRegion mLev1_bg_TextureRegion;
	public ITextureRegion mLev2_bg_TextureRegion;
	public ITextureRegion mLev3_bg_TextureRegion;
	public ITextureRegion mLev4_bg_TextureRegion;
	public BitmapTextureAtlas mGroundTexture;
	protected NewsfeedDialog mCurrentNewsfeedDialog = null;
	/**
	 * Android overlay holding the intro progress bar; CheckTextureCount fades it out when loading
	 * ends and onPauseGame makes it visible again.
	 */
	public RelativeLayout mIntroLayout;
	public ProgressBar mIntroProgressBar;
	public BitmapFont mBestScore_font;
	public BitmapFont mSubNum_font;
	public BitmapFont mTimeScoreNum_font;
	public BitmapFont mStageNum_font;
	public BitmapFont mPackScore_font;
	public ButtonSprite mShop_Solution_Button;
	public ButtonSprite mShop_Skip_Button;
	public MenuScene mUpsellScene;
	public ButtonSprite mUpsellYes;
	public ButtonSprite mUpsellNo;
	public BitmapFont mShop_font_20;
	public BitmapFont mShop_font_23;
	public BitmapFont mCheeseNum_font;
	public Font mShop_badge_font;
	public TiledTextureRegion mCoin_glow;
	public TiledTextureRegion mCoin_rotaion;
	public AsyncTaskLoader mLoadingTask;
	public TiledTextureRegion mBackButtonTextureRegion;
	public MenuScene mTutorialScene;
	public ButtonSprite mCredit_Back_Button;
	public ButtonSprite mEpisode_Back_Button;
	public ButtonSprite mShop_Back_Button;
	public ButtonSprite mTutorial_back;
	public ButtonSprite mLevel_Back_Button;
	public Sprite mNewsButtonBadge;
	public Text mNewsButtonBadgeText;
	public PopUpDialog mPopUpDialog;
	public EpisodeObject mEpisode1;
	public EpisodeObject mEpisode2;
	public EpisodeObject mEpisode3;
	public EpisodeObject mEpisode4;
	public Text mScore;
	public Text mTime;
	public Text mBestScore;

	public Text mCoin_in_game;


	public Sprite mCutHand;
	public Sprite mCoin_in_game_coin;
	public Sprite mCredit_contents;
	/**
	 * Moves the credits at the constant velocity set in load_credit_Scene; it is registered on the
	 * credits sprite itself.
	 */
	public PhysicsHandler mCredit_handler;
	public int mGame_coin_animation;
	public Text mShop_Skip;
	public Sprite mShop_Skip_bg;
	public Text mShop_Solution;
	public Sprite mShop_Solution_bg;
	/**
	 * Coin balance label of the shop; null until the shop is first built, which is why
	 * mPurchaseHandler and afterPurchaseAnimation check it.
	 */
	public Text mShop_Money;
	public ButtonSprite mGetFreeCoinsButton;
	public Scene mMainScene;
	public Scene mLevelScene;
	public Scene mCreditScene;
	public Scene mEpisodeScene;
	public Scene mGameScene;
	public int preScore;
	public PopUpDialog_shop mPopUpDialog_shop;
	/**
	 * Horizontal drag distance of the pack carousel. move_clear places each card at init_x minus
	 * this value, so a positive value moves the cards left; gotoPosition compares it with
	 * MINIMUM_SCROLL to choose the snap.
	 */
	public float mOffset;
	/**
	 * Set back to 0 together with mOffset whenever a card's snap finishes.
	 */
	public float mDownX;
	/**
	 * Only its sign matters to scroll_lev: a positive value moves the level pages left, zero or a
	 * negative value moves them right.
	 */
	public float mOffset_lev;
	public float mDownX_lev;
	public boolean rock_play;
	public SharedPreferences sharedPref;
	public Text mCheeCount;
	public ButtonSprite mClearList;
	public float mCredit_preY;

	// polls the loaded texture count and drives the intro progress bar
	public class CheckTextureCount extends TimerTask {    

	    @Override
	    public void run() {    
	        // Only the exact count 24 ends polling; any other value, including one above 24, just
	        // updates the bar and waits for the next tick.
	        if(Texture.loaded_texture_count==24) {
	            // Cancelling first stops further ticks, so onAssetsLoaded is reached once per
	            // timer; it then runs on this timer thread, not on the UI or engine update thread.
	            mLoadingTimer.cancel();
	            onAssetsLoaded();
	            mIntroProgressBar.setProgress(100);
				runOnUiThread(new Runnable() 
				{
					
					@Override
					public void run() 
					{
						// A 300 ms fade from opaque to transparent; setFillAfter keeps the layout
						// at the end state instead of jumping back to fully opaque once the
						// animation ends.
						Animation fadeOut = new AlphaAnimation(1.0f, 0.0f);
				        fadeOut.setDuration(300);
				        fadeOut.setFillAfter(true);
				        mIntroLayout.startAnimation(fadeOut);
					}
				});
	        }else{
	        	// The weight times 24 equals the divisor 238, so the bar reaches exactly 100 at
	        	// the final count and each texture adds about 4.17 points; for example 12 textures
	        	// give 12 × 9.916667 / 238 × 100 = 50.
	        	float weightPerTexture = 9.916667f; 
	        	float value = Texture.loaded_texture_count * weightPerTexture / 238.0f;
	        	value = value * 100.0f;
	        	// The cast truncates, so 5 textures (about 20.83) show as 20.
	        	mIntroProgressBar.setProgress((int) value);
	        }
	    }  
	}
	
	

	/**
	 * Implemented by the subclass; only the loading callback and CheckTextureCount call the
	 * asset hooks below.
	 */
	public abstract void load_gameScene(int pack, int level,
			int mode, boolean isSolution);

	/**
	 * Called from the loading callback right after the texture-count timer starts; loading is
	 * treated as finished only when the textures it loads bring Texture.loaded_texture_count to
	 * exactly 24.
	 */
	public abstract void assetsToLoad();

	/**
	 * Called once by CheckTextureCount, on the timer thread, as soon as the count reaches 24 and
	 * before the progress bar is set to 100.
	 */
	public abstract void onAssetsLoaded();

	/**
	 * Stores ADS_DISABLED as 1, which makes contents_change_shop leave out the footnote label, and
	 * resizes the render surface view to the full display width and height in pixels.
	 */
	protected void disableAds() {
		// Everything runs inside one UI-thread task because it changes the layout of an Android
		// view, which only the UI thread may do.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				SharedPreferences_setInt("ADS_DISABLED", 1);
				int width = getApplicationContext().getResources()
						.getDisplayMetrics().widthPixels;
				int height = getApplicationContext().getResources()
						.getDisplayMetrics().heightPixels;
				LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(width, height);
				mRenderSurfaceView.setLayoutParams(p);
			}
		});

	}
	public abstract void pre_load_gameScene(int pack, int level, int mode, boolean isSolution);
	/*****************************************************
	*					CONTROLLER						*
	*****************************************************/
	public void load_Scene_conroller(int scene_number, int episode, int lev)
	{
		// The episode and level arguments are used only for LEVEL_SCENE; GAME_SCENE, LOADING_SCENE
		// and any unknown number match no case, so nothing is loaded and SCENE_NUMBER stays as it
		// was.
		switch(scene_number)
		{
		case MAIN_SCENE :
			SCENE_NUMBER = MAIN_SCENE;
			load_Main_Scene();
			break;
		case EPISODE_SCENE :
			SCENE_NUMBER = EPISODE_SCENE;
			load_episode_scen();
			break;
		case LEVEL_SCENE :
			SCENE_NUMBER = LEVEL_SCENE;
			load_level_scene(episode, lev);
			break;
		case CREDIT_SCENE :
			SCENE_NUMBER = CREDIT_SCENE;
			load_credit_Scene();
			break;
		// The animation scene is built by AnimationHelper rather than by a method of this class.
		case ANIMATION_SCENE  : SCENE_NUMBER = ANIMATION_SCENE ;mAnimationHelper.addAnimationScene(); break;
		// The shop does not change SCENE_NUMBER, because load_shop_scene lays it over whatever
		// scene is current as a child scene.
		case SHOP_SCENE :
			load_shop_scene();
			break;
		}
	}
	/******************************************************************/
	/*********************** MAIN SCENE ***********************/
	/******************************************************************/
	
	public void load_Main_Scene() {
		// A new scene is built on every call, and every button field is reassigned to the new
		// sprites; the previous scene is dropped when mEngine.setScene runs at the end.
		mMainScene = new Scene();
		mSoundHelper.playMainTheme();
		
		//BACKGROUND
		mMainScene.attachChild(new Sprite(0, 0, mMainObjectTextureRegionLibrary.get(Texture_main_object.MAIN_BG_ID), getVertexBufferObjectManager()));
		
		//TITLE
		Sprite title = new Sprite(MainScene.TITLE[0], MainScene.TITLE[2], mMainObjectTextureRegionLibrary.get(Texture_main_object.MAIN_RAT_TITLE_ID), getVertexBufferObjectManager());
		// The title starts at x TITLE[0], y TITLE[2], the same point the sprite was created at,
		// and moves to TITLE[1], TITLE[3] over one second with a bouncing ease; the listener does
		// nothing.
		title.registerEntityModifier(new MoveModifier(1.0f, MainScene.TITLE[0], MainScene.TITLE[1], MainScene.TITLE[2], MainScene.TITLE[3], new IEntityModifier.IEntityModifierListener() {
					
					@Override
					public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
					}
					
					@Override
					public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
					}
				}, EaseBounceOut.getInstance()));
		mMainScene.attachChild(title);
		
		
		//PLAY
		mPlayButton = new ButtonSprite(500, 30, mPlayButtonTextureRgion.deepCopy(), getVertexBufferObjectManager())
		{

			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				// Each menu button gets a deepCopy of its tiled region so its pressed tile does
				// not change other sprites sharing that region. The override only plays the press
				// sound on touch down; super keeps ButtonSprite's pressed state and click on
				// release.
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN){
					mSoundHelper.playButtonDown();
				}
				
				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
			}
		};
		
		
		
		//SHOP
		mShopButton = new ButtonSprite(500, 120, mShopButtonTextureRegion.deepCopy(), getVertexBufferObjectManager())
		{

			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN){
					mSoundHelper.playButtonDown();
				}
				
				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
			}
		};
		
		
		//CREDIT
		mCreditButton = new ButtonSprite(500, 300, mCreditButtonTextureRegion.deepCopy(), getVertexBufferObjectManager())
		{

			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN){
					mSoundHelper.playButtonDown();
				}
				
				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
			}
		};
		
		//MORE
		mMoreButton = new ButtonSprite(500, 210, mMoreButtonTextureRegion.deepCopy(), getVertexBufferObjectManager())
		{

			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN){
					mSoundHelper.playButtonDown();
				}
				
				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
			}
		};
		
		
		//OPENFEINT
		mOpenFeintButton = new ButtonSprite(720, 400, mOpenFeintButtonTextureRegion.deepCopy(), getVertexBufferObjectManager())
		{

			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN){
					mSoundHelper.playButtonDown();
				}
				
				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
			}
		};
		
		
		//NEWS
		mNewsButton = new ButtonSprite(20, 400, mNewsButtonTextureRegion.deepCopy(), getVertexBufferObjectManager())
		{

			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN){
					mSoundHelper.playButtonDown();
				}
				
				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
			}
		};
		
		// The unread-count badge is built only when there are unread messages; it is attached to
		// the news button, so it moves with that button.
		if(mCurrentNewsfeed.messagesNumUnread > 0)
		{
			
			mNewsButtonBadgeText = new Text(0, 0, mShop_badge_font, mCurrentNewsfeed.messagesNumUnread+"", 100, getVertexBufferObjectManager());
			mNewsButtonBadge = new Sprite(70, -10, mMainObjectTextureRegionLibrary.get(Texture_main_object.NEWS_BADGE_ID).deepCopy(), getVertexBufferObjectManager());
			// getShopBadgePosition_1 centres the text on the small badge region; the extra −3 in y
			// raises it a little.
			float[] position = getShopBadgePosition_1(mNewsButtonBadgeText.getWidth(), mNewsButtonBadgeText.getHeight());
			mNewsButtonBadgeText.setPosition(position[0], position[1]-3);
			
			mNewsButtonBadge.attachChild(mNewsButtonBadgeText);
			mNewsButton.attachChild(mNewsButtonBadge);
		}
		
		


		// A missing FULL_VERSION key reads as 0, so the upsell button appears until a full-version
		// purchase writes 1.
		if(SharedPreferences_getInt("FULL_VERSION")==0)
		{
			// Centred horizontally on the 800-wide camera: x is 400 minus half the region width,
			// for example a 200 px wide region starts at x 300.
			mUpsellButton = new ButtonSprite(400-mFullVersionButtonTextureRegion.getWidth()/2, 385, mFullVersionButtonTextureRegion.deepCopy(), getVertexBufferObjectManager())
			{
				@Override
				public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
					if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN){
						mSoundHelper.playButtonDown();
					}
					
					return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
				}
			};
			// Its clicks go to this activity's onClick like the other buttons; it is registered
			// right after attaching so it takes taps only while it is on the scene.
			mUpsellButton.setOnClickListener(this);

			
			
			mMainScene.attachChild(mUpsellButton);
			mMainScene.registerTouchArea(mUpsellButton);
		}

		

		
		//SOUND
		mSoundButton = new AnimatedSprite(650, 400, mSoundButtonTextureRegion.deepCopy(), getVertexBufferObjectManager())
		{

			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				// tiles 0/1: sound on (normal/pressed), tiles 2/3: sound off (normal/pressed)
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN){
					// Touch down shows the pressed version of the current state: tile 0 becomes 1
					// when sound is on, tile 2 becomes 3 when it is off.
					if(this.getCurrentTileIndex() == 0) this.setCurrentTileIndex(1);
					else if(this.getCurrentTileIndex() == 2) this.setCurrentTileIndex(3);
					mSoundHelper.playButtonDown();
				}else if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_MOVE){
					// With touch binding on, moves keep reaching this sprite after the finger
					// leaves it, and the pressed tile for the saved state is held.
					if(mDataAdapter.getSoundState() && (this.getCurrentTileIndex() == 0 || this.getCurrentTileIndex() == 1))
					{
						mSoundButton.setCurrentTileIndex(1);
					}else if(!mDataAdapter.getSoundState() && (this.getCurrentTileIndex() == 2 || this.getCurrentTileIndex() == 3))
					{
						this.setCurrentTileIndex(3);
					}	
				}else if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP)
				{
					// Release toggles sound: pressed-on (1) becomes off (2), saves state 0 and
					// pauses sound; pressed-off (3) becomes on (0), saves state 1 and resumes. A
					// release on tile 0 or 2 changes nothing.
					if(this.getCurrentTileIndex() ==1)
					{
						this.setCurrentTileIndex(2);
						mDataAdapter.setSoundState(0);
						mSoundHelper.setSoundPause();
					}
					else if(this.getCurrentTileIndex() == 3)
					{
						this.setCurrentTileIndex(0);
						mDataAdapter.setSoundState(1);
						mSoundHelper.setSoundResume();
					}
				}
				
				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
			}
			
		};
		// The starting tile follows the saved sound state, 0 when sound is on and 2 when it is
		// off, which the touch code above relies on.
		if(mDataAdapter.getSoundState()) mSoundButton.setCurrentTileIndex(0);
		else mSoundButton.setCurrentTileIndex(2);

		// The eye is decoration only: it is attached but never registered as a touch area.
		AnimatedSprite eye = new AnimatedSprite(MainScene.EYE[0], MainScene.EYE[1], mMainEyeTextureRegion.deepCopy(), getVertexBufferObjectManager());
		// Tiles 0,1,2,3,3,3,2,1 with the first frame held 5000 ms and every other frame 100 ms,
		// looping forever (−1): one blink of 700 ms after every five seconds.
		eye.animate(new long[]{5000,100,100,100,100,100,100,100}, new int[]{0,1,2,3,3,3,2,1},-1, new AnimatedSprite.IAnimationListener() {
			
			@Override
			public void onAnimationStarted(AnimatedSprite pAnimatedSprite, int pInitialLoopCount) {
			}
			
			@Override
			public void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite, int pRemainingLoopCount, int pInitialLoopCount) {
			}
			
			@Override
			public void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite, int pOldFrameIndex, int pNewFrameIndex) {
				// hidden for one frame while blinking
				if(pOldFrameIndex == 3 && pNewFrameIndex == 4) pAnimatedSprite.setVisible(false);
				else if(pOldFrameIndex == 4 && pNewFrameIndex == 5) pAnimatedSprite.setVisible(true);
			}
			
			@Override
			public void onAnimationFinished(AnimatedSprite pAnimatedSprite) {
			}
		});
		
		// Clicks on all these buttons are reported to this activity's onClick, which is where each
		// button's action is chosen.
		mPlayButton.setOnClickListener(this);
		mCreditButton.setOnClickListener(this);
		mShopButton.setOnClickListener(this);
		mOpenFeintButton.setOnClickListener(this);
		mMoreButton.setOnClickListener(this);
		mNewsButton.setOnClickListener(this);
		
		mMainScene.attachChild(mPlayButton);
		mMainScene.attachChild(mCreditButton);
		mMainScene.attachChild(mShopButton);
		mMainScene.attachChild(eye);
		mMainScene.attachChild(mSoundButton);
		mMainScene.attachChild(mOpenFeintButton);
		mMainScene.attachChild(mMoreButton);
		mMainScene.attachChild(mNewsButton);
		// Only registered sprites receive touches; the background, title and eye are drawn but
		// never registered.
		mMainScene.registerTouchArea(mPlayButton);
		mMainScene.registerTouchArea(mShopButton);
		mMainScene.registerTouchArea(mCreditButton);
		mMainScene.registerTouchArea(mSoundButton);
		mMainScene.registerTouchArea(mOpenFeintButton);
		mMainScene.registerTouchArea(mMoreButton);
		mMainScene.registerTouchArea(mNewsButton);
		// With binding on, a touch that starts on a button keeps sending its moves and release to
		// that button even after the finger leaves it.
		mMainScene.setTouchAreaBindingOnActionDownEnabled(true);
		mMainScene.setTouchAreaBindingOnActionMoveEnabled(true);
		// Switches the engine to the new menu straight away.
		mEngine.setScene(mMainScene);
	
		
	}
	/******************************************************************/
	/*********************** SHOP SCENE ***********************/
	/******************************************************************/
	public ButtonSprite mShop_Episode_Button;
	public ButtonSprite mShop_Coin_Button;
	/**
	 * Builds the shop as a MenuScene over the current scene: a dimmed backdrop, four tab buttons
	 * (episodes, solutions, skips, coins), a back button, the coin label and a clipped scrolling
	 * list filled by contents_change_shop. The order matters, because contents_change_shop needs
	 * the contents rectangle and all four tab buttons to exist.
	 */
	public void load_shop_scene() {
		mShopScene = new MenuScene(mCamera);
		mShopScene.setOnAreaTouchTraversalFrontToBack();
		// A black rectangle at 60 % opacity over the whole camera dims the scene behind the shop;
		// the blend function is set so that the alpha is actually applied.
		Rectangle rectangle = new Rectangle(0,0,CAMERA_WIDTH, CAMERA_HEIGHT, getVertexBufferObjectManager());
		rectangle.setColor(0, 0, 0);
		rectangle.setAlpha(0.6f);
		rectangle.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
		mShopScene.attachChild(rectangle);
		//BACKGROUND
		ITextureRegion region = mShopTextureRegionLibrary.get(Texture_shop.SHOP_BG__2__ID);
		// The shop background is centred on the screen.
		mShopScene.attachChild(new Sprite((CAMERA_WIDTH - region.getWidth())/2, (CAMERA_HEIGHT - region.getHeight())/2, region, getVertexBufferObjectManager()));
		
		//COIN
		mShopScene.attachChild(new Sprite(ShopScene.SHOP_COIN[0], ShopScene.SHOP_COIN[1], mShopTextureRegionLibrary.get(Texture_shop.COIN_ID).deepCopy(), getVertexBufferObjectManager()));
		
		
		
		//CONTENTS

		mScrollLayer = new ClipLayer(mShopScene, 0, 0, 520, 283, mEngine);
		// The layer is created with a 520×283 window and then moved to (180,125) on the shop, so
		// list cells outside that window are not drawn.
		mScrollLayer.setBackground(500, 295, 0.6f, 0.8f, 0.2f, 0);
		mScrollLayer.setPosition(180, 125);
		mShopScene.attachChild(mScrollLayer);
		
		// This transparent 500×295 rectangle receives the touches in the list area that no cell
		// takes (the shop checks its touch areas front to back, so the cells registered later come
		// first) and always consumes them by returning true. Its last child must be the
		// CustomRectangle that holds the cells; that child is attached at the end of this method.
		mScrollRectangle_parent = new CustomRectangle(0, 0, 500, 295, getVertexBufferObjectManager())
		{
			@Override
			public boolean onAreaTouched(
					final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX,
					final float pTouchAreaLocalY) {
				// forwards drags to the scrolling contents rectangle
				if(!((CustomRectangle)this.getLastChild()).modi)
				{
					// Reached only while the contents rectangle's modi flag is false; each phase
					// of the drag is handed to that rectangle. The touch is consumed either way.
					switch(pSceneTouchEvent.getAction())
					{
					case TouchEvent.ACTION_DOWN :
						((CustomRectangle)this.getLastChild()).startDrag(pSceneTouchEvent);
						break;
					case TouchEvent.ACTION_UP :
						((CustomRectangle)this.getLastChild()).finishUp(pSceneTouchEvent);
						break;
					case TouchEvent.ACTION_MOVE :
						((CustomRectangle)this.getLastChild()).executeDrag(pSceneTouchEvent);
						break;

					}
				}
				
				return true;
			}
		};
		// Fully transparent, so it only catches touches and draws nothing visible.
		mScrollRectangle_parent.setColor(1.0f, 1.0f, 1.0f, 0f);

		mScrollLayer.attachChild(mScrollRectangle_parent);
		
		
		
		
		mShopScene.registerTouchArea(mScrollRectangle_parent);
		
		//EPISODE
		mShop_Episode_Button = new ButtonSprite(75, 110, mShop_Episode_TextureRegion.deepCopy(), getVertexBufferObjectManager())
		{
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				// Touch down does nothing here beyond super. A move while bound to this tab lights
				// it and clears the other three, and the release switches the list to episodes,
				// which sets the tiles again.
				if (pSceneTouchEvent.getAction() != TouchEvent.ACTION_DOWN){
					
					if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_MOVE){
						mShop_Episode_Button.setCurrentTileIndex(1);
						mShop_Solution_Button.setCurrentTileIndex(0);
						mShop_Skip_Button.setCurrentTileIndex(0);
						mShop_Coin_Button.setCurrentTileIndex(0);
					}else if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP){
						contents_change_shop(EPISODE_MODE);
					}
					
				}
				
				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
			}
		};
		
		// Episodes is the tab shown when the shop opens, matching the
		// contents_change_shop(EPISODE_MODE) call further down.
		mShop_Episode_Button.setCurrentTileIndex(1);
		
		mShop_Episode_Button.setOnClickListener(this);

		//SOLUTION
		mShop_Solution_Button = new ButtonSprite(72, 183, mShop_Solution_TextureRegion.deepCopy(), getVertexBufferObjectManager())
		{
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() != TouchEvent.ACTION_DOWN){
					// Same pattern as the episode tab, switching to the solution list on release.
					if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_MOVE){
						mShop_Episode_Button.setCurrentTileIndex(0);
						mShop_Solution_Button.setCurrentTileIndex(1);
						mShop_Skip_Button.setCurrentTileIndex(0);
						mShop_Coin_Button.setCurrentTileIndex(0);
					}else if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP){
						contents_change_shop(SOLUTION_MODE);
					}
				}
				
				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
			}
		};
		
		mShop_Solution_Button.setOnClickListener(this);
		
		// Solution badge
		setShopSolution(mShop_Solution_Button);




		//SKIP
		mShop_Skip_Button = new ButtonSprite(69, 256, mShop_Skip_TextureRegion.deepCopy(), getVertexBufferObjectManager())
		{
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() != TouchEvent.ACTION_DOWN){
					if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_MOVE){
						mShop_Episode_Button.setCurrentTileIndex(0);
						mShop_Solution_Button.setCurrentTileIndex(0);
						mShop_Skip_Button.setCurrentTileIndex(1);
						mShop_Coin_Button.setCurrentTileIndex(0);
					}else if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP){
						contents_change_shop(SKIP_MODE);
					}
				}
				
				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
			}
		};
		
		mShop_Skip_Button.setOnClickListener(this);
		
		//Skip badge
		setShopSkip(mShop_Skip_Button);

		//COIN PURCHASE
		mShop_Coin_Button = new ButtonSprite(66, 329, mShop_Coin_TextureRegion.deepCopy(), getVertexBufferObjectManager())
		{
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() != TouchEvent.ACTION_DOWN){
					if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_MOVE){
						mShop_Episode_Button.setCurrentTileIndex(0);
						mShop_Solution_Button.setCurrentTileIndex(0);
						mShop_Skip_Button.setCurrentTileIndex(0);
						mShop_Coin_Button.setCurrentTileIndex(1);
					}else if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP){
						contents_change_shop(COIN_MODE);
					}
				}
				
				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
			}
		};
		
		mShop_Coin_Button.setOnClickListener(this);
		
		
		//BACK
		mShop_Back_Button = new ButtonSprite(ShopScene.SHOP_BACK_BTN[0], ShopScene.SHOP_BACK_BTN[1], mBackButtonTextureRegion.deepCopy(), getVertexBufferObjectManager())
		{
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN){
					mSoundHelper.playButtonDown();
				}
				
				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
			}
		};
		mShop_Back_Button.setOnClickListener(this);
		
		
		
		// Coin balance drawn at (590,60); mPurchaseHandler and afterPurchaseAnimation both update
		// this same Text.
		mShop_Money = new Text(590, 60, mShop_font_20, mDataAdapter.getCoin()+"", getVertexBufferObjectManager());
		mShopScene.attachChild(mShop_Money);
		
		
		mShopScene.registerTouchArea(mShop_Episode_Button);
		mShopScene.registerTouchArea(mShop_Solution_Button);
		mShopScene.registerTouchArea(mShop_Skip_Button);
		mShopScene.registerTouchArea(mShop_Coin_Button);
		mShopScene.registerTouchArea(mShop_Back_Button);
		
		// Must exist before contents_change_shop runs, since that method fills it; it is attached
		// to the catcher only after filling, so it becomes the catcher's last child.
		mScrollRectangle_contents = new CustomRectangle(0, 0, 500, 295, getVertexBufferObjectManager());
		mScrollRectangle_contents.setColor(1.0f, 1.0f, 1.0f, 0f);
	
		// Fills the episode tab and sets all four tab tiles, so this call has to come after every
		// tab button has been created.
		contents_change_shop(EPISODE_MODE);
		// Attached last so that getLastChild in the catcher's touch handler returns this
		// rectangle.
		mScrollRectangle_parent.attachChild(mScrollRectangle_contents);

		
		mShopScene.attachChild(mShop_Episode_Button);
		mShopScene.attachChild(mShop_Solution_Button);
		mShopScene.attachChild(mShop_Skip_Button);
		mShopScene.attachChild(mShop_Coin_Button);
		mShopScene.attachChild(mShop_Back_Button);
		// Touches on empty parts of the shop go to this activity's onSceneTouchEvent.
		mShopScene.setOnSceneTouchListener(this);
		// The background is off so the scene behind shows through the dimming rectangle.
		mShopScene.setBackgroundEnabled(false);
		mShopScene.setTouchAreaBindingOnActionDownEnabled(true);
		mShopScene.setTouchAreaBindingOnActionMoveEnabled(true);
		
		// The flags make the shop modal for touch only: the scene below keeps drawing and updating
		// but gets no touches while the shop is open.
		mEngine.getScene().setChildScene(mShopScene, false, false, true);

	}
	
	/**
	 * Attaches a solution-count badge to btn at (70,0). Counts of 10 or more get the wide badge,
	 * widened further past 99; smaller counts get the small badge, with −1 shown as the infinity
	 * sign. The fields end up pointing to the newest badge and text.
	 */
	public void setShopSolution(Sprite btn)
	{
		if(mDataAdapter.getSolutionCount() >= 10)
		{
			mShop_Solution = new Text(0, 0, mShop_badge_font, mDataAdapter.getSolutionCount()+"", 100, getVertexBufferObjectManager());
			
			mShop_Solution_bg = new Sprite(70, 0, mMainObjectTextureRegionLibrary.get(Texture_main_object.NEWS_BADGE2_ID).deepCopy(), getVertexBufferObjectManager());
			setShopBadgeWidth(mShop_Solution_bg,mDataAdapter.getSolutionCount());
			// The text is centred across the badge's actual width, which setShopBadgeWidth may
			// have just increased, and raised by 2 px.
			float[] position = getShopBadgePosition_2(mShop_Solution_bg.getWidth(), mShop_Solution.getWidth(), mShop_Solution.getHeight());
			mShop_Solution.setPosition(position[0], position[1]-2);
			
			mShop_Solution_bg.attachChild(mShop_Solution);
			btn.attachChild(mShop_Solution_bg);
		}
		else
		{
			// -1 stands for unlimited solutions
			if(mDataAdapter.getSolutionCount() == -1)
			{
				mShop_Solution = new Text(0, 0, mShop_badge_font, "\u221e", 100, getVertexBufferObjectManager());
			}
			else
			{
				mShop_Solution = new Text(0, 0, mShop_badge_font, mDataAdapter.getSolutionCount()+"", 100, getVertexBufferObjectManager());
			}
			
			mShop_Solution_bg = new Sprite(70, 0, mMainObjectTextureRegionLibrary.get(Texture_main_object.NEWS_BADGE_ID).deepCopy(), getVertexBufferObjectManager());
			// The small badge is centred using the region's own size; for example a 30×30 badge
			// with 12×18 text puts the text at (9,6), then drawn at (9,4).
			float[] position = getShopBadgePosition_1(mShop_Solution.getWidth(), mShop_Solution.getHeight());
			mShop_Solution.setPosition(position[0], position[1]-2);
			
			mShop_Solution_bg.attachChild(mShop_Solution);
			btn.attachChild(mShop_Solution_bg);
		}
	}
	
	
	/**
	 * Same badge logic as setShopSolution, but the badge sits at (20,−20), up and to the left of
	 * btn's corner; afterPurchaseAnimation calls it with mGameSolutionButton.
	 */
	public void setShopSolution_game(Sprite btn)
	{
		if(mDataAdapter.getSolutionCount() >= 10)
		{
			mShop_Solution = new Text(0, 0, mShop_badge_font, mDataAdapter.getSolutionCount()+"", 100, getVertexBufferObjectManager());
			
			mShop_Solution_bg = new Sprite(20, -20, mMainObjectTextureRegionLibrary.get(Texture_main_object.NEWS_BADGE2_ID).deepCopy(), getVertexBufferObjectManager());
			setShopBadgeWidth(mShop_Solution_bg,mDataAdapter.getSolutionCount());
			float[] position = getShopBadgePosition_2_game(mShop_Solution_bg.getWidth(), mShop_Solution.getWidth(), mShop_Solution.getHeight());
			mShop_Solution.setPosition(position[0], position[1]-2);
			
			mShop_Solution_bg.attachChild(mShop_Solution);
			btn.attachChild(mShop_Solution_bg);
		}
		else
		{
			if(mDataAdapter.getSolutionCount() == -1)
			{
				mShop_Solution = new Text(0, 0, mShop_badge_font, "\u221e", 100, getVertexBufferObjectManager());
			}
			else
			{
				mShop_Solution = new Text(0, 0, mShop_badge_font, mDataAdapter.getSolutionCount()+"", 100, getVertexBufferObjectManager());
			}
			
			mShop_Solution_bg = new Sprite(20, -20, mMainObjectTextureRegionLibrary.get(Texture_main_object.NEWS_BADGE_ID).deepCopy(), getVertexBufferObjectManager());
			float[] position = getShopBadgePosition_1_game(mShop_Solution.getWidth(), mShop_Solution.getHeight());
			mShop_Solution.setPosition(position[0], position[1]-2);
			
			mShop_Solution_bg.attachChild(mShop_Solution);
			btn.attachChild(mShop_Solution_bg);
		}
	}
	
	/**
	 * Skip counterpart of setShopSolution without the infinity case: counts of 10 and more use the
	 * wide badge, smaller ones the small badge, placed at (70,0) on btn.
	 */
	public void setShopSkip(Sprite btn)
	{
		
		if(mDataAdapter.getSkipCount() >= 10)
		{
			mShop_Skip = new Text(0, 0, mShop_badge_font, mDataAdapter.getSkipCount()+"", 100, getVertexBufferObjectManager());
			
			mShop_Skip_bg = new Sprite(70, 0, mMainObjectTextureRegionLibrary.get(Texture_main_object.NEWS_BADGE2_ID).deepCopy(), getVertexBufferObjectManager());
			setShopBadgeWidth(mShop_Skip_bg,mDataAdapter.getSkipCount());
			float[] position = getShopBadgePosition_2(mShop_Skip_bg.getWidth(), mShop_Skip.getWidth(), mShop_Skip.getHeight());
			mShop_Skip.setPosition(position[0], position[1]-2);
			
			mShop_Skip_bg.attachChild(mShop_Skip);
			btn.attachChild(mShop_Skip_bg);
		}
		else
		{
			mShop_Skip = new Text(0, 0, mShop_badge_font, mDataAdapter.getSkipCount()+"", 100, getVertexBufferObjectManager());
			mShop_Skip_bg = new Sprite(70, 0, mMainObjectTextureRegionLibrary.get(Texture_main_object.NEWS_BADGE_ID).deepCopy(), getVertexBufferObjectManager());
			float[] position = getShopBadgePosition_1(mShop_Skip.getWidth(), mShop_Skip.getHeight());
			mShop_Skip.setPosition(position[0], position[1]-2);
			
			mShop_Skip_bg.attachChild(mShop_Skip);
			btn.attachChild(mShop_Skip_bg);
		}
	}
	
	/**
	 * As setShopSkip, but placed at (20,−20); afterPurchaseAnimation calls it with mPauseNext.
	 */
	public void setShopSkip_game(Sprite btn)
	{
		
		if(mDataAdapter.getSkipCount() >= 10)
		{
			mShop_Skip = new Text(0, 0, mShop_badge_font, mDataAdapter.getSkipCount()+"", 100, getVertexBufferObjectManager());
			
			mShop_Skip_bg = new Sprite(20, -20, mMainObjectTextureRegionLibrary.get(Texture_main_object.NEWS_BADGE2_ID).deepCopy(), getVertexBufferObjectManager());
			setShopBadgeWidth(mShop_Skip_bg,mDataAdapter.getSkipCount());
			float[] position = getShopBadgePosition_2_game(mShop_Skip_bg.getWidth(), mShop_Skip.getWidth(), mShop_Skip.getHeight());
			mShop_Skip.setPosition(position[0], position[1]-2);
			
			mShop_Skip_bg.attachChild(mShop_Skip);
			btn.attachChild(mShop_Skip_bg);
		}
		else
		{
			mShop_Skip = new Text(0, 0, mShop_badge_font, mDataAdapter.getSkipCount()+"", 100, getVertexBufferObjectManager());
			mShop_Skip_bg = new Sprite(20, -20, mMainObjectTextureRegionLibrary.get(Texture_main_object.NEWS_BADGE_ID).deepCopy(), getVertexBufferObjectManager());
			float[] position = getShopBadgePosition_1_game(mShop_Skip.getWidth(), mShop_Skip.getHeight());
			mShop_Skip.setPosition(position[0], position[1]-2);
			
			mShop_Skip_bg.attachChild(mShop_Skip);
			btn.attachChild(mShop_Skip_bg);
		}
	}
	
	/**
	 * Returns offsets that centre text of the given size on the small badge region: each is half
	 * the absolute difference in size. Math.abs keeps the offset positive even when the text is
	 * larger than the badge.
	 */
	public float[] getShopBadgePosition_1(float width, float height)
	{
		return new float[] {Math.abs(mMainObjectTextureRegionLibrary.get(Texture_main_object.NEWS_BADGE_ID).deepCopy().getWidth() - width)/2f, Math.abs(mMainObjectTextureRegionLibrary.get(Texture_main_object.NEWS_BADGE_ID).deepCopy().getHeight() - height)/2f};
		
	}
	
	/**
	 * The x offset uses the width passed in, which may be the widened badge; the y offset uses the
	 * wide badge region's height.
	 */
	public float[] getShopBadgePosition_2(float bg_width, float width, float height)
	{
		return new float[] {Math.abs(bg_width - width)/2f, Math.abs(mMainObjectTextureRegionLibrary.get(Texture_main_object.NEWS_BADGE2_ID).deepCopy().getHeight() - height)/2f};
		
	}
	
	/**
	 * Returns the same values as getShopBadgePosition_1.
	 */
	public float[] getShopBadgePosition_1_game(float width, float height)
	{
		return new float[] {Math.abs(mMainObjectTextureRegionLibrary.get(Texture_main_object.NEWS_BADGE_ID).deepCopy().getWidth() - width)/2f, Math.abs(mMainObjectTextureRegionLibrary.get(Texture_main_object.NEWS_BADGE_ID).deepCopy().getHeight() - height)/2f};
		
	}
	
	/**
	 * Returns the same values as getShopBadgePosition_2.
	 */
	public float[] getShopBadgePosition_2_game(float bg_width, float width, float height)
	{
		return new float[] {Math.abs(bg_width - width)/2f, Math.abs(mMainObjectTextureRegionLibrary.get(Texture_main_object.NEWS_BADGE2_ID).deepCopy().getHeight() - height)/2f};
		
	}
	
	// widens the double-digit badge for three or more digits
	public void setShopBadgeWidth(Sprite sprite, int count)
	{
		// Widening is 19 px per whole hundred, from integer division: 150 gives the region width
		// plus 19, 250 plus 38; counts up to 99 keep the region width.
		if (count > 99)
			sprite.setWidth(mMainObjectTextureRegionLibrary.get(Texture_main_object.NEWS_BADGE2_ID).deepCopy().getWidth()
					+ (count / 100) * 19);
	}

	/**
	 * Rebuilds the badges on each shop or pause button that exists and refreshes the coin label;
	 * each rebuild attaches new badge sprites to the button.
	 */
	public void afterPurchaseAnimation()
	{
		if(mShop_Skip_Button != null) setShopSkip(mShop_Skip_Button);
		if(mPauseNext != null) setShopSkip_game(mPauseNext);
		if(mShop_Solution_Button != null) setShopSolution(mShop_Solution_Button);
		if(mGameSolutionButton != null) setShopSolution_game(mGameSolutionButton);
		if(mShop_Money != null) mShop_Money.setText(mDataAdapter.getCoin()+"");
	}
	
	
	/******************************************************************/
	/*********************** CREDIT SCENE ***********************/
	/******************************************************************/

	public void load_credit_Scene() {
		// Sound and the main theme are resumed on entering the credits.
		mSoundHelper.setSoundResume();
		mSoundHelper.resumeMainTheme();
		
		
		mCreditScene = new Scene();
		TextureRegion title_region = mMainObjectTextureRegionLibrary.get(Texture_main_object.MAIN_RAT_TITLE_ID);
		TextureRegion bg_region = mMainObjectTextureRegionLibrary.get(Texture_main_object.MAIN_BG_ID);
		
		//BACKGROUND
		Sprite bg = new Sprite(0, 0, bg_region.deepCopy(), getVertexBufferObjectManager());
		mCreditScene.attachChild(bg);
		
		//TITLE
		Sprite title = new Sprite(CreditScene.TITLE[0], CreditScene.TITLE[2], title_region, getVertexBufferObjectManager());
		
        // Same drop-in as the main menu title, using CreditScene positions and no listener.
        title.registerEntityModifier(new MoveModifier(1.0f, CreditScene.TITLE[0], CreditScene.TITLE[1], CreditScene.TITLE[2], CreditScene.TITLE[3], EaseBounceOut.getInstance()));
		mCreditScene.attachChild(title);
		
		//BACK
		mCredit_Back_Button = new ButtonSprite(CreditScene.BACK_BTN[0], CreditScene.BACK_BTN[1], mBackButtonTextureRegion.deepCopy(), getVertexBufferObjectManager())
		{
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN){
					mSoundHelper.playButtonDown();
				}
				
				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
			}
			
		};
		mCredit_Back_Button.setOnClickListener(this);
		//CONTENTS
		mCredit_contents = new Sprite(CreditScene.CONTENTS[0], CreditScene.CONTENTS[1], mCreditTextureRegion.deepCopy(), getVertexBufferObjectManager());
		// Velocity is in pixels per second, so −40 moves the credits up by 40 px each second.
		mCredit_handler = new PhysicsHandler(mCredit_contents);
		mCredit_handler.setVelocityY(-40);
		mCredit_contents.registerUpdateHandler(mCredit_handler);
		mCredit_contents.registerUpdateHandler(new IUpdateHandler() {
			
			@Override
			public void reset() {
			}
			
			@Override
			public void onUpdate(float pSecondsElapsed) {
				// wrap the scrolling credits back to the bottom of the screen
				if(mCredit_contents.getY() < -mCredit_contents.getHeight())
				{
					// Example: with contents 1200 px tall, once y drops below −1200 (fully above
					// the screen) the credits jump to y 480, just below the bottom edge, and
					// scroll in again.
					mCredit_contents.setPosition(mCredit_contents.getX(), CAMERA_HEIGHT);
				}
			}
		});
		
		mCreditScene.attachChild(mCredit_contents);
		mCreditScene.attachChild(mCredit_Back_Button);
		mCreditScene.registerTouchArea(mCredit_Back_Button);
		mCreditScene.setOnSceneTouchListener(this);
		
		mCreditScene.setTouchAreaBindingOnActionDownEnabled(true);
		mCreditScene.setTouchAreaBindingOnActionMoveEnabled(true);
		// Replaces the current scene; the credits begin scrolling on the next engine update.
		mEngine.setScene(mCreditScene);
	}
	
	/******************************************************************/
	/*********************** CONTENTS CHANGE SHOP ***********************/
	/******************************************************************/
	public void contents_change_shop(int mode)
	{
		// Old cells are removed and the list is moved back to the top first, so every tab starts
		// at its first cell.
		mScrollRectangle_contents.detachChildren();
		mScrollRectangle_contents.setPosition(mScrollRectangle_contents.getX(), 0);
		// The previous cells and their buttons are unregistered before the list is cleared, so
		// cells no longer shown stop taking taps.
		for(ShopObject object : mShopList)
		{
			mShopScene.unregisterTouchArea(object.button);
			mShopScene.unregisterTouchArea(object);
		}
		mShopList.clear();
		// The footnote sprite is attached to the shop scene itself, not to the scrolling contents,
		// so it stays fixed and is not removed by the detach above.
		if(SharedPreferences_getInt("ADS_DISABLED") == 0)
		{
			mRegion_label = mMainObjectTextureRegionLibrary.get(Texture_main_object.SHOP_FOOTNOTE_ID);
			// Centred on x 450 at y 445, then scaled by 1.3.
			Sprite lblRemoveAds = new Sprite(450 - mRegion_label.getWidth()/2, 445, mRegion_label, getVertexBufferObjectManager());
			lblRemoveAds.setScale(1.3f);
			mShopScene.attachChild(lblRemoveAds);
			lblRemoveAds.clearEntityModifiers();
			lblRemoveAds.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
			// Runs once, 13 seconds in all: hidden for 1 s, fades in over 1 s, held for 10 s,
			// fades out over 1 s and then stays transparent.
			lblRemoveAds.registerEntityModifier(new SequenceEntityModifier(new AlphaModifier(1f, 0f, 0f),
					new FadeInModifier(1f),
					new AlphaModifier(10f, 1f, 1f),
					 new FadeOutModifier(1f)));
		}
				
		
		// Each tab builds cells at the slot positions in SHOP_CONTENTS_y, puts the product picture
		// inside each, attaches them to the contents rectangle, sets childCount by hand, lights
		// its own tab and records the cells in mShopList. The int before mShopScene in each cell
		// matches an ITEM_ID constant.
		if(mode == EPISODE_MODE)
		{
			//EPISODE CONTENTS
			ShopObject c1 = new ShopObject(ShopScene.SHOP_CONTENTS_x, ShopScene.SHOP_CONTENTS_y[0], mShopCellTextureRegion, getVertexBufferObjectManager(),1,ShopObject.EPISODE_ONE_COIN, 1, mShopScene,this);
			c1.attachChild(new Sprite(ShopScene.SHOP_CONTENTS_INNER[0], ShopScene.SHOP_CONTENTS_INNER[1], mShopTextureRegionLibrary.get(Texture_shop.SHOP_EP1_ID), getVertexBufferObjectManager()));
			
			ShopObject c2 = new ShopObject(ShopScene.SHOP_CONTENTS_x, ShopScene.SHOP_CONTENTS_y[1], mShopCellTextureRegion, getVertexBufferObjectManager(),1,ShopObject.EPISODE_TWO_COIN, 2, mShopScene,this);
			c2.attachChild(new Sprite(ShopScene.SHOP_CONTENTS_INNER[0], ShopScene.SHOP_CONTENTS_INNER[1], mShopTextureRegionLibrary.get(Texture_shop.SHOP_EP2_ID), getVertexBufferObjectManager()));
			
			ShopObject c3 = new ShopObject(ShopScene.SHOP_CONTENTS_x, ShopScene.SHOP_CONTENTS_y[2], mShopCellTextureRegion, getVertexBufferObjectManager(),1,ShopObject.EPISODE_THREE_COIN, 3,mShopScene,this);
			c3.attachChild(new Sprite(ShopScene.SHOP_CONTENTS_INNER[0], ShopScene.SHOP_CONTENTS_INNER[1], mShopTextureRegionLibrary.get(Texture_shop.SHOP_EP3_ID), getVertexBufferObjectManager()));
			
			ShopObject c4 = new ShopObject(ShopScene.SHOP_CONTENTS_x, ShopScene.SHOP_CONTENTS_y[3], mShopCellTextureRegion, getVertexBufferObjectManager(),1,ShopObject.EPISODE_FOUR_COIN, 4,mShopScene,this);
			c4.attachChild(new Sprite(ShopScene.SHOP_CONTENTS_INNER[0], ShopScene.SHOP_CONTENTS_INNER[1], mShopTextureRegionLibrary.get(Texture_shop.SHOP_EP4_ID), getVertexBufferObjectManager()));
	
			ShopObject c5 = new ShopObject(ShopScene.SHOP_CONTENTS_x, ShopScene.SHOP_CONTENTS_y[4], mShopCellTextureRegion, getVertexBufferObjectManager(),1,ShopObject.EPISODE_ALL_COIN, 5,mShopScene,this);
			c5.attachChild(new Sprite(ShopScene.SHOP_CONTENTS_INNER[0], ShopScene.SHOP_CONTENTS_INNER[1], mShopTextureRegionLibrary.get(Texture_shop.SHOP_EPALL_ID), getVertexBufferObjectManager()));
	
			
			
			mScrollRectangle_contents.attachChild(c1);
			mScrollRectangle_contents.attachChild(c2);
			mScrollRectangle_contents.attachChild(c3);
			mScrollRectangle_contents.attachChild(c4);
			mScrollRectangle_contents.attachChild(c5);
			// childCount is set by hand to the number of cells just attached.
			mScrollRectangle_contents.childCount = 5;
			
			
			mShop_Episode_Button.setCurrentTileIndex(1);
			mShop_Solution_Button.setCurrentTileIndex(0);
			mShop_Skip_Button.setCurrentTileIndex(0);
			mShop_Coin_Button.setCurrentTileIndex(0);
			
			mShopList.add(c1);
			mShopList.add(c2);
			mShopList.add(c3);
			mShopList.add(c4);
			mShopList.add(c5);
			
			
		}
		else if(mode == SOLUTION_MODE)
		{
			//SOLUTION CONTENTS
			ShopObject c1 = new ShopObject(ShopScene.SHOP_CONTENTS_x, ShopScene.SHOP_CONTENTS_y[0], mShopCellTextureRegion, getVertexBufferObjectManager(),1,ShopObject.SOLUTION_THREE_COIN, 6,mShopScene,this);
			c1.attachChild(new Sprite(ShopScene.SHOP_CONTENTS_INNER[0], ShopScene.SHOP_CONTENTS_INNER[1], mShopTextureRegionLibrary.get(Texture_shop.SHOP_SOLUTIONS_3_ID), getVertexBufferObjectManager()));
			
			ShopObject c2 = new ShopObject(ShopScene.SHOP_CONTENTS_x, ShopScene.SHOP_CONTENTS_y[1], mShopCellTextureRegion, getVertexBufferObjectManager(),1,ShopObject.SOLUTION_SIX_COIN, 7,mShopScene,this);
			c2.attachChild(new Sprite(ShopScene.SHOP_CONTENTS_INNER[0], ShopScene.SHOP_CONTENTS_INNER[1], mShopTextureRegionLibrary.get(Texture_shop.SHOP_SOLUTIONS_6_ID), getVertexBufferObjectManager()));
			
			ShopObject c3 = new ShopObject(ShopScene.SHOP_CONTENTS_x, ShopScene.SHOP_CONTENTS_y[2], mShopCellTextureRegion, getVertexBufferObjectManager(),1,ShopObject.SOLUTION_NINE_COIN, 8, mShopScene,this);
			c3.attachChild(new Sprite(ShopScene.SHOP_CONTENTS_INNER[0], ShopScene.SHOP_CONTENTS_INNER[1], mShopTextureRegionLibrary.get(Texture_shop.SHOP_SOLUTIONS_9_ID), getVertexBufferObjectManager()));
			
			ShopObject c4 = new ShopObject(ShopScene.SHOP_CONTENTS_x, ShopScene.SHOP_CONTENTS_y[3], mShopCellTextureRegion, getVertexBufferObjectManager(),1,ShopObject.SOLUTION_TWELVE_COIN, 9,mShopScene,this);
			c4.attachChild(new Sprite(ShopScene.SHOP_CONTENTS_INNER[0], ShopScene.SHOP_CONTENTS_INNER[1], mShopTextureRegionLibrary.get(Texture_shop.SHOP_SOLUTIONS_12_ID), getVertexBufferObjectManager()));
			
			ShopObject c5 = new ShopObject(ShopScene.SHOP_CONTENTS_x, ShopScene.SHOP_CONTENTS_y[4], mShopCellTextureRegion, getVertexBufferObjectManager(),1,ShopObject.SOLUTION_UNLIMITED_COIN, 10,mShopScene,this);
			c5.attachChild(new Sprite(ShopScene.SHOP_CONTENTS_INNER[0], ShopScene.SHOP_CONTENTS_INNER[1], mShopTextureRegionLibrary.get(Texture_shop.SHOP_SOLUTIONS_UNLIMITED_ID), getVertexBufferObjectManager()));

			mScrollRectangle_contents.attachChild(c1);
			mScrollRectangle_contents.attachChild(c2);
			mScrollRectangle_contents.attachChild(c3);
			mScrollRectangle_contents.attachChild(c4);
			mScrollRectangle_contents.attachChild(c5);
			mScrollRectangle_contents.childCount = 5;
			
			
			
			mShop_Episode_Button.setCurrentTileIndex(0);
			mShop_Solution_Button.setCurrentTileIndex(1);
			mShop_Skip_Button.setCurrentTileIndex(0);
			mShop_Coin_Button.setCurrentTileIndex(0);
			mShopList.add(c1);
			mShopList.add(c2);
			mShopList.add(c3);
			mShopList.add(c4);
			mShopList.add(c5);
		}
		else if(mode == SKIP_MODE)
		{
			//SKIP CONTENTS
			ShopObject c1 = new ShopObject(ShopScene.SHOP_CONTENTS_x, ShopScene.SHOP_CONTENTS_y[0], mShopCellTextureRegion, getVertexBufferObjectManager(),1,ShopObject.SKIP_THREE_COIN, 11,mShopScene,this);
			c1.attachChild(new Sprite(ShopScene.SHOP_CONTENTS_INNER[0], ShopScene.SHOP_CONTENTS_INNER[1], mShopTextureRegionLibrary.get(Texture_shop.SHOP_SKIPS_3_ID), getVertexBufferObjectManager()));

			ShopObject c2 = new ShopObject(ShopScene.SHOP_CONTENTS_x, ShopScene.SHOP_CONTENTS_y[1], mShopCellTextureRegion, getVertexBufferObjectManager(),1,ShopObject.SKIP_SIX_COIN,12, mShopScene,this);
			c2.attachChild(new Sprite(ShopScene.SHOP_CONTENTS_INNER[0], ShopScene.SHOP_CONTENTS_INNER[1], mShopTextureRegionLibrary.get(Texture_shop.SHOP_SKIPS_6_ID), getVertexBufferObjectManager()));

			ShopObject c3 = new ShopObject(ShopScene.SHOP_CONTENTS_x, ShopScene.SHOP_CONTENTS_y[2], mShopCellTextureRegion, getVertexBufferObjectManager(),1,ShopObject.SKIP_NINE_COIN,13,mShopScene,this);
			c3.attachChild(new Sprite(ShopScene.SHOP_CONTENTS_INNER[0], ShopScene.SHOP_CONTENTS_INNER[1], mShopTextureRegionLibrary.get(Texture_shop.SHOP_SKIPS_9_ID), getVertexBufferObjectManager()));

			ShopObject c4 = new ShopObject(ShopScene.SHOP_CONTENTS_x, ShopScene.SHOP_CONTENTS_y[3], mShopCellTextureRegion, getVertexBufferObjectManager(),1,ShopObject.SKIP_TWELVE_COIN,14,mShopScene,this);
			c4.attachChild(new Sprite(ShopScene.SHOP_CONTENTS_INNER[0], ShopScene.SHOP_CONTENTS_INNER[1], mShopTextureRegionLibrary.get(Texture_shop.SHOP_SKIPS_12_ID), getVertexBufferObjectManager()));
			
			mScrollRectangle_contents.attachChild(c1);
			mScrollRectangle_contents.attachChild(c2);
			mScrollRectangle_contents.attachChild(c3);
			mScrollRectangle_contents.attachChild(c4);
			// The skip tab has four cells, ids 11 to 14, so childCount is 4 instead of 5.
			mScrollRectangle_contents.childCount = 4;
			
			mShop_Episode_Button.setCurrentTileIndex(0);
			mShop_Solution_Button.setCurrentTileIndex(0);
			mShop_Skip_Button.setCurrentTileIndex(1);
			mShop_Coin_Button.setCurrentTileIndex(0);
			
			mShopList.add(c1);
			mShopList.add(c2);
			mShopList.add(c3);
			mShopList.add(c4);
		}
		else if(mode == COIN_MODE)
		{
			//COIN CONTENTS
			ShopObject c1 = new ShopObject(ShopScene.SHOP_CONTENTS_x, ShopScene.SHOP_CONTENTS_y[1], mShopCellTextureRegion, getVertexBufferObjectManager(),2,ShopObject.COIN_PURCHASE_1500,16,mShopScene,this);
			c1.attachChild(new Sprite(ShopScene.SHOP_CONTENTS_INNER[0], ShopScene.SHOP_CONTENTS_INNER[1], mShopTextureRegionLibrary.get(Texture_shop.SHOP_COINS_1500_ID), getVertexBufferObjectManager()));
			
			ShopObject c2 = new ShopObject(ShopScene.SHOP_CONTENTS_x, ShopScene.SHOP_CONTENTS_y[2], mShopCellTextureRegion, getVertexBufferObjectManager(),2,ShopObject.COIN_PURCHASE_3500,17,mShopScene,this);
			c2.attachChild(new Sprite(ShopScene.SHOP_CONTENTS_INNER[0], ShopScene.SHOP_CONTENTS_INNER[1], mShopTextureRegionLibrary.get(Texture_shop.SHOP_COINS_3500_ID), getVertexBufferObjectManager()));
			
			ShopObject c3 = new ShopObject(ShopScene.SHOP_CONTENTS_x, ShopScene.SHOP_CONTENTS_y[3], mShopCellTextureRegion, getVertexBufferObjectManager(),2,ShopObject.COIN_PURCHASE_9000,18,mShopScene,this);
			c3.attachChild(new Sprite(ShopScene.SHOP_CONTENTS_INNER[0], ShopScene.SHOP_CONTENTS_INNER[1], mShopTextureRegionLibrary.get(Texture_shop.SHOP_COINS_9000_ID), getVertexBufferObjectManager()));
			
			ShopObject c4 = new ShopObject(ShopScene.SHOP_CONTENTS_x, ShopScene.SHOP_CONTENTS_y[4], mShopCellTextureRegion, getVertexBufferObjectManager(),2,ShopObject.COIN_PURCHASE_20000,19,mShopScene,this);
			c4.attachChild(new Sprite(ShopScene.SHOP_CONTENTS_INNER[0], ShopScene.SHOP_CONTENTS_INNER[1], mShopTextureRegionLibrary.get(Texture_shop.SHOP_COINS_20000_ID), getVertexBufferObjectManager()));
			
			// Coin packs take slots 1 to 4; slot 0 goes to this free-coin cell, which uses its own
			// region and sits 13 px lower, and slot 5 to the like offer.
			ShopObject c6 = new ShopObject(ShopScene.SHOP_CONTENTS_x, ShopScene.SHOP_CONTENTS_y[0]+13, mShopFreeCoinTextureRegion, getVertexBufferObjectManager(),2,ShopObject.FREECOIN, 20,mShopScene,this);
			
			ShopObject c5 = null;
			// The like offer (id 15) is built, attached and listed only while FACEBOOK_LIKED reads
			// 0, giving six cells instead of five.
			int facebook_liked = SharedPreferences_getInt("FACEBOOK_LIKED");
			if(facebook_liked == 0)
			{
				c5 = new ShopObject(ShopScene.SHOP_CONTENTS_x, ShopScene.SHOP_CONTENTS_y[5], mShopCellTextureRegion, getVertexBufferObjectManager(),2,ShopObject.FACEBOOK_LIKE,15,mShopScene,this);
				c5.attachChild(new Sprite(ShopScene.SHOP_CONTENTS_INNER[0], ShopScene.SHOP_CONTENTS_INNER[1], mShopTextureRegionLibrary2.get(Texture_shop_2.SHOP_LIKE_ID), getVertexBufferObjectManager()));

			}
			
			mScrollRectangle_contents.attachChild(c1);
			mScrollRectangle_contents.attachChild(c2);
			mScrollRectangle_contents.attachChild(c3);
			mScrollRectangle_contents.attachChild(c4);
			// Cells are attached as c1–c4, then c6, then c5, which is not slot order.
			mScrollRectangle_contents.attachChild(c6);
			if(facebook_liked == 0) mScrollRectangle_contents.attachChild(c5);
			
			if(facebook_liked == 0) mScrollRectangle_contents.childCount = 6;
			else mScrollRectangle_contents.childCount = 5;
			
			mShop_Episode_Button.setCurrentTileIndex(0);
			mShop_Solution_Button.setCurrentTileIndex(0);
			mShop_Skip_Button.setCurrentTileIndex(0);
			mShop_Coin_Button.setCurrentTileIndex(1);
			
			
			mShopList.add(c1);
			mShopList.add(c2);
			mShopList.add(c3);
			mShopList.add(c4);
			mShopList.add(c6);
			if(facebook_liked == 0) mShopList.add(c5);
			
		}

	}
	
	/******************************************************************/
	/*********************** LEVEL SCENE ***********************/
	/******************************************************************/

	public void load_level_scene(int episode_num, int last_played_level) {
		mSoundHelper.playMainTheme();
		mLevelScene = new Scene();
		
		mLevelScene.attachChild(new Sprite(0, 0, mPackObjectTextureRegionLibrary.get(Texture_pack_object.LEV_BG_ID), getVertexBufferObjectManager()));
		
		mLevel_Back_Button = new ButtonSprite(LevelScene.BACK_BTN[0], LevelScene.BACK_BTN[1], mBackButtonTextureRegion.deepCopy(), getVertexBufferObjectManager())
		{
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN){
					mSoundHelper.playButtonDown();
				}
				
				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
			}
			
		};
		mLevel_Back_Button.setOnClickListener(this);
		mLevelScene.attachChild(mLevel_Back_Button);
		mLevelScene.registerTouchArea(mLevel_Back_Button);
		
		//LEVEL: levels 1-18 on the first page, 19-36 one screen to the right
		mLevelList.clear();
		// fetch_Round has to return at least 36 rounds for the episode, since entry i*6+j feeds
		// level i*6+j+1 and all 36 are read.
		ArrayList<DataRound> round_list = mDataAdapter.fetch_Round(episode_num);
		
		// The four cases differ only in the pack title and the cell region; any other episode
		// number adds no cells.
		switch(episode_num)
		{
			case 1 :
				mLevelScene.attachChild(new Sprite(LevelScene.PACK_NAME[0], LevelScene.PACK_NAME[1], mPackNameTextureRegionLibrary.get(Texture_pack_name.SUB_TITLE1_ID), getVertexBufferObjectManager()));
				for(int i = 0; i < 6; i++)
				{
					for (int j = 0; j < 6; j++) {
						// The lower bound always holds, so this tests level ≤ 18, which is rows 0
						// to 2.
						if (i * 6 + j + 1 >= 1 && i * 6 + j + 1 <= 18) {

							mLevelList.add(new RoundObject(LevelScene.LEVEL_INIT_X + LevelScene.LEVEL_WITH_HEIGHT[0] * j,
									LevelScene.LEVEL_INIT_Y + LevelScene.LEVEL_WITH_HEIGHT[1] * i, mPackObjectTextureRegionLibrary.get(Texture_pack_object.LEV_SUB1_ID).deepCopy(),
									getVertexBufferObjectManager(), 1, i * 6 + j + 1, mLevelScene, round_list.get(i * 6 + j).mAchieve,
									round_list.get(i * 6 + j).mMedal, this));

						} else {
							// Second-page cells move right by one camera width and reuse rows 0–2
							// through i−3; for example i=4, j=2 is level 27 at x LEVEL_INIT_X +
							// 800 + 2 × the width step and y LEVEL_INIT_Y + one height step.
							mLevelList.add(new RoundObject(LevelScene.LEVEL_INIT_X + CAMERA_WIDTH
									+ LevelScene.LEVEL_WITH_HEIGHT[0] * j, LevelScene.LEVEL_INIT_Y
									+ LevelScene.LEVEL_WITH_HEIGHT[1] * (i - 3), mPackObjectTextureRegionLibrary.get(Texture_pack_object.LEV_SUB1_ID).deepCopy(),
									getVertexBufferObjectManager(), 1, i * 6 + j + 1, mLevelScene, round_list.get(i * 6 + j).mAchieve,
									round_list.get(i * 6 + j).mMedal, this));
						}
					}	
				}
				
				break;
			case 2 :
				mLevelScene.attachChild(new Sprite(LevelScene.PACK_NAME[0], LevelScene.PACK_NAME[1], mPackNameTextureRegionLibrary.get(Texture_pack_name.SUB_TITLE2_ID), getVertexBufferObjectManager()));
				for(int i = 0; i < 6; i++)
				{
					for (int j = 0; j < 6; j++) {
						if (i * 6 + j + 1 >= 1 && i * 6 + j + 1 <= 18) {

							mLevelList.add(new RoundObject(LevelScene.LEVEL_INIT_X + LevelScene.LEVEL_WITH_HEIGHT[0] * j,
									LevelScene.LEVEL_INIT_Y + LevelScene.LEVEL_WITH_HEIGHT[1] * i, mPackObjectTextureRegionLibrary.get(Texture_pack_object.LEV_SUB2_ID).deepCopy(),
									getVertexBufferObjectManager(), 2, i * 6 + j + 1, mLevelScene, round_list.get(i * 6 + j).mAchieve,
									round_list.get(i * 6 + j).mMedal, this));
							
						} else {
							mLevelList.add(new RoundObject(LevelScene.LEVEL_INIT_X + CAMERA_WIDTH
									+ LevelScene.LEVEL_WITH_HEIGHT[0] * j, LevelScene.LEVEL_INIT_Y
									+ LevelScene.LEVEL_WITH_HEIGHT[1] * (i - 3), mPackObjectTextureRegionLibrary.get(Texture_pack_object.LEV_SUB2_ID).deepCopy(),
									getVertexBufferObjectManager(), 2, i * 6 + j + 1, mLevelScene, round_list.get(i * 6 + j).mAchieve,
									round_list.get(i * 6 + j).mMedal, this));
						}
					}	
				}
				
				break;
			case 3 :
				mLevelScene.attachChild(new Sprite(LevelScene.PACK_NAME[0], LevelScene.PACK_NAME[1], mPackNameTextureRegionLibrary.get(Texture_pack_name.SUB_TITLE3_ID), getVertexBufferObjectManager()));
				for(int i = 0; i < 6; i++)
				{
					for (int j = 0; j < 6; j++) {
						if (i * 6 + j + 1 >= 1 && i * 6 + j + 1 <= 18) {

							mLevelList.add(new RoundObject(LevelScene.LEVEL_INIT_X + LevelScene.LEVEL_WITH_HEIGHT[0] * j,
									LevelScene.LEVEL_INIT_Y + LevelScene.LEVEL_WITH_HEIGHT[1] * i, mPackObjectTextureRegionLibrary.get(Texture_pack_object.LEV_SUB3_ID).deepCopy(),
									getVertexBufferObjectManager(), 3, i * 6 + j + 1, mLevelScene, round_list.get(i * 6 + j).mAchieve,
									round_list.get(i * 6 + j).mMedal, this));

						} else {
							mLevelList.add(new RoundObject(LevelScene.LEVEL_INIT_X + CAMERA_WIDTH
									+ LevelScene.LEVEL_WITH_HEIGHT[0] * j, LevelScene.LEVEL_INIT_Y
									+ LevelScene.LEVEL_WITH_HEIGHT[1] * (i - 3), mPackObjectTextureRegionLibrary.get(Texture_pack_object.LEV_SUB3_ID).deepCopy(),
									getVertexBufferObjectManager(), 3, i * 6 + j + 1, mLevelScene, round_list.get(i * 6 + j).mAchieve,
									round_list.get(i * 6 + j).mMedal, this));
						}
					}	
				}
				
				break;
			case 4 :
				mLevelScene.attachChild(new Sprite(LevelScene.PACK_NAME[0], LevelScene.PACK_NAME[1], mPackNameTextureRegionLibrary.get(Texture_pack_name.SUB_TITLE4_ID), getVertexBufferObjectManager()));
				for(int i = 0; i < 6; i++)
				{
					for (int j = 0; j < 6; j++) {
						if (i * 6 + j + 1 >= 1 && i * 6 + j + 1 <= 18) {

							mLevelList.add(new RoundObject(LevelScene.LEVEL_INIT_X + LevelScene.LEVEL_WITH_HEIGHT[0] * j,
									LevelScene.LEVEL_INIT_Y + LevelScene.LEVEL_WITH_HEIGHT[1] * i, mPackObjectTextureRegionLibrary.get(Texture_pack_object.LEV_SUB4_ID).deepCopy(),
									getVertexBufferObjectManager(), 4, i * 6 + j + 1, mLevelScene, round_list.get(i * 6 + j).mAchieve,
									round_list.get(i * 6 + j).mMedal, this));

						} else {
							mLevelList.add(new RoundObject(LevelScene.LEVEL_INIT_X + CAMERA_WIDTH
									+ LevelScene.LEVEL_WITH_HEIGHT[0] * j, LevelScene.LEVEL_INIT_Y
									+ LevelScene.LEVEL_WITH_HEIGHT[1] * (i - 3), mPackObjectTextureRegionLibrary.get(Texture_pack_object.LEV_SUB4_ID).deepCopy(),
									getVertexBufferObjectManager(), 4, i * 6 + j + 1, mLevelScene, round_list.get(i * 6 + j).mAchieve,
									round_list.get(i * 6 + j).mMedal, this));
						}
					}
				}
				break;
		}
		
		// Medal codes: 1 gold, 2 silver, 3 bronze, 0 diamond, each drawn at (−20,−20) on its cell;
		// any other value shows no medal.
		for(int i = 0; i < 6; i++)
		{
			for (int j = 0; j < 6; j++) {
				if(mLevelList.get(i*6+j).medal == 1)
				{
					
					Sprite medal = new Sprite(-20, -20, mPackObjectTextureRegionLibrary.get(Texture_pack_object.LEV_SUB_GOLD_ID).deepCopy(), getVertexBufferObjectManager());
					mLevelList.get(i*6+j).attachChild(medal);
				}
				else if(mLevelList.get(i*6+j).medal == 2)
				{
					Sprite medal = new Sprite(-20, -20, mPackObjectTextureRegionLibrary.get(Texture_pack_object.LEV_SUB_SILVER_ID).deepCopy(), getVertexBufferObjectManager());
					mLevelList.get(i*6+j).attachChild(medal);
				}
				else if(mLevelList.get(i*6+j).medal == 3)
				{
					Sprite medal = new Sprite(-20, -20, mPackObjectTextureRegionLibrary.get(Texture_pack_object.LEV_SUB_BRONZE_ID).deepCopy(), getVertexBufferObjectManager());
					mLevelList.get(i*6+j).attachChild(medal);
				}
				else if(mLevelList.get(i*6+j).medal == 0)
				{
					Sprite medal = new Sprite(-20, -20, mPackObjectTextureRegionLibrary.get(Texture_pack_object.LEV_SUB_DIAMOND_ID).deepCopy(), getVertexBufferObjectManager());
					mLevelList.get(i*6+j).attachChild(medal);
				}
			}
		}
		
		//SCROLL TO THE SECOND PAGE
		if(last_played_level >= 19 )
		{
			// scroll_lev reads only the sign, so 1 moves the cells from page 1 to page 2; it is
			// set back to 0 straight away. The move is a modifier, so it plays once the scene
			// starts updating.
			mOffset_lev = 1;
			scroll_lev();
			mOffset_lev = 0;
		}
		

		// Number of gold results in the pack, shown as n/36.
		int gold = mDataAdapter.fetch_gold_count_pack(episode_num);
		Text gold_count = new Text(LevelScene.STAR_COUNT[0], LevelScene.STAR_COUNT[1], mSubNum_font, gold+"/36", getVertexBufferObjectManager());
		mLevelScene.attachChild(gold_count);
		
		Sprite gold_sprite_bright = new Sprite(LevelScene.STAR[0], LevelScene.STAR[1], mPackObjectTextureRegionLibrary.get(Texture_pack_object.GOLD_COUNT_BRIGHT_ID), getVertexBufferObjectManager());
		gold_sprite_bright.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
		// The glow pulses forever: alpha 0 to 1 over one second, then back to 0 over one second.
		gold_sprite_bright.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new AlphaModifier(1f, 0f, 1f),
				new AlphaModifier(1f, 1f, 0f)), -1));
		// The gold medal is a child of the glow at (15,15), so it is placed relative to the glow.
		Sprite gold_sprite = new Sprite(15f, 15f, mPackObjectTextureRegionLibrary.get(Texture_pack_object.LEV_SUB_GOLD_ID), getVertexBufferObjectManager());
		gold_sprite_bright.attachChild(gold_sprite);
		mLevelScene.attachChild(gold_sprite_bright);
		mLevelScene.setOnSceneTouchListener(this);
		
		mLevelScene.setTouchAreaBindingOnActionDownEnabled(true);
		mLevelScene.setTouchAreaBindingOnActionMoveEnabled(true);
		mEngine.setScene(mLevelScene);
	}
	
	/**
	 * Animates every level cell one page over 0.2 s. The page now showing is read from the first
	 * cell's init_x: LEVEL_INIT_X means page 1, LEVEL_INIT_X − 800 means page 2.
	 */
	public void scroll_lev()
	{
		for(final RoundObject object : mLevelList)
		{
			float from_x = object.getX();
			float from_y = object.getY();
			float to_x = 0;
			// Positive offset: from page 1 each cell goes to init_x − 800, from page 2 to its
			// left_x. Zero or negative offset: from page 1 to right_x, from page 2 to init_x +
			// 800.
			if(mOffset_lev > 0)
			{
				// init_x changes only when a cell's move finishes, so every cell in this loop sees
				// the same page test; if init_x matches neither page, to_x stays 0.
				if(mLevelList.get(0).init_x==LevelScene.LEVEL_INIT_X)
				{
					to_x = object.init_x-CAMERA_WIDTH;
				}
				else if(mLevelList.get(0).init_x==LevelScene.LEVEL_INIT_X - CAMERA_WIDTH)
				{
					to_x = object.left_x;
				}
			}
			else
			{
				if(mLevelList.get(0).init_x==LevelScene.LEVEL_INIT_X)
				{
					to_x = object.right_x;
				}
				else if(mLevelList.get(0).init_x==LevelScene.LEVEL_INIT_X - CAMERA_WIDTH)
				{
					to_x = object.init_x+CAMERA_WIDTH;
				}	
			}
			// Only x animates; y keeps its current value.
			object.registerEntityModifier(new MoveModifier(0.2f, from_x, to_x, from_y,from_y,new IEntityModifier.IEntityModifierListener() {
				
				@Override
				public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
				}
				
				@Override
				public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
					// Storing where the cell stopped makes the next call's page test and targets
					// start from that position.
					object.init_x = object.getX();
				}
			}));
		}
	}
	
	/******************************************************************/
	/*********************** EPISODE SCENE ***********************/
	/******************************************************************/

	public ButtonSprite mGameResetButton;
	/**
	 * Rebuilds the pack carousel only if it has been built before; load_episode_scen then sets the
	 * new one as the engine scene.
	 */
	public void refresh_episode_scene()
	{
		if(mEpisodeScene != null)
		{
			mEpisodeScene = null;
			load_episode_scen();
		}

	}
	/**
	 * Builds the pack carousel: four pack cards placed so the last played pack is in the centre
	 * slot, scaled by distance from the centre, with that card's name and score faded in.
	 * Positions are set first, then scale, then the snap, because both later steps depend on the
	 * final x.
	 */
	public void load_episode_scen() {
		// last_pack is 0 until a map has been loaded.
		if(mMapElement!=null)
			last_pack = mMapElement.packNumber;
		else 
			last_pack = 0;
		
		//EPISODE SCENE
		mEpisodeScene = new Scene();
		mEpisodeScene.attachChild(new Sprite(0, 0, mPackObjectTextureRegionLibrary.get(Texture_pack_object.LEV_BG_ID).deepCopy(), getVertexBufferObjectManager()));
		TextureRegion episode_frame = mPackObjectTextureRegionLibrary.get(Texture_pack_object.LEV_PACK_BG_ID);
		mEpisodeList.clear();
		// Centre position for one card frame; cards start at that x plus one INTERVAL_WIDTH per
		// pack, but episode_animation moves them straight away.
		float center_x = (CAMERA_WIDTH-episode_frame.getWidth())/2;
		float center_y = (CAMERA_HEIGHT-episode_frame.getHeight())/2;
		
		mEpisode1 = new EpisodeObject(center_x, center_y, episode_frame.deepCopy(),getVertexBufferObjectManager(),mEpisodeScene,1,mDataAdapter.getVisible_Episode(1),this);
		mEpisode2 = new EpisodeObject(center_x+EpisodeObject.INTERVAL_WIDTH*1, center_y, episode_frame.deepCopy(),getVertexBufferObjectManager(),mEpisodeScene,2,mDataAdapter.getVisible_Episode(2),this);
		mEpisode3 = new EpisodeObject(center_x+EpisodeObject.INTERVAL_WIDTH*2, center_y, episode_frame.deepCopy(),getVertexBufferObjectManager(),mEpisodeScene,3,mDataAdapter.getVisible_Episode(3),this);
		mEpisode4 = new EpisodeObject(center_x+EpisodeObject.INTERVAL_WIDTH*3, center_y, episode_frame.deepCopy(),getVertexBufferObjectManager(),mEpisodeScene,4,mDataAdapter.getVisible_Episode(4),this);
		
		mEpisodeList.add(mEpisode1);
		mEpisodeList.add(mEpisode2);
		mEpisodeList.add(mEpisode3);
		mEpisodeList.add(mEpisode4);
		
		
		
		
		mEpisode_Back_Button = new ButtonSprite(PackScene.PACK_BACK_BTN[0], PackScene.PACK_BACK_BTN[1], mBackButtonTextureRegion.deepCopy(), getVertexBufferObjectManager())
		{
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN){
					mSoundHelper.playButtonDown();
				}
				
				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
			}
		};
		mEpisode_Back_Button.setOnClickListener(this);
		mEpisodeScene.registerTouchArea(mEpisode_Back_Button);

		mEpisodeScene.attachChild(mEpisode_Back_Button);
		
		episode_animation();
		setScale();
		packScene_modifier();
		mEpisodeScene.setOnSceneTouchListener(this);
		mEpisodeScene.setTouchAreaBindingOnActionDownEnabled(true);
		mEpisodeScene.setTouchAreaBindingOnActionMoveEnabled(true);
		mEngine.setScene(mEpisodeScene);
	}
	// places the packs so that the last played one is centred
	public void episode_animation()
	{
		float[] move_value = new float[4]; 
		// Packs are placed so that the last played pack sits at POSITION_FOUR, the slot where
		// getSnapModifier shows the pack name. For last_pack 4, pack 1 goes to POSITION_ONE. Any
		// other last_pack leaves all four x values at 0.
		if(last_pack ==1 ||last_pack ==0)
		{
			move_value[0] = EpisodeObject.POSITION_FOUR;
			move_value[1] = EpisodeObject.POSITION_FIVE;
			move_value[2] = EpisodeObject.POSITION_SIX;
			move_value[3] = EpisodeObject.POSITION_SEVEN;
		}
		else if(last_pack == 2)
		{
			move_value[0] = EpisodeObject.POSITION_THREE;
			move_value[1] = EpisodeObject.POSITION_FOUR;
			move_value[2] = EpisodeObject.POSITION_FIVE;
			move_value[3] = EpisodeObject.POSITION_SIX;
		}
		else if(last_pack == 3)
		{
			move_value[0] = EpisodeObject.POSITION_TWO;
			move_value[1] = EpisodeObject.POSITION_THREE;
			move_value[2] = EpisodeObject.POSITION_FOUR;
			move_value[3] = EpisodeObject.POSITION_FIVE;
		}
		else if(last_pack == 4)
		{
			move_value[0] = EpisodeObject.POSITION_ONE;
			move_value[1] = EpisodeObject.POSITION_TWO;
			move_value[2] = EpisodeObject.POSITION_THREE;
			move_value[3] = EpisodeObject.POSITION_FOUR;
		}
		
		// Each card takes the slot for its own PackNUM (1 to 4); y is unchanged.
		for(EpisodeObject object : mEpisodeList)
		{
			for(int i = 0; i <move_value.length; i++)
			{
				if(object.PackNUM == i+1)
				{
					object.setPosition(move_value[i], object.getY());
				}
			}
		}
	}
	// shrinks packs the farther they are from the screen centre
	public void setScale()
	{
		float[] difference = new float[mEpisodeList.size()];
		for(int i = 0; i < difference.length; i++)
		{
			// Integer division, giving 400 for the 800-wide camera.
			float cameraCenterX = CAMERA_WIDTH/2;
			float x = mEpisodeList.get(i).getX();
			// Scale is 1 − 0.2 × the distance between card centre and screen centre in
			// INTERVAL_WIDTH units: a centred card keeps 1.0, one interval away 0.8, two away 0.6.
			difference[i] = Math.abs(cameraCenterX - (mEpisodeList.get(i).getWidth()/2+x)) * -0.2f/EpisodeObject.INTERVAL_WIDTH;
			mEpisodeList.get(i).setScale(1f+difference[i]);
		}
	}

	/**
	 * Chooses where the cards snap after a drag. Drags shorter than MINIMUM_SCROLL either way
	 * return every card to its init_x; longer ones shift all cards one INTERVAL_WIDTH in the
	 * drag's direction unless the end pack is already centred. An offset of exactly 0 or exactly
	 * ±MINIMUM_SCROLL starts no snap.
	 */
	public void gotoPosition()
	{
		// Targets are built from init_x, the positions before the drag began, not from the dragged
		// positions.
		ArrayList<SpriteMap> spriteMap = new ArrayList<SpriteMap>();
		for(EpisodeObject object : mEpisodeList)
		{
			spriteMap.add(new SpriteMap(object, object.init_x));
		}
		
		if(mOffset > 0)
		{
			if(mOffset < EpisodeObject.MINIMUM_SCROLL)
			{
				snapPacks(spriteMap, 0);
			}
			else if(mOffset > EpisodeObject.MINIMUM_SCROLL)
			{
				// A move to the left is allowed while pack 1 is right of POSITION_ONE; at
				// POSITION_ONE pack 4 is already in the centre slot, so the cards snap back
				// instead.
				if(mEpisodeList.get(0).getX()> EpisodeObject.POSITION_ONE)
					snapPacks(spriteMap, -EpisodeObject.INTERVAL_WIDTH);
				else
					snapPacks(spriteMap, 0);
			}
		}
		else if(mOffset < 0)
		{
			if(mOffset > -EpisodeObject.MINIMUM_SCROLL)
			{
				snapPacks(spriteMap, 0);
			}
			else if(mOffset < -EpisodeObject.MINIMUM_SCROLL)
			{
					// A move to the right is allowed while pack 1 is left of POSITION_FOUR, the
					// centre slot; once pack 1 is there the cards snap back.
					if(mEpisodeList.get(0).getX()<EpisodeObject.POSITION_FOUR)
						snapPacks(spriteMap, EpisodeObject.INTERVAL_WIDTH);
					else
						snapPacks(spriteMap, 0);

			}
		}
		
		
		
	}
	/**
	 * Starts one snap per card, from its current x and scale to its stored x plus shift; y stays
	 * the same.
	 */
	public void snapPacks(ArrayList<SpriteMap> spriteMap , float shift)
	{
		for(SpriteMap map : spriteMap)
		{
			map.sprite.registerEntityModifier(getSnapModifier(map.sprite.getX(),map.x+shift, map.sprite.getY(), map.sprite.getY(), map.sprite.getScaleX()));
		}
	}
	

	
	/**
	 * Combines a 0.1 s eased move with a scale to the size the destination implies, using the
	 * setScale formula with EPISODE_WIDTH in place of the card's width.
	 */
	public ParallelEntityModifier getSnapModifier(float start_x, final float dest_x, float start_y, float dest_y, float fromeScale)
	{
		MoveModifier mm = new MoveModifier(0.1f, start_x, dest_x, start_y, dest_y, EaseSineOut.getInstance());
		// Example: a destination that puts the card's centre on x 400 gives difference 0 and scale
		// 1; one INTERVAL_WIDTH away gives −0.2 and scale 0.8.
		float difference = Math.abs(CAMERA_WIDTH/2 - (EpisodeObject.EPISODE_WIDTH/2+dest_x)) * -0.2f/EpisodeObject.INTERVAL_WIDTH;

		ScaleModifier sm = new ScaleModifier(0.1f, fromeScale, 1f+difference, fromeScale, 1f+difference);
		return new ParallelEntityModifier(new IEntityModifier.IEntityModifierListener() {
			
			@Override
			public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
			}
			
			// Runs each time one card's snap ends. Every card's init_x is reset to its current x
			// and the drag values to 0, so the next drag is measured from here.
			@Override
			public void onModifierFinished(IModifier<IEntity> pModifier,
					final IEntity pItem) {
				// the pack that ends up in the centre shows its name and score
				for(final EpisodeObject object : mEpisodeList)
				{
					// Storing the current x as init_x makes gotoPosition and move_clear use the
					// snapped positions.
					object.init_x = object.getX();
					mOffset = 0;
					mDownX = 0;
					// Only the card whose own snap just ended, and only when it was aimed at
					// POSITION_FOUR, gets new name and score sprites; clearing the holder's
					// modifiers stops a fade that may still be running.
					if(pItem.equals(object) && dest_x == EpisodeObject.POSITION_FOUR)
					{
						pItem.getChild(0).detachChildren();
						pItem.getChild(0).clearEntityModifiers();
						pItem.getChild(0).attachChild(createPackNameSprite(object.PackNUM));
						pItem.getChild(0).attachChild(createPackScoreSprite(object.PackNUM));
					}
				}
				// Played once for each card whose snap finishes.
				mSoundHelper.playScroll();
			}
		}, mm, sm);
	}
	
	/**
	 * Returns the pack's title sprite at PackScene.PACK_NAME, fading in from alpha 0 to 1 over 0.5
	 * s; packNum must be 1 to 4.
	 */
	public Sprite createPackNameSprite(int packNum)
	{
		AlphaModifier am = new AlphaModifier(0.5f, 0, 1);
		ParallelEntityModifier pm = new ParallelEntityModifier(am);
		Sprite mPackName = null;
		
		if(packNum==1)
		{
			mPackName = new Sprite(PackScene.PACK_NAME[0], PackScene.PACK_NAME[1], mPackNameTextureRegionLibrary.get(Texture_pack_name.SUB_TITLE1_ID).deepCopy(), this.getVertexBufferObjectManager());
			
		}
		else if(packNum==2)
		{
			mPackName = new Sprite(PackScene.PACK_NAME[0], PackScene.PACK_NAME[1], mPackNameTextureRegionLibrary.get(Texture_pack_name.SUB_TITLE2_ID).deepCopy(), this.getVertexBufferObjectManager());
			
		}
		else if(packNum==3)
		{
			mPackName = new Sprite(PackScene.PACK_NAME[0], PackScene.PACK_NAME[1], mPackNameTextureRegionLibrary.get(Texture_pack_name.SUB_TITLE3_ID).deepCopy(), this.getVertexBufferObjectManager());
		}
		else if(packNum==4)
		{
			mPackName = new Sprite(PackScene.PACK_NAME[0], PackScene.PACK_NAME[1], mPackNameTextureRegionLibrary.get(Texture_pack_name.SUB_TITLE4_ID).deepCopy(), this.getVertexBufferObjectManager());

		}
		mPackName.registerEntityModifier(pm);
		// Blending is turned on so the alpha fade is visible.
		mPackName.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
		return mPackName;
		
	}
	/**
	 * Returns a score label sprite with the pack's episode score as a Text child placed 5 px right
	 * of the label, both fading in over 0.5 s; packNum must be 1 to 4.
	 */
	public Sprite createPackScoreSprite(int packNum)
	{

		AlphaModifier am = new AlphaModifier(0.5f, 0, 1);
		ParallelEntityModifier pm = new ParallelEntityModifier(am);
		Text score = null;
		// The label's width sets where the number starts, so the number never overlaps the label.
		Sprite score_sprite = new Sprite(PackScene.PACK_SCORE[0], PackScene.PACK_SCORE[1], mPackNameTextureRegionLibrary.get(Texture_pack_name.PACK_SCORE_ID).deepCopy(), this.getVertexBufferObjectManager());
		if(packNum==1)
		{
			score = new Text(score_sprite.getWidth()+5, 5, mPackScore_font, mDataAdapter.getEpisodeScore(1)+"", getVertexBufferObjectManager());
		}
		else if(packNum==2)
		{
			score = new Text(score_sprite.getWidth()+5, 5, mPackScore_font, mDataAdapter.getEpisodeScore(2)+"", getVertexBufferObjectManager());
		}
		else if(packNum==3)
		{
			score = new Text(score_sprite.getWidth()+5, 5, mPackScore_font, mDataAdapter.getEpisodeScore(3)+"", getVertexBufferObjectManager());
		}
		else if(packNum==4)
		{
			score = new Text(score_sprite.getWidth()+5, 5, mPackScore_font, mDataAdapter.getEpisodeScore(4)+"", getVertexBufferObjectManager());
		}
		score_sprite.attachChild(score);
		score_sprite.registerEntityModifier(pm);
		// The text gets its own copy: a modifier keeps its state and runs on one entity.
		score.registerEntityModifier(pm.deepCopy());
		score.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
		score_sprite.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
		return score_sprite;
		
	}
	/**
	 * Starts a snap from the centre card to its own position, so nothing moves, only to run
	 * getSnapModifier's finish listener, which shows that card's name and score. last_pack 0 or 1
	 * picks pack 1; a last_pack with no matching card starts nothing.
	 */
	public void packScene_modifier()
	{
		for(EpisodeObject object : mEpisodeList)
		{
			if(((last_pack == 0 || last_pack ==1) && object.PackNUM==1)||last_pack == object.PackNUM)
			{
				// Start and end are the same point; the listener then sees dest_x equal to
				// POSITION_FOUR for the card episode_animation placed there.
				object.registerEntityModifier(getSnapModifier(object.getX(),object.getX(), object.getY(), object.getY(), object.getScaleY()));
				break;
			}
		}
	}

	/**
	 * Fades out the name and score of any card whose holder has exactly two children, the name and
	 * the score sprite, then detaches them.
	 */
	public void removePackName()
	{
		for(final EpisodeObject object : mEpisodeList)
		{
			// The count of two separates a card that shows its name and score from one that does
			// not.
			if(object.getChild(0).getChildCount() == 2)
			{
				object.getChild(0).getChild(0).registerEntityModifier(removePackNameModifier());
				object.getChild(0).getChild(1).registerEntityModifier(removePackNameModifier2());
				// The score Text is a child of the score label and gets its own fade, since the
				// label's fade does not change the text's alpha.
				object.getChild(0).getChild(1).getFirstChild().registerEntityModifier(removePackNameModifier2());
			}
			
		}
	}
		
	

	/**
	 * A half-second fade to transparent, after which the entity detaches itself from its parent.
	 */
	public ParallelEntityModifier removePackNameModifier()
	{
		AlphaModifier am = new AlphaModifier(0.5f, 1, 0);
		return new ParallelEntityModifier(new IEntityModifier.IEntityModifierListener() {
			
			@Override
			public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
			}
			
			@Override
			public void onModifierFinished(IModifier<IEntity> pModifier, final IEntity pItem) {
				// The detach is posted to the update thread so it runs after the current update
				// pass, not while the entity tree is being walked and its modifiers are running.
				runOnUpdateThread(new Runnable() {
					
					@Override
					public void run() {
						pItem.detachSelf();
					}
				});
				
			}
		}, am);
	}
	
	/**
	 * Same behaviour as removePackNameModifier: a half-second fade followed by a detach on the
	 * update thread.
	 */
	public ParallelEntityModifier removePackNameModifier2()
	{
		AlphaModifier am = new AlphaModifier(0.5f, 1, 0);
		return new ParallelEntityModifier(new IEntityModifier.IEntityModifierListener() {
			
			@Override
			public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
			}
			
			@Override
			public void onModifierFinished(IModifier<IEntity> pModifier, final IEntity pItem) {
				runOnUpdateThread(new Runnable() {
					
					@Override
					public void run() {
						pItem.detachSelf();
					}
				});
				
			}
		}, am);
	}
	
	/**
	 * Keeps the cards under the finger during a drag: each card sits at init_x − mOffset, for
	 * example init_x 300 and mOffset 50 place it at 250.
	 */
	public void move_clear()
	{
		for(EpisodeObject object : mEpisodeList)
		{
			object.setPosition(object.init_x + (-mOffset), object.getY());
			// Running snap modifiers are cleared so they do not move the card away from the
			// dragged position.
			object.clearEntityModifiers();
		}
	}
	
	
	/******************************************************************/
	/***********************ETC ***********************/
	/******************************************************************/

	@Override
	public EngineOptions onCreateEngineOptions() {
		// The camera covers exactly the 800×480 logical screen.
		mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		// Full screen with landscape orientation fixed; FillResolutionPolicy stretches the camera
		// over the whole surface without keeping the aspect ratio.
		final EngineOptions eo = new EngineOptions(true, EngineOptions.ScreenOrientation.LANDSCAPE_FIXED, new FillResolutionPolicy(), this.mCamera);
		// Both music and sound are enabled so the engine provides both managers.
		eo.getAudioOptions().setNeedsMusic(true);
		eo.getAudioOptions().setNeedsSound(true);
		
		return eo;
	}
	@Override
	protected void onCreateResources() {
		// The shared counter is reset before any texture loads, so CheckTextureCount counts from
		// zero up to 24.
		Texture.loaded_texture_count = 0;
		// Only the loading pack is loaded at this point; everything else comes later through
		// assetsToLoad.
		mLoadingTextureRegionLibrary = TextureLoader.loader_LoadingTexture(this).getTexturePackTextureRegionLibrary();
	}
	
	@Override
	protected Scene onCreateScene() {
		// mSoundHelper is used two lines down, so it has to be set before the engine asks for the
		// scene.
		mResourceManager = new ResourceManager(this);
		mSoundHelper.setSoundResume();
		// Marks the loading screen until a menu scene is loaded through load_Scene_conroller.
		SCENE_NUMBER = LOADING_SCENE;
		mLoadScene = new Scene();
		mLoadScene.setBackground(new Background(1,1,1));
		TextureRegion bliss_region = mLoadingTextureRegionLibrary.get(Texture_loading.DEFAULT_BLISS_ID);
		// The splash is centred on the camera, the same way as the shop background.
		Sprite bliss = new Sprite((CAMERA_WIDTH-bliss_region.getWidth())/2, (CAMERA_HEIGHT-bliss_region.getHeight())/2, bliss_region, this.getVertexBufferObjectManager());
		mLoadScene.attachChild(bliss);

		return mLoadScene;
	}

	

	@Override
	protected void onSetContentView() {
		super.onSetContentView();
	}

	@Override
	protected int getLayoutID() {
		// Runs while the content view is set up; the display's pixel size and the camera size are
		// stored in the App singleton before the layout id is returned.
		DisplayMetrics displayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		app = App.getInstance();
		app.setDisplayWidth(displayMetrics.widthPixels);
		app.setDisplayHeight(displayMetrics.heightPixels);
		app.setCameraWidth(CAMERA_WIDTH);
		app.setCameraHeight(CAMERA_HEIGHT);
		
		return R.layout.main;
	}

	@Override
	protected int getRenderSurfaceViewID() {
		return R.id.xmllayoutexample_rendersurfaceview;
	}

	
	/**
	 * Creates a six-sided polygon body for pShape in the given world with the given type and
	 * fixture.
	 */
	public Body createHexagonBody(final PhysicsWorld pPhysicsWorld, final IAreaShape pShape, final BodyDef.BodyType pBodyType, final FixtureDef pFixtureDef) {
		// The vertices span ±0.51875 in x and ±0.4059375 in y around the body centre, listed in
		// order around the outline.
		final Vector2[] vertices = {new Vector2(0.259375f,-0.4059375f),new Vector2(0.51875f,0f),new Vector2(0.259375f,0.4059375f),new Vector2(-0.259375f,0.4059375f),new Vector2(-0.51875f,0f),new Vector2(-0.259375f,-0.4059375f)};

		return PhysicsFactory.createPolygonBody(pPhysicsWorld, pShape, vertices, pBodyType, pFixtureDef);
	}
	
	

	/**
	 * Writes one string into the GAME_INFO preferences file in private mode (0).
	 */
	public void SharedPreferences_setString(String key, String value)
	{
	    SharedPreferences settings =
	      getApplicationContext().getSharedPreferences("GAME_INFO", 0);
	    SharedPreferences.Editor editor = settings.edit();
	    editor.putString(key, value);
	    // commit writes to storage synchronously on the calling thread before returning.
	    editor.commit();
	}
	
	/**
	 * Reads one string from the same GAME_INFO file that SharedPreferences_setString writes.
	 */
	public String SharedPreferences_getString(String key)
	{
		return getApplicationContext().getSharedPreferences("GAME_INFO", 0).getString(key, "");
	}
	
	/**
	 * Writes one int into GAME_INFO; the flags in this class, such as FULL_VERSION and
	 * ADS_DISABLED, are written through here with the value 1.
	 */
	public void SharedPreferences_setInt(String key, int value)
	{
	    SharedPreferences settings =
	      getApplicationContext().getSharedPreferences("GAME_INFO", 0);
	    SharedPreferences.Editor editor = settings.edit();
	    editor.putInt(key, value);
	    editor.commit();
	}
	
	/**
	 * Reads one int from GAME_INFO; a missing key reads as 0, which each flag check in this class
	 * treats as not set.
	 */
	public int SharedPreferences_getInt(String key)
	{
			SharedPreferences prefs = getApplicationContext().getSharedPreferences("GAME_INFO", 0);	
			return prefs.getInt(key, 0);
	}

}
