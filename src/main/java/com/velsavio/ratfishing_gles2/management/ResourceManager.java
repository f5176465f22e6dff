/*
 * Loads and unloads the textures for each transition between the level screen and gameplay, and
 * stores every texture pack, region library and tiled region it builds on shared fields of the
 * CustomLayoutGameActivity it is given. The three transition methods game_to_level, level_to_game
 * and game_to_game gather textures from per-asset helpers into lists, then pass each texture to
 * the activity's texture manager. A load helper rebuilds its asset only when the activity field is
 * null or its texture is not on hardware, and returns null otherwise. Some unload helpers return
 * the texture for the caller to release; others release it themselves and clear the field. The
 * regions are built straight after their pack, so other code reads them from the activity once a
 * transition method has returned.
 */
package com.velsavio.ratfishing_gles2.management;

import android.util.Log;

import com.velsavio.ratfishing.CustomLayoutGameActivity;
import com.velsavio.ratfishing_gles2.map.Map_Elements;
import com.velsavio.ratfishing_gles2.packing.Texture_cheese;
import com.velsavio.ratfishing_gles2.packing.Texture_ice;
import com.velsavio.ratfishing_gles2.packing.Texture_mouse;
import com.velsavio.ratfishing_gles2.texture.TextureLoader;
import com.velsavio.ratfishing_gles2.packing.Texture_conveyor;
import com.velsavio.ratfishing_gles2.packing.Texture_game_object;
import com.velsavio.ratfishing_gles2.packing.Texture_game_object2;
import com.velsavio.ratfishing_gles2.packing.Texture_water;

import java.util.ArrayList;

import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.Texture;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;

/**
 * Holds no state besides the activity reference. Every pack and region it produces lives on the
 * activity, so the activity's fields are the shared state between this class and the code that
 * draws with them.
 */
public class ResourceManager {

	/**
	 * Target of every pack, library and region assignment, and the source of the texture manager
	 * that loads and unloads the collected textures.
	 */
	private CustomLayoutGameActivity mTopContext;

	public ResourceManager(CustomLayoutGameActivity context) {
		this.mTopContext = context;
	}

	/**
	 * unloadMouse, unloadGame_object_1_2, unloadWater, unloadUpsell and unloadCheese release their
	 * texture and clear the pack field, so the next level_to_game rebuilds them along with their
	 * regions. The textures the other unload methods return are released here.
	 */
	public void game_to_level() {
		// Collects only the textures that the unload helpers hand back. The wall and ground helper
		// can return two atlases, which is why it goes in through addAll.
		CustomList<ITexture> unloadList = new CustomList<ITexture>();
		unloadList.addAll(unloadWall_Ground());
		unloadList.add(unloadGround());
		unloadList.add(unloadBg());
		
		unloadMouse();
		unloadGame_object_1_2();
		unloadWater();
		unloadUpsell();
		unloadList.add(unloadConveyor());
		unloadCheese();
		unloadList.add(unloadStick());
		unloadList.add(unloadIce());
		unloadList.add(unloadTutorial());
		// The fields that hold these textures stay set after unloading, so the matching load
		// helpers use isLoadedToHardware to decide whether to rebuild them.
		for (final ITexture texure : unloadList) {
			mTopContext.getTextureManager().unloadTexture(texure);
		}
	}

	// Return the number of textures that loaded
	public int level_to_game(Map_Elements map) {
		CustomList<ITexture> loadList = new CustomList<ITexture>();

		// loadWall_Ground has no loaded-state check, so new ground and wall atlases are created
		// and loaded every time a level starts whose map names them.
		loadList.addAll(loadWall_Ground(map));
		loadList.add(loadGround(map.packNumber));
		loadList.add(loadBg(map.packNumber));
		
		// The game-object, upsell, mouse, water and cheese helpers return null when their texture
		// is already on hardware, so a repeated entry reuses those packs instead of building them
		// again.
		loadList.addAll(loadGame_object_1_2());
		loadList.add(loadUpsell());
		loadList.add(loadMouse());
		loadList.add(loadWater());
		
		// The conveyor, stick and ice packs are requested only when the map has belts, sticks or
		// disappearing items. A map with none of these never builds that pack.
		if(map.list_belt.size()!=0){
			loadList.addAll(loadConveyor());
		}
		
		loadList.add(loadCheese());
		
		if(map.list_stick.size()!=0){
			loadList.add(loadStick());	
		}
		
		if(map.list_disappear.size()!=0){
			loadList.add(loadIce());
		}
		
		// Tutorial textures exist for nine pack and level pairs: levels 1, 7, 10, 12, 15, 21 and
		// 26 of pack 1, and level 1 of packs 3 and 4. Any other pair adds no tutorial texture.
		// loadTutorial uses the same nine pairs to pick its frame layout.
		if (map.packNumber == 1 && map.levelNumber == 1) {
			loadList.add(loadTutorial(map));
		} else if (map.packNumber == 1 && map.levelNumber == 7) {
			loadList.add(loadTutorial(map));
		} else if (map.packNumber == 1 && map.levelNumber == 10) {
			loadList.add(loadTutorial(map));
		} else if (map.packNumber == 1 && map.levelNumber == 12) {
			loadList.add(loadTutorial(map));
		} else if (map.packNumber == 1 && map.levelNumber == 15) {
			loadList.add(loadTutorial(map));
		} else if (map.packNumber == 1 && map.levelNumber == 21) {
			loadList.add(loadTutorial(map));
		} else if (map.packNumber == 1 && map.levelNumber == 26) {
			loadList.add(loadTutorial(map));
		} else if (map.packNumber == 3 && map.levelNumber == 1) {
			loadList.add(loadTutorial(map));
		} else if (map.packNumber == 4 && map.levelNumber == 1) {
			loadList.add(loadTutorial(map));
		}

		// This is read before the load loop, and the return value adds loadList.size() on top of
		// it.
		int pre_texture = Texture.loaded_texture_count;

		// Loading starts only after every helper has run, so all packs and regions are already set
		// on the activity before any texture reaches the manager.
		for (final ITexture texure : loadList) {
			texure.load(mTopContext.getTextureManager());
		}
		// This is the textures already counted plus those just queued. For example, 8 already
		// loaded and 11 in loadList gives 19.
		return loadList.size() + pre_texture;
	}

