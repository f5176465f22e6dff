/*
 * Runs the explosion sequence for mines flagged isRemove, one step per tick. The first step shakes
 * the scene, removes the mine's physics body, hides its two extra sprites, attaches an explosion
 * sprite and plays a sound. The next nine steps advance the explosion's tile, and the last
 * detaches the mine and drops it from object_element.list_mine.
 */
package com.velsavio.ratfishing_gles2.alway;

import com.velsavio.ratfishing.GameActivity;
import com.velsavio.ratfishing_gles2.object.Mine;

import java.util.Iterator;

import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.extension.physics.box2d.PhysicsConnector;

public class MineAlwaysHandler {
	public GameActivity mActivity;
	
	public MineAlwaysHandler(GameActivity mActivity){
		this.mActivity=mActivity;
	}
	
	
	public void tick(){
		mineAnimationHandler();
	}
	/**
	 * tmpMine.index counts the steps: 0 starts the sequence, 1 to 9 show explosion tiles 1 to 9,
	 * and 10 removes the mine, so a mine leaves on the eleventh tick after being flagged.
	 */
	public void mineAnimationHandler(){
    	Iterator<Mine> IterMine = mActivity.object_element.list_mine.iterator();
    	while (IterMine.hasNext()) {   		
			Mine tmpMine = IterMine.next();
			if (tmpMine.isRemove) {
				if (tmpMine.index==0) {
					mActivity.mGameScene.registerEntityModifier(getMine_Scene_Animation());
					PhysicsConnector con = mActivity.mPhysicsWorld.getPhysicsConnectorManager()
					.findPhysicsConnectorByShape(tmpMine.sprite);
					mActivity.mPhysicsWorld.unregisterPhysicsConnector(con);
					mActivity.mPhysicsWorld.destroyBody(con.getBody());
					tmpMine.sprite2.setVisible(false);
					tmpMine.sprite3.setVisible(false);
					tmpMine.sprite.clearEntityModifiers();
					tmpMine.sprite.setAlpha(1);
					// Centers the explosion horizontally on the mine and aligns its bottom with
					// the mine's bottom; a 40-wide mine and a 64-wide region give x = (40 - 64) /
					// 2 = -12.
					tmpMine.exploding_sprite=new AnimatedSprite((tmpMine.sprite.getWidth()-  mActivity.mMineExplodingTextureRegion.getWidth()) / 2,
							tmpMine.sprite.getHeight() - mActivity.mMineExplodingTextureRegion.getHeight(), mActivity.mMineExplodingTextureRegion.deepCopy(),
							mActivity.getVertexBufferObjectManager());
					tmpMine.sprite.attachChild(tmpMine.exploding_sprite);
					tmpMine.index++;
					mActivity.mSoundHelper.playMineExploding();
				}
				else if(tmpMine.index<10){
					tmpMine.exploding_sprite.setCurrentTileIndex(tmpMine.index);
					tmpMine.index++;
				}
				else{
					mActivity.mGameScene.detachChild(tmpMine.sprite);
					// Removing through the iterator keeps the loop valid while the list shrinks.
					IterMine.remove();
				}
				
			}
		}
    }
    /**
     * Shakes the scene horizontally 0 → -4 → 4 → -4 → 0 in four 0.05 s moves (0.2 s in total),
     * with y held at 0.
     */
    public SequenceEntityModifier getMine_Scene_Animation(){     
        MoveModifier mover=new MoveModifier(0.05f, 0,-4, 0, 0);
        MoveModifier mover2=new MoveModifier(0.05f, -4, 4, 0, 0);
        MoveModifier mover3=new MoveModifier(0.05f, 4, -4, 0, 0);
        MoveModifier mover4=new MoveModifier(0.05f, -4, 0, 0, 0);
        return new SequenceEntityModifier(mover,mover2,mover3,mover4);
    }
}
