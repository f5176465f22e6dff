/*
 * Lays out and animates the visuals of one belt: draw_tooth puts a closed loop of tooth sprites on
 * the game scene, and draw_arrow puts a row of animated arrows on the belt sprite. Two repeating
 * timer handlers then move them. One slides and turns teeth so they circulate around both ends,
 * and the other switches arrow tiles in a pattern that travels along the row. Both read only the
 * sign of speed, and neither runs until a caller registers it with the engine.
 */
package com.velsavio.ratfishing_gles2.object;

import com.badlogic.gdx.physics.box2d.Body;
import com.velsavio.ratfishing.GameActivity;

import java.util.ArrayList;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;

/**
 * Conveyor belt state plus the timers that animate its teeth and arrows. draw_tooth needs rectangle
 * (for width) and mSprite (for position and height) set first.
 */
public class Belt {
    public Rectangle rectangle;
    public Body body;
    /**
     * Only its sign is read here: above 0 sends top teeth right and bottom teeth left, and
     * anything else, including 0, reverses both.
     */
    public float speed;
    public String color;
    public boolean isOn = false;
    public boolean isPressed = false;
    public boolean isAnimation = false;
    public Switch mSwitch;
    public int tick = 0;
    public boolean isTick_one = false;
    public boolean isTick_two = false;
    public boolean isTick_three = false;
    /**
     * Scene x of the two turnaround columns, set by draw_tooth; a tooth within 1 pixel of either
     * turns, and one further inside slides.
     */
    public float left_point;
    public float right_point;
    public String mName;
    /**
     * Holds an unrotated and a 180-degree tooth per column, then four end teeth, all attached to
     * the game scene rather than to mSprite.
     */
    public ArrayList<Sprite> tooth = new ArrayList<>();
    /**
     * Children of mSprite in left-to-right order, which arrow_handler's index arithmetic depends
     * on.
     */
    public ArrayList<AnimatedSprite> arrow = new ArrayList<>();
    public Sprite mSprite;
    public boolean start_point = false;
    public int mNumber;
    public int arrow_index = 1;
    public int mSwitchIndex;
    public boolean isRunning = false;
    public boolean turn_on_handler = false;
    public GameActivity activity;
    public Belt(GameActivity activity){
        this.activity = activity;
    }
    public void draw_tooth() {
        int tooth_height = (int) mSprite.getHeight()- 8;
        int tooth_width = 16;
        // Example: width 200 gives 100 - 6 - 8 = 86, so count_tooth is 5, leftover is 6 and tooth_columns is 11.
        float distance_two_end = rectangle.getWidth() / 2 - 6 - tooth_width / 2;
        int count_tooth = (int) distance_two_end / tooth_width;
        float leftover = distance_two_end - tooth_width * count_tooth;
        int tooth_columns = count_tooth * 2 + 1;
        // With that example and mSprite at x 100, left_point is 103 and right_point is 103 + 176 =
        // 279; the span is a multiple of 2, so 2-pixel steps land exactly on both ends.
        left_point = mSprite.getX()+(int)leftover-3;
        right_point = left_point + tooth_columns * tooth_width;
        // Uses tooth_columns + 1 columns so the last top/bottom pair sits exactly on right_point.
        for (int i = 0; i < tooth_columns+1; i++) {
            // Top and bottom teeth share a position; only r_b's 180-degree rotation tells them
            // apart.
            Sprite r_t = new Sprite(left_point + i * tooth_width, mSprite.getY() - (tooth_height - mSprite.getHeight()) / 2, activity.mConveyorTooth.deepCopy(), activity.getVertexBufferObjectManager());
            tooth.add(r_t);
            activity.mGameScene.attachChild(r_t);
            Sprite r_b = new Sprite(left_point + i * tooth_width, mSprite.getY() - (tooth_height - mSprite.getHeight()) / 2, activity.mConveyorTooth.deepCopy(), activity.getVertexBufferObjectManager());
            r_b.setRotation(180);
            tooth.add(r_b);
            activity.mGameScene.attachChild(r_b);
        }

        // Adds turn teeth at 240 and 300 degrees on the left and at 60 and 120 on the right, so
        // each end holds one tooth every 60 degrees; the example gives 12 pairs plus 4, or 28
        // teeth.
        for (int i = 0; i < 2; i++) {
            Sprite r_l = new Sprite(left_point , mSprite.getY() - (tooth_height - mSprite.getHeight()) / 2, activity.mConveyorTooth.deepCopy(), activity.getVertexBufferObjectManager());
            r_l.setRotation(i * 60 + 240);
            tooth.add(r_l);
            activity.mGameScene.attachChild(r_l);
            Sprite r_r = new Sprite(right_point , mSprite.getY() - (tooth_height - mSprite.getHeight()) / 2, activity.mConveyorTooth.deepCopy(), activity.getVertexBufferObjectManager());
            r_r.setRotation(i * 60 + 60);
            tooth.add(r_r);
            activity.mGameScene.attachChild(r_r);
        }
    }

