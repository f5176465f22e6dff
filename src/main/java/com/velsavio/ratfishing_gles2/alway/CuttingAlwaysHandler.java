/*
 * Drives the slash effect and the death of rats that are cut. addCutting is fed one stroke segment
 * at a time: it draws a fading slash sprite, plays a cutting sound, and marks a nearby live rat's
 * hole as cutting. Each game tick then calls tick, and every sixth physics count mCuttingAnimation
 * advances each cutting rat by one frame. After the last frame it frees the belt switches the rat
 * held, destroys its body and sprite, and marks the hole dead. GameAlwaysHandler reads that dead
 * flag to detect a win.
 */
package com.velsavio.ratfishing_gles2.alway;

import com.velsavio.ratfishing.GameActivity;
import com.velsavio.ratfishing_gles2.object.Hole;
import com.velsavio.ratfishing_gles2.object.Mouse;
import com.velsavio.ratfishing_gles2.packing.Texture_mouse;
import com.velsavio.ratfishing_gles2.packing.Texture_game_object;

import javax.microedition.khronos.opengles.GL10;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.util.math.MathUtils;
import org.andengine.util.modifier.IModifier;

public class CuttingAlwaysHandler {
	
	/**
	 * Number of physics counts per cutting frame; with 21 frames a cut lasts 126 counts.
	 */
	public int CUTTING_TIMER_DIVISION = 6;
	public GameActivity mActivity;
	
	public CuttingAlwaysHandler(GameActivity activity){
		
		mActivity = activity;
	}
	
	//tick
	public void tick(){
		
		if(isTime(CUTTING_TIMER_DIVISION)){
			
			mCuttingAnimation();
		}
	}
	
	
	//Timer
	public boolean isTime(int division){
		
		// For division 6, counts 6, 12, 18 pass, while count 0 fails because 0/6 is 0 and count 7
		// fails on the remainder.
		if(mActivity.mPhysicsWorld.count%division == 0 && mActivity.mPhysicsWorld.count/division>0){
			return true;
		}else{
			return false;
		}
	}
	
	//mCutting
	public void mCuttingAnimation(){
		
		// The frame list is rebuilt on every call, before any hole reads CUT_LIST.
		Texture_mouse.setCuttingList();
		
		for(Hole hole:mActivity.object_element.list_hole){
			
			// A rat buried, burned or fallen while being cut is already gone: its death ends the cut.
			if(hole.isCutting && !hole.isMouseDie){
				
				// cuttingIndex runs through 0..20, one frame per call, so every rat plays 21
				// frames before it is removed.
				if(hole.mMouse.cuttingIndex <21){
					
					// The facing is set once, on the first frame, from the direction addCutting
					// chose: 1 leaves the sprite unflipped and 2 flips it.
					if(hole.mMouse.cuttingIndex ==0){
						
						if(hole.mMouse.direction == 1){
							
							if(hole.mMouse.sprite.isFlippedHorizontal()){
								hole.mMouse.sprite.setFlippedHorizontal(false);
							}
							
						}else if(hole.mMouse.direction == 2){
							
							if(!hole.mMouse.sprite.isFlippedHorizontal()){
								hole.mMouse.sprite.setFlippedHorizontal(true);
							}
						}
					}
					
					hole.mMouse.sprite.setCurrentTileIndex(Texture_mouse.CUT_LIST.get(hole.mMouse.cuttingIndex));
					hole.mMouse.cuttingIndex ++;
					
				}else{
					
					//Reset Switch
					this.resetBeltSwitch(hole.mMouse);
					
					//Connector
					PhysicsConnector con = mActivity.mPhysicsWorld.getPhysicsConnectorManager().findPhysicsConnectorByShape(hole.mMouse.sprite);
					// The connector is found through the sprite and torn down before mMouse is
					// cleared, because after that the sprite can no longer be reached from the
					// hole.
					mActivity.mPhysicsWorld.unregisterPhysicsConnector(con);
					mActivity.mPhysicsWorld.destroyBody(con.getBody());
					
					//Detach
					mActivity.mGameScene.detachChild(hole.mMouse.sprite);
					
					// isMouseDie and isEndDieAnimation are set together here, so the win check
					// sees this rat as finished in the same tick.
					hole.isCutting = false;
					hole.mMouse = null;
					hole.isMouseDie = true;
					hole.isEndDieAnimation =true;
					mActivity.mSoundHelper.playRatDeath();
					mActivity.mSoundHelper.stopRatFalling(hole.holeNumber);
				}
			}
		}
	}
	
	//Switch RestButton
	public void resetBeltSwitch(Mouse mouse){
		
		for(String name:mouse.mSwitchNameList){
			// Each name in the rat's switch list must resolve to a belt; all of them are released
			// so the belts no longer count as pressed.
			mActivity.findBelt_by_name(name).isPressed = false;
		}
		
	}
	
