/*
 * Drives the cheese visuals and bookkeeping through two repeating timers and three per-frame
 * update handlers that share the activity's cheese list and sprites. One timer cycles four smell
 * sprites on each side of the big cheese. The other blinks the cheese guide between two tiles, and
 * an update handler shows that guide only while the big cheese shows tile 1. The remaining
 * handlers remove flagged cheeses from the physics world and scene, and record how far each cheese
 * moved since the previous frame.
 */
package com.velsavio.ratfishing_gles2.handler;

import com.velsavio.ratfishing.GameActivity;
import com.velsavio.ratfishing_gles2.object.Cheese;

import java.util.Iterator;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.util.math.MathUtils;

public class CheeseHandler {

	public GameActivity activity;
	
	/**
	 * mRangeIndex counts smell-timer ticks and picks the lit smell sprite. mGuideIndex counts
	 * guide-timer ticks and picks the guide tile.
	 */
	public int mRangeIndex;
	public int mGuideIndex;
	
	public CheeseHandler(GameActivity a) {
		activity = a;
	}
	
	//奶酪气味范围Animation
	public TimerHandler mSmellRangeHandler = new TimerHandler(0.2f, true, new ITimerCallback() {
		
		@Override
		public void onTimePassed(TimerHandler pTimerHandler) {
			
			if (activity.mBigCheese != null) {
				
				//Range(4)
				for (int i = 0; i < 4; i++) {
					
					// Only one of the four sprites on each side is lit per tick. With mRangeIndex
					// 5, 5 % 4 = 1, so sprite 1 gets tile 1 and sprites 0, 2 and 3 get tile 0.
					// Every 0.2 s the lit one moves outward.
					if (i == mRangeIndex%4 ) {
						activity.mCheeseSprite_SmellLeft[i].setCurrentTileIndex(1);
						activity.mCheeseSprite_SmellRight[i].setCurrentTileIndex(1);
					}else {
						activity.mCheeseSprite_SmellLeft[i].setCurrentTileIndex(0);
						activity.mCheeseSprite_SmellRight[i].setCurrentTileIndex(0);
					}
				}
				mRangeIndex++;
				
			}else {
				// Without a big cheese the cycle restarts from sprite 0 the next time one exists.
				mRangeIndex = 0;
			}
			
		
		}
	});
	
	//奶酪光圈Animation
	public TimerHandler mCheeseGuideHandler = new TimerHandler(0.25f, true, new ITimerCallback() {
		
		@Override
		public void onTimePassed(TimerHandler pTimerHandler) {
			if (activity.mCheeseGuide != null && activity.mCheeseGuide.hasParent()) {
				
				// Even tick counts show tile 0 and odd counts show tile 1, so the guide alternates
				// every 0.25 s.
				if (mGuideIndex%2 == 0) {
					activity.mCheeseGuide.setCurrentTileIndex(0);
				}else {
					activity.mCheeseGuide.setCurrentTileIndex(1);
				}
				mGuideIndex++;
				
			}
		
		}
	});
	
	//检测不同状态下 tile index
	public IUpdateHandler mCheseGuideVisibleHandler = new IUpdateHandler() {
		
		@Override
		public void reset() {
			
		}
		
		@Override
		public void onUpdate(final float pSecondsElapsed) {
			
			//奶酪光圈
			if (activity.mCheeseGuide != null && activity.mCheeseGuide.hasParent()) {
				
				//max cheese
				if (activity.mBigCheese != null) {
					//可见
					if (activity.mBigCheese.getCurrentTileIndex() == 1) {
						// When mBigCheese is null the guide's visibility is left as it was.
						activity.mCheeseGuide.setVisible(true);
					}else {
						activity.mCheeseGuide.setVisible(false);
					}
				}
				
			}
			
		}
	};
	
	//detach 奶酪
	public IUpdateHandler removeCheese = new IUpdateHandler() {
		
		@Override
		public void reset() {
			
		}
		
		@Override
		public void onUpdate(final float pSecondsElapsed) {
			Iterator<Cheese> IterCheese = activity.object_element.list_cheese.iterator();
			
			while (IterCheese.hasNext()) {
				Cheese cs = IterCheese.next();
				if (cs.isRemove) {
					
					// Unregister Collision connector of cheese's Shape
					PhysicsConnector RemoveConnector = activity.mPhysicsWorld.getPhysicsConnectorManager().findPhysicsConnectorByShape(cs.sprite);
					// The body is found through the sprite's connector and destroyed after the
					// connector is unregistered. The two smell sprites are detached along with the
					// cheese sprite.
					activity.mPhysicsWorld.unregisterPhysicsConnector(RemoveConnector);
					activity.mPhysicsWorld.destroyBody(RemoveConnector.getBody());
					
					// detach cs sprite from game Scene
					activity.mGameScene.detachChild(cs.sprite);
					
					// detach two smell from game scene
					activity.mGameScene.detachChild(cs.sprite_smell_left);
					activity.mGameScene.detachChild(cs.sprite_smell_right);
					
					// Iterator removal keeps the walk over list_cheese valid while entries are
					// deleted.
					IterCheese.remove();
				}
			}
		}
	};
	//记录每帧 cheese 移动的距离
	public IUpdateHandler mCheeseSleepHandler = new IUpdateHandler() {
		
		@Override
		public void reset() {
			
		}

		@Override
		public void onUpdate(float pSecondsElapsed) {
			
			for (Cheese c : activity.object_element.list_cheese) {
				
				// A previous position of (0, 0) is taken to mean none has been recorded yet, so
				// the first frame only stores the position. A cheese standing exactly at the
				// origin is re-recorded each frame and its distance is not updated.
				if (c.pre_x == 0 && c.pre_y == 0) {
					c.pre_x = c.sprite.getX();
					c.pre_y = c.sprite.getY();
				}else {
					
					// distance_pre_post is the straight-line movement over one frame. For example,
					// moving from (100, 50) to (103, 54) gives 5.
					c.distance_pre_post = MathUtils.distance(c.pre_x, c.pre_y, c.sprite.getX(), c.sprite.getY());
					c.pre_x = c.sprite.getX();
					c.pre_y = c.sprite.getY();
				}
			}
			
		}
		
	};
	
	
	
	
}