	// Return the number of textures that loaded
	public int game_to_game(Map_Elements pre_map, Map_Elements after_map) {

		// The unload candidates are gathered before any load helper runs, because loadWall_Ground
		// overwrites mGroundTexture and mWallTexture with new atlases. Gathering first keeps the
		// references to the outgoing ones.
		CustomList<ITexture> unloadList = new CustomList<ITexture>();
		// Each unload helper here is called twice, once for the null test and once for the add.
		// Nothing changes state between the two calls, so both return the same textures.
		if(unloadWall_Ground()!=null){
			unloadList.addAll(unloadWall_Ground());
		}
		// Ground and background are kept when the pack number stays the same, because loadGround
		// and loadBg then find that pack on hardware and return null. When the pack changes, the
		// unload helpers return the first resident pack in the order 1 to 4.
		if (pre_map.packNumber != after_map.packNumber) {
			if(unloadGround()!=null){
				unloadList.add(unloadGround());
			}
			if(unloadBg()!=null){
				unloadList.add(unloadBg());
			}
		}
		// A feature pack is dropped only when the previous map used it and the next one does not.
		// If both maps use it, the load helper finds it on hardware and returns null, so it stays
		// resident. The stick and ice checks below follow the same rule.
		if(pre_map.list_belt.size()!=0 && after_map.list_belt.size()==0 ){
			if(unloadConveyor()!=null){
				unloadList.add(unloadConveyor());
			}
		}
		if(pre_map.list_stick.size()!=0 && after_map.list_stick.size()==0){
			if(unloadStick()!=null){
				unloadList.add(unloadStick());	
			}
		}
		if(pre_map.list_disappear.size()!=0 && after_map.list_disappear.size()==0){
			if(unloadIce()!=null){
				unloadList.add(unloadIce());
			}
		}
		// The tutorial texture is queued whenever it is resident, since loadTutorial loads one by
		// pack and level number for each tutorial level.
		if(unloadTutorial()!=null){
			unloadList.add(unloadTutorial());
		}
		CustomList<ITexture> loadList = new CustomList<ITexture>();

		// Same load sequence as level_to_game, driven by after_map. Assets untouched by the unload
		// list, such as mouse and water, come back as null here because they are still resident.
		loadList.addAll(loadWall_Ground(after_map));
		loadList.add(loadGround(after_map.packNumber));
		loadList.add(loadBg(after_map.packNumber));
		
		loadList.addAll(loadGame_object_1_2());
		loadList.add(loadUpsell());
		loadList.add(loadMouse());
		loadList.add(loadWater());
		
		if(after_map.list_belt.size()!=0){
			loadList.addAll(loadConveyor());
		}
		
		loadList.add(loadCheese());
		
		if(after_map.list_stick.size()!=0){
			loadList.add(loadStick());	
		}
		
		if(after_map.list_disappear.size()!=0){
			loadList.add(loadIce());
		}
		
		if (after_map.packNumber == 1 && after_map.levelNumber == 1) {
			loadList.add(loadTutorial(after_map));
		} else if (after_map.packNumber == 1 && after_map.levelNumber == 7) {
			loadList.add(loadTutorial(after_map));
		} else if (after_map.packNumber == 1 && after_map.levelNumber == 10) {
			loadList.add(loadTutorial(after_map));
		} else if (after_map.packNumber == 1 && after_map.levelNumber == 12) {
			loadList.add(loadTutorial(after_map));
		} else if (after_map.packNumber == 1 && after_map.levelNumber == 15) {
			loadList.add(loadTutorial(after_map));
		} else if (after_map.packNumber == 1 && after_map.levelNumber == 21) {
			loadList.add(loadTutorial(after_map));
		} else if (after_map.packNumber == 1 && after_map.levelNumber == 26) {
			loadList.add(loadTutorial(after_map));
		} else if (after_map.packNumber == 3 && after_map.levelNumber == 1) {
			loadList.add(loadTutorial(after_map));
		} else if (after_map.packNumber == 4 && after_map.levelNumber == 1) {
			loadList.add(loadTutorial(after_map));
		}

		// The count is sampled before both loops. The return value adds the loads and subtracts
		// the unloads on top of it.
		int pre_texture = Texture.loaded_texture_count;

		// Loads are issued before unloads, so the new map's textures are requested while the
		// outgoing ones are still registered with the manager.
		for (final ITexture texure : loadList) {
			texure.load(mTopContext.getTextureManager());
		}

		for (final ITexture texure : unloadList) {
			mTopContext.getTextureManager().unloadTexture(texure);
		}
		
		// Logs the three values that make up the returned count.
		Log.i("resource_manager", "loadList.size="+loadList.size());
		Log.i("resource_manager", "unloadList.size="+unloadList.size());
		Log.i("resource_manager", "pre_texture="+pre_texture);
		
		// For example, pre_texture 20, with 9 entries loaded and 4 unloaded, gives 9 - 4 + 20 =
		// 25.
		return loadList.size()-unloadList.size() + pre_texture;
	}

	/**
	 * Builds a new 1024 by 512 atlas each for the ground and the wall that map.background names,
	 * with each image placed at the top-left corner. It returns the atlases it created, which can
	 * be zero, one or two. The folder comes from packNumber 1 to 4, so pack 2 with a ground file
	 * named G is read from image/episode_2/G. Every call replaces the activity's atlas and region
	 * fields without checking what is already loaded.
	 */
	public ArrayList<Texture> loadWall_Ground(Map_Elements map) {
		ArrayList<Texture> list = new ArrayList<Texture>();
		if (map.background.ground != null) {

			String path_add = null;
			if (map.packNumber == 1) {
				path_add = "image/episode_1/";
			} else if (map.packNumber == 2) {
				path_add = "image/episode_2/";
			} else if (map.packNumber == 3) {
				path_add = "image/episode_3/";
			} else if (map.packNumber == 4) {
				path_add = "image/episode_4/";
			}

			// The image sits at 0,0 and has to fit within the 1024 by 512 atlas.
			mTopContext.mGroundTexture = new BitmapTextureAtlas(1024, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			mTopContext.mGroundTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					mTopContext.mGroundTexture, mTopContext, path_add + map.background.ground, 0, 0);
			list.add(mTopContext.mGroundTexture);
		}

		if (map.background.wall != null) {

			String path_add = null;
			if (map.packNumber == 1) {
				path_add = "image/episode_1/";
			} else if (map.packNumber == 2) {
				path_add = "image/episode_2/";
			} else if (map.packNumber == 3) {
				path_add = "image/episode_3/";
			} else if (map.packNumber == 4) {
				path_add = "image/episode_4/";
			}

			mTopContext.mWallTexture = new BitmapTextureAtlas(1024, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			mTopContext.mWallTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					mTopContext.mWallTexture, mTopContext, path_add + map.background.wall, 0, 0);
			list.add(mTopContext.mWallTexture);
		}
		return list;
	}
	
