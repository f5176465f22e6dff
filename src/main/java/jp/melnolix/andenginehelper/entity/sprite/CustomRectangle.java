/*
 * A rectangle entity that turns touch events into overridable hooks and supports a vertical drag
 * that snaps back into bounds on release. onAreaTouched decides which of the empty hooks run for
 * each action. startDrag, executeDrag and finishUp must be called in that order over one gesture,
 * sharing the touchDifY offset. destroy sets willDetach, runs onDestroy, then queues detachTargets
 * on the engine's update thread.
 */
package jp.melnolix.andenginehelper.entity.sprite;

import jp.melnolix.andenginehelper.util.App;

import org.andengine.engine.Engine;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.modifier.IModifier;

public class CustomRectangle extends Rectangle {
	protected String name = "";
	protected int id;
	/**
	 * Set to true by destroy and read through getWillDetach, so callers can tell an entity that is
	 * being torn down.
	 */
	protected Boolean willDetach = false;
	/**
	 * Offset from the entity's position to the touch point, taken in startDrag; only the Y part is
	 * used when moving.
	 */
	protected float touchDifX, touchDifY;
	protected float maskMinX, maskMaxX, maskMinY, maskMaxY;
	/**
	 * Sets the lower drag bound in finishUp as 295 - childCount * 85.
	 */
	public int childCount;
	/**
	 * True while a snap-back MoveModifier is running; its finish listener sets it back to false.
	 */
	public boolean modi;
	
	public CustomRectangle(final float pX, final float pY, final float pWidth, final float pHeight, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pWidth, pHeight, pVertexBufferObjectManager);
	}
	
	public Boolean getWillDetach(){
		return this.willDetach;
	}
	
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
			final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		// Up always clears the effect, but onUpHandler runs only if the finger lifts inside the
		// bounds. Other actions fall through and return true.
		switch (pSceneTouchEvent.getAction()) {
		case TouchEvent.ACTION_DOWN:
			this.setOnDownEffect();
			this.onDownHandler(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
			break;
		case TouchEvent.ACTION_UP:
			this.setOnUpEffect();
			if(this.isInRange(pTouchAreaLocalX, pTouchAreaLocalY)) {
				this.onUpHandler(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
			}
			break;
		case TouchEvent.ACTION_MOVE:
			if(this.isInRange(pTouchAreaLocalX, pTouchAreaLocalY)) {
				this.onMoveHandler(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
			}else{
				// A move that leaves the bounds clears the pressed effect and reports the event as
				// not handled.
				this.setOnUpEffect();
				return false;
			}
			break;
		default:
			break;
		}
		return true;
	}
	
	public void destroy(){
		this.willDetach = true;
		this.onDestroy();
		// Detachment is queued on the update thread rather than done here.
		this.reserveDetach(App.getInstance().getEngine());
	}
	
	protected Boolean isInRange(float pTouchAreaLocalX, float pTouchAreaLocalY){
		// Bounds are inclusive local coordinates, so with width 100 both x = 0 and x = 100 count
		// as inside.
		return pTouchAreaLocalX >= 0 && pTouchAreaLocalX <= this.getWidth() && pTouchAreaLocalY >= 0 && pTouchAreaLocalY <= this.getHeight();
	}
	
	public void startDrag(final TouchEvent pSceneTouchEvent){
		this.touchDifX = pSceneTouchEvent.getX() - this.getX();
		this.touchDifY = pSceneTouchEvent.getY() - this.getY();
	}
	public void executeDrag(final TouchEvent pSceneTouchEvent){
		// Only Y follows the finger, so the entity keeps its X and the drag is vertical.
		this.setPosition(this.getX(), pSceneTouchEvent.getY() - this.touchDifY);
	}
	public void finishUp(final TouchEvent pSceneTouchEvent){
		// With childCount 5 the lower bound is -130. A dest_y of 40 animates to 0, -200 animates
		// to -130, and -50 is placed directly.
		float dest_y = pSceneTouchEvent.getY() - this.touchDifY;
		if(dest_y > 0){
			this.modi = true;
			float from_Y = this.getY();
			float to_Y = 0;
            // The modifier also moves X from 0 to 0, so X is pinned to 0 during the 0.3 second
            // snap.
            this.registerEntityModifier(new MoveModifier(0.3f, 0, 0, from_Y, to_Y,
            		new IEntityModifier.IEntityModifierListener(){
						@Override
						public void onModifierStarted(
								IModifier<IEntity> pModifier,
								IEntity pItem) { }
						@Override
						public void onModifierFinished(
								IModifier<IEntity> pModifier,
								IEntity pItem) {
							modi = false;
						}
            }));
		}else if(dest_y < 295 - this.childCount * 85){
			this.modi = true;
			float from_Y = this.getY();
			float to_Y = 295 - this.childCount * 85;
            this.registerEntityModifier(new MoveModifier(0.3f, 0, 0, from_Y, to_Y,
            		new IEntityModifier.IEntityModifierListener(){
						@Override
						public void onModifierStarted(
								IModifier<IEntity> pModifier,
								IEntity pItem) { }
						@Override
						public void onModifierFinished(
								IModifier<IEntity> pModifier,
								IEntity pItem) {
							modi = false;
						}
            }));
		}else{
			this.modi = false;
			this.setPosition(this.getX(), pSceneTouchEvent.getY() - this.touchDifY);
		}
	}

	/**
	 * Empty hooks for subclasses to override.
	 */
	protected void setOnDownEffect(){}
	protected void setOnUpEffect(){}
	protected void onDownHandler(TouchEvent pSceneTouchEvent,float pTouchAreaLocalX,float pTouchAreaLocalY){}
	protected void onMoveHandler(TouchEvent pSceneTouchEvent,float pTouchAreaLocalX,float pTouchAreaLocalY){}
	protected void onUpHandler(TouchEvent pSceneTouchEvent,float pTouchAreaLocalX,float pTouchAreaLocalY){}

	
	protected void reserveDetach(Engine engine){
		engine.runOnUpdateThread(new Runnable(){
			@Override
			public void run(){
				detachTargets();
			}
		});
	}

	protected void onDestroy() { }
	protected void detachTargets(){ }
}
