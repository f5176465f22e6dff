/*
 * Decides each frame, for every hole, whether a rock or a box is blocking it. An object blocks a
 * hole when its rectangle overlaps the hole's sprite and the two horizontal centres are within
 * 45.5 units. isBlock is true when at least one rock or box does this, and false otherwise.
 */
package com.velsavio.ratfishing_gles2.handler;

import com.velsavio.ratfishing.GameActivity;
import com.velsavio.ratfishing_gles2.object.Box;
import com.velsavio.ratfishing_gles2.object.Hole;
import com.velsavio.ratfishing_gles2.object.Rock;

import org.andengine.engine.handler.IUpdateHandler;

public class HoleHandler 
{
	public GameActivity activity;

	public HoleHandler(GameActivity activity)
	{
		this.activity = activity;
	}
	
	public IUpdateHandler mHoleWithRock = new IUpdateHandler()
	{
		@Override
		public void reset() {
			
		}
		@Override
		public void onUpdate(float pSecondsElapsed) {
			// One counter is shared by all holes, so it is cleared after each hole is checked.
			int count =0;
			for(Hole hole : activity.object_element.list_hole)
			{
				for(Rock rock : activity.object_element.list_rock)
				{
					if(rock.rectangle.collidesWith(hole.sprite))
					{
						// Overlapping alone does not block the hole; the object must also sit
						// close to the hole's centre.
						if(!isFarApart(rock.rectangle.getX(),rock.rectangle.getWidth(),hole.sprite.getX(),hole.sprite.getWidth()))
						count++;
					}
				}
				for(Box box : activity.object_element.list_box)
				{
					if(box.rectangle.collidesWith(hole.sprite))
					{
						if(!isFarApart(box.rectangle.getX(),box.rectangle.getWidth(),hole.sprite.getX(),hole.sprite.getWidth()))
						count++;
					}
				}
				if(count == 0)
				{
					hole.isBlock = false;
				}
				else
				{
					hole.isBlock = true;
				}
				count = 0;
			}
		}
		
		// true when the horizontal centres are too far apart for the object to block the hole
		public boolean isFarApart(float i_x, float i_width ,float o_x, float o_width) 
		{
			// For example, a rock at x 100 with width 50 has its centre at 125, and a hole at x
			// 150 with width 60 has its centre at 180. The distance is 55, which is more than
			// 45.5, so the rock does not block the hole.
			float i_center = i_x + i_width/2;
			float o_center = o_x + o_width/2;
			float distance = o_center-i_center;
			float MIN_DISTANCE = 45.5f;
			return Math.abs(distance) > MIN_DISTANCE;
		}
	};
}