    /**
     * Every 1/15 second each tooth slides 2 pixels or turns 7.5 degrees. A 60-degree turn takes 8
     * ticks, as does sliding across the 16-pixel spacing, so teeth keep their spacing around the
     * ends. 7.5 is exact in float, so angles land on multiples of 180 for the % tests.
     */
    public TimerHandler move_tooth_handler = new TimerHandler(0.06666667f, true, new ITimerCallback() {
        @Override
        public void onTimePassed(TimerHandler pTimerHandler) {
            for (Sprite r : tooth) {
                if (speed > 0) {
                    if (r.getX() > left_point && r.getX() < right_point && Math.abs(r.getX() - left_point) > 1 && Math.abs(r.getX() - right_point) > 1) {
                        if (isTop_right(r.getRotation())) {
                            r.setPosition(r.getX() + 2, r.getY());
                        } else r.setPosition(r.getX() - 2, r.getY());
                    } else if (Math.abs(r.getX() - right_point) < 1) {
                        // At the right end a tooth at a multiple of 360 starts turning, one 180
                        // past that slides back along the bottom, and any angle in between keeps
                        // turning.
                        if (isEnter_right(r.getRotation())) {
                            r.setRotation(r.getRotation() + 7.5f);
                        } else if (isOut_right(r.getRotation())) {
                            r.setPosition(r.getX() - 2, r.getY());
                        } else
                            r.setRotation(r.getRotation() + 7.5f);
                    } else if (Math.abs(r.getX() - left_point) < 1) {
                        // The left end mirrors it: a bottom tooth starts turning, and one back on
                        // a multiple of 360 slides right along the top.
                        if (isEnter_left(r.getRotation())) {
                            r.setRotation(r.getRotation() + 7.5f);
                        } else if (isOut_left(r.getRotation())) {
                            r.setPosition(r.getX() + 2, r.getY());
                        } else
                            r.setRotation(r.getRotation() + 7.5f);
                    }
                } else {
                    // Every speed not above 0 lands here and runs the loop the other way,
                    // subtracting 7.5 degrees while turning.
                    if (r.getX() > left_point && r.getX() < right_point && Math.abs(r.getX() - left_point) > 1 && Math.abs(r.getX() - right_point) > 1) {
                        if (isTop_left(r.getRotation())) {
                            r.setPosition(r.getX() - 2, r.getY());
                        } else r.setPosition(r.getX() + 2, r.getY());
                    } else if (Math.abs(r.getX() - right_point) < 1) {
                        if (isEnter_right_v2(r.getRotation())) {
                            r.setRotation(r.getRotation() - 7.5f);
                        } else if (isOut_right_v2(r.getRotation()))
                            r.setPosition(r.getX() - 2, r.getY());
                        else
                            r.setRotation(r.getRotation() - 7.5f);
                    } else if (Math.abs(r.getX() - left_point) < 1) {
                        if (isEnter_left_v2(r.getRotation())) {
                            r.setRotation(r.getRotation() - 7.5f);
                        } else if (isOut_left_v2(r.getRotation()))
                            r.setPosition(r.getX() + 2, r.getY());
                        else
                            r.setRotation(r.getRotation() - 7.5f);
                    }
                }
            }
        }
    });
    public TimerHandler arrow_handler = new TimerHandler(0.5f, true, new ITimerCallback() {
        @Override
        public void onTimePassed(TimerHandler pTimerHandler) {
            int j;
            if (speed > 0) {
                j = 1;
                for (int i = 0; i < arrow.size(); i++) {
                    // Both halves reduce to arrow_index - j being a multiple of 3; arrow_index 1
                    // gives tile 1 to indices 0, 3 and 6, and 2 moves it to 1, 4 and 7.
                    if ((arrow_index - j) % 3 == 0 && (arrow_index - j >= 0)|| (j - arrow_index) % 3 == 0 && j - arrow_index >= 0) {
                        arrow.get(i).setCurrentTileIndex(1);
                    } else {
                        arrow.get(i).setCurrentTileIndex(0);
                    }
                    j++;
                }
            } else {
                j = arrow.size();
                for (int i = arrow.size()-1; i >= 0; i--) {
                    // Here j is again i + 1; arrow_index 1 gives tile 1 to indices 1, 4 and 7, and
                    // 2 moves it down to 0, 3 and 6.
                    if ((arrow_index +j)%3 == 0) {
                        arrow.get(i).setCurrentTileIndex(1);
                    } else {
                        arrow.get(i).setCurrentTileIndex(0);
                    }
                    j--;
                }
            }
            arrow_index++;
        }
    });
    public void draw_arrow(){
        int place_arrow = 20;
        // Width 200 gives count_arrow 190 / 20 = 9 and length_offset (195 - 180) / 2 = 7, placing
        // arrows at x 12, 32, up to 172.
        int count_arrow = (int)((mSprite.getWidth()-10)/place_arrow);
        int length_offset = (int)((mSprite.getWidth() - 5 - place_arrow*count_arrow)/2);
        for(int i = 0;i < count_arrow;i++){
            // x and y are local to mSprite, since the arrow becomes its child.
            AnimatedSprite sp = new AnimatedSprite(place_arrow*i+length_offset +5,(mSprite.getHeight()-20)/2,activity.mConveyorArrowTextureRegion.deepCopy(),activity.getVertexBufferObjectManager());
            // The flip is decided once, here, so speed must be set before this call.
            if(speed < 0){
                sp.setRotation(180);
            }
            arrow.add(sp);
            mSprite.attachChild(sp);
        }
    }
    /**
     * Java's % keeps the dividend's sign, so r % -360 gives the same zero test as r % 360; each
     * predicate is true either at multiples of 360 or at 180 past one, depending on whether it
     * subtracts 180 first.
     */
    public boolean isTop_right(float r) {
        return r % 360 == 0;
    }

    public boolean isEnter_right(float r) {
        return r % 360 == 0;
    }

    public boolean isOut_right(float r) {
        return (r - 180) % 360 == 0;
    }

    public boolean isEnter_left(float r) {
        return (r - 180) % 360 == 0;
    }

    public boolean isOut_left(float r) {
        return r % 360 == 0;
    }

    public boolean isTop_left(float r) {
        return r % -360 == 0;
    }

    public boolean isEnter_left_v2(float r) {
        return r % -360 == 0;
    }

    public boolean isOut_left_v2(float r) {
        return (r - 180) % -360 == 0;
    }

    public boolean isEnter_right_v2(float r) {
        return (r - 180) % -360 == 0;
    }

    public boolean isOut_right_v2(float r) {
        return r % -360 == 0;
    }
}
