/*
 * Handles a slash gesture between two touch points. addCutting draws a fading slash sprite along
 * the stroke, and plays a sound when the stroke is longer than 15. It then marks any live,
 * out-of-hole mouse within 20 of the stroke's midpoint as cut, flashing the screen and starting a
 * coin animation. The mCuttingAnimation timer then plays 21 cut frames for each mouse marked this
 * way. After that it removes the mouse's body and sprite and marks its hole dead. The hole flags
 * isMouseOut, isMouseDie and isCutting are shared between the gesture method and the timer and
 * decide which holes each one touches.
 */
package com.velsavio.ratfishing_gles2.handler;

import com.velsavio.ratfishing.GameActivity;
import com.velsavio.ratfishing_gles2.object.Hole;
import com.velsavio.ratfishing_gles2.packing.Texture_mouse;
import com.velsavio.ratfishing_gles2.packing.Texture_game_object;

import javax.microedition.khronos.opengles.GL10;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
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

public class CuttingHandler {

	public GameActivity activity;
	
	public CuttingHandler(GameActivity a) {
		
		activity = a;
		
		
	}

	//begin cutting
	public void addCutting(final float pre_x, final float pre_y, final float cur_x, final float cur_y) {
		
		// The stroke runs from the previous touch point to the current one.
		float delta_x = cur_x - pre_x;
		float delta_y = cur_y - pre_y;
		
		// The arguments are (dx, dy), so the angle is measured from the y axis rather than the x
		// axis. For example, dx = 10 and dy = 10 gives 45°, which takes the first branch and a
		// rotation of 180 - 45 = 135.
		double radian = Math.atan2(delta_x, delta_y);
		double degree = radian*180/Math.PI;
		
		LoopEntityModifier mm = new LoopEntityModifier(new  AlphaModifier(0.3f , 1.0f, 0.0f) , 0, new IEntityModifier.IEntityModifierListener() {
			
			
			@Override
			public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
			}

			@Override
			public void onModifierFinished(
					IModifier<IEntity> pModifier, final IEntity pItem) {
				// The slash is hidden once its 0.3 s fade from alpha 1 to 0 finishes, then detached.
				pItem.setVisible(false);
				activity.detachOnUpdateThread(pItem);
				}
		} );
		
		// Each slash sprite gets its own deep copy of the cut region.
		ITextureRegion cut_region = activity.mGameObjectTextureRegionLibrary.get(Texture_game_object.CUT_ID).deepCopy();
		
		Sprite tmpSprite;
		
		// The branches use open ranges, so an angle of exactly 0, 90, 180 or -90 matches none of
		// them and no slash sprite is drawn. The stroke still plays its sound and is still tested
		// against the mice.
		if (degree > 0 && degree < 90) {
						
			float changeDegree = (float) (180 - degree);
			
			tmpSprite = new Sprite((cur_x+pre_x)/2, (cur_y+pre_y)/2, cut_region, activity.getVertexBufferObjectManager());
			
			//修改位置
			tmpSprite.setPosition(tmpSprite.getX(), tmpSprite.getY()-35);
			
			tmpSprite.setRotation(changeDegree);
			tmpSprite.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
			tmpSprite.registerEntityModifier(mm);
			activity.mGameScene.attachChild(tmpSprite);
		}else if (degree > 90 && degree < 180) {
			
			float changeDegree = (float) (180 - degree);
			
			tmpSprite = new Sprite((cur_x+pre_x)/2, (cur_y+pre_y)/2, cut_region, activity.getVertexBufferObjectManager());
			
			//修改位置
			tmpSprite.setPosition(tmpSprite.getX(), tmpSprite.getY()-35);
			
			tmpSprite.setRotation(changeDegree);
			tmpSprite.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
			tmpSprite.registerEntityModifier(mm);
			
			activity.mGameScene.attachChild(tmpSprite);
			
		}else if (degree > -90 && degree < 0) {
			
			// Negative angles are mirrored. For example, -45° becomes 45 + 180 = 225.
			float changeDegree = (float) -degree + 180;
			
			tmpSprite = new Sprite((cur_x+pre_x)/2, (cur_y+pre_y)/2, cut_region, activity.getVertexBufferObjectManager());
			
			
			//修改位置
			tmpSprite.setPosition(tmpSprite.getX(), tmpSprite.getY()-35);
			
			tmpSprite.setRotation(changeDegree);
			tmpSprite.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
			tmpSprite.registerEntityModifier(mm);
			activity.mGameScene.attachChild(tmpSprite);
			
		}else if (degree < -90) {
			
			float changeDegree = (float) -degree + 180;

			tmpSprite = new Sprite((cur_x+pre_x)/2, (cur_y+pre_y)/2, cut_region, activity.getVertexBufferObjectManager());
			
			//修改位置
			tmpSprite.setPosition(tmpSprite.getX(), tmpSprite.getY()-35);

			tmpSprite.setRotation(changeDegree);
			tmpSprite.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
			tmpSprite.registerEntityModifier(mm);
			activity.mGameScene.attachChild(tmpSprite);
		}
		
		//Cutting Sound
		MathUtils.random( 0, 2 );
		// Short strokes of 15 or less make no cutting sound.
		if (MathUtils.distance(pre_x, pre_y, cur_x, cur_y) > 15) {
			activity.mSoundHelper.playRatCutting();
		}
		
		
		