	/**
	 * Reports, without unloading anything, the ground and wall atlases that are currently on
	 * hardware. It returns null instead of an empty list when neither is, and game_to_game tests
	 * for that null.
	 */
	public ArrayList<Texture> unloadWall_Ground(){
		ArrayList<Texture> list = new  ArrayList<Texture>();
		
		// Atlases left on the field from an earlier map that are no longer on hardware are
		// skipped.
		if (mTopContext.mGroundTexture != null && mTopContext.mGroundTexture.isLoadedToHardware()) {
			Log.i("unload_texture","unload ground");
			list.add(mTopContext.mGroundTexture);
		}
		if (mTopContext.mWallTexture != null && mTopContext.mWallTexture.isLoadedToHardware()) {
			Log.i("unload_texture","unload wall");
			list.add(mTopContext.mWallTexture);
		}
		if(list.size() == 0){
			list = null;
		}
		return list;
	}

	/**
	 * Only the branch for the requested pack can run. It rebuilds that pack's texture pack and
	 * region library when they are missing or off hardware, then returns the texture. A pack
	 * already on hardware, or a packNumber outside 1 to 4, gives null, so the caller loads nothing
	 * for the ground.
	 */
	public ITexture loadGround(int packNumber) {
		if (packNumber == 1 && (mTopContext.mGround_1_TexturePack == null || !mTopContext.mGround_1_TexturePack.getTexture().isLoadedToHardware())) {
			mTopContext.mGround_1_TexturePack = TextureLoader.loader_Ground_1_Texture(mTopContext);
			mTopContext.mGround_1_TextureRegionLibrary = mTopContext.mGround_1_TexturePack.getTexturePackTextureRegionLibrary();
			return mTopContext.mGround_1_TexturePack.getTexture();
		} else if (packNumber == 2 && (mTopContext.mGround_2_TexturePack == null || !mTopContext.mGround_2_TexturePack.getTexture().isLoadedToHardware())) {
			mTopContext.mGround_2_TexturePack = TextureLoader.loader_Ground_2_Texture(mTopContext);
			mTopContext.mGround_2_TextureRegionLibrary = mTopContext.mGround_2_TexturePack.getTexturePackTextureRegionLibrary();
			return mTopContext.mGround_2_TexturePack.getTexture();
		} else if (packNumber == 3 && (mTopContext.mGround_3_TexturePack == null || !mTopContext.mGround_3_TexturePack.getTexture().isLoadedToHardware())) {
			mTopContext.mGround_3_TexturePack = TextureLoader.loader_Ground_3_Texture(mTopContext);
			mTopContext.mGround_3_TextureRegionLibrary = mTopContext.mGround_3_TexturePack.getTexturePackTextureRegionLibrary();
			return mTopContext.mGround_3_TexturePack.getTexture();
		} else if (packNumber == 4 && (mTopContext.mGround_4_TexturePack == null || !mTopContext.mGround_4_TexturePack.getTexture().isLoadedToHardware())) {
			mTopContext.mGround_4_TexturePack = TextureLoader.loader_Ground_4_Texture(mTopContext);
			mTopContext.mGround_4_TextureRegionLibrary = mTopContext.mGround_4_TexturePack.getTexturePackTextureRegionLibrary();
			return mTopContext.mGround_4_TexturePack.getTexture();
		} else
			return null;
	}

	/**
	 * Checks packs 1 to 4 in order and returns only the first one found on hardware, so each call
	 * yields at most one ground texture. It does not unload anything; the caller passes the result
	 * to the manager.
	 */
	public ITexture unloadGround() {
		if (mTopContext.mGround_1_TexturePack != null && mTopContext.mGround_1_TexturePack.getTexture().isLoadedToHardware()) {
			Log.i("resource_manager","ground1 unload");
			return mTopContext.mGround_1_TexturePack.getTexture();
		} else if (mTopContext.mGround_2_TexturePack != null && mTopContext.mGround_2_TexturePack.getTexture().isLoadedToHardware()) {
			Log.i("resource_manager","ground 2 unload");
			return mTopContext.mGround_2_TexturePack.getTexture();
		} else if (mTopContext.mGround_3_TexturePack != null && mTopContext.mGround_3_TexturePack.getTexture().isLoadedToHardware()) {
			Log.i("resource_manager","ground 3 unload");
			return mTopContext.mGround_3_TexturePack.getTexture();
		} else if (mTopContext.mGround_4_TexturePack != null && mTopContext.mGround_4_TexturePack.getTexture().isLoadedToHardware()){
			Log.i("resource_manager","ground 4 unload");
			return mTopContext.mGround_4_TexturePack.getTexture();
		}else{
			return null;
		}
	}

	/**
	 * Uses the same selection rule as loadGround. The loader result goes into the region field,
	 * while the returned texture is read from the activity's mLevN_bg_Texture field after the
	 * loader has run, not taken from the loader's result.
	 */
	public Texture loadBg(int packNumber) {
		if (packNumber == 1 && (mTopContext.mLev1_bg_Texture == null || !mTopContext.mLev1_bg_Texture.isLoadedToHardware())) {
			mTopContext.mLev1_bg_TextureRegion = TextureLoader.loader_PackBG_1_Texture(this.mTopContext);
			return mTopContext.mLev1_bg_Texture;
		} else if (packNumber == 2 && (mTopContext.mLev2_bg_Texture == null || !mTopContext.mLev2_bg_Texture.isLoadedToHardware())) {
			mTopContext.mLev2_bg_TextureRegion = TextureLoader.loader_PackBG_2_Texture(this.mTopContext);
			return mTopContext.mLev2_bg_Texture;
		} else if (packNumber == 3 && (mTopContext.mLev3_bg_Texture == null || !mTopContext.mLev3_bg_Texture.isLoadedToHardware())) {
			mTopContext.mLev3_bg_TextureRegion = TextureLoader.loader_PackBG_3_Texture(this.mTopContext);
			return mTopContext.mLev3_bg_Texture;
		} else if (packNumber == 4 && (mTopContext.mLev4_bg_Texture == null || !mTopContext.mLev4_bg_Texture.isLoadedToHardware())) {
			mTopContext.mLev4_bg_TextureRegion = TextureLoader.loader_PackBG_4_Texture(this.mTopContext);
			return mTopContext.mLev4_bg_Texture;
		} else
			return null;

	}

