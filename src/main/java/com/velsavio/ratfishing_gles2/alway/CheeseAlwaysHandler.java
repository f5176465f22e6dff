/*
 * Drives per-tick cheese behaviour: the smell sound, the two-sided smell animation around each
 * resting cheese, removal of flagged cheeses, and the blinking of the cheese guide and of the four
 * smell-range sprites around mBigCheese. tick runs the sound toggle first and mCheeseSleepHandler
 * last, so the stop test in cheese_smell_handler reads the movement distance measured on the
 * previous tick. The slower animations are throttled by isTime against the physics world's count,
 * using the three division fields as periods.
 */
package com.velsavio.ratfishing_gles2.alway;

import com.velsavio.ratfishing.GameActivity;
import com.velsavio.ratfishing_gles2.object.Cheese;
import com.velsavio.ratfishing_gles2.packing.Texture_cheese;

import java.util.Iterator;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.util.math.MathUtils;

public class CheeseAlwaysHandler  {
	/**
	 * Periods in count steps: smell frames advance every 3, the guide blinks every 15 and the
	 * range sprites rotate every 12.
	 */
	public int SMELL_TIMER_DIVISION = 3;
	public int CHEESE_GUIDE_TIMER_DIVISION = 15;
	public int CHEESE_SMELL_RANGE_DIVISION = 12;
	public int mGuideIndex;
	public int mRangeIndex;
	public GameActivity mActivity;
	
