/*
 * Loads the game's textures from assets and hands them to the activity. Most methods parse a
 * TexturePack XML from a folder under image/ and return it, and many also store it in a
 * CustomLayoutGameActivity field. Some call loadTexture right away, while the rest only parse and
 * leave loading to the caller. Other methods place a single PNG at (0,0) of a new
 * BitmapTextureAtlas. The three button methods run after a pack is parsed and build
 * TiledTextureRegions from its region library onto activity fields. A TexturePackParseException is
 * printed and swallowed, so the caller gets null, the passed-in pack or a field's earlier value
 * instead.
 */
package com.velsavio.ratfishing_gles2.texture;

import android.util.Log;

import com.velsavio.ratfishing.CustomLayoutGameActivity;
import com.velsavio.ratfishing_gles2.packing.Texture_main_object;
import com.velsavio.ratfishing_gles2.packing.Texture_shop;
import com.velsavio.ratfishing_gles2.packing.Texture_shop_2;

import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePack;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePackLoader;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePackTextureRegionLibrary;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.exception.TexturePackParseException;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;

/**
 * The class itself has no state; many methods write into fields of the activity they are given, so
 * calling one again replaces what an earlier call stored there.
 */
public class TextureLoader {
	/**
	 * Parses torch.xml from image/torch/ and loads its texture at once. On a parse failure the
	 * activity field is not assigned, so the return is whatever it held before.
	 */
	public static TexturePack load_torch(CustomLayoutGameActivity gameActivity) {
		TexturePackLoader pTexturePackLoader;
		try {
			// The loader gets the asset folder, and loadFromAsset gets only the XML file name
			// inside that folder.
			pTexturePackLoader = new TexturePackLoader("image/torch/");
			gameActivity.mTorchTexturePack = pTexturePackLoader.loadFromAsset(gameActivity, "torch.xml");
			// Runs only if parsing succeeded; an exception from here is not a
			// TexturePackParseException, so it is not caught and reaches the caller.
			gameActivity.mTorchTexturePack.loadTexture(gameActivity.getTextureManager());
		} catch (TexturePackParseException e) {
			// Only parse failures are caught; the stack trace is printed and execution falls
			// through to the return.
			e.printStackTrace();
		}
		return gameActivity.mTorchTexturePack;
	}
	/**
	 * Parses cheese.xml but, unlike load_torch, does not load the texture, so the caller has to
	 * call loadTexture on the returned pack before drawing from it.
	 */
	public static TexturePack load_cheese(CustomLayoutGameActivity gameActivity) {
		TexturePackLoader pTexturePackLoader;
		try {
			pTexturePackLoader = new TexturePackLoader("image/cheese/");
			gameActivity.mCheeseTexturePack = pTexturePackLoader.loadFromAsset(gameActivity, "cheese.xml");
		} catch (TexturePackParseException e) {
			e.printStackTrace();
		}
		return gameActivity.mCheeseTexturePack;
	}
	/**
	 * Keeps the pack only in a local, so the activity holds no reference unless the caller stores
	 * the result; returns null if parsing fails.
	 */
	public static TexturePack loader_LoadingTexture(CustomLayoutGameActivity gameActivity) {
		TexturePack pTexturePack = null;
		TexturePackLoader pTexturePackLoader;
		try {
			pTexturePackLoader = new TexturePackLoader("image/loading/");
			pTexturePack = pTexturePackLoader.loadFromAsset(gameActivity, "loading.xml");
			// If loadFromAsset threw, this line is skipped, so loadTexture is never called on a
			// null pack.
			pTexturePack.loadTexture(gameActivity.getTextureManager());
		} catch (TexturePackParseException e) {
			e.printStackTrace();
		}
		return pTexturePack;
	}
	/**
	 * The pTexturePack argument is only a fallback: a successful parse overwrites it, and it is
	 * returned unchanged when main_object.xml fails to parse. The activity serves only as the
	 * asset context and for its texture manager.
	 */
	public static TexturePack loader_MainObject_Texture(CustomLayoutGameActivity gameActivity, TexturePack pTexturePack) {
		TexturePackLoader pTexturePackLoader;
		try {
			pTexturePackLoader = new TexturePackLoader("image/main_object/");
			pTexturePack = pTexturePackLoader.loadFromAsset(gameActivity, "main_object.xml");
			pTexturePack.loadTexture(gameActivity.getTextureManager());
		} catch (TexturePackParseException e) {
			e.printStackTrace();
		}
		
		return pTexturePack;
	}
	/**
	 * All regions share pTexturePack's texture, so that pack has to be loaded before these are
	 * drawn. The Texture_main_object ids follow the sheet's XML; exporting the sheet with a
	 * different order changes them. Tiles follow argument order.
	 */
	public static void load_main_button(CustomLayoutGameActivity gameActivity, TexturePack pTexturePack, TexturePackTextureRegionLibrary library) {
	
		// Each region takes the pack's single texture plus two library regions, tile 0 from the
		// plain id and tile 1 from its _P counterpart, so a sprite switching between tile 0 and 1
		// swaps those two images.
		gameActivity.mPlayButtonTextureRgion = new TiledTextureRegion(pTexturePack.getTexture(), library.get(Texture_main_object.MAIN_PLAY_BTN_ID), library.get(Texture_main_object.MAIN_PLAY_BTN_P_ID));
		gameActivity.mCreditButtonTextureRegion = new TiledTextureRegion(pTexturePack.getTexture(), library.get(Texture_main_object.MAIN_CREDITS_BTN_ID), library.get(Texture_main_object.MAIN_CREDITS_BTN_P_ID));
		// Four tiles: indexes 0 and 1 come from the SOUND_ON ids, 2 and 3 from the SOUND_OFF ids,
		// so code choosing a tile by index depends on this order.
		gameActivity.mSoundButtonTextureRegion = new TiledTextureRegion(pTexturePack.getTexture(), library.get(Texture_main_object.MAIN_SOUND_ON_ID), library.get(Texture_main_object.MAIN_SOUND_ON_P_ID), library.get(Texture_main_object.MAIN_SOUND_OFF_ID),library.get(Texture_main_object.MAIN_SOUND_OFF__ID));
		gameActivity.mShopButtonTextureRegion = new TiledTextureRegion(pTexturePack.getTexture(), library.get(Texture_main_object.MAIN_SHOP_BTN_ID), library.get(Texture_main_object.MAIN_SHOP_BTN_P_ID));
		gameActivity.mBackButtonTextureRegion = new TiledTextureRegion(pTexturePack.getTexture(), library.get(Texture_main_object.MAIN_BACK_BTN_ID), library.get(Texture_main_object.MAIN_BACK_BTN_P_ID));
		// Four frames in order EYE1 to EYE4, so tile index n shows EYE(n+1); for example tile 2 is
		// EYE3.
		gameActivity.mMainEyeTextureRegion = new TiledTextureRegion(pTexturePack.getTexture(), library.get(Texture_main_object.MAIN_EYE1_ID), library.get(Texture_main_object.MAIN_EYE2_ID),library.get(Texture_main_object.MAIN_EYE3_ID) ,library.get(Texture_main_object.MAIN_EYE4_ID));
		gameActivity.mOpenFeintButtonTextureRegion = new TiledTextureRegion(pTexturePack.getTexture(), library.get(Texture_main_object.MAIN_OPF_BTN_ID), library.get(Texture_main_object.MAIN_OPF_BTN_P_ID));
		gameActivity.mFreeCoinTextureRegion = new TiledTextureRegion(pTexturePack.getTexture(), library.get(Texture_main_object.GET_FREE_COINS_BTN_ID), library.get(Texture_main_object.GET_FREE_COINS_BTN_P_ID));
		gameActivity.mMoreButtonTextureRegion = new TiledTextureRegion(pTexturePack.getTexture(), library.get(Texture_main_object.MAIN_MORE_BTN_ID), library.get(Texture_main_object.MAIN_MORE_BTN_P_ID));
		gameActivity.mNewsButtonTextureRegion = new TiledTextureRegion(pTexturePack.getTexture(), library.get(Texture_main_object.MAIN_NEWS_BTN_ID), library.get(Texture_main_object.MAIN_NEWS_BTN_P_ID));
		gameActivity.mFullVersionButtonTextureRegion = new TiledTextureRegion(pTexturePack.getTexture(), library.get(Texture_main_object.GET_FULL_VERSION_BUTTON_ID), library.get(Texture_main_object.GET_FULL_VERSION_BUTTON_P_ID));
	}
	/**
	 * Stores the conveyor pack on the activity without loading its texture; on a parse failure the
	 * field keeps its earlier value.
	 */
	public static TexturePack loader_Conveyor_Texture(CustomLayoutGameActivity gameActivity) {
		TexturePackLoader pTexturePackLoader;
		try {
			pTexturePackLoader = new TexturePackLoader("image/conveyor/");
			gameActivity.mConveyorTexturePack = pTexturePackLoader.loadFromAsset(gameActivity, "conveyor.xml");
		} catch (TexturePackParseException e) {
			e.printStackTrace();
		}
		return gameActivity.mConveyorTexturePack;
	}
	/**
	 * Makes a 408x919 atlas, hands it to the texture manager and places credits_eng.png at (0,0);
	 * only the region is returned, and the atlas is reachable only through it.
	 */
	public static ITextureRegion loader_Credit_Texture(CustomLayoutGameActivity gameActivity) {
		// The PNG goes at (0,0), so it has to fit within 408 by 919 pixels.
		BitmapTextureAtlas pBitmapTextureAtlas = new BitmapTextureAtlas(408, 919, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		pBitmapTextureAtlas.load(gameActivity.getTextureManager());
		return BitmapTextureAtlasTextureRegionFactory.createFromAsset(pBitmapTextureAtlas, gameActivity, "image/credits_eng/credits_eng.png", 0, 0);
	}
	/**
	 * Parses game_object.xml into mGameObjectTexture1 without loading its texture;
	 * loader_GameObject2_Texture reads game_object2.xml from the same folder into a separate
	 * field.
	 */
	public static TexturePack loader_GameObject_Texture(CustomLayoutGameActivity gameActivity) {
		TexturePackLoader pTexturePackLoader;
		try {
			pTexturePackLoader = new TexturePackLoader("image/game_object/");
			gameActivity.mGameObjectTexture1 = pTexturePackLoader.loadFromAsset(gameActivity, "game_object.xml");
		} catch (TexturePackParseException e) {
			e.printStackTrace();
		}
		return gameActivity.mGameObjectTexture1;
	}
	public static TexturePack loader_GameObject2_Texture(CustomLayoutGameActivity gameActivity) {
		TexturePackLoader pTexturePackLoader;
		try {
			pTexturePackLoader = new TexturePackLoader("image/game_object/");
			gameActivity.mGameObjectTexture2 = pTexturePackLoader.loadFromAsset(gameActivity, "game_object2.xml");
		} catch (TexturePackParseException e) {
			e.printStackTrace();
		}
		return gameActivity.mGameObjectTexture2;
	}
	/**
	 * The four ground loaders differ only in folder, XML name and target field; none loads the
	 * texture, so the caller loads each pack it uses.
	 */
	public static TexturePack loader_Ground_1_Texture(CustomLayoutGameActivity gameActivity) {
		TexturePackLoader pTexturePackLoader;
		try {
			pTexturePackLoader = new TexturePackLoader("image/ground_1/");
			gameActivity.mGround_1_TexturePack = pTexturePackLoader.loadFromAsset(gameActivity, "ground_1.xml");
		} catch (TexturePackParseException e) {
			e.printStackTrace();
		}
		return gameActivity.mGround_1_TexturePack;
	}
	public static TexturePack loader_Ground_2_Texture(CustomLayoutGameActivity gameActivity) {
		TexturePackLoader pTexturePackLoader;
		try {
			pTexturePackLoader = new TexturePackLoader("image/ground_2/");
			gameActivity.mGround_2_TexturePack = pTexturePackLoader.loadFromAsset(gameActivity, "ground_2.xml");
		} catch (TexturePackParseException e) {
			e.printStackTrace();
		}
		return gameActivity.mGround_2_TexturePack;
	}
	public static TexturePack loader_Ground_3_Texture(CustomLayoutGameActivity gameActivity) {
		TexturePackLoader pTexturePackLoader;
		try {
			pTexturePackLoader = new TexturePackLoader("image/ground_3/");
			gameActivity.mGround_3_TexturePack = pTexturePackLoader.loadFromAsset(gameActivity, "ground_3.xml");
		} catch (TexturePackParseException e) {
			e.printStackTrace();
		}
		return gameActivity.mGround_3_TexturePack;
	}
	public static TexturePack loader_Ground_4_Texture(CustomLayoutGameActivity gameActivity) {
		TexturePackLoader pTexturePackLoader;
		try {
			pTexturePackLoader = new TexturePackLoader("image/ground_4/");
			gameActivity.mGround_4_TexturePack = pTexturePackLoader.loadFromAsset(gameActivity, "ground_4.xml");
		} catch (TexturePackParseException e) {
			e.printStackTrace();
		}
		return gameActivity.mGround_4_TexturePack;
	}
	/**
	 * Same parse-only pattern for ice.xml; on failure mIceTexturePack and the return keep their
	 * earlier value.
	 */
	public static TexturePack loader_Ice_Texture(CustomLayoutGameActivity gameActivity) {
		TexturePackLoader pTexturePackLoader;
		try {
			pTexturePackLoader = new TexturePackLoader("image/ice/");
			gameActivity.mIceTexturePack = pTexturePackLoader.loadFromAsset(gameActivity, "ice.xml");
		} catch (TexturePackParseException e) {
			e.printStackTrace();
		}
		return gameActivity.mIceTexturePack;
	}
	/**
	 * The three intro images use 860-wide atlases with heights 860, 484 and 813, each holding one
	 * PNG at (0,0) and loaded on the spot.
	 */
	public static ITextureRegion loader_Intro1_Texture(CustomLayoutGameActivity gameActivity) {
		BitmapTextureAtlas pBitmapTextureAtlas = new BitmapTextureAtlas(860, 860, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		pBitmapTextureAtlas.load(gameActivity.getTextureManager());
		return BitmapTextureAtlasTextureRegionFactory.createFromAsset(pBitmapTextureAtlas, gameActivity, "image/intro/intro_1.png", 0, 0);
	}
	public static ITextureRegion loader_Intro2_Texture(CustomLayoutGameActivity gameActivity) {
		BitmapTextureAtlas pBitmapTextureAtlas = new BitmapTextureAtlas(860, 484, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		pBitmapTextureAtlas.load(gameActivity.getTextureManager());
		return BitmapTextureAtlasTextureRegionFactory.createFromAsset(pBitmapTextureAtlas, gameActivity, "image/intro/intro_2.png", 0, 0);
	}
	public static ITextureRegion loader_Intro3_Texture(CustomLayoutGameActivity gameActivity) {
		BitmapTextureAtlas pBitmapTextureAtlas = new BitmapTextureAtlas(860,813, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		pBitmapTextureAtlas.load(gameActivity.getTextureManager());
		return BitmapTextureAtlasTextureRegionFactory.createFromAsset(pBitmapTextureAtlas, gameActivity, "image/intro/intro_3.png", 0, 0);
	}
	/**
	 * Unlike the first three intro images, the fourth comes from a TexturePack, is loaded at once
	 * and is also kept on the activity in mIntroTexture4.
	 */
	public static TexturePack loader_Intro4_Texture(CustomLayoutGameActivity gameActivity) {
		TexturePackLoader pTexturePackLoader;
		try {
			pTexturePackLoader = new TexturePackLoader("image/intro/");
			gameActivity.mIntroTexture4 = pTexturePackLoader.loadFromAsset(gameActivity, "intro_4.xml");
			gameActivity.mIntroTexture4.loadTexture(gameActivity.getTextureManager());
		} catch (TexturePackParseException e) {
			e.printStackTrace();
		}
		return gameActivity.mIntroTexture4;
	}

	/**
	 * Parse-only like the ground loaders: mouse.xml is stored on the activity, but its texture is
	 * not loaded here.
	 */
	public static TexturePack loader_Mouse_Texture(CustomLayoutGameActivity gameActivity) {
		TexturePackLoader pTexturePackLoader;
		try {
			pTexturePackLoader = new TexturePackLoader("image/mouse/");
			gameActivity.mMouseTexturePack = pTexturePackLoader.loadFromAsset(gameActivity, "mouse.xml");
		} catch (TexturePackParseException e) {
			e.printStackTrace();
		}
		return gameActivity.mMouseTexturePack;
	}

	/**
	 * Creates an 800x480 atlas for the first pack background, keeps it in mLev1_bg_Texture and
	 * returns the region at (0,0). The atlas is not loaded here, so loading it is left to code
	 * that holds that field; calling this again puts a new atlas in the field.
	 */
	public static ITextureRegion loader_PackBG_1_Texture(CustomLayoutGameActivity gameActivity) {
		gameActivity.mLev1_bg_Texture = new BitmapTextureAtlas(800, 480, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		return BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameActivity.mLev1_bg_Texture, gameActivity, "image/pack_bg/lev1_bg.png", 0, 0);
	}

	/**
	 * Same as loader_PackBG_1_Texture, with lev2_bg.png and mLev2_bg_Texture.
	 */
	public static ITextureRegion loader_PackBG_2_Texture(CustomLayoutGameActivity gameActivity) {
		gameActivity.mLev2_bg_Texture = new BitmapTextureAtlas(800, 480, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		return BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameActivity.mLev2_bg_Texture, gameActivity, "image/pack_bg/lev2_bg.png", 0, 0);
	}

	/**
	 * Same as loader_PackBG_1_Texture, with lev3_bg.png and mLev3_bg_Texture.
	 */
	public static ITextureRegion loader_PackBG_3_Texture(CustomLayoutGameActivity gameActivity) {
		gameActivity.mLev3_bg_Texture = new BitmapTextureAtlas(800, 480, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		return BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameActivity.mLev3_bg_Texture, gameActivity, "image/pack_bg/lev3_bg.png", 0, 0);
	}
	/**
	 * Same as loader_PackBG_1_Texture, with lev4_bg.png and mLev4_bg_Texture.
	 */
	public static ITextureRegion loader_PackBG_4_Texture(CustomLayoutGameActivity gameActivity) {
		gameActivity.mLev4_bg_Texture = new BitmapTextureAtlas(800, 480, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		return BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameActivity.mLev4_bg_Texture, gameActivity, "image/pack_bg/lev4_bg.png", 0, 0);
	}

	/**
	 * Loads pack_name.xml at once and returns it without storing it on the activity; null when
	 * parsing fails.
	 */
	public static TexturePack loader_PackName_Texture(CustomLayoutGameActivity gameActivity) {
	
		TexturePack pTexturePack = null;
		TexturePackLoader pTexturePackLoader;
		try {
			pTexturePackLoader = new TexturePackLoader("image/pack_name/");
			pTexturePack = pTexturePackLoader.loadFromAsset(gameActivity, "pack_name.xml");
			pTexturePack.loadTexture(gameActivity.getTextureManager());
		} catch (TexturePackParseException e) {
			e.printStackTrace();
		}
		
		return pTexturePack;
	}

	/**
	 * Same as loader_PackName_Texture, for pack_object.xml in image/pack_object/.
	 */
	public static TexturePack loader_PackObject_Texture(CustomLayoutGameActivity gameActivity) {
		TexturePack pTexturePack = null;
		TexturePackLoader pTexturePackLoader;
		try {
			pTexturePackLoader = new TexturePackLoader("image/pack_object/");
			pTexturePack = pTexturePackLoader.loadFromAsset(gameActivity, "pack_object.xml");
			pTexturePack.loadTexture(gameActivity.getTextureManager());
		} catch (TexturePackParseException e) {
			e.printStackTrace();
		}
		return pTexturePack;
	}
	/**
	 * Parse-only load of stick.xml into mStickTexturePack; the caller still has to load the
	 * texture.
	 */
	public static TexturePack loader_Stick_Texture(CustomLayoutGameActivity gameActivity) {
		TexturePackLoader pTexturePackLoader;
		try {
			pTexturePackLoader = new TexturePackLoader("image/stick/");
			gameActivity.mStickTexturePack = pTexturePackLoader.loadFromAsset(gameActivity, "stick.xml");
		} catch (TexturePackParseException e) {
			e.printStackTrace();
		}
		return gameActivity.mStickTexturePack;
	}
	/**
	 * Parse-only load of water.xml into mWaterTexturePack; on failure the field and the return
	 * keep their earlier value.
	 */
	public static TexturePack loader_Water_Texture(CustomLayoutGameActivity gameActivity) {
		TexturePackLoader pTexturePackLoader;
		try {
			pTexturePackLoader = new TexturePackLoader("image/water/");
			gameActivity.mWaterTexturePack = pTexturePackLoader.loadFromAsset(gameActivity, "water.xml");
		} catch (TexturePackParseException e) {
			e.printStackTrace();
		}
		return gameActivity.mWaterTexturePack;
	}
	/**
	 * Works like loader_MainObject_Texture: loads shop.xml at once and returns it, or returns the
	 * passed-in pack if parsing fails.
	 */
	public static TexturePack loader_shop_Texture(CustomLayoutGameActivity gameActivity, TexturePack pTexturePack) {
		TexturePackLoader pTexturePackLoader;
		try {
			pTexturePackLoader = new TexturePackLoader("image/shop/");
			pTexturePack = pTexturePackLoader.loadFromAsset(gameActivity, "shop.xml");
			pTexturePack.loadTexture(gameActivity.getTextureManager());
		} catch (TexturePackParseException e) {
			e.printStackTrace();
		}
		
		return pTexturePack;
	}
	/**
	 * Reads shop_2.xml from the same image/shop/ folder as shop.xml, with the same fallback to the
	 * passed-in pack on a parse failure.
	 */
	public static TexturePack loader_shop_Texture2(CustomLayoutGameActivity gameActivity, TexturePack pTexturePack) {
		TexturePackLoader pTexturePackLoader;
		try {
			pTexturePackLoader = new TexturePackLoader("image/shop/");
			pTexturePack = pTexturePackLoader.loadFromAsset(gameActivity, "shop_2.xml");
			pTexturePack.loadTexture(gameActivity.getTextureManager());
		} catch (TexturePackParseException e) {
			e.printStackTrace();
		}
		
		return pTexturePack;
	}
	/**
	 * Every lookup uses Texture_shop ids, so the library has to come from the shop.xml pack; each
	 * region pairs an id with its _P counterpart as tiles 0 and 1.
	 */
	public static void load_shop_Button(CustomLayoutGameActivity gameActivity, TexturePack pTexturePack, TexturePackTextureRegionLibrary library) {
	
		gameActivity.mShop_Episode_TextureRegion= new TiledTextureRegion(pTexturePack.getTexture(), library.get(Texture_shop.SHOP_BTN_EPISODES_ID), library.get(Texture_shop.SHOP_BTN_EPISODES_P_ID));
		gameActivity.mShop_Skip_TextureRegion = new TiledTextureRegion(pTexturePack.getTexture(), library.get(Texture_shop.SHOP_BTN_SKIPS_ID), library.get(Texture_shop.SHOP_BTN_SKIPS_P_ID));
		gameActivity.mShop_Solution_TextureRegion = new TiledTextureRegion(pTexturePack.getTexture(), library.get(Texture_shop.SHOP_BTN_SOLUTIONS_ID), library.get(Texture_shop.SHOP_BTN_SOLUTIONS_P_ID));
		gameActivity.mShop_Coin_TextureRegion = new TiledTextureRegion(pTexturePack.getTexture(), library.get(Texture_shop.SHOP_BTN_COINS_ID), library.get(Texture_shop.SHOP_BTN_COINS_P_ID));
		gameActivity.mShopPurchaseTextureRegion = new TiledTextureRegion(pTexturePack.getTexture(), library.get(Texture_shop.SHOP_PURCHASE_BTN__2__ID), library.get(Texture_shop.SHOP_PURCHASE_BTN_P__2__ID));
		// Both tiles use SHOP_CELL_ID, so tile 0 and tile 1 show the same image and switching
		// tiles changes nothing visible.
		gameActivity.mShopCellTextureRegion = new TiledTextureRegion(pTexturePack.getTexture(), library.get(Texture_shop.SHOP_CELL_ID), library.get(Texture_shop.SHOP_CELL_ID));
		gameActivity.mShopFreeCoinTextureRegion = new TiledTextureRegion(pTexturePack.getTexture(), library.get(Texture_shop.GET_FREE_COINS_BTN_ID), library.get(Texture_shop.GET_FREE_COINS_BTN_P_ID));
	}
	
	/**
	 * Looks up a Texture_shop_2 id, so the library passed in has to be the one matching
	 * shop_2.xml's regions, not shop.xml's.
	 */
	public static void load_shop_Button2(CustomLayoutGameActivity gameActivity, TexturePack pTexturePack, TexturePackTextureRegionLibrary library) {
		
		gameActivity.mPauseShopButtonTextureRegion= new TiledTextureRegion(pTexturePack.getTexture(), library.get(Texture_shop_2.PAUSE_SHOP_BTN_ID), library.get(Texture_shop_2.PAUSE_SHOP_BTN_P_ID));
		
	}

	/**
	 * Loads cutting.xml at once and returns it without storing it on the activity; null on a parse
	 * failure.
	 */
	public static TexturePack load_cutting_Texture(CustomLayoutGameActivity gameActivity) {
		TexturePack pTexturePack = null;
		TexturePackLoader pTexturePackLoader;
		try {
			pTexturePackLoader = new TexturePackLoader("image/cutting/");
			pTexturePack = pTexturePackLoader.loadFromAsset(gameActivity, "cutting.xml");
			pTexturePack.loadTexture(gameActivity.getTextureManager());
		} catch (TexturePackParseException e) {
			e.printStackTrace();
		}
		
		return pTexturePack;
	}

	/**
	 * Loads coin.xml at once and keeps it in mCoinTexturePack as well as returning it.
	 */
	public static TexturePack load_coin_Texture(CustomLayoutGameActivity gameActivity) {
		TexturePackLoader pTexturePackLoader;
		try {
			pTexturePackLoader = new TexturePackLoader("image/coin/");
			gameActivity.mCoinTexturePack = pTexturePackLoader.loadFromAsset(gameActivity, "coin.xml");
			gameActivity.mCoinTexturePack.loadTexture(gameActivity.getTextureManager());
		} catch (TexturePackParseException e) {
			e.printStackTrace();
		}
		return gameActivity.mCoinTexturePack;
	}

	/**
	 * Loads the tutorial pack from image/tutorial/common/, loads its texture and stores it on the
	 * activity.
	 */
	public static TexturePack load_tutorial_common(CustomLayoutGameActivity gameActivity) {
		TexturePackLoader pTexturePackLoader;
		try {
			pTexturePackLoader = new TexturePackLoader("image/tutorial/common/");
			gameActivity.mTutorialTexturePack_common = pTexturePackLoader.loadFromAsset(gameActivity, "common.xml");
			gameActivity.mTutorialTexturePack_common.loadTexture(gameActivity.getTextureManager());
		} catch (TexturePackParseException e) {
			e.printStackTrace();
		}
		return gameActivity.mTutorialTexturePack_common;
	}
	/**
	 * Picks a tutorial pack by exact episode and level pair; only the listed pairs load anything.
	 * For episode 1, level 7 the folder is lev1_4 with tutorial1_4.xml, so folder numbers do not
	 * follow the level. Any other pair, such as episode 2 level 1, returns null and leaves
	 * mTutorialTexturePack_lev untouched, as does a parse failure. The texture is not loaded here.
	 */
	public static TexturePack load_tutorial_lev(CustomLayoutGameActivity gameActivity, int episode, int level) {
		TexturePack pTexturePack_lev = null;
		TexturePackLoader pTexturePackLoader;
		try {
			// Each branch stores the pack on the activity first and then copies that reference
			// into the local that is returned.
			if (episode == 1 && level == 1) {
				pTexturePackLoader = new TexturePackLoader("image/tutorial/lev1_1/");
				gameActivity.mTutorialTexturePack_lev = pTexturePackLoader.loadFromAsset(gameActivity, "tutorial1_1.xml");
				pTexturePack_lev = gameActivity.mTutorialTexturePack_lev;
			} else if (episode == 1 && level == 7) {
				pTexturePackLoader = new TexturePackLoader("image/tutorial/lev1_4/");
				gameActivity.mTutorialTexturePack_lev = pTexturePackLoader.loadFromAsset(gameActivity, "tutorial1_4.xml");
				pTexturePack_lev = gameActivity.mTutorialTexturePack_lev;
			} else if (episode == 1 && level == 10) {
				pTexturePackLoader = new TexturePackLoader("image/tutorial/lev1_6/");
				gameActivity.mTutorialTexturePack_lev = pTexturePackLoader.loadFromAsset(gameActivity, "tutorial1_6.xml");
				pTexturePack_lev = gameActivity.mTutorialTexturePack_lev;
			} else if (episode == 1 && level == 12) {
				pTexturePackLoader = new TexturePackLoader("image/tutorial/lev1_7/");
				gameActivity.mTutorialTexturePack_lev = pTexturePackLoader.loadFromAsset(gameActivity, "tutorial1_7.xml");
				pTexturePack_lev = gameActivity.mTutorialTexturePack_lev;
			} else if (episode == 1 && level == 15) {
				pTexturePackLoader = new TexturePackLoader("image/tutorial/lev1_8/");
				gameActivity.mTutorialTexturePack_lev = pTexturePackLoader.loadFromAsset(gameActivity, "tutorial1_8.xml");
				pTexturePack_lev = gameActivity.mTutorialTexturePack_lev;
			} else if (episode == 1 && level == 21) {
				pTexturePackLoader = new TexturePackLoader("image/tutorial/lev1_9/");
				gameActivity.mTutorialTexturePack_lev = pTexturePackLoader.loadFromAsset(gameActivity, "tutorial1_9.xml");
				pTexturePack_lev = gameActivity.mTutorialTexturePack_lev;
			}else if (episode == 1 && level == 26) {
				pTexturePackLoader = new TexturePackLoader("image/tutorial/lev1_13/");
				gameActivity.mTutorialTexturePack_lev = pTexturePackLoader.loadFromAsset(gameActivity, "tutorial1_13.xml");
				pTexturePack_lev = gameActivity.mTutorialTexturePack_lev;
			} else if (episode == 3 && level == 1) {
				Log.i("tutorial","3-1");
				pTexturePackLoader = new TexturePackLoader("image/tutorial/lev3_1/");
				gameActivity.mTutorialTexturePack_lev = pTexturePackLoader.loadFromAsset(gameActivity, "tutorial3_1.xml");
				pTexturePack_lev = gameActivity.mTutorialTexturePack_lev;
			} else if (episode == 4 && level == 1) {
				Log.i("tutorial","34-1");
				pTexturePackLoader = new TexturePackLoader("image/tutorial/lev4_1/");
				gameActivity.mTutorialTexturePack_lev = pTexturePackLoader.loadFromAsset(gameActivity, "tutorial4_1.xml");
				pTexturePack_lev = gameActivity.mTutorialTexturePack_lev;
			}
		} catch (TexturePackParseException e) {
			e.printStackTrace();
		}
		return pTexturePack_lev;
	}
	/**
	 * Parses upsell.xml into mUpsellTexture without loading its texture; the return mirrors that
	 * field, so a failed parse gives back its previous value.
	 */
	public static TexturePack loader_Upsell_Texture(CustomLayoutGameActivity gameActivity) {
		TexturePackLoader pTexturePackLoader;
		try {
			pTexturePackLoader = new TexturePackLoader("image/upsell/");
			gameActivity.mUpsellTexture = pTexturePackLoader.loadFromAsset(gameActivity, "upsell.xml");
		} catch (TexturePackParseException e) {
			e.printStackTrace();
		}
		
		return gameActivity.mUpsellTexture;
	}
}