	/**
	 * Like unloadGround, it returns the first background of packs 1 to 4 that is on hardware, or
	 * null, without unloading it.
	 */
	public ITexture unloadBg() {
		if (mTopContext.mLev1_bg_Texture != null && mTopContext.mLev1_bg_Texture.isLoadedToHardware()) {
			Log.i("resource_manager","unload lev1");
			return mTopContext.mLev1_bg_Texture;
		} else if (mTopContext.mLev2_bg_Texture != null && mTopContext.mLev2_bg_Texture.isLoadedToHardware()) {
			Log.i("resource_manager","unload lev2");
			return mTopContext.mLev2_bg_Texture;
		} else if (mTopContext.mLev3_bg_Texture != null && mTopContext.mLev3_bg_Texture.isLoadedToHardware()) {
			Log.i("resource_manager","unload lev3");
			return mTopContext.mLev3_bg_Texture;
		} else if (mTopContext.mLev4_bg_Texture != null && mTopContext.mLev4_bg_Texture.isLoadedToHardware()) {
			Log.i("resource_manager","lev4");
			return mTopContext.mLev4_bg_Texture;
		}else
			return null;
	}

	// texture only be loaded once
	public ArrayList<ITexture> loadGame_object_1_2() {
		// Only the first pack is checked. Both packs are rebuilt together below, and both are
		// unloaded in the same call of unloadGame_object_1_2, so the first pack's state stands for
		// the pair. Returns null when it is resident.
		if (mTopContext.mGameObjectTexture1 != null && mTopContext.mGameObjectTexture1.getTexture().isLoadedToHardware())
			return null;

		ArrayList<ITexture> list = new ArrayList<ITexture>();

		mTopContext.mGameObjectTexture1 = TextureLoader.loader_GameObject_Texture(this.mTopContext);
		mTopContext.mGameObjectTextureRegionLibrary = mTopContext.mGameObjectTexture1
				.getTexturePackTextureRegionLibrary();

		mTopContext.mGameObjectTexture2 = TextureLoader.loader_GameObject2_Texture(this.mTopContext);
		mTopContext.mGameObjectTextureRegionLibrary2 = mTopContext.mGameObjectTexture2
				.getTexturePackTextureRegionLibrary();

		// Each button region has two frames from the second pack: frame 0 is the plain id and
		// frame 1 the matching _P_ id.
		mTopContext.mGameHintTextureRegion = new TiledTextureRegion(mTopContext.mGameObjectTexture2.getTexture(),
				mTopContext.mGameObjectTextureRegionLibrary2.get(Texture_game_object2.GAME_HINT_BTN_ID),
				mTopContext.mGameObjectTextureRegionLibrary2.get(Texture_game_object2.GAME_HINT_BTN_P_ID));

		mTopContext.mGameMenuTextureRegion = new TiledTextureRegion(mTopContext.mGameObjectTexture2.getTexture(),
				mTopContext.mGameObjectTextureRegionLibrary2.get(Texture_game_object2.GAME_MENU_BTN_ID),
				mTopContext.mGameObjectTextureRegionLibrary2.get(Texture_game_object2.GAME_MENU_BTN_P_ID));

		mTopContext.mGameResetTextureRegion = new TiledTextureRegion(mTopContext.mGameObjectTexture2.getTexture(),
				mTopContext.mGameObjectTextureRegionLibrary2.get(Texture_game_object2.GAME_RESET_BTN_ID),
				mTopContext.mGameObjectTextureRegionLibrary2.get(Texture_game_object2.GAME_RESET_BTN_P_ID));

		mTopContext.mGamePauseLevelTextureRegion = new TiledTextureRegion(mTopContext.mGameObjectTexture2.getTexture(),
				mTopContext.mGameObjectTextureRegionLibrary2.get(Texture_game_object2.PAUSE_LEVEL_BTN_ID),
				mTopContext.mGameObjectTextureRegionLibrary2.get(Texture_game_object2.PAUSE_LEVEL_BTN_P_ID));

		mTopContext.mGamePauseNextTextureRegion = new TiledTextureRegion(mTopContext.mGameObjectTexture2.getTexture(),
				mTopContext.mGameObjectTextureRegionLibrary2.get(Texture_game_object2.PAUSE_NEXT_BTN_ID),
				mTopContext.mGameObjectTextureRegionLibrary2.get(Texture_game_object2.PAUSE_NEXT_BTN_P_ID));

		mTopContext.mGamePauseSkipTextureRegion = new TiledTextureRegion(mTopContext.mGameObjectTexture2.getTexture(),
				mTopContext.mGameObjectTextureRegionLibrary2.get(Texture_game_object2.PAUSE_SKIP_BTN_ID),
				mTopContext.mGameObjectTextureRegionLibrary2.get(Texture_game_object2.PAUSE_SKIP_BTN_P_ID));

		mTopContext.mGamePauseResetTextureRegion = new TiledTextureRegion(mTopContext.mGameObjectTexture2.getTexture(),
				mTopContext.mGameObjectTextureRegionLibrary2.get(Texture_game_object2.PAUSE_RESET_BTN_ID),
				mTopContext.mGameObjectTextureRegionLibrary2.get(Texture_game_object2.PAUSE_RESET_BTN_P_ID));

		mTopContext.mGamePauseResumeTextureRegion = new TiledTextureRegion(mTopContext.mGameObjectTexture2.getTexture(),
				mTopContext.mGameObjectTextureRegionLibrary2.get(Texture_game_object2.PAUSE_RESUME_BTN_ID),
				mTopContext.mGameObjectTextureRegionLibrary2.get(Texture_game_object2.PAUSE_RESUME_BTN_P_ID));

		// The trampoline has three frames and the mine explosion ten, both taken from the first
		// pack's library. Sprite tile indices follow the order listed.
		mTopContext.mTrampolinTextureRegion = new TiledTextureRegion(mTopContext.mGameObjectTexture1.getTexture(),
				mTopContext.mGameObjectTextureRegionLibrary.get(Texture_game_object.TRAMPOLINE1_ID),
				mTopContext.mGameObjectTextureRegionLibrary.get(Texture_game_object.TRAMOPLINE2_ID),
				mTopContext.mGameObjectTextureRegionLibrary.get(Texture_game_object.TRAMOPLINE3_ID));

		mTopContext.mMineExplodingTextureRegion = new TiledTextureRegion(mTopContext.mGameObjectTexture1.getTexture(),
				mTopContext.mGameObjectTextureRegionLibrary.get(Texture_game_object.MINE_EXPLODING1_ID),
				mTopContext.mGameObjectTextureRegionLibrary.get(Texture_game_object.MINE_EXPLODING2_ID),
				mTopContext.mGameObjectTextureRegionLibrary.get(Texture_game_object.MINE_EXPLODING3_ID),
				mTopContext.mGameObjectTextureRegionLibrary.get(Texture_game_object.MINE_EXPLODING4_ID),
				mTopContext.mGameObjectTextureRegionLibrary.get(Texture_game_object.MINE_EXPLODING5_ID),
				mTopContext.mGameObjectTextureRegionLibrary.get(Texture_game_object.MINE_EXPLODING6_ID),
				mTopContext.mGameObjectTextureRegionLibrary.get(Texture_game_object.MINE_EXPLODING7_ID),
				mTopContext.mGameObjectTextureRegionLibrary.get(Texture_game_object.MINE_EXPLODING8_ID),
				mTopContext.mGameObjectTextureRegionLibrary.get(Texture_game_object.MINE_EXPLODING9_ID),
				mTopContext.mGameObjectTextureRegionLibrary.get(Texture_game_object.MINE_EXPLODING10_ID));

		// Returned in pack order, first then second, for the caller to load.
		list.add(mTopContext.mGameObjectTexture1.getTexture());
		list.add(mTopContext.mGameObjectTexture2.getTexture());
		return list;
	}

