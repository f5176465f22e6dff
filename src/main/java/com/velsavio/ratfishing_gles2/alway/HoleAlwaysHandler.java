/*
 * Marks each hole as blocked or free by checking every rock and box against it on each tick. An
 * object blocks a hole when its rectangle collides with the hole sprite and its horizontal centre
 * is within 45.5 units of the hole's centre. The resulting isBlock flag is rebuilt from scratch
 * every tick, so it follows objects as they move.
 */
package com.velsavio.ratfishing_gles2.alway;

import com.velsavio.ratfishing.GameActivity;
import com.velsavio.ratfishing_gles2.object.Box;
import com.velsavio.ratfishing_gles2.object.Hole;
import com.velsavio.ratfishing_gles2.object.Rock;

import java.util.Iterator;

public class HoleAlwaysHandler{

	public GameActivity mActivity;

	public HoleAlwaysHandler(GameActivity activity){

		mActivity = activity;
	}

	//tick
	public void tick(){

		//hole and rock
		mHoleWithRock();
	}

	
	public void mHoleWithRock(){

		// One counter serves every hole and is reset to 0 after each hole's flag is written.
		int blocker_count =0;

		for (Iterator<Hole> iterHole = mActivity.object_element.list_hole.iterator(); iterHole.hasNext();) {

			Hole hole = iterHole.next();

				for(Iterator<Rock> iterRock = mActivity.object_element.list_rock.iterator(); iterRock.hasNext();){

					Rock rock = iterRock.next();
					
					if(rock.rectangle.collidesWith(hole.sprite)){

						if(!isFarApart(rock.rectangle.getX(), rock.rectangle.getWidth(), hole.sprite.getX(), hole.sprite.getWidth())){
							
							blocker_count++;
						}
					}
				}
				
				for(Iterator<Box> iterBox = mActivity.object_element.list_box.iterator(); iterBox.hasNext();){

					Box box = iterBox.next();
				
					if(box.rectangle.collidesWith(hole.sprite)){

						if(!isFarApart(box.rectangle.getX(), box.rectangle.getWidth(), hole.sprite.getX(), hole.sprite.getWidth())){
							
							blocker_count++;
						}
					}
				}

			// Any single blocker is enough; with no rocks and no boxes every hole becomes
			// unblocked.
			if(blocker_count==0){
				hole.isBlock = false;
			}else{
				hole.isBlock = true;
			}

			blocker_count=0;
		}


	}

	/**
	 * Compares only the horizontal centres. For example, an object at x 100 with width 50 has
	 * centre 125, and a hole at x 150 with width 40 has centre 170. The gap is 45, which is not
	 * above 45.5, so the pair is close and the object blocks the hole.
	 */
	public boolean isFarApart(float object_x, float object_width, float hole_x, float hole_width){

		float objectCenterX = object_x + object_width/2;
		float holeCenterX = hole_x + hole_width/2;

		if(Math.abs(holeCenterX-objectCenterX)>45.5f){
				return true;

		}else{
				return false;
		}
	}
}
