/*
 * A sprite that takes its size from a texture region and offers name accessors. It handles touch,
 * vertical drag and deferred destruction the same way as the rectangle entity, but has no
 * snap-back on release.
 */
package jp.melnolix.andenginehelper.entity.sprite;

import jp.melnolix.andenginehelper.util.App;

import org.andengine.engine.Engine;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;

public class CustomSprite extends Sprite implements ICustomSprite {
	protected String name = "";
	protected int id;
	protected Boolean willDetach = false;
	protected float touchDifX, touchDifY;
	protected float maskMinX, maskMaxX, maskMinY, maskMaxY;
	
	public CustomSprite(final float pX, final float pY, final TextureRegion pTextureRegion, Engine engine) {
		// Width and height come from the region, and the vertex buffer manager comes from the
		// given engine.
		super(pX, pY, pTextureRegion.getWidth(), pTextureRegion.getHeight(), pTextureRegion, engine.getVertexBufferObjectManager());
	}
	
	public String getName(){
		return this.name;
	}
	public void setName(String name){
		this.name = name;
	}
	
	public Boolean getWillDetach(){
		return this.willDetach;
	}
	
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
			final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		// Down always runs the hooks. Up runs onUpHandler only when released inside the bounds. A
		// move outside the bounds clears the effect and returns false.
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
				this.setOnUpEffect();
				return false;
			}
			break;
		default:
			break;
		}
		return true;
	}
	
	/**
	 * The order is: mark willDetach, run onDestroy, then queue detachTargets on the update thread.
	 */
	public void destroy(){
		this.willDetach = true;
		this.onDestroy();
		this.reserveDetach(App.getInstance().getEngine());
	}
	
	protected Boolean isInRange(float pTouchAreaLocalX, float pTouchAreaLocalY){
		return pTouchAreaLocalX >= 0 && pTouchAreaLocalX <= this.getWidth() && pTouchAreaLocalY >= 0 && pTouchAreaLocalY <= this.getHeight();
	}
	
	protected void startDrag(final TouchEvent pSceneTouchEvent){
		this.touchDifX = pSceneTouchEvent.getX() - this.getX();
		this.touchDifY = pSceneTouchEvent.getY() - this.getY();
	}
	protected void executeDrag(final TouchEvent pSceneTouchEvent){
		// Keeps X and moves Y so the touch stays at the offset recorded in startDrag.
		this.setPosition(this.getX(), pSceneTouchEvent.getY() - this.touchDifY);
	}
	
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
