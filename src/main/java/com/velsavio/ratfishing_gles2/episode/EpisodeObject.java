/*
 * Draws a touchable pack tile for a horizontally scrolled pack selector. The tile adds itself to
 * the scene, shows an open or locked pack picture, and turns drags into a scroll offset on the
 * owning activity. Every tile reads and writes the activity's mDownX and mOffset, so scroll state
 * lives on the activity and not on the tile. When the finger lifts, a small offset counts as a tap
 * that opens the level scene for an open pack or the shop for a locked one. Otherwise the activity
 * snaps the tiles to a position.
 */
package com.velsavio.ratfishing_gles2.episode;

import android.view.MotionEvent;

import com.velsavio.ratfishing.CustomLayoutGameActivity;
import com.velsavio.ratfishing_gles2.packing.Texture_pack_object;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class EpisodeObject extends ButtonSprite {

	public static int EPISODE_WIDTH=284;
	public static int INTERVAL_WIDTH=400;

	/**
	 * This threshold is not read by this class. The touch code compares against a literal 10.
	 */
	public static int MINIMUM_SCROLL = 50;

	// slot positions, INTERVAL_WIDTH apart around the centre slot
	public static float POSITION_FOUR = 258;
	/**
	 * Worked values from 258 and 400: ONE is -942, TWO is -542, THREE is -142, FIVE is 658, SIX is
	 * 1058 and SEVEN is 1458.
	 */
	public static float POSITION_ONE = POSITION_FOUR - INTERVAL_WIDTH * 3;
	public static float POSITION_TWO = POSITION_FOUR - INTERVAL_WIDTH * 2;
	public static float POSITION_THREE = POSITION_FOUR - INTERVAL_WIDTH * 1;
	public static float POSITION_FIVE = POSITION_FOUR + INTERVAL_WIDTH * 1;
	public static float POSITION_SIX = POSITION_FOUR + INTERVAL_WIDTH * 2;
	public static float POSITION_SEVEN = POSITION_FOUR + INTERVAL_WIDTH * 3;
	public CustomLayoutGameActivity mActivity;

	/**
	 * Records the tile's starting x, which equals pX because nothing moves the tile during
	 * construction.
	 */
	public float init_x;
	public int PackNUM;
	/**
	 * Decides both the picture and the tap result: the level scene when true, the shop when false.
	 */
	public boolean open;


	public EpisodeObject(float pX, float pY,
			ITextureRegion pNormalTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager, Scene scene,
			int episode_num,boolean open, CustomLayoutGameActivity activity) {
		// Uses the same region for the normal and pressed states, so pressing shows no different
		// image.
		super(pX, pY, pNormalTextureRegion, pNormalTextureRegion,
				pVertexBufferObjectManager);
		// Attaching and registering here means a caller only constructs the tile and does not add
		// it to the scene itself.
		scene.attachChild(this);
		scene.registerTouchArea(this);
		mActivity=activity;


		PackNUM=episode_num;
		this.open=open;
		// Only pack numbers 1 to 4 get a picture. Any other number leaves the tile without
		// children, yet open still controls what a tap does.
		switch (episode_num) {

		case 1:
			if(open){
				// Child coordinates are relative to this tile. deepCopy gives each sprite its own
				// region object instead of sharing the library entry.
				Sprite pack=new Sprite(45, 48, activity.mPackObjectTextureRegionLibrary.get(Texture_pack_object.PACK_LEV1_ID).deepCopy(), activity.getVertexBufferObjectManager());
				attachChild(pack);}
			else{

				Sprite pack=new Sprite(45, 48, activity.mPackObjectTextureRegionLibrary.get(Texture_pack_object.PACK_LOCK_LEV1_ID).deepCopy(), activity.getVertexBufferObjectManager());
				// The lock badge sits at (-30, 30), which is left of the pack picture.
				Sprite lock=new Sprite(-30, 30, activity.mPackObjectTextureRegionLibrary.get(Texture_pack_object.PACK_LOCK_ID).deepCopy(), activity.getVertexBufferObjectManager());

				attachChild(pack);
				attachChild(lock);
			}
			break;

		case 2:

			if(open){
				Sprite pack=new Sprite(45, 48, activity.mPackObjectTextureRegionLibrary.get(Texture_pack_object.PACK_LEV2_ID).deepCopy(), activity.getVertexBufferObjectManager());
				attachChild(pack);}
			else{
				Sprite pack=new Sprite(45, 48, activity.mPackObjectTextureRegionLibrary.get(Texture_pack_object.PACK_LOCK_LEV2_ID).deepCopy(), activity.getVertexBufferObjectManager());
				Sprite lock=new Sprite(-30, 30, activity.mPackObjectTextureRegionLibrary.get(Texture_pack_object.PACK_LOCK_ID).deepCopy(), activity.getVertexBufferObjectManager());

				attachChild(pack);
				attachChild(lock);
			}
			break;
		case 3:

			if(open){
				Sprite pack=new Sprite(45, 48, activity.mPackObjectTextureRegionLibrary.get(Texture_pack_object.PACK_LEV3_ID).deepCopy(), activity.getVertexBufferObjectManager());
				attachChild(pack);}
			else{

				Sprite pack=new Sprite(45, 48, activity.mPackObjectTextureRegionLibrary.get(Texture_pack_object.PACK_LOCK_LEV3_ID).deepCopy(), activity.getVertexBufferObjectManager());
				Sprite lock=new Sprite(-30, 30, activity.mPackObjectTextureRegionLibrary.get(Texture_pack_object.PACK_LOCK_ID).deepCopy(), activity.getVertexBufferObjectManager());

				attachChild(pack);
				attachChild(lock);
			}
			break;
		case 4:

			if(open){
				Sprite pack=new Sprite(45, 48, activity.mPackObjectTextureRegionLibrary.get(Texture_pack_object.PACK_LEV4_ID).deepCopy(), activity.getVertexBufferObjectManager());
				attachChild(pack);}
			else{
				Sprite pack=new Sprite(45, 48, activity.mPackObjectTextureRegionLibrary.get(Texture_pack_object.PACK_LOCK_LEV4_ID).deepCopy(), activity.getVertexBufferObjectManager());
				Sprite lock=new Sprite(-30, 30, activity.mPackObjectTextureRegionLibrary.get(Texture_pack_object.PACK_LOCK_ID).deepCopy(), activity.getVertexBufferObjectManager());

				attachChild(pack);
				attachChild(lock);
			}
			break;


		default:

		}
		// getX is read after super has placed the tile, so it holds pX.
		init_x=this.getX();
	}
	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
			float pTouchAreaLocalX, float pTouchAreaLocalY) {
		// A press stores the scene x in the activity, which becomes the reference point for the
		// drag.
		if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_DOWN) {
			mActivity.mDownX = pSceneTouchEvent.getX();
		} else if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_MOVE) {
			float currentX = pSceneTouchEvent.getX();
			float difference = currentX - mActivity.mDownX;
			// Steps of 10 or less are ignored without updating mDownX, so small jitters add up
			// until they pass 10. For example, moving from 300 to 294 and then to 288 gives a
			// difference of -12 on the second event.
			if (Math.abs(difference) > 10) {
				// A finger moving left raises the offset. Going from 300 to 280 gives a difference
				// of -20, so mOffset grows by 20.
				mActivity.mOffset += -difference;
				mActivity.move_clear();
				mActivity.removePackName();
				// Resetting mDownX after each step makes the next difference count only the new
				// movement, not the whole drag.
				mActivity.mDownX = currentX;
				mActivity.setScale();


			}
		} else if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_UP) {

			// A total offset under 10 in either direction counts as a tap rather than a scroll.
			if (Math.abs(mActivity.mOffset) < 10){
				if(open){
				// The open pack passes its own number. The locked branch opens the shop with no
				// pack number.
				mActivity.load_Scene_conroller(CustomLayoutGameActivity.LEVEL_SCENE,PackNUM,0);}
				else{
					mActivity.load_Scene_conroller(CustomLayoutGameActivity.SHOP_SCENE, 0, 0);	
				}
			}else{
				// goto position
				mActivity.gotoPosition();
				// Clears the reference x so a later drag starts only after its own press sets
				// mDownX again.
				mActivity.mDownX = 0;

			}

		}
		// Returns the superclass result so ButtonSprite still handles its press state for every
		// action.
		return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX,
				pTouchAreaLocalY);
	}
}
