/*
 * On each call to tick(), removes every stick flagged isRemove from the physics world, the scene
 * and the object list.
 */
package com.velsavio.ratfishing_gles2.alway;

import com.velsavio.ratfishing.GameActivity;
import com.velsavio.ratfishing_gles2.object.Stick;

import java.util.Iterator;

import org.andengine.extension.physics.box2d.PhysicsConnector;

public class StickAlwaysHandler {
	public GameActivity mActivity;
	
	public StickAlwaysHandler(GameActivity activity){
		this.mActivity = activity;
	}
	
	public void tick(){
		this.stickRemoveHandler();
	}
	
	public void stickRemoveHandler(){
		Iterator<Stick> IterStick = mActivity.object_element.list_Stick.iterator();
		while(IterStick.hasNext()){
			Stick tmpStick = IterStick.next();
			if(tmpStick.isRemove == true){
				// The connector is looked up from the stick's rectangle before it is unregistered,
				// because destroyBody reaches the body through it.
				final PhysicsConnector con = mActivity.mPhysicsWorld.getPhysicsConnectorManager().findPhysicsConnectorByShape(tmpStick.rectangle);
				mActivity.mPhysicsWorld.unregisterPhysicsConnector(con);
				mActivity.mPhysicsWorld.destroyBody(con.getBody());
				mActivity.mGameScene.detachChild(tmpStick.rectangle);
				
				// Removing through the iterator keeps the ongoing iteration over list_Stick valid.
				IterStick.remove();
			}
		}		
	}
	
}
