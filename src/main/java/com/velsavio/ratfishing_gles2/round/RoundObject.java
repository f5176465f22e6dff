/*
 * A numbered level button that adds itself to the level scene and registers for touches. All level
 * buttons share the activity's mDownX_lev and mOffset_lev. Those fields tell a tap from a
 * horizontal swipe of the level pages. A tap on an open level stops the main theme and leaves the
 * scene, and anything else scrolls the pages.
 */
package com.velsavio.ratfishing_gles2.round;

import com.velsavio.ratfishing.CustomLayoutGameActivity;
import com.velsavio.ratfishing_gles2.packing.Texture_pack_object;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class RoundObject extends Sprite {

	public int level,pack, medal;
	public float init_x,left_x,right_x;
	public CustomLayoutGameActivity mActivity;
	public Scene scene;
	public boolean open;

	public RoundObject(int pX, int pY,
			ITextureRegion pTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager, int pack,
			int level, Scene level_scene, String canplay, String medal,final CustomLayoutGameActivity activity) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
		
		this.pack = pack;
		this.level = level;
		this.mActivity = activity;
		scene = level_scene;
		
	
		Text levelnum = new Text(0, 0,activity.mSubNum_font, String.valueOf(level),activity.getVertexBufferObjectManager());
		// Centres the number on the button and nudges it 3 pixels down.
		levelnum.setPosition((Math.abs(this.getWidth()-levelnum.getWidth()))/2, (Math.abs(this.getHeight()-levelnum.getHeight()))/2+3);
		this.attachChild(levelnum);
		
		scene.attachChild(this);
		scene.registerTouchArea(this);
		
		// The starting x is read only after the sprite is built, so it equals pX.
		init_x = this.getX();
		
		// Any text other than "true" in any letter case locks the level and covers it with the
		// lock sprite.
		if(canplay.equalsIgnoreCase("true")){
			open = true;
		}else{
			open = false;
			Sprite lock = new Sprite(0, 0,activity.mPackObjectTextureRegionLibrary.get(Texture_pack_object.LEV_SUB_LOCK_ID), activity.getVertexBufferObjectManager());
			this.attachChild(lock);
		}
		
		// Throws NumberFormatException if the medal text is not an integer.
		this.medal = Integer.parseInt(medal);
		
		right_x = init_x;
		// Keeps the position one full camera width to the left.
		left_x = init_x - CustomLayoutGameActivity.CAMERA_WIDTH;
		
		
	
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
			float pTouchAreaLocalX, float pTouchAreaLocalY) {
		if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN){
			mActivity.mDownX_lev = pSceneTouchEvent.getX();
		}else if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_MOVE){
        	
            float current_x = pSceneTouchEvent.getX();
            // Half the finger travel is counted, with its sign flipped. For example, a drag from
            // x=100 to x=140 adds -20 to the shared offset.
            float offset = (current_x - mActivity.mDownX_lev)/2;
            mActivity.mOffset_lev += -offset;
            mActivity.mDownX_lev = current_x;
            
        
		}else if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP){
			
			// A locked level, or a gesture that built up an offset of 10 or more, falls through to
			// the scroll branch instead of starting a level.
			if(Math.abs(mActivity.mOffset_lev) < 10 && open){
				mActivity.mSoundHelper.stopMainTheme();
				// Pack 1, level 1 goes through the animation scene instead of preloading the game
				// scene.
				if(pack == 1 && level == 1){
					mActivity.mLevelScene.clearTouchAreas();
					mActivity.load_Scene_conroller(CustomLayoutGameActivity.ANIMATION_SCENE, 0, 0);
				}else{
					mActivity.mLevelScene.clearTouchAreas();
					mActivity.pre_load_gameScene(pack,level,CustomLayoutGameActivity.LEVEL_TO_GAME,false);
				}

				
				
			}else{
				// Resets the shared touch state so the next gesture starts from zero.
				mActivity.scroll_lev();
				mActivity.mDownX_lev = 0;
				mActivity.mOffset_lev = 0;
			}
			
    	}
		
				
		// Returning true consumes every touch action.
		return true;
	}

	
	

}