		//body cutting direction
		for (Hole h : activity.object_element.list_hole) {
			
			//还在洞里、已经死亡或正在被切
			if (!h.isMouseOut || h.isMouseDie || h.isCutting ) {
				continue;
			}else {
				//已经出洞未死亡 计算老鼠与刀痕的距离
				
				float ratX = h.mMouse.body.getPosition().x * 32;
				float ratY = h.mMouse.body.getPosition().y * 32;
				
				//线段中心点 和 老鼠 距离
				float midX = (cur_x + pre_x)/2.0f;
				float midY = (cur_y + pre_y)/2.0f;
				
				float distance = MathUtils.distance(midX, midY, ratX, ratY);
				
				//被划伤条件
				if (distance < 20) {
					//判断是否老鼠被动跳入范围
					float velocity_y = h.mMouse.body.getLinearVelocity().y;
					// Any vertical speed at the moment of the cut triggers samurai on the
					// activity's mOpenFeintAlwaysHandler.
					if (Math.abs(velocity_y) > 0) {
						
						//完成成就
						activity.mOpenFeintAlwaysHandler.samurai();
					}
					
					// isCutting makes later strokes skip this hole, so a mouse is cut only once.
					// chaseCheese is set to -1.
					h.isCutting = true;
					h.mMouse.chaseCheese = -1;
					
					// Facing comes from horizontal velocity: moving right gives 2, and zero or
					// leftward gives 1. The animation timer uses this on its first frame.
					if (h.mMouse.body.getLinearVelocity().x > 0) {
						//2 -- right   , 1 -- left
						h.mMouse.direction = 2;
					}else {
						h.mMouse.direction = 1;
					}
					
					showCuttingFlash();//screen flash animation
					
					activity.mGameHandler.playCoinAnimation(h.mMouse.sprite.getX(), h.mMouse.sprite.getY());
				}
				
				
				
			}
			
		}
		
		
	}
	
	// screen flash
	public void showCuttingFlash() {
		
		// The full-screen rectangle covers the scene, fades from grey over 0.2 s and is then detached.
		Rectangle r = new Rectangle(0, 0, GameActivity.CAMERA_WIDTH, GameActivity.CAMERA_HEIGHT, activity.getVertexBufferObjectManager());
		r.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		r.setColor(0.5f, 0.5f, 0.5f);
		AlphaModifier m = new AlphaModifier(0.2f, 1.0f, 0.0f, new IEntityModifier.IEntityModifierListener() {
			@Override
			public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
			}

			@Override
			public void onModifierFinished(IModifier<IEntity> pModifier, final IEntity pItem) {
				activity.detachOnUpdateThread(pItem);
			}
		});
		r.registerEntityModifier(m);

		activity.mGameScene.attachChild(r);
	}
	
	
	//--------TimerHandler------
	public TimerHandler mCuttingAnimation = new TimerHandler(1/12f, true, new ITimerCallback() {
		
		
		@Override
		public void onTimePassed(final TimerHandler pTimerHandler) {
			
			// Texture_mouse.setCuttingList is called on every tick before CUT_LIST is read.
			Texture_mouse.setCuttingList();
			
			for (Hole h : activity.object_element.list_hole) {
				
				if (h.isCutting) {
					
					// Frames 0 to 20 are shown one per tick at 12 per second. The mouse is removed
					// on the 22nd tick, about 1.8 s after the cut.
					if (h.mMouse.cuttingIndex < 21) {
						
						//第一帧按方向翻转 sprite
						if (h.mMouse.cuttingIndex == 0) {
							// The flip is fixed only on frame 0: direction 1 faces unflipped, and
							// direction 2 faces flipped horizontally.
							if (h.mMouse.direction == 1 ) {
								if (h.mMouse.sprite.isFlippedHorizontal()) {
									h.mMouse.sprite.setFlippedHorizontal(false);
								}
							}else if ( h.mMouse.direction == 2 ) {
								if (!h.mMouse.sprite.isFlippedHorizontal()) {
									h.mMouse.sprite.setFlippedHorizontal(true);
								}
							}
						}
						
						
						h.mMouse.sprite.setCurrentTileIndex(Texture_mouse.CUT_LIST.get(h.mMouse.cuttingIndex));
						h.mMouse.cuttingIndex++;
					}else {
						
						//reset 激活老鼠旁边的开关
						activity.mConveyorAlwaysHandler.resetBeltSwitch(h.mMouse);
						
						// Unregister Collision connector of Mouse's Shape
						PhysicsConnector RemoveConnector = activity.mPhysicsWorld.getPhysicsConnectorManager().findPhysicsConnectorByShape(h.mMouse.sprite); 
						// The mouse's body is found through its sprite's connector, and destroyed
						// after the connector is unregistered.
						activity.mPhysicsWorld.unregisterPhysicsConnector(RemoveConnector);
						activity.mPhysicsWorld.destroyBody(RemoveConnector.getBody());
						
						// detach mouse sprite from game Scene
						activity.mGameScene.detachChild(h.mMouse.sprite);
						
						//ratdie
						h.isCutting = false;
						// mMouse is cleared only after the switch reset and body removal above,
						// which both read it. With isCutting false and isMouseDie true, both this
						// timer and addCutting skip the hole from now on.
						h.mMouse = null;
						
						//end die
						h.isMouseDie = true;
						h.isEndDieAnimation = true;
						
						//sound
						activity.mSoundHelper.playRatDeath();
						activity.mSoundHelper.stopRatFalling(h.holeNumber);
					}
					
					
					
				}
			}
			
		
		}
	});
}