	/**
	 * Each pack is unloaded on its own test through mEngine's texture manager, not the activity's
	 * getTextureManager. Clearing the field makes the next loadGame_object_1_2 rebuild both packs
	 * and every region built from them.
	 */
	public void unloadGame_object_1_2() {

		if (mTopContext.mGameObjectTexture1 != null && mTopContext.mGameObjectTexture1.getTexture().isLoadedToHardware()) {

			mTopContext.mEngine.getTextureManager().unloadTexture(mTopContext.mGameObjectTexture1.getTexture());
			mTopContext.mGameObjectTexture1 = null;
		}
		if (mTopContext.mGameObjectTexture2 != null && mTopContext.mGameObjectTexture2.getTexture().isLoadedToHardware()) {

			mTopContext.mEngine.getTextureManager().unloadTexture(mTopContext.mGameObjectTexture2.getTexture());
			mTopContext.mGameObjectTexture2 = null;
		}
	}

	/**
	 * Rebuilds the water pack when it is missing or off hardware and returns its texture;
	 * otherwise returns null. The water region has seventeen frames, WATER_1 to WATER_17, in that
	 * order.
	 */
	public ITexture loadWater() {
		if (mTopContext.mWaterTexturePack == null || !mTopContext.mWaterTexturePack.getTexture().isLoadedToHardware()) {
			mTopContext.mWaterTexturePack = TextureLoader.loader_Water_Texture(mTopContext);
			mTopContext.mWaterTextureRegionLibrary = mTopContext.mWaterTexturePack.getTexturePackTextureRegionLibrary();

			mTopContext.mWaterTextureRegion = new TiledTextureRegion(mTopContext.mWaterTexturePack.getTexture(),
					mTopContext.mWaterTextureRegionLibrary.get(Texture_water.WATER_1_ID),
					mTopContext.mWaterTextureRegionLibrary.get(Texture_water.WATER_2_ID),
					mTopContext.mWaterTextureRegionLibrary.get(Texture_water.WATER_3_ID),
					mTopContext.mWaterTextureRegionLibrary.get(Texture_water.WATER_4_ID),
					mTopContext.mWaterTextureRegionLibrary.get(Texture_water.WATER_5_ID),
					mTopContext.mWaterTextureRegionLibrary.get(Texture_water.WATER_6_ID),
					mTopContext.mWaterTextureRegionLibrary.get(Texture_water.WATER_7_ID),
					mTopContext.mWaterTextureRegionLibrary.get(Texture_water.WATER_8_ID),
					mTopContext.mWaterTextureRegionLibrary.get(Texture_water.WATER_9_ID),
					mTopContext.mWaterTextureRegionLibrary.get(Texture_water.WATER_10_ID),
					mTopContext.mWaterTextureRegionLibrary.get(Texture_water.WATER_11_ID),
					mTopContext.mWaterTextureRegionLibrary.get(Texture_water.WATER_12_ID),
					mTopContext.mWaterTextureRegionLibrary.get(Texture_water.WATER_13_ID),
					mTopContext.mWaterTextureRegionLibrary.get(Texture_water.WATER_14_ID),
					mTopContext.mWaterTextureRegionLibrary.get(Texture_water.WATER_15_ID),
					mTopContext.mWaterTextureRegionLibrary.get(Texture_water.WATER_16_ID),
					mTopContext.mWaterTextureRegionLibrary.get(Texture_water.WATER_17_ID));
			return mTopContext.mWaterTexturePack.getTexture();
		} else
			return null;
	}

	/**
	 * Releases the texture directly instead of returning it, which is why game_to_level calls it
	 * without adding anything to its list.
	 */
	public void unloadWater() {
		if (mTopContext.mWaterTexturePack != null && mTopContext.mWaterTexturePack.getTexture().isLoadedToHardware()) {
			mTopContext.mEngine.getTextureManager().unloadTexture(mTopContext.mWaterTexturePack.getTexture());
			mTopContext.mWaterTexturePack = null;
		}
	}

	/**
	 * These regions index the library by raw positions 0 to 5 instead of named ids. The background
	 * spans all six in order, the yes button reuses entries 2 and 5, and the no button uses
	 * entries 0 and 1, so the button frames are shared with the background region.
	 */
	public ITexture loadUpsell() {
		if (mTopContext.mUpsellTexture == null || !mTopContext.mUpsellTexture.getTexture().isLoadedToHardware()) {
			mTopContext.mUpsellTexture = TextureLoader.loader_Upsell_Texture(mTopContext);
			mTopContext.mUpsellTextureRegionLibrary = mTopContext.mUpsellTexture.getTexturePackTextureRegionLibrary();

			mTopContext.mUpsellBgTextureRegion = new TiledTextureRegion(mTopContext.mUpsellTexture.getTexture(),
					mTopContext.mUpsellTextureRegionLibrary.get(0),
					mTopContext.mUpsellTextureRegionLibrary.get(1), 
					mTopContext.mUpsellTextureRegionLibrary.get(2),
					mTopContext.mUpsellTextureRegionLibrary.get(3), 
					mTopContext.mUpsellTextureRegionLibrary.get(4),
					mTopContext.mUpsellTextureRegionLibrary.get(5));

			mTopContext.mUpsellBtnYesTextureRegion = new TiledTextureRegion(mTopContext.mUpsellTexture.getTexture(),
					mTopContext.mUpsellTextureRegionLibrary.get(2),
					mTopContext.mUpsellTextureRegionLibrary.get(5));

			mTopContext.mUpsellBtnNoTextureRegion = new TiledTextureRegion(mTopContext.mUpsellTexture.getTexture(),
					mTopContext.mUpsellTextureRegionLibrary.get(0),
					mTopContext.mUpsellTextureRegionLibrary.get(1));
					

			return mTopContext.mUpsellTexture.getTexture();
		} else
			return null;
	}

