/*
 * Plays the explosion of each mine flagged isRemove, one step per frame, with the mine's index as
 * the step counter. Step 0 shakes the scene, destroys the mine's body, hides its two extra
 * sprites, stops its modifiers and makes it fully opaque. It then attaches an animated explosion
 * sprite and plays the explosion sound. Steps 1 to 9 show the explosion frames with those numbers.
 * At step 10 the sprite is detached and the mine is removed from the list.
 */
package com.velsavio.ratfishing_gles2.handler;

import com.velsavio.ratfishing.GameActivity;
import com.velsavio.ratfishing_gles2.object.Mine;

import java.util.Iterator;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.extension.physics.box2d.PhysicsConnector;

public class MineHandler 
{
	public GameActivity activity;

	public MineHandler(GameActivity activity)
	{
		this.activity = activity;
	}
	
	public IUpdateHandler mineAnimationHandler = new IUpdateHandler()
	{
		@Override
		public void reset() {
			
		}

		@Override
		public void onUpdate(float pSecondsElapsed) {
			Iterator<Mine> IterMine = activity.object_element.list_mine.iterator();
			while(IterMine.hasNext())
			{
				Mine tmpMine = IterMine.next();
				if(tmpMine.isRemove)
				{
					if(tmpMine.index == 0)
					{
						// Starts the short sideways shake of the whole scene built by
						// getMine_Scene_Animation.
						activity.mGameScene.registerEntityModifier(getMine_Scene_Animation());
						PhysicsConnector con = activity.mPhysicsWorld.getPhysicsConnectorManager().findPhysicsConnectorByShape(tmpMine.sprite);
						activity.mPhysicsWorld.unregisterPhysicsConnector(con);
						activity.mPhysicsWorld.destroyBody(con.getBody());
						tmpMine.sprite2.setVisible(false);
						tmpMine.sprite3.setVisible(false);
						tmpMine.sprite.clearEntityModifiers();
						tmpMine.sprite.setAlpha(1.0f);
						// Placed in the mine sprite's own coordinates: centred across it, with the
						// bottom edges lined up. For example, a sprite 60 wide with a region 100
						// wide gives x = -20.
						tmpMine.exploding_sprite = new AnimatedSprite(
								(tmpMine.sprite.getWidth()-activity.mMineExplodingTextureRegion.getWidth())/2,
								tmpMine.sprite.getHeight()-activity.mMineExplodingTextureRegion.getHeight(), 
								activity.mMineExplodingTextureRegion.deepCopy(), 
								activity.getVertexBufferObjectManager());
						tmpMine.sprite.attachChild(tmpMine.exploding_sprite);
						// Frames move on once per update, not once per time span, so the
						// explosion's speed follows the frame rate.
						tmpMine.index++;
						activity.mSoundHelper.playMineExploding();
					}
					else if(tmpMine.index < 10)
					{
						tmpMine.exploding_sprite.setCurrentTileIndex(tmpMine.index);
						tmpMine.index++;
					}
					else
					{
						// Reached after frames 1 to 9 have each been shown for one update.
						activity.mGameScene.detachChild(tmpMine.sprite);
						IterMine.remove();
					}
				}
			}
		}
		
		// Four 0.05 s moves, 0.2 s in all, take x from 0 to -4, then +4, then -4 and back to 0,
		// with y held at 0. The moves set absolute positions, so the scene always ends at (0, 0).
		public SequenceEntityModifier getMine_Scene_Animation()
		{
			SequenceEntityModifier modifier = null;
			MoveModifier step1 = new MoveModifier(0.05f, 0, -4, 0, 0);
			MoveModifier step2 = new MoveModifier(0.05f, -4, +4, 0, 0);
			MoveModifier step3 = new MoveModifier(0.05f, +4, -4, 0, 0);
			MoveModifier step4 = new MoveModifier(0.05f, -4, 0, 0, 0);
			
			modifier = new SequenceEntityModifier(step1,step2,step3,step4);
			return modifier;
		}
	};
}
