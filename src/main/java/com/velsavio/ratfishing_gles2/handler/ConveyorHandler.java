/*
 * Runs the conveyor belts: it animates their switches, starts and stops their per-belt update
 * handlers, wakes the bodies resting on running belts, and plays their running sound. A 0.05 s
 * timer steps the switch sprite of each belt whose isAnimation is set. One update handler reacts
 * to isOn: on a belt's first frame on it registers the belt's tooth and arrow handlers, and it
 * keeps waking the bodies linked to that belt by name. On the first frame off it unregisters those
 * handlers. Helpers look up belts named in a mouse's lists.
 */
package com.velsavio.ratfishing_gles2.handler;

import com.velsavio.ratfishing.GameActivity;
import com.velsavio.ratfishing_gles2.object.Belt;
import com.velsavio.ratfishing_gles2.object.Box;
import com.velsavio.ratfishing_gles2.object.Cheese;
import com.velsavio.ratfishing_gles2.object.Hole;
import com.velsavio.ratfishing_gles2.object.Mouse;
import com.velsavio.ratfishing_gles2.object.Rock;
import com.velsavio.ratfishing_gles2.object.Stick;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.sprite.AnimatedSprite;

public class ConveyorHandler {
	
	public GameActivity activity;
	
	public ConveyorHandler(GameActivity a) {
		
		activity = a;
		
	}
	
	//TimerHandler--------------------------------
	//跳动切换
	public TimerHandler switchHandler = new TimerHandler(0.05f, true, new ITimerCallback() {
		
		
		@Override
		public void onTimePassed(final TimerHandler pTimerHandler) {
			for (Belt b : activity.object_element.list_belt) {
				
				if (b.isOn && b.isAnimation) {
					//一次切换
					if (b.mSwitchIndex == 3) {
						b.mSwitch.sprite.setCurrentTileIndex(3);
						b.isAnimation = false;
						b.mSwitchIndex = 0;
					}else {
						b.mSwitch.sprite.setCurrentTileIndex(b.mSwitchIndex);
						b.mSwitchIndex++;
					}
				}else if (!b.isOn && b.isAnimation) {
					
					if (b.mSwitchIndex == 3) {
						b.mSwitch.sprite.setCurrentTileIndex(0);
						b.isAnimation = false;
						b.mSwitchIndex = 0;
					}else {
						// Switching off runs the same four ticks in reverse: 3 - 0 = 3, then 2,
						// then 1, and finally tile 0.
						b.mSwitch.sprite.setCurrentTileIndex(3 - b.mSwitchIndex);
						b.mSwitchIndex++;
					}
				}
				
			}
			
		}
	});

	
	public void reset_belt_arrow(Belt b) {
		
		for (AnimatedSprite a : b.arrow) {
			a.setCurrentTileIndex(0);
		}
	}
	
	
	
	//UpdateHandler--------------
	//唤醒其他对象的handler
	public IUpdateHandler mAwakeOtherObjectHandler = new IUpdateHandler() {
		
		@Override
		public void reset() {
			
		}
		
		@Override
		public void onUpdate(final float pSecondsElapsed) {
			
			for (Belt b : activity.object_element.list_belt) {
				
				//ON
				if (b.isOn) {
					// turn_on_handler makes the tooth and arrow handlers register only once per
					// switch-on, not every frame. arrow_index restarts at 1 each time.
					if (b.turn_on_handler == false) {
						
						b.turn_on_handler = true;
						
						b.arrow_index = 1;
						
						activity.mGameScene.registerUpdateHandler(b.move_tooth_handler);
						activity.mGameScene.registerUpdateHandler(b.arrow_handler);
					}
					
					//cheese
					for (Cheese c : activity.object_element.list_cheese) {
						// Each object keeps the names of belts it rests on. Only bodies listing
						// this belt's name are woken, which keeps sleeping bodies responsive to
						// the running belt.
						if (c.mBeltNameList.size() != 0) {
							if (c.mBeltNameList.contains(b.mName)) {
								c.body.setAwake(true);
							}
						}
					}
					
					//老鼠 body
					for (Hole h : activity.object_element.list_hole) {
						// Mice are woken only while out of their hole and alive. The h.mMouse null
						// check also covers holes whose mouse has been removed.
						if (h.mMouse != null && !h.isMouseDie && h.isMouseOut) {
							if (h.mMouse.mBeltNameList.size() != 0) {
								if (h.mMouse.mBeltNameList.contains(b.mName)) {
									h.mMouse.body.setAwake(true);
								}
							}
						}
					}
					
					//木箱 body
					for (Box bd : activity.object_element.list_box) {
						if (bd.mBeltNameList.size() != 0) {
							if (bd.mBeltNameList.contains(b.mName)) {
								bd.body.setAwake(true);
							}
						}
					}
					//石头 body
					for (Rock r : activity.object_element.list_rock) {
						if (r.mBeltNameList.size() != 0) {
							if (r.mBeltNameList.contains(b.mName)) {
								r.body.setAwake(true);
							}
						}
					}
					
					//木棍 body
					for (Stick s : activity.object_element.list_Stick) {
						if (s.mBeltNameList.size() != 0) {
							if (s.mBeltNameList.contains(b.mName)) {
								s.body.setAwake(true);
							}
						}
					}
					
					
				}else {
					//OFF	
					if (b.turn_on_handler) {
						// Unregistering happens once, on the first frame the belt is off,
						// mirroring the one-time registration above.
						b.turn_on_handler = false;
						
						activity.mGameScene.unregisterUpdateHandler(b.move_tooth_handler);
						activity.mGameScene.unregisterUpdateHandler(b.arrow_handler);
					
					}
					
				}
	
				
			}
			
		}
	};
	
	//传送带运转声音
	public IUpdateHandler mBeltSoundHandler = new IUpdateHandler() {
		
		@Override
		public void reset() {
			
		}
		
		@Override
		public void onUpdate(final float pSecondsElapsed) {
			
			for (Belt b : activity.object_element.list_belt) {
				
				// isRunning records whether the sound was started, so play and stop are each
				// issued only when isOn changes.
				if (!b.isRunning && b.isOn) {
					
					activity.mSoundHelper.playBeltRunning(b.mNumber);
					b.isRunning = true;
					
				}else if (b.isRunning && !b.isOn) {
					
					activity.mSoundHelper.stopBeltRunning(b.mNumber);
					b.isRunning = false;
				}
			}
			
			
			
		}
	};
	
	public String findRunningBeltName(Mouse m) {
		
		String name = null;
		
		// Returns the first belt name, in the mouse's list order, whose belt is on. Returns null
		// if no listed belt is on or the list is empty.
		for (String n : m.mBeltNameList) {
			
			for (Belt b : activity.object_element.list_belt) {
				if (b.mName.equals(n)) {
					if (b.isOn) {
						name = b.mName;
						return name;
					}
				}
			}
			
		}
		
		return name;
	}
	public void resetBeltSwitch(Mouse m) {
		
		// Clears isPressed on every belt whose name is in the mouse's switch list. CuttingHandler
		// calls this as the cut mouse is removed.
		for (String s : m.mSwitchNameList) {
			
			Belt b = activity.findBelt_by_name(s);
			b.isPressed = false;
		}
	}
	
	
}
