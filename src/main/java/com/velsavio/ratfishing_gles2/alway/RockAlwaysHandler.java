/*
 * Each tick first destroys the rocks flagged isRemove, taking out the physics connector, body,
 * scene entity and list entry. It then sets the rolling sound from how many of the remaining rocks
 * are rolling.
 */
package com.velsavio.ratfishing_gles2.alway;

import com.velsavio.ratfishing.GameActivity;
import com.velsavio.ratfishing_gles2.object.Rock;

import java.util.Iterator;

import org.andengine.extension.physics.box2d.PhysicsConnector;

public class RockAlwaysHandler {
	public GameActivity mActivity;
	public RockAlwaysHandler(GameActivity mActivity){
		this.mActivity=mActivity;
	}
	
	public void tick(){
		rockRemoveHandler();
		rockSoundHandler();
	}
	
	public void rockRemoveHandler(){
    	Iterator<Rock> IterRock = mActivity.object_element.list_rock.iterator();
    	while (IterRock.hasNext()) {   
			Rock tmpRock = IterRock.next();
			if (tmpRock.isRemove) {
				PhysicsConnector con = mActivity.mPhysicsWorld.getPhysicsConnectorManager()
						.findPhysicsConnectorByShape(tmpRock.rectangle);
				mActivity.mPhysicsWorld.unregisterPhysicsConnector(con);
				mActivity.mPhysicsWorld.destroyBody(con.getBody());
				mActivity.mGameScene.detachChild(tmpRock.rectangle);
				IterRock.remove();
			}
		}
    }
	/**
	 * A rock counts as rolling when its horizontal speed is above 0.5 and its vertical speed is
	 * below 0.5, so falling rocks are left out. The count goes to the sound helper, and a count of
	 * zero stops the sound.
	 */
	public void rockSoundHandler(){
		int rock_count=0;
		for (Rock tmpRock:mActivity.object_element.list_rock) {
			if (Math.abs(tmpRock.body.getLinearVelocity().x)>0.5f &&
					(Math.abs(tmpRock.body.getLinearVelocity().y)<0.5f)) {
				rock_count++;
				}
			}
		if (rock_count!=0) {
			mActivity.mSoundHelper.playRockRolling(rock_count);
		}
		else{
			mActivity.mSoundHelper.stopRockRolling();
		}
	}
}
