/*
 * Runs per-tick upkeep for the level's boxes. tick first toggles each box's sliding sound from its
 * body's velocity, then tears down boxes flagged isRemove and drops them from list_box.
 */
package com.velsavio.ratfishing_gles2.alway;

import com.velsavio.ratfishing.GameActivity;
import com.velsavio.ratfishing_gles2.object.Box;

import java.util.Iterator;

import org.andengine.extension.physics.box2d.PhysicsConnector;

public class BoxAlwaysHandler {
	public GameActivity mActivity;
	public BoxAlwaysHandler(GameActivity m_activity)
	{
		mActivity = m_activity;
	}
	public void tick()
	{
		mBoxSoundHandler();
		mBoxRemoveHandler();
	}
	public void mBoxSoundHandler()
	{
		for (Iterator<Box> iterBox = mActivity.object_element.list_box.iterator(); iterBox.hasNext();)
		{
			Box box = iterBox.next();
			// A box counts as sliding when its horizontal speed exceeds 0.5 while its vertical
			// speed stays below 0.5. isPlay makes play and stop fire once per transition: velocity
			// (1.2, 0.1) starts the sound, and a later (1.2, 2.0) stops it because the box is
			// falling.
			if(Math.abs(box.body.getLinearVelocity().x) > 0.5f && box.isPlay == false && Math.abs(box.body.getLinearVelocity().y) < 0.5f)
			{
				mActivity.mSoundHelper.playBoxSlide(box.mNum);	
				box.isPlay = true;
			}
			else if((Math.abs(box.body.getLinearVelocity().x) < 0.5f && box.isPlay == true) || (Math.abs(box.body.getLinearVelocity().y) > 0.5f && box.isPlay == true))
			{
				mActivity.mSoundHelper.stopBoxSlide(box.mNum);
				box.isPlay = false;
			}
		}
	}
	public void mBoxRemoveHandler()
	{
		for (Iterator<Box> IterBox = mActivity.object_element.list_box.iterator(); IterBox.hasNext(); )
		{
			Box box = IterBox.next();
			if(box.isRemove)	
			{
				// The connector is found by box.rectangle, unregistered before its body is
				// destroyed, and Iterator.remove lets the list shrink mid-loop without a
				// ConcurrentModificationException.
				final PhysicsConnector con = mActivity.mPhysicsWorld.getPhysicsConnectorManager().findPhysicsConnectorByShape(box.rectangle);
				mActivity.mPhysicsWorld.unregisterPhysicsConnector(con);
				mActivity.mPhysicsWorld.destroyBody(con.getBody());
				mActivity.mGameScene.detachChild(box.sprite);
				IterBox.remove();
			}
		}
	}

}