	/**
	 * Releases its own texture and nulls the field, so loadUpsell's guard rebuilds all three
	 * upsell regions next time.
	 */
	public void unloadUpsell() {
		if (mTopContext.mUpsellTexture != null && mTopContext.mUpsellTexture.getTexture().isLoadedToHardware()) {
			mTopContext.mEngine.getTextureManager().unloadTexture(mTopContext.mUpsellTexture.getTexture());
			mTopContext.mUpsellTexture = null;
		}
	}

	public ITexture loadMouse() {
		if (mTopContext.mMouseTexturePack == null || !mTopContext.mMouseTexturePack.getTexture().isLoadedToHardware()) {
			mTopContext.mMouseTexturePack = TextureLoader.loader_Mouse_Texture(mTopContext);
			mTopContext.mMouseTextureRegionLibrary = mTopContext.mMouseTexturePack.getTexturePackTextureRegionLibrary();

			// The eye region has four frames, HOLE_EYE_1 to 4, and the mouth region three,
			// HOLE_MOUTH_1 to 3.
			mTopContext.mMouseEyeTextureRegion = new TiledTextureRegion(mTopContext.mMouseTexturePack.getTexture(),
					mTopContext.mMouseTextureRegionLibrary.get(Texture_mouse.HOLE_EYE_1_ID), 
					mTopContext.mMouseTextureRegionLibrary.get(Texture_mouse.HOLE_EYE_2_ID),
					mTopContext.mMouseTextureRegionLibrary.get(Texture_mouse.HOLE_EYE_3_ID),
					mTopContext.mMouseTextureRegionLibrary.get(Texture_mouse.HOLE_EYE_4_ID));
			mTopContext.mMouseMouthTextureRegion = new TiledTextureRegion(mTopContext.mMouseTexturePack.getTexture(),
					mTopContext.mMouseTextureRegionLibrary.get(Texture_mouse.HOLE_MOUTH_1_ID), 
					mTopContext.mMouseTextureRegionLibrary.get(Texture_mouse.HOLE_MOUTH_2_ID),
					mTopContext.mMouseTextureRegionLibrary.get(Texture_mouse.HOLE_MOUTH_3_ID));
			
			// The array has 77 slots, filled in the order Texture_mouse.getMouseList yields ids. A
			// list longer than 77 throws ArrayIndexOutOfBoundsException, and a shorter one leaves
			// null tiles at the end.
			ITextureRegion mouse[] = new ITextureRegion[77];
			int frame = 0;
			for(int i : Texture_mouse.getMouseList()){
				mouse[frame] = mTopContext.mMouseTextureRegionLibrary.get(i);
				frame++;
			}
			
			mTopContext.mMouseTextureRegion = new TiledTextureRegion(mTopContext.mMouseTexturePack.getTexture(),mouse);
			return mTopContext.mMouseTexturePack.getTexture();
		} else
			return null;
	}

	/**
	 * Releases through mEngine's texture manager and clears the field, which also makes every
	 * mouse region stale until loadMouse runs again.
	 */
	public void unloadMouse() {
		if (mTopContext.mMouseTexturePack != null && mTopContext.mMouseTexturePack.getTexture().isLoadedToHardware()) {
			mTopContext.mEngine.getTextureManager().unloadTexture(mTopContext.mMouseTexturePack.getTexture());
			mTopContext.mMouseTexturePack = null;
		}
	}

	/**
	 * Returns a one-element list instead of a single texture, so both transition methods add it
	 * through addAll. Returns null when the pack is already on hardware.
	 */
	public ArrayList<ITexture> loadConveyor() {
		if (mTopContext.mConveyorTexturePack == null
				|| !mTopContext.mConveyorTexturePack.getTexture().isLoadedToHardware()) {

			ArrayList<ITexture> list = new ArrayList<ITexture>();

			mTopContext.mConveyorTexturePack = TextureLoader.loader_Conveyor_Texture(mTopContext);
			mTopContext.mConveyorTextureRegionLibrary = mTopContext.mConveyorTexturePack.getTexturePackTextureRegionLibrary();

			// deepCopy gives the tooth its own region object, so changes made to mConveyorTooth
			// leave the library entry unchanged.
			mTopContext.mConveyorTooth = mTopContext.mConveyorTextureRegionLibrary.get(Texture_conveyor.CONV_PIXEL_ID).deepCopy();

			// The arrow region has two frames, off first and on second.
			mTopContext.mConveyorArrowTextureRegion = new TiledTextureRegion(mTopContext.mConveyorTexturePack.getTexture(),
					mTopContext.mConveyorTextureRegionLibrary.get(Texture_conveyor.CONV_ARROW_OFF_ID),
					mTopContext.mConveyorTextureRegionLibrary.get(Texture_conveyor.CONV_ARROW_ON_ID));

			// Five switch regions follow, one for each letter b, g, o, r and v, each with frames 1
			// to 4 in order.
			mTopContext.mConveyorSwitch_b = new TiledTextureRegion(mTopContext.mConveyorTexturePack.getTexture(),
					mTopContext.mConveyorTextureRegionLibrary.get(Texture_conveyor.CONV_SWITCH_B1_ID),
					mTopContext.mConveyorTextureRegionLibrary.get(Texture_conveyor.CONV_SWITCH_B2_ID),
					mTopContext.mConveyorTextureRegionLibrary.get(Texture_conveyor.CONV_SWITCH_B3_ID),
					mTopContext.mConveyorTextureRegionLibrary.get(Texture_conveyor.CONV_SWITCH_B4_ID));

			mTopContext.mConveyorSwitch_g = new TiledTextureRegion(mTopContext.mConveyorTexturePack.getTexture(),
					mTopContext.mConveyorTextureRegionLibrary.get(Texture_conveyor.CONV_SWITCH_G1_ID),
					mTopContext.mConveyorTextureRegionLibrary.get(Texture_conveyor.CONV_SWITCH_G2_ID),
					mTopContext.mConveyorTextureRegionLibrary.get(Texture_conveyor.CONV_SWITCH_G3_ID),
					mTopContext.mConveyorTextureRegionLibrary.get(Texture_conveyor.CONV_SWITCH_G4_ID));

			mTopContext.mConveyorSwitch_o = new TiledTextureRegion(mTopContext.mConveyorTexturePack.getTexture(),
					mTopContext.mConveyorTextureRegionLibrary.get(Texture_conveyor.CONV_SWITCH_O1_ID),
					mTopContext.mConveyorTextureRegionLibrary.get(Texture_conveyor.CONV_SWITCH_O2_ID),
					mTopContext.mConveyorTextureRegionLibrary.get(Texture_conveyor.CONV_SWITCH_O3_ID),
					mTopContext.mConveyorTextureRegionLibrary.get(Texture_conveyor.CONV_SWITCH_O4_ID));

			mTopContext.mConveyorSwitch_r = new TiledTextureRegion(mTopContext.mConveyorTexturePack.getTexture(),
					mTopContext.mConveyorTextureRegionLibrary.get(Texture_conveyor.CONV_SWITCH_R1_ID),
					mTopContext.mConveyorTextureRegionLibrary.get(Texture_conveyor.CONV_SWITCH_R2_ID),
					mTopContext.mConveyorTextureRegionLibrary.get(Texture_conveyor.CONV_SWITCH_R3_ID),
					mTopContext.mConveyorTextureRegionLibrary.get(Texture_conveyor.CONV_SWITCH_R4_ID));

			mTopContext.mConveyorSwitch_v = new TiledTextureRegion(mTopContext.mConveyorTexturePack.getTexture(),
					mTopContext.mConveyorTextureRegionLibrary.get(Texture_conveyor.CONV_SWITCH_V1_ID),
					mTopContext.mConveyorTextureRegionLibrary.get(Texture_conveyor.CONV_SWITCH_V2_ID),
					mTopContext.mConveyorTextureRegionLibrary.get(Texture_conveyor.CONV_SWITCH_V3_ID),
					mTopContext.mConveyorTextureRegionLibrary.get(Texture_conveyor.CONV_SWITCH_V4_ID));

			list.add(mTopContext.mConveyorTexturePack.getTexture());
			return list;

		} else
			return null;
	}

