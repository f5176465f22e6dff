/*
 * Breaks apart ground pieces that have been touched. On each tick, mDisappearGroundHandler
 * measures how long each touched piece has existed since its lastTime and steps its sprite through
 * crack frames 1 to 4. Once that age passes the piece's lifetime, it replaces the sprite with 14
 * falling ice shards, removes the piece's physics body and rectangle, and drops the piece from the
 * shared list. Each shard then runs the one-second modifier from getIceModifier and detaches
 * itself when it ends.
 */
package com.velsavio.ratfishing_gles2.alway;

import com.velsavio.ratfishing.GameActivity;
import com.velsavio.ratfishing_gles2.object.DisappearGround;
import com.velsavio.ratfishing_gles2.packing.Texture_ice;

import java.util.Iterator;

import javax.microedition.khronos.opengles.GL10;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.util.modifier.IModifier;

public class DisappearAlwaysHandler {
	
	public GameActivity mActivity;
	
	public DisappearAlwaysHandler(GameActivity activity){
		
		mActivity = activity;
	}
	
	//Tick
	public void tick(){
		
		mDisappearGroundHandler();
	}
	
	//mDisappearGround
	public void mDisappearGroundHandler(){
		
		for (Iterator<DisappearGround> iterDisappear = mActivity.object_element.list_disapper.iterator(); iterDisappear.hasNext();) {
			
			DisappearGround disappear = iterDisappear.next();
			
			if(disappear.isTouch){
				
				// The age is recomputed from the engine's total elapsed seconds on every tick, so
				// the animation follows real time and not the tick count.
				disappear.timer = mActivity.getEngine().getSecondsElapsedTotal() - disappear.lastTime;
				// Each crack frame lasts 1.05 s; an age of 2.5 s shows frame 3. An age of exactly
				// 3.15 matches no branch and keeps the previous frame.
				if(disappear.timer < 1.05f){
					
					disappear.sprite.setCurrentTileIndex(1);
					
				}else if(disappear.timer >= 1.05f && disappear.timer < 2.1f){
					
					disappear.sprite.setCurrentTileIndex(2);
					
				}else if(disappear.timer >= 2.1f && disappear.timer < 3.15f){
					
					disappear.sprite.setCurrentTileIndex(3);
					
				}else if(disappear.timer > 3.15f && disappear.timer < 4.2f ){
					
					disappear.sprite.setCurrentTileIndex(4);
					
				}

				if(disappear.timer>disappear.lifetime){
					
					// Shards are created only while the particle list is empty, so one piece never
					// spawns two sets.
					if(disappear.mParticle.size() ==0){
						
						//Detach
						disappear.rectangle.detachChild(disappear.sprite);
						
						//IcePiece
						for(int i=0;i<14;i++){
							
							// Texture_ice.ICE_LIST must hold at least 14 entries; each one gives a
							// region key and an offset from the rectangle's corner.
							TextureRegion region = mActivity.mIceTextureRegionLibrary.get(Texture_ice.ICE_LIST.get(i).key).deepCopy();
							Sprite piece = new Sprite(disappear.rectangle.getX()+Texture_ice.ICE_LIST.get(i).x_pos, disappear.rectangle.getY()+Texture_ice.ICE_LIST.get(i).y_pos, region,mActivity.getVertexBufferObjectManager());
							piece.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
							
							piece.registerEntityModifier(getIceModifier(piece.getX(), piece.getY()));
							
							mActivity.mGameScene.attachChild(piece);
							disappear.mParticle.add(piece);
						}
					}
					
					//box2d destroy
					PhysicsConnector con = mActivity.mPhysicsWorld.getPhysicsConnectorManager().findPhysicsConnectorByShape(disappear.rectangle);
					mActivity.mPhysicsWorld.unregisterPhysicsConnector(con);
					mActivity.mPhysicsWorld.destroyBody(con.getBody());
					//Detach
					mActivity.mGameScene.detachChild(disappear.rectangle);
					//Remove
					iterDisappear.remove();
				}
			}
		}
	}
	
	//Particle Modifier
	public ParallelEntityModifier getIceModifier(float init_x, float init_y){
		
		// Over one second the shard falls 20 units in y, fades from full to clear and turns 90
		// degrees, all at once.
		MoveModifier moveModifier=new MoveModifier(1.0f, init_x,init_x,init_y,init_y+20);
		AlphaModifier alphaModifier=new AlphaModifier(1.0f, 1.0f, 0.0f);
		RotationModifier rotationModifier=new RotationModifier(1.0f, 0, 90);	
		 return new ParallelEntityModifier(
				 
				 new IEntityModifier.IEntityModifierListener() {
				
						@Override
						public void onModifierStarted(IModifier<IEntity> modifier,IEntity item) {
						}
						@Override
						public void onModifierFinished(IModifier<IEntity> modifier,final IEntity item) {
							// The shard is detached on the update thread, not inside the modifier
							// callback.
							mActivity.runOnUpdateThread(new Runnable() {
								
								@Override
								public void run() {
									//remove From Scene
									item.detachSelf();
								
								}
							});
						}

					}
				 ,moveModifier,alphaModifier,rotationModifier);
	}
}
