/*
 * Holds two per-frame handlers that share the activity's rock list. rockRemoveHandler removes each
 * rock flagged isRemove: it unregisters the connector, destroys the body, detaches the rectangle
 * from the scene and drops the rock from the list. rockSoundHandler counts the rocks that are
 * rolling along the ground and either plays the rolling sound with that count or stops it.
 */
package com.velsavio.ratfishing_gles2.handler;

import com.velsavio.ratfishing.GameActivity;
import com.velsavio.ratfishing_gles2.object.Rock;

import java.util.Iterator;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.extension.physics.box2d.PhysicsConnector;

public class RockHandler 
{
public GameActivity activity;
	
	public RockHandler(GameActivity activity)
	{
		this.activity = activity;
	}
	
	public IUpdateHandler rockRemoveHandler = new IUpdateHandler()
	{
		@Override
		public void reset() 
		{
			
		}
		@Override
		public void onUpdate(float pSecondsElapsed) 
		{
			Iterator<Rock> IterRock = activity.object_element.list_rock.iterator();
			while(IterRock.hasNext())
			{
				Rock tmpRock = IterRock.next();
				if(tmpRock.isRemove)
				{
					// The connector is unregistered before the body is destroyed, so the rectangle
					// is no longer updated from a body that is gone.
					PhysicsConnector con = activity.mPhysicsWorld.getPhysicsConnectorManager().findPhysicsConnectorByShape(tmpRock.rectangle);
					activity.mPhysicsWorld.unregisterPhysicsConnector(con);
					activity.mPhysicsWorld.destroyBody(con.getBody());
					activity.mGameScene.detachChild(tmpRock.rectangle);
					IterRock.remove();
				}
			}
		}
	};
	
	public IUpdateHandler rockSoundHandler = new IUpdateHandler()
	{
		@Override
		public void reset() 
		{
			
		}
		@Override
		public void onUpdate(float pSecondsElapsed) 
		{
			int rock_count = 0;
			for(Rock tmpRock : activity.object_element.list_rock)
			{
				// A rock counts as rolling when its horizontal speed is above 0.5 and its vertical
				// speed is below 0.5. For example, a velocity of (1.2, 0.1) counts, while (1.2,
				// 3.0) does not, because that rock is falling.
				if(Math.abs(tmpRock.body.getLinearVelocity().x)>0.5f && Math.abs(tmpRock.body.getLinearVelocity().y)<0.5f)
				{
					rock_count++;
				}
			}
			if(rock_count != 0)
			{
				// This is called on every frame in which at least one rock is rolling, each time
				// with the current count.
				activity.mSoundHelper.playRockRolling(rock_count);
			}
			else
			{
				activity.mSoundHelper.stopRockRolling();
			}
		}
	};
}