	/**
	 * Returns the conveyor texture for the caller to release, or null when it is not on hardware.
	 * The pack field is left set.
	 */
	public ITexture unloadConveyor() {
		if (mTopContext.mConveyorTexturePack != null && mTopContext.mConveyorTexturePack.getTexture().isLoadedToHardware())
		{
			Log.i("resource_manager","unload conveyor");
			return mTopContext.mConveyorTexturePack.getTexture();
		}else
			return null;
	}

	public ITexture loadCheese() {
		if (mTopContext.mCheeseTexturePack == null || !mTopContext.mCheeseTexturePack.getTexture().isLoadedToHardware()) {
			mTopContext.mCheeseTexturePack = TextureLoader.load_cheese(mTopContext);
			mTopContext.mCheeseTextureRegionLibrary = mTopContext.mCheeseTexturePack.getTexturePackTextureRegionLibrary(); 

			// Frame 0 is the UNPUT_CHEESE image and frame 1 the big cheese.
			mTopContext.mCheeseBigTextureRegion = new TiledTextureRegion(mTopContext.mCheeseTexturePack.getTexture(),
					mTopContext.mCheeseTextureRegionLibrary.get(Texture_cheese.UNPUT_CHEESE_ID), 
					mTopContext.mCheeseTextureRegionLibrary.get(Texture_cheese.CHEESE_BIG_ID));

			// The smell animation takes 62 frames from Texture_cheese.getCheeseList in list order.
			// As with the mouse frames, a longer list throws and a shorter one leaves null tiles.
			ITextureRegion texturList[] = new ITextureRegion[62];
			int frame = 0;
			for(int i : Texture_cheese.getCheeseList()){
				texturList[frame] = mTopContext.mCheeseTextureRegionLibrary.get(i);
				frame++;
			}
			mTopContext.mCheeseSmellTextureRegion = new TiledTextureRegion(mTopContext.mCheeseTexturePack.getTexture(), 
					texturList);

			mTopContext.mCheeseAimTextureRegion = new TiledTextureRegion(mTopContext.mCheeseTexturePack.getTexture(),
					mTopContext.mCheeseTextureRegionLibrary.get(Texture_cheese.CHEESE_GUIDE1_ID), 
					mTopContext.mCheeseTextureRegionLibrary.get(Texture_cheese.CHEESE_GUIDE2_ID));

			// The plain cheese is a single region taken straight from the library, not a tiled
			// one.
			mTopContext.mCheeseTextureRegion = mTopContext.mCheeseTextureRegionLibrary.get(Texture_cheese.CHEESE_ID);

			mTopContext.mCheeseRangeTextureRegion = new TiledTextureRegion(mTopContext.mCheeseTexturePack.getTexture(), 
					mTopContext.mCheeseTextureRegionLibrary.get(Texture_cheese.CHEESE_RANGE1_ID), 
					mTopContext.mCheeseTextureRegionLibrary.get(Texture_cheese.CHEESE_RANGE2_ID));

			return mTopContext.mCheeseTexturePack.getTexture();
		} else
			return null;
	}

	/**
	 * Unloads immediately and clears the field, so the next loadCheese rebuilds the pack and all
	 * five cheese regions.
	 */
	public void unloadCheese() {
		if (mTopContext.mCheeseTexturePack != null && mTopContext.mCheeseTexturePack.getTexture().isLoadedToHardware()) {
			mTopContext.mEngine.getTextureManager().unloadTexture(mTopContext.mCheeseTexturePack.getTexture());
			mTopContext.mCheeseTexturePack = null;
		}
	}

	/**
	 * Stores only the pack and its region library; no tiled region is built, so callers take stick
	 * regions from mStickTextureRegionLibrary.
	 */
	public ITexture loadStick() {
		if (mTopContext.mStickTexturePack == null || !mTopContext.mStickTexturePack.getTexture().isLoadedToHardware()) {
			mTopContext.mStickTexturePack = TextureLoader.loader_Stick_Texture(mTopContext);
			mTopContext.mStickTextureRegionLibrary = mTopContext.mStickTexturePack.getTexturePackTextureRegionLibrary();
			return mTopContext.mStickTexturePack.getTexture();
		} else
			return null;
	}

	/**
	 * Returns the stick texture for the caller to release, or null when it is not on hardware.
	 */
	public ITexture unloadStick() {
		if (mTopContext.mStickTexturePack != null && mTopContext.mStickTexturePack.getTexture().isLoadedToHardware())
		{
			Log.i("resource_manager","unload stick");
			return mTopContext.mStickTexturePack.getTexture();			
		}else
			return null;
	}

	public ITexture loadIce() {
		if (mTopContext.mIceTexturePack == null || !mTopContext.mIceTexturePack.getTexture().isLoadedToHardware()) {
			mTopContext.mIceTexturePack = TextureLoader.loader_Ice_Texture(mTopContext);
			mTopContext.mIceTextureRegionLibrary = mTopContext.mIceTexturePack.getTexturePackTextureRegionLibrary();

			// Ice gets a five-frame region, ICE1 to ICE5, in that order.
			mTopContext.mIceTextureRegion = new TiledTextureRegion(mTopContext.mIceTexturePack.getTexture(),
					mTopContext.mIceTextureRegionLibrary.get(Texture_ice.ICE1_ID), 
					mTopContext.mIceTextureRegionLibrary.get(Texture_ice.ICE2_ID),
					mTopContext.mIceTextureRegionLibrary.get(Texture_ice.ICE3_ID), 
					mTopContext.mIceTextureRegionLibrary.get(Texture_ice.ICE4_ID), 
					mTopContext.mIceTextureRegionLibrary.get(Texture_ice.ICE5_ID));
			
			Texture_ice.getIceList();

			return mTopContext.mIceTexturePack.getTexture();
		} else
			return null;
	}

