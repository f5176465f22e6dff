/*
 * Drives trampoline removal. On each tick() it hides trampolines whose first fixture carries
 * MASKBITS_TRAMPOLIN_NOT mask bits once their animation has ended, and on every third physics tick
 * it advances the animation of trampolines flagged isRemove. The two handlers share the
 * isEndAnimation flag, which the animation step sets and the hide step reads.
 */
package com.velsavio.ratfishing_gles2.alway;

import com.velsavio.ratfishing.GameActivity;
import com.velsavio.ratfishing_gles2.object.Trampolin;
import com.velsavio.ratfishing_gles2.physics.Filter_Mask;

import java.util.Iterator;

public class TrampolinAlwaysHandler {
	public GameActivity mActivity;
	/**
	 * Divisor for the animation timer. With 3, animation steps happen at counts 3, 6, 9 and so on.
	 */
	public int TRAMPOLIN_TIMER_DIVISION = 3;

	
	public TrampolinAlwaysHandler(GameActivity activity){
		this.mActivity = activity;
	}	
	
	
	public void tick(){
		this.trampolinRemoveHandler();
		
		if(this.isTime(this.TRAMPOLIN_TIMER_DIVISION)){
			this.trampolinAnimationHandler();
		}
	}
	
	
	// True on every division-th physics tick, skipping the first tick.
	public boolean isTime(int division){
		return ( mActivity.mPhysicsWorld.count % division == 0)
				&& (mActivity.mPhysicsWorld.count / division > 0);
	}
	
		
	public void trampolinRemoveHandler(){
		Iterator<Trampolin> iterTrampolin = mActivity.object_element.list_trampolin.iterator();
		while(iterTrampolin.hasNext()){
			Trampolin trampolin = iterTrampolin.next();
			
			// Only the sprite is hidden; the trampoline and its body stay in list_trampolin.
			if(trampolin.body.getFixtureList().get(0).getFilterData().maskBits == Filter_Mask.MASKBITS_TRAMPOLIN_NOT && trampolin.isEndAnimation == true){
				trampolin.mSprite.setVisible(false);
			}
		}		
	}
	
	public void trampolinAnimationHandler(){
		Iterator<Trampolin> iterTrampolin = mActivity.object_element.list_trampolin.iterator();
		while(iterTrampolin.hasNext()){
			Trampolin trampolin = iterTrampolin.next();
			
			// index counts animation steps: firings at index 0, 1 and 2 show tiles 1, 0 and 2, and
			// the last one sets isEndAnimation. After the third step index is 3, so the trampoline
			// is skipped from then on.
			if(trampolin.isRemove == true && (trampolin.index < 3)){
				if(trampolin.index == 0){			trampolin.mSprite.setCurrentTileIndex(1);		}
				else if(trampolin.index == 1){		trampolin.mSprite.setCurrentTileIndex(0);		}
				else if(trampolin.index == 2){ 		trampolin.mSprite.setCurrentTileIndex(2); 		trampolin.isEndAnimation = true;	}
				
				trampolin.index++;
			}
		}	
	}	
	
}