	public CheeseAlwaysHandler(GameActivity m_activity)
	{
		mActivity = m_activity;
	}
	public void tick()
	{
		cheese_smell_handler();
		if(isTime(SMELL_TIMER_DIVISION)) cheese_smell_timer();	
		removeCheese();
		if(isTime(CHEESE_GUIDE_TIMER_DIVISION))
			mCheeseGuideHandler();
		if(isTime(CHEESE_SMELL_RANGE_DIVISION))
			mSmellRangeHandler();
		mCheseGuideVisibleHandler();
		mCheeseSleepHandler();
	}
	public boolean isTime(int division)
	{
		// True when count is a positive multiple of division; count 0 gives false because
		// 0/division is 0. With division 3, counts 3, 6 and 9 fire, and 4 and 5 do not.
		if(mActivity.mPhysicsWorld.count%division == 0 && mActivity.mPhysicsWorld.count/division > 0)
		{		
			return true;
		}
		else
			return false;
		
	}
	public void cheese_smell_handler()
	{
		for(Cheese tmp_cheese : mActivity.object_element.list_cheese)
		{
			// A sleeping body has come to rest, so the smell sound starts; isSmell keeps this from
			// repeating until the stop condition below clears it.
			if(tmp_cheese.body.isAwake() == false && tmp_cheese.isSmell == false)
			{
				mActivity.mSoundHelper.playCheeseSmell(tmp_cheese.cheeseNumber);
				tmp_cheese.isSmell = true;
			}
			// Being awake is not enough to stop the sound: the cheese must also have moved more
			// than 0.2 between the last two sleep-handler samples.
			if(tmp_cheese.body.isAwake() == true && tmp_cheese.isSmell == true && tmp_cheese.distance_pre_post > 0.2f)
			{
				mActivity.mSoundHelper.stopCheeseSmell(tmp_cheese.cheeseNumber);
				tmp_cheese.isSmell = false;
			}
		}
	}
	public void cheese_smell_timer()
	{
		for(Cheese cheese: mActivity.object_element.list_cheese)
		{
			if(cheese.isSmell == true)
			{
				int swing;
				int final_index;
				if(cheese.sprite_smell_left != null && cheese.sprite_smell_right != null)
				{
					// cheese.index counts frames from 0: tiles 0 to 45 play once, then the tile
					// swings back and forth between 45 and 61. Both smell sprites always show the
					// same tile, with their width taken from the matching texture region.
					if(cheese.index <= 45)
					{
						cheese.sprite_smell_left.setCurrentTileIndex(cheese.index);
						cheese.sprite_smell_left.setWidth(mActivity.mCheeseTextureRegionLibrary.get(cheese.index + Texture_cheese.SMELL_01_ID).getWidth());
						cheese.sprite_smell_right.setCurrentTileIndex(cheese.index);
						cheese.sprite_smell_right.setWidth(mActivity.mCheeseTextureRegionLibrary.get(cheese.index + Texture_cheese.SMELL_01_ID).getWidth());
					}
					else if( cheese.index - 61 >= 0 && (cheese.index - 61)%32== 0)
					{
						// Index 61, 93, 125 and so on is the top of a swing and shows tile 61.
						cheese.sprite_smell_left.setCurrentTileIndex(61);
						cheese.sprite_smell_left.setWidth(mActivity.mCheeseTextureRegionLibrary.get(Texture_cheese.SMELL_62_ID).getWidth());
						cheese.sprite_smell_right.setCurrentTileIndex(61);
						cheese.sprite_smell_right.setWidth(mActivity.mCheeseTextureRegionLibrary.get(Texture_cheese.SMELL_62_ID).getWidth());
					}
					else if( cheese.index - 77 >= 0 && (cheese.index - 77)%32== 0)
					{
						// Index 77, 109, 141 and so on is the bottom of a swing and shows tile 45.
						cheese.sprite_smell_left.setCurrentTileIndex(45);
						cheese.sprite_smell_left.setWidth(mActivity.mCheeseTextureRegionLibrary.get(Texture_cheese.SMELL_46_ID).getWidth());
						cheese.sprite_smell_right.setCurrentTileIndex(45);
						cheese.sprite_smell_right.setWidth(mActivity.mCheeseTextureRegionLibrary.get(Texture_cheese.SMELL_46_ID).getWidth());
					}
					else 
					{
						// Odd swings count down and even swings count up: index 65 gives swing 1
						// and tile 61 - (65 - 61) = 57, while index 78 gives swing 2 and tile 78 -
						// 45 - 32 + 45 = 46.
						swing = (cheese.index - 45)/16;
						if(swing%2== 0 )
							final_index = cheese.index - 45 - swing*16 + 45; 
						else
							final_index =  61 - (cheese.index - (swing*16 + 45));
						cheese.sprite_smell_left.setCurrentTileIndex(final_index);
						cheese.sprite_smell_left.setWidth(mActivity.mCheeseTextureRegionLibrary.get(final_index + Texture_cheese.SMELL_01_ID).getWidth());
						cheese.sprite_smell_right.setCurrentTileIndex(final_index);
						cheese.sprite_smell_right.setWidth(mActivity.mCheeseTextureRegionLibrary.get(final_index + Texture_cheese.SMELL_01_ID).getWidth());
					}				
					// The left sprite is flipped and extends leftwards, so after its width changes
					// it is re-anchored to overlap the cheese by 12; the right sprite keeps its
					// position.
					cheese.sprite_smell_left.setPosition(cheese.sprite.getX() - cheese.sprite_smell_left.getWidth() + 12f, cheese.sprite_smell_left.getY());
					cheese.index += 1;
				}
				else
				{
					// On the first tick a smelling cheese has no smell sprites, so both are
					// created beside it, centred vertically on it, each with its own deepCopy of
					// the region. index is not advanced on this tick.
					cheese.sprite_smell_right = new AnimatedSprite(cheese.sprite.getX()+cheese.sprite.getWidth()-12f, cheese.sprite.getY() + (cheese.sprite.getHeight() - mActivity.mCheeseSmellTextureRegion.getHeight())/2.0f , mActivity.mCheeseSmellTextureRegion.deepCopy(),mActivity.getVertexBufferObjectManager());
					cheese.sprite_smell_left = new AnimatedSprite(cheese.sprite.getX()-mActivity.mCheeseSmellTextureRegion.getWidth() + 12f, cheese.sprite.getY() + (cheese.sprite.getHeight() - mActivity.mCheeseSmellTextureRegion.getHeight())/2.0f , mActivity.mCheeseSmellTextureRegion.deepCopy(),mActivity.getVertexBufferObjectManager());
					cheese.sprite_smell_left.setFlippedHorizontal(true);
					mActivity.mGameScene.attachChild(cheese.sprite_smell_left);
					mActivity.mGameScene.attachChild(cheese.sprite_smell_right);
				}
			}
			else
			{
				// When the cheese stops smelling, the animation restarts from frame 0, and both
				// sprites are dropped so that the creation branch above builds them again.
				cheese.index = 0;
				mActivity.mGameScene.detachChild(cheese.sprite_smell_left);
				mActivity.mGameScene.detachChild(cheese.sprite_smell_right);
				cheese.sprite_smell_left = null;
				cheese.sprite_smell_right = null;
			}
		}
	}
	public void removeCheese()
	{
		for (Iterator<Cheese> IterCheese = mActivity.object_element.list_cheese.iterator(); IterCheese.hasNext(); )
		{
			Cheese cheese = IterCheese.next();
			if(cheese.isRemove)
			{
				// Teardown follows the same order as for boxes: the connector is found by the
				// cheese sprite, unregistered and its body destroyed, then the cheese and both
				// smell sprites are detached before Iterator.remove.
				final PhysicsConnector con = mActivity.mPhysicsWorld.getPhysicsConnectorManager().findPhysicsConnectorByShape(cheese.sprite);
				mActivity.mPhysicsWorld.unregisterPhysicsConnector(con);
				mActivity.mPhysicsWorld.destroyBody(con.getBody());
				mActivity.mGameScene.detachChild(cheese.sprite);
				mActivity.mGameScene.detachChild(cheese.sprite_smell_left);
				mActivity.mGameScene.detachChild(cheese.sprite_smell_right);
				IterCheese.remove();
			}
		}
	}
	public void mCheeseGuideHandler()
	{	
		if(mActivity.mCheeseGuide != null && mActivity.mCheeseGuide.hasParent())
		{
			// Alternates guide frames 0 and 1 on each call, that is every 15 count steps, and only
			// while the guide is attached to a parent.
			if((mGuideIndex)%2 == 0)
			{
				mActivity.mCheeseGuide.setCurrentTileIndex(0);
			}
			else
			{
				mActivity.mCheeseGuide.setCurrentTileIndex(1);
			}
			mGuideIndex++;
		}
	}
	public void mSmellRangeHandler()
	{
		if(mActivity.mBigCheese != null)
		{
			for(int i = 0 ; i < 4 ; i++)
			{
				// One of the four left/right pairs shows tile 1 at a time; with mRangeIndex 5,
				// pair 1 is lit and pairs 0, 2 and 3 show tile 0.
				if(i == mRangeIndex%4)
				{
					mActivity.mCheeseSprite_SmellLeft[i].setCurrentTileIndex(1);
					mActivity.mCheeseSprite_SmellRight[i].setCurrentTileIndex(1);
				}
				else
				{
					mActivity.mCheeseSprite_SmellLeft[i].setCurrentTileIndex(0);
					mActivity.mCheeseSprite_SmellRight[i].setCurrentTileIndex(0);	
				}
			}
			mRangeIndex++;
		}
		else
		{
			// Resetting while there is no big cheese makes the rotation start from pair 0 when one
			// appears.
			mRangeIndex = 0;
		}
	}
	public void mCheseGuideVisibleHandler()
	{
		if(mActivity.mCheeseGuide != null && mActivity.mCheeseGuide.hasParent() && mActivity.mBigCheese != null)
		{
			// The guide is visible only while mBigCheese shows tile 1.
			if(mActivity.mBigCheese.getCurrentTileIndex() == 1)
			{
				mActivity.mCheeseGuide.setVisible(true);
			}
			else
			{
				mActivity.mCheeseGuide.setVisible(false);
			}
		}
	}

	//	sprite의 좌표가 일정시간 이상 변경되지 않을 경우, 그것은 움직이지 않는 것이다. 
	// 따라서, 애니메이션을 동작시키지 않는다. 
	public void mCheeseSleepHandler()
	{
		for(Cheese cheese : mActivity.object_element.list_cheese)
		{
			// (0, 0) in both pre fields is treated as not yet sampled, so this call only stores
			// the position and leaves distance_pre_post unchanged; a cheese resting exactly at the
			// origin keeps being reseeded.
			if(cheese.pre_x == 0 && cheese.pre_y == 0)
			{
				cheese.pre_x = cheese.sprite.getX();
				cheese.pre_y = cheese.sprite.getY();
			}
			else
			{
				// This is the movement since the previous tick, which cheese_smell_handler
				// compares with 0.2.
				cheese.distance_pre_post = MathUtils.distance(cheese.pre_x, cheese.pre_y, cheese.sprite.getX(), cheese.sprite.getY());
				cheese.pre_x = cheese.sprite.getX();
				cheese.pre_y = cheese.sprite.getY();
			}
		}
	}


}