	public void addCutting(float pre_x, float pre_y, float cur_x, float cur_y){
		
		// dx and dy are passed to atan2 in swapped order, so the angle is measured from the y
		// axis; for example dx 10 and dy 10 give 45 degrees.
		double dx = cur_x - pre_x;
		double dy = cur_y - pre_y;

		//check degree
		double degree = (180*Math.atan2(dx, dy))/Math.PI;
		
		
		// Only one branch below runs, so this single modifier is registered on at most one sprite.
		// Its listener hides the sprite when it ends and then detaches it.
		LoopEntityModifier fadeOutModifier = new LoopEntityModifier(
				
				new AlphaModifier(0.3f,1.0f,0.0f),0, new IEntityModifier.IEntityModifierListener() {
	
					@Override
					public void onModifierFinished(IModifier<IEntity> pModifier,
							final IEntity item) {
						item.setVisible(false);
						mActivity.detachOnUpdateThread(item);
					}
		
					@Override
					public void onModifierStarted(IModifier<IEntity> pModifier,
							IEntity pItem) {
						
					}
		
				});
		
		
		
		ITextureRegion cut_region =mActivity.mGameObjectTextureRegionLibrary.get(Texture_game_object.CUT_ID).deepCopy();
		
		
		// Every branch computes 180 minus the angle, so 45 gives a rotation of 135 and -45 gives
		// 225. A stroke at exactly 0, 90, -90 or 180 degrees matches no branch and draws no slash.
		if(  degree>0 && degree<90 ){

			float changeDegree = (float) (180 -degree) ;		
			// The slash is centred on the midpoint of the segment, then moved 35 units toward
			// smaller y.
			Sprite tmpSprite=new Sprite((cur_x+pre_x)/2,(cur_y+pre_y)/2, cut_region, mActivity.getVertexBufferObjectManager());  

			tmpSprite.setPosition(tmpSprite.getX(), tmpSprite.getY()-35);
			tmpSprite.setRotation(changeDegree);
			tmpSprite.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
			tmpSprite.registerEntityModifier(fadeOutModifier);	
			mActivity.mGameScene.attachChild(tmpSprite);

		}else if(degree>90 && degree<180 ){

			float changeDegree = (float) (180 - degree) ;		
			Sprite tmpSprite=new Sprite((cur_x+pre_x)/2,(cur_y+pre_y)/2, cut_region, mActivity.getVertexBufferObjectManager());  

			tmpSprite.setPosition(tmpSprite.getX(), tmpSprite.getY()-35);
			tmpSprite.setRotation(changeDegree);
			tmpSprite.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
			tmpSprite.registerEntityModifier(fadeOutModifier);	
			mActivity.mGameScene.attachChild(tmpSprite);

		}else if(degree > -90 && degree <0){

			float changeDegree = (float)-degree + 180;		
			Sprite tmpSprite=new Sprite((cur_x+pre_x)/2,(cur_y+pre_y)/2, cut_region, mActivity.getVertexBufferObjectManager());  

			tmpSprite.setPosition(tmpSprite.getX(), tmpSprite.getY()-35);
			tmpSprite.setRotation(changeDegree);
			tmpSprite.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
			tmpSprite.registerEntityModifier(fadeOutModifier);	
			mActivity.mGameScene.attachChild(tmpSprite);

		}else if(degree < -90	){	

			float changeDegree = (float) -degree+180;
			Sprite tmpSprite=new Sprite((cur_x+pre_x)/2,(cur_y+pre_y)/2, cut_region, mActivity.getVertexBufferObjectManager());  

			tmpSprite.setPosition(tmpSprite.getX(), tmpSprite.getY()-35);
			tmpSprite.setRotation(changeDegree);
			tmpSprite.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
			tmpSprite.registerEntityModifier(fadeOutModifier);	
			mActivity.mGameScene.attachChild(tmpSprite);
		}

		
		//Random sound
		int soundSelector = MathUtils.random(0,2);
		
		float distance =	MathUtils.distance(pre_x, pre_y, cur_x, cur_y);

		// Only segments longer than 15 units make a sound, so small finger jitter stays silent.
		if(	distance>15 ){

			mActivity.mSoundHelper.playRatCutting();
		}
		
		for(Hole hole:mActivity.object_element.list_hole)
		{
			// Rats that are still inside their hole, already dead or already being cut are
			// skipped, so one rat cannot start a second cut.
			if(hole.isMouseOut && !hole.isMouseDie && !hole.isCutting){
				
				//MouseCenterXY
				float mouse_x = hole.mMouse.body.getPosition().x*32;
				float mouse_y = hole.mMouse.body.getPosition().y*32;
				
				float center_x = (cur_x+pre_x)/2;
				float center_y = (cur_y+pre_y)/2;
				
				//DistanceX,Y
				float mouse_distance = MathUtils.distance(center_x,center_y, mouse_x, mouse_y);
				// A rat counts as hit only when its centre is within 20 units of the segment
				// midpoint; one stroke can hit several rats, and each hit shows its own flash.
				if(mouse_distance<20){
				
					float velocity_y = hole.mMouse.body.getLinearVelocity().y;
					//SAMURAI
					if(  Math.abs(velocity_y)>0){
						  mActivity.mOpenFeintAlwaysHandler.samurai();
					}
					
					//Cutting
					hole.isCutting = true;		
					//set notChaseCheese
					hole.mMouse.chaseCheese =-1;
					//direction
					if(hole.mMouse.body.getLinearVelocity().x > 0){
						hole.mMouse.direction =2;
					}else{
						hole.mMouse.direction =1;
					}
					
					//CuttingScene_animation
					showCuttingFlash();
				}
			}
		}
	}
	
	public void showCuttingFlash(){
		
		// A full-screen grey flash that fades out over 0.2 s and is then detached.
		Rectangle rectangle =new Rectangle(0, 0, GameActivity.CAMERA_WIDTH, GameActivity.CAMERA_HEIGHT,mActivity.getVertexBufferObjectManager());
		rectangle.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		rectangle.setColor(0.5f,0.5f,0.5f);
		rectangle.registerEntityModifier(new AlphaModifier(0.2f,1.0f,0.0f, new IEntityModifier.IEntityModifierListener() {
			@Override
			public void onModifierStarted(IModifier<IEntity> pModifier, IEntity item) {
			}

			@Override
			public void onModifierFinished(IModifier<IEntity> pModifier, final IEntity item) {
				mActivity.detachOnUpdateThread(item);
			}
		}));
		mActivity.mGameScene.attachChild(rectangle);
	}
			
}
