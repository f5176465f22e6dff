/*
 * Animates and removes ground pieces that crumble after being touched, running once per frame over
 * the activity's disappearing-ground list. While a piece is touched, the seconds since its
 * lastTime choose which crumbling tile its sprite shows. Once that time passes the piece's
 * lifetime, the piece is swapped for fourteen ice fragments, and its physics body, its rectangle
 * in the scene and its list entry are all removed. Each fragment falls, fades and turns for one
 * second and then detaches itself.
 */
package com.velsavio.ratfishing_gles2.handler;

import android.opengl.GLES20;

import com.velsavio.ratfishing.GameActivity;
import com.velsavio.ratfishing_gles2.object.DisappearGround;
import com.velsavio.ratfishing_gles2.packing.Texture_ice;

import java.util.Iterator;

import org.andengine.engine.handler.IUpdateHandler;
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

public class DisappearGroundHandler 
{
public GameActivity activity;
	
	public DisappearGroundHandler(GameActivity activity)
	{
		this.activity = activity;
	}
	
	public IUpdateHandler mDisappearGroundHandler = new IUpdateHandler()
	{
		
		@Override
		public void reset() 
		{
			
		}
		@Override
		public void onUpdate(float pSecondsElapsed) 
		{
			Iterator<DisappearGround> iterDisappear = activity.object_element.list_disapper.iterator();
			while(iterDisappear.hasNext())
			{
				DisappearGround disappear = iterDisappear.next();
				if(disappear.isTouch)
				{
					// The elapsed time is recomputed each frame from the engine's total seconds,
					// not summed from pSecondsElapsed, so it stays tied to lastTime.
					disappear.timer = activity.mEngine.getSecondsElapsedTotal() - disappear.lastTime;
					// The tile changes every 1.05 s. For example, a timer of 2.5 falls in [2.1,
					// 3.15) and shows tile 3. Past 4.2 no branch matches, so the last tile set
					// stays on screen.
					if(disappear.timer < 1.05f)
					{
						disappear.sprite.setCurrentTileIndex(1);
					}
					else if(disappear.timer >= 1.05f && disappear.timer < 2.1f)
					{
						disappear.sprite.setCurrentTileIndex(2);
					}
					else if(disappear.timer >= 2.1f && disappear.timer < 3.15f)
					{
						disappear.sprite.setCurrentTileIndex(3);
					}
					else if(disappear.timer > 3.15f && disappear.timer < 4.2f)
					{
						disappear.sprite.setCurrentTileIndex(4);
					}
					if(disappear.timer > disappear.lifetime)
					{
						// Fragments are spawned only while the piece holds none yet.
						if(disappear.mParticle.size() == 0)
						{
							int count = 0;
							disappear.rectangle.detachChild(disappear.sprite);
							// Builds one fragment for each of the ICE_LIST entries 0 to 13. Each
							// fragment sits at the rectangle's position plus that entry's offset.
							while(count<14)
							{
								// deepCopy gives each fragment its own copy of the texture region
								// from the ice library.
								TextureRegion texture_region = activity.mIceTextureRegionLibrary.get(Texture_ice.ICE_LIST.get(count).key).deepCopy();
								Sprite mSprite = new Sprite(disappear.rectangle.getX()+Texture_ice.ICE_LIST.get(count).x_pos,disappear.rectangle.getY()+Texture_ice.ICE_LIST.get(count).y_pos,texture_region,activity.getVertexBufferObjectManager());
								// Alpha blending lets the fade from getIceModifier show on screen.
								mSprite.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
								mSprite.registerEntityModifier(getIceModifier(mSprite.getX(),mSprite.getY()));
								activity.mGameScene.attachChild(mSprite);
								disappear.mParticle.add(mSprite);
								count++;
							}
						}
						// The connector is found through the rectangle shape. It is unregistered
						// before its body is destroyed, so the connector stops syncing the shape
						// to a body that no longer exists.
						PhysicsConnector con = activity.mPhysicsWorld.getPhysicsConnectorManager().findPhysicsConnectorByShape(disappear.rectangle);
						activity.mPhysicsWorld.unregisterPhysicsConnector(con);
						activity.mPhysicsWorld.destroyBody(con.getBody());
						activity.mGameScene.detachChild(disappear.rectangle);
						// Removing through the iterator lets the piece leave the list in the
						// middle of the loop.
						iterDisappear.remove();
					}
				}
			}
		}
		
		// Runs three one-second changes in parallel: a 20-unit drop, a fade from opaque to
		// transparent and a turn from 0 to 90 degrees. When they finish, the detach is queued with
		// runOnUpdateThread instead of being done inside the modifier callback.
		public ParallelEntityModifier getIceModifier(float init_x, float init_y) 
		{
			float GRAVITY = 20;
			MoveModifier mm = new MoveModifier(1, init_x, init_x, init_y, init_y+GRAVITY);
			AlphaModifier am = new AlphaModifier(1f,1.0f,0.0f);
			RotationModifier rm = new RotationModifier(1f,0,90);
			
			ParallelEntityModifier pm = new ParallelEntityModifier(new IEntityModifier.IEntityModifierListener() {
				
				@Override
				public void onModifierStarted(IModifier<IEntity> pModifier,
						IEntity pItem) {
					
				}
				
				@Override
				public void onModifierFinished(IModifier<IEntity> pModifier,
						final IEntity pItem) {
					activity.runOnUpdateThread(new Runnable() {
						@Override
						public void run() {
							pItem.detachSelf();
						}
					});
				}
			}, mm, am, rm);
			
			
			return pm;
		}
		
		
	};

}
