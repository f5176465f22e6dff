/*
 * Shows the in-game tutorial for a fixed set of pack/level pairs. addTutorial opens a dimmed,
 * modal popup as a child scene of the game scene. For level 1-1 it also attaches a blinking tap
 * point, a finger sprite and a hint text to the game scene. Touches are then routed through
 * update_message_handler, which on press moves the tap point, starts the finger's slide and swaps
 * the text, and on release removes all three. addTutorial must set mScene before any hint method
 * runs, since every attach and detach goes through it.
 */
package com.velsavio.ratfishing_gles2.tutorial;

import javax.microedition.khronos.opengles.GL10;

import com.velsavio.ratfishing.GameActivity;
import com.velsavio.ratfishing_gles2.map.Map_Elements;
import com.velsavio.ratfishing_gles2.packing.tutorial.Texture_tutorial_common;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.menu.MenuScene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.util.modifier.IModifier;

public class TutorialHelper 
{
	public GameActivity activity;
	public Scene mScene;
	
	
	/**
	 * Hint sprites for level 1-1, null until addTutorial_added creates them and again after
	 * up_1_1. Every hint method checks all three before acting.
	 */
	public Sprite mMessage;
	public Sprite mAdded_point;
	public Sprite mAdded_arm;
	
	
	//text position
	public int text_first_x = 170;
	/**
	 * Hint text position before the press (first pair) and while the finger is down (second pair).
	 */
	public int text_first_y = 180;
	public int text_second_x = 140;
	public int text_second_y = 280;
	

	
	
	//position for added point to trigger input
	public int added_point_x_first = 450;
	/**
	 * The blinking tap point starts at the first pair and jumps to the second pair on press.
	 */
	public int added_point_y_first = 150;
	public int added_point_x_second = 450;
	public int added_point_y_second = 250;
	
	//position for added arm animation
	public int added_arm_x_first = 500;
	/**
	 * The finger slides from (500,190) to (500,300). Field initializers run in order, so
	 * mArm_modifier below reads these values once when it is built, and later changes to them do
	 * not alter the animation.
	 */
	public int added_arm_y_first = 190;
	public int added_arm_x_second = 500;
	public int added_arm_y_second = 300;
	
	
	
	
	//modifier for added point - blink interval 1s
	public LoopEntityModifier mPoint_modifier = new LoopEntityModifier(
			new SequenceEntityModifier(
					new DelayModifier(1.0F, new IEntityModifier.IEntityModifierListener() 
					{
						
						@Override
						public void onModifierStarted(IModifier<IEntity> pModifier,
								IEntity pItem) {
							
						}
						
						@Override
						public void onModifierFinished(IModifier<IEntity> pModifier,
								IEntity pItem) {				
							// The first delay hides the point after 1 s and the second shows it
							// again 1 s later. The loop count of -1 repeats this forever, giving a
							// 2 s blink that starts visible.
							pItem.setVisible(false);						
						}
					}), 
					new DelayModifier(1.0F, new IEntityModifier.IEntityModifierListener() 
					{
						
						@Override
						public void onModifierStarted(IModifier<IEntity> pModifier,
								IEntity pItem) {
							
						}
						
						@Override
						public void onModifierFinished(IModifier<IEntity> pModifier,
								IEntity pItem) {				
							pItem.setVisible(true);						
						}
					})),-1);;
	
	//modifier for added arm - move downward from first to second position
	public LoopEntityModifier mArm_modifier = new LoopEntityModifier(
			new SequenceEntityModifier(
					new MoveModifier(2.0f, added_arm_x_first, added_arm_x_second, added_arm_y_first, added_arm_y_second)),-1);;

	/**
	 * Only stores the activity; nothing is built until addTutorial.
	 */
	public TutorialHelper(GameActivity activity)
	{
		this.activity = activity;
	}
	
	public void addTutorial(Map_Elements mMapElement, Scene mGameScene)
	{
		// Only these pack/level pairs get a popup; any other level leaves every scene untouched.
		// Only 1-1 also gets the hint sprites.
		if(mMapElement.packNumber == 1 && mMapElement.levelNumber == 1 ||
				mMapElement.packNumber == 1 && mMapElement.levelNumber == 7 ||
				mMapElement.packNumber == 1 && mMapElement.levelNumber == 10 ||
				mMapElement.packNumber == 1 && mMapElement.levelNumber == 12 ||
				mMapElement.packNumber == 1 && mMapElement.levelNumber == 15 ||
				mMapElement.packNumber == 1 && mMapElement.levelNumber == 21 ||
				mMapElement.packNumber == 1 && mMapElement.levelNumber == 26 ||
				mMapElement.packNumber == 3 && mMapElement.levelNumber == 1 ||
				mMapElement.packNumber == 4 && mMapElement.levelNumber == 1)
	   {
		activity.mTutorialScene = new MenuScene(activity.mCamera);
		// Dims the whole screen with 60% black.
		Rectangle background = new Rectangle(0, 0, GameActivity.CAMERA_WIDTH, GameActivity.CAMERA_HEIGHT, activity.getVertexBufferObjectManager());
		background.setColor(0f, 0f, 0f);
		background.setAlpha(0.6f);
		// Standard alpha blending lets the 0.6 alpha darken the game view rather than cover it.
		background.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		activity.mTutorialScene.attachChild(background);
				
		TiledTextureRegion mTutorialContentsClone = activity.mTutorial_Contents_TextureRegion.deepCopy();
		// Centers the popup, e.g. a 400-wide region on an 800-wide camera sits at x = (800-400)/2
		// = 200.
		AnimatedSprite tutorial_contents_sprite = new AnimatedSprite((GameActivity.CAMERA_WIDTH-mTutorialContentsClone.getWidth()) / 2, (GameActivity.CAMERA_HEIGHT-mTutorialContentsClone.getHeight()) / 2, mTutorialContentsClone, activity.getVertexBufferObjectManager());
		// Advances one frame every 1000 ms.
		tutorial_contents_sprite.animate(1000);
		
		
		//back button to close the tutorial popup
		activity.mTutorial_back = new ButtonSprite(tutorial_contents_sprite.getX() + tutorial_contents_sprite.getWidth() - 45, tutorial_contents_sprite.getY() - 35, activity.mTutorial_close_TextureRegion.deepCopy(), activity.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,float pTouchAreaLocalX,float pTouchAreaLocalY)
			{
				// Plays the press sound on touch-down only, then lets ButtonSprite handle the
				// touch so its pressed state and click still work.
				if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN)
				activity.mSoundHelper.playButtonDown();
				return super.onAreaTouched(pSceneTouchEvent,pTouchAreaLocalX,pTouchAreaLocalY); 
			 }
			};
			// The button sits 45 px inside the popup's right edge and 35 px above its top (a popup
			// at x 200, width 400 gives x 555). The activity handles its click.
			activity.mTutorial_back.setOnClickListener(activity);
			activity.mTutorialScene.attachChild(tutorial_contents_sprite);
			activity.mTutorialScene.attachChild(activity.mTutorial_back);
			// Without registering the touch area the button would receive no touches.
			activity.mTutorialScene.registerTouchArea(activity.mTutorial_back);
			
