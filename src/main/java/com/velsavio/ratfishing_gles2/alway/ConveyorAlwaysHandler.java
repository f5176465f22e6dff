/*
 * Keeps conveyor belts running each tick. tick animates each belt's switch sprite every third
 * count step; then, for belts that are on, it registers their tooth and arrow update handlers and
 * wakes every object riding them; finally it toggles the belt running sound. isOn is the state
 * read throughout, while turn_on_handler, isAnimation and isRunning record which transitions have
 * already been acted on. The other public methods reset arrows and switch presses and look up a
 * mouse's running belt.
 */
package com.velsavio.ratfishing_gles2.alway;

import com.velsavio.ratfishing.GameActivity;
import com.velsavio.ratfishing_gles2.object.Belt;
import com.velsavio.ratfishing_gles2.object.Box;
import com.velsavio.ratfishing_gles2.object.Cheese;
import com.velsavio.ratfishing_gles2.object.Hole;
import com.velsavio.ratfishing_gles2.object.Mouse;
import com.velsavio.ratfishing_gles2.object.Rock;
import com.velsavio.ratfishing_gles2.object.Stick;

import java.util.Iterator;

import org.andengine.entity.sprite.AnimatedSprite;

public class ConveyorAlwaysHandler{
	public GameActivity mActivity;
	public int SWITCH_TIMER_DIVISION = 3;
	public ConveyorAlwaysHandler(GameActivity m_activity)
	{
		mActivity = m_activity;
	}
	public void tick()
	{
		// isTime follows the same rule as in CheeseAlwaysHandler: true on counts 3, 6, 9 and so
		// on, and false on count 0.
		if(isTime(SWITCH_TIMER_DIVISION)) switchHandler();
		mAwakeOtherHandler();
		mBeltSoundHandler();
		
	}
	public boolean isTime(int division)
	{
		if(mActivity.mPhysicsWorld.count%division == 0 && mActivity.mPhysicsWorld.count/division > 0)
			return true;
		else
			return false;
	}
	public void switchHandler()
	{	
		for (Iterator<Belt> iterBelt = mActivity.object_element.list_belt.iterator(); iterBelt.hasNext();)
		{
			Belt belt = iterBelt.next();

			// The switch animation takes four steps: switching on shows tiles 0, 1 and 2, then
			// settles on 3; switching off shows 3, 2 and 1, then settles on 0. mSwitchIndex
			// returns to 0 so the next toggle starts from the first step.
			if(belt.isOn == true && belt.isAnimation == true)
			{
				if(belt.mSwitchIndex == 3)
				{
					belt.mSwitch.sprite.setCurrentTileIndex(3);
					belt.isAnimation = false;
					belt.mSwitchIndex = 0;
				}
				else
				{
					belt.mSwitch.sprite.setCurrentTileIndex(belt.mSwitchIndex);
					belt.mSwitchIndex++;
				}
			}
			else if(belt.isOn == false && belt.isAnimation == true)
			{		
				if(belt.mSwitchIndex == 3)
				{	
					belt.mSwitch.sprite.setCurrentTileIndex(0);
					belt.isAnimation = false;
					belt.mSwitchIndex = 0;
				}
				else
				{
					belt.mSwitch.sprite.setCurrentTileIndex((3 - belt.mSwitchIndex));
					belt.mSwitchIndex++;
				}
			}	
		}
	}