	/**
	 * Like unloadStick, it only reports the resident texture and leaves the field set.
	 */
	public ITexture unloadIce() {
		if (mTopContext.mIceTexturePack != null && mTopContext.mIceTexturePack.getTexture().isLoadedToHardware())
		{
			Log.i("resource_manager","unload ice");
			return mTopContext.mIceTexturePack.getTexture();			
		}else
			return null;
	}

	/**
	 * Has no loaded-state check, so every call loads the pack for the given pack and level. The
	 * region library comes from the loader's result, while the tiled region and the returned
	 * texture come from the activity's mTutorialTexturePack_lev field.
	 */
	public ITexture loadTutorial(Map_Elements map) {
		mTopContext.mTutorialTextureRegionLibrary = TextureLoader.load_tutorial_lev(mTopContext, map.packNumber, map.levelNumber).getTexturePackTextureRegionLibrary();
		
		// Page counts are three for pack 1 levels 1, 7, 10, 21 and 26, four for level 12 and six
		// for level 15, and four for level 1 of packs 3 and 4. The pages are library entries 0
		// upward. Any other pair leaves mTutorial_Contents_TextureRegion as it was.
		if (map.packNumber == 1 && map.levelNumber == 1) {
			mTopContext.mTutorial_Contents_TextureRegion = new TiledTextureRegion(mTopContext.mTutorialTexturePack_lev.getTexture(),
					mTopContext.mTutorialTextureRegionLibrary.get(0),
					mTopContext.mTutorialTextureRegionLibrary.get(1),
					mTopContext.mTutorialTextureRegionLibrary.get(2));
		} else if (map.packNumber == 1 && map.levelNumber == 7) {
			mTopContext.mTutorial_Contents_TextureRegion = new TiledTextureRegion(mTopContext.mTutorialTexturePack_lev.getTexture(),
					mTopContext.mTutorialTextureRegionLibrary.get(0),
					mTopContext.mTutorialTextureRegionLibrary.get(1),
					mTopContext.mTutorialTextureRegionLibrary.get(2));
		} else if (map.packNumber == 1 && map.levelNumber == 10) {
			mTopContext.mTutorial_Contents_TextureRegion = new TiledTextureRegion(mTopContext.mTutorialTexturePack_lev.getTexture(),
					mTopContext.mTutorialTextureRegionLibrary.get(0),
					mTopContext.mTutorialTextureRegionLibrary.get(1),
					mTopContext.mTutorialTextureRegionLibrary.get(2));
		} else if (map.packNumber == 1 && map.levelNumber == 12) {
			mTopContext.mTutorial_Contents_TextureRegion = new TiledTextureRegion(mTopContext.mTutorialTexturePack_lev.getTexture(),
					mTopContext.mTutorialTextureRegionLibrary.get(0),
					mTopContext.mTutorialTextureRegionLibrary.get(1),
					mTopContext.mTutorialTextureRegionLibrary.get(2),
					mTopContext.mTutorialTextureRegionLibrary.get(3));
		} else if (map.packNumber == 1 && map.levelNumber == 15) {
			mTopContext.mTutorial_Contents_TextureRegion = new TiledTextureRegion(mTopContext.mTutorialTexturePack_lev.getTexture(),
					mTopContext.mTutorialTextureRegionLibrary.get(0),
					mTopContext.mTutorialTextureRegionLibrary.get(1),
					mTopContext.mTutorialTextureRegionLibrary.get(2),
					mTopContext.mTutorialTextureRegionLibrary.get(3),
					mTopContext.mTutorialTextureRegionLibrary.get(4),
					mTopContext.mTutorialTextureRegionLibrary.get(5));
		} else if (map.packNumber == 1 && map.levelNumber == 21) {
			mTopContext.mTutorial_Contents_TextureRegion = new TiledTextureRegion(mTopContext.mTutorialTexturePack_lev.getTexture(),
					mTopContext.mTutorialTextureRegionLibrary.get(0),
					mTopContext.mTutorialTextureRegionLibrary.get(1),
					mTopContext.mTutorialTextureRegionLibrary.get(2));
		} else if (map.packNumber == 1 && map.levelNumber == 26) {
			mTopContext.mTutorial_Contents_TextureRegion = new TiledTextureRegion(mTopContext.mTutorialTexturePack_lev.getTexture(),
					mTopContext.mTutorialTextureRegionLibrary.get(0),
					mTopContext.mTutorialTextureRegionLibrary.get(1),
					mTopContext.mTutorialTextureRegionLibrary.get(2));
		} else if (map.packNumber == 3 && map.levelNumber == 1) {
			mTopContext.mTutorial_Contents_TextureRegion = new TiledTextureRegion(mTopContext.mTutorialTexturePack_lev.getTexture(),
					mTopContext.mTutorialTextureRegionLibrary.get(0),
					mTopContext.mTutorialTextureRegionLibrary.get(1),
					mTopContext.mTutorialTextureRegionLibrary.get(2),
					mTopContext.mTutorialTextureRegionLibrary.get(3));
		} else if (map.packNumber == 4 && map.levelNumber == 1) {
			mTopContext.mTutorial_Contents_TextureRegion = new TiledTextureRegion(mTopContext.mTutorialTexturePack_lev.getTexture(),
					mTopContext.mTutorialTextureRegionLibrary.get(0),
					mTopContext.mTutorialTextureRegionLibrary.get(1),
					mTopContext.mTutorialTextureRegionLibrary.get(2),
					mTopContext.mTutorialTextureRegionLibrary.get(3));
		}
		
		return mTopContext.mTutorialTexturePack_lev.getTexture();
	}

	/**
	 * Returns the current tutorial texture when it is on hardware, else null. game_to_level and
	 * game_to_game both queue it for release whenever it is present.
	 */
	public ITexture unloadTutorial() {
		if (mTopContext.mTutorialTexturePack_lev != null && mTopContext.mTutorialTexturePack_lev.getTexture().isLoadedToHardware())
		{
			Log.i("resource_manager","unload tutorial");
			return mTopContext.mTutorialTexturePack_lev.getTexture();			
		}else
			return null;
	}

}
