/*
 * Removes boxes flagged for removal from the scene and keeps each box's sliding sound in step with
 * its motion, through two per-frame update handlers. Both walk the same box list held by the
 * activity. The removal handler detaches each flagged box's sprite and destroys its physics body.
 * The sound handler starts or stops a box's slide sound from its body's velocity.
 */
package com.velsavio.ratfishing_gles2.handler;

import com.velsavio.ratfishing.GameActivity;
import com.velsavio.ratfishing_gles2.object.Box;

import java.util.Iterator;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.extension.physics.box2d.PhysicsConnector;

public class BoxHandler {
	
	public GameActivity activity;
	
	public BoxHandler(GameActivity a) {
		activity = a;
	}
	
	//移除木箱
	public IUpdateHandler mBoxRemoveHandler = new IUpdateHandler() {
		
		@Override
		public void reset() {
			
		}
		
		@Override
		public void onUpdate(final float pSecondsElapsed) {
			
			Iterator<Box> IterBox = activity.object_element.list_box.iterator();
			
			while (IterBox.hasNext()) {
				Box b = IterBox.next();
				// A flagged box is dropped from the physics world, the scene and the list all in
				// one pass.
				if (b.isRemove) {
					
					// Unregister Collision connector of Box's Shape
					PhysicsConnector boxFaceConnector = activity.mPhysicsWorld.getPhysicsConnectorManager().findPhysicsConnectorByShape(b.rectangle); 
					// The connector is unregistered before its body is destroyed, so it no longer
					// syncs the rectangle with a body that is gone.
					activity.mPhysicsWorld.unregisterPhysicsConnector(boxFaceConnector);
					activity.mPhysicsWorld.destroyBody(boxFaceConnector.getBody());
					
					// detach box sprite from game Scene
					activity.mGameScene.detachChild(b.sprite);
					
					// Removing through the iterator lets the list shrink while it is being walked.
					IterBox.remove();
				}
			}
		}
	};
	
	
	//木箱声音Handler
	public IUpdateHandler mBoxSoundHandler = new IUpdateHandler() {
		
		@Override
		public void reset() {
			
		}
		
		@Override
		public void onUpdate(final float pSecondsElapsed) {
			
			for (Box b : activity.object_element.list_box) {
				
				// 箱子沿X轴滑动时播放声音，停止或下落时停止声音
				if (Math.abs(b.body.getLinearVelocity().x) > 0.5f && !b.isPlay && Math.abs(b.body.getLinearVelocity().y) < 0.5f) {
					// The sound starts only for horizontal sliding. For example, velocity (1.2,
					// 0.1) starts it. A later y speed of 2 means the box is falling, so the next
					// branch stops it. isPlay keeps play and stop from being sent again on every
					// frame.
					activity.mSoundHelper.playBoxSlide(b.mNum);
					b.isPlay = true;
				}else if ((Math.abs(b.body.getLinearVelocity().x) < 0.5f && b.isPlay) || (Math.abs(b.body.getLinearVelocity().y) > 0.5f && b.isPlay)) {
					activity.mSoundHelper.stopBoxSlide(b.mNum);
					b.isPlay = false;
				}
				
			}
			
		}
		
	};
	

}