	public void mAwakeOtherHandler() 
	{
		for (Iterator<Belt> iterBelt = mActivity.object_element.list_belt.iterator(); iterBelt.hasNext();)
		{
			Belt belt = iterBelt.next();
			if(belt.isOn == true)
			{
				// turn_on_handler makes the tooth and arrow update handlers register once per
				// on-period and unregister once when the belt turns off; arrow_index restarts at 1
				// each time.
				if(belt.turn_on_handler == false)
				{	
					belt.turn_on_handler = true;
					belt.arrow_index = 1;
					mActivity.mGameScene.registerUpdateHandler(belt.move_tooth_handler);
					mActivity.mGameScene.registerUpdateHandler(belt.arrow_handler);
				}
		
				// Box2D does not simulate sleeping bodies, so each pass wakes every cheese, box,
				// rock and stick whose mBeltNameList contains this belt's name, which keeps them
				// moving while the belt runs.
				for (Iterator<Cheese> iterCheese = mActivity.object_element.list_cheese.iterator(); iterCheese.hasNext();)
				{
					Cheese cheese = iterCheese.next();
					if(cheese.mBeltNameList.size() != 0 && cheese.mBeltNameList.contains(belt.mName))
						cheese.body.setAwake(true);
				}
				
				for (Iterator<Hole> iterHole = mActivity.object_element.list_hole.iterator(); iterHole.hasNext();)
				{
					Hole hole = iterHole.next();
					// Mice are woken only when they are out of their hole and not dead.
					if(hole.mMouse != null && hole.isMouseDie == false && hole.isMouseOut == true)
					{
						if(hole.mMouse.mBeltNameList.size() != 0 && hole.mMouse.mBeltNameList.contains(belt.mName))
							hole.mMouse.body.setAwake(true);
					}
				}
				
				for (Iterator<Box> iterBox = mActivity.object_element.list_box.iterator(); iterBox.hasNext();)
				{
					Box box = iterBox.next();
					if(box.mBeltNameList.size() != 0 && box.mBeltNameList.contains(belt.mName))
						box.body.setAwake(true);
				}
					
				for (Iterator<Rock> iterRock = mActivity.object_element.list_rock.iterator(); iterRock.hasNext();)
				{
					Rock rock = iterRock.next();
					if(rock.mBeltNameList.size() != 0 && rock.mBeltNameList.contains(belt.mName))
						rock.body.setAwake(true);
				}
				
				for (Iterator<Stick> iterStick = mActivity.object_element.list_Stick.iterator(); iterStick.hasNext();)
				{
					Stick stick = iterStick.next();
					if(stick.mBeltNameList.size() != 0 && stick.mBeltNameList.contains(belt.mName))
						stick.body.setAwake(true);
				}
			}
			else
			{
				if(belt.turn_on_handler == true)
				{
					belt.turn_on_handler = false;
					mActivity.mGameScene.unregisterUpdateHandler(belt.move_tooth_handler);
					mActivity.mGameScene.unregisterUpdateHandler(belt.arrow_handler);
				}
			}
		}
	}
	

	public void mBeltSoundHandler()
	{
		for(Belt belt: mActivity.object_element.list_belt)
		{
			// isRunning records whether the running sound is already playing, so play and stop are
			// each called once per change of isOn.
			if(belt.isRunning == false && belt.isOn == true)
			{
				mActivity.mSoundHelper.playBeltRunning(belt.mNumber);
				belt.isRunning = true;
			}
			else if(belt.isRunning == true && belt.isOn == false)
			{
				mActivity.mSoundHelper.stopBeltRunning(belt.mNumber);
				belt.isRunning = false;
			}
		}

	}
	/**
	 * Puts every arrow sprite of the belt back on tile 0.
	 */
	public void reset_belt_arrow(Belt b)
	{
		for(AnimatedSprite sprite : b.arrow)
		{
			sprite.setCurrentTileIndex(0);
		}
	}
	
	public void resetBeltSwitch(Mouse mouse)
	{
		for(String name : mouse.mSwitchNameList)
		{		
			// Clears isPressed on each belt named in the mouse's switch list, using the activity's
			// findBelt_by_name lookup.
			mActivity.findBelt_by_name(name).isPressed = false;
		}
	}
	public String findRunningBeltName(Mouse mouse)
	{
		// Returns the first name, in the order of the mouse's mBeltNameList, that matches a belt
		// which is currently on; list order decides which belt wins when several are running.
		for(String name : mouse.mBeltNameList )
		{
			for (Iterator<Belt> iterator = mActivity.object_element.list_belt.iterator(); iterator.hasNext();)
			{
				Belt belt = iterator.next();
				if(belt.mName.equals(name) && belt.isOn == true)
				{
					return belt.mName;
				}
			}
		}
		// null means none of the mouse's belts is on, which includes an empty list.
		return null;
	}
}
