/*
 * Removes each stick flagged isRemove on every frame. It finds the stick's physics connector
 * through its rectangle, unregisters the connector, destroys the body, detaches the rectangle from
 * the game scene and drops the stick from the list. The removal goes through the iterator, which
 * allows it in the middle of the loop.
 */
package com.velsavio.ratfishing_gles2.handler;

import com.velsavio.ratfishing.GameActivity;
import com.velsavio.ratfishing_gles2.object.Stick;

import java.util.Iterator;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.extension.physics.box2d.PhysicsConnector;

public class StickHandler 
{
public GameActivity activity;
	
	public StickHandler(GameActivity activity)
	{
		this.activity = activity;
	}
	
	public IUpdateHandler stickRemoveHandler = new IUpdateHandler()
	{
		@Override
		public void reset() 
		{
			
		}
		@Override
		public void onUpdate(float pSecondsElapsed) 
		{
			Iterator<Stick> IterStick = activity.object_element.list_Stick.iterator();
			while(IterStick.hasNext())
			{
				Stick tmpStick = IterStick.next();
				if(tmpStick.isRemove)
				{
					PhysicsConnector con = activity.mPhysicsWorld.getPhysicsConnectorManager().findPhysicsConnectorByShape(tmpStick.rectangle);
					activity.mPhysicsWorld.unregisterPhysicsConnector(con);
					activity.mPhysicsWorld.destroyBody(con.getBody());
					activity.mGameScene.detachChild(tmpStick.rectangle);
					IterStick.remove();
				}
			}
		}
	};
}