			// No background fill, so the dimmed game scene stays visible under the popup.
			activity.mTutorialScene.setBackgroundEnabled(false);
			activity.mTutorialScene.setTouchAreaBindingOnActionDownEnabled(true);
			activity.mTutorialScene.setTouchAreaBindingOnActionMoveEnabled(true);
			
			// The parent keeps drawing (modal draw false) but stops updating and receiving touches
			// while the popup is open.
			activity.mGameScene.setChildScene(activity.mTutorialScene, false, true, true);
			
			// Set before addTutorial_added, which attaches the hint sprites to mScene.
			mScene = mGameScene;
			
			addTutorial_added(activity.mMapElement);
	   }
	}
	
	
	public void addTutorial_added(Map_Elements mMapElement)
	{		
		//level 1-1 
		if(mMapElement.packNumber == 1 && mMapElement.levelNumber == 1)
		{
			// Builds the hint text, blinking tap point and finger at their first positions, each
			// from a copy of the shared texture region.
			mMessage = new Sprite(text_first_x, text_first_y, activity.mTutorialTextureRegionLibrary_common.get(Texture_tutorial_common.TUT_HOLD_FINGER_ID).deepCopy(), activity.getVertexBufferObjectManager());
			
			mAdded_point = new Sprite(added_point_x_first, added_point_y_first, activity.mTutorialTextureRegionLibrary_common.get(Texture_tutorial_common.TUT_TAP_POINT_ID).deepCopy(), activity.getVertexBufferObjectManager());
			mAdded_point.registerEntityModifier(mPoint_modifier);
			
			mAdded_arm = new Sprite(added_arm_x_first, added_arm_y_first, activity.mTutorialTextureRegionLibrary_common.get(Texture_tutorial_common.TUT_FINGER_ID).deepCopy(), activity.getVertexBufferObjectManager());
			
			mScene.attachChild(mMessage);
			mScene.attachChild(mAdded_point);
			mScene.attachChild(mAdded_arm);
		}
	}

	/**
	 * Acts only for touches on the scene the hints were attached to. mScene stays null until a
	 * tutorial level opens, so no other scene is handled, and touch actions other than down and up
	 * are ignored.
	 */
	public void update_message_handler(final TouchEvent pSceneTouchEvent, Scene pScene)
	{
		if(mScene != null && mScene.equals(pScene))
		{			
			//1-1 added msg
			if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN)
			{
				down_1_1();
			}
			else if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP)
			{
				up_1_1();
			}
		}
	}
	
	public void down_1_1()
	{
		// On press the tap point jumps to its second spot, the finger starts its endless slide and
		// the text becomes the move-finger hint. The old text is detached before its reference is
		// overwritten, and another press before release repeats these steps.
		if(mAdded_point != null && mAdded_arm != null && mMessage != null)
		{
			//change added point position and start arm animation
			mAdded_point.setPosition(added_point_x_second, added_point_y_second);
			mAdded_arm.registerEntityModifier(mArm_modifier);
			
			//change text
			mScene.detachChild(mMessage);
			mMessage = new Sprite(text_second_x, text_second_y, activity.mTutorialTextureRegionLibrary_common.get(Texture_tutorial_common.TUT_MOVE_FINGER_ID).deepCopy(), activity.getVertexBufferObjectManager());
			mScene.attachChild(mMessage);
		}
	}
	
	public void up_1_1()
	{
		// On release all three hints are removed and nulled, so the guards here and in down_1_1
		// stop any further hint changes until addTutorial runs again.
		if(mAdded_point != null && mAdded_arm != null && mMessage != null)
		{
			//remove added point, arm and message, then set them to null
			mScene.detachChild(mAdded_point);
			mScene.detachChild(mAdded_arm);
			mScene.detachChild(mMessage);
			
			mAdded_point = null;
			mAdded_arm = null;
			mMessage = null;
		}
	}

}
