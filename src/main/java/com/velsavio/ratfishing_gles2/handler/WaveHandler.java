/*
 * Animates every wave sprite in a back-and-forth loop over tiles 0 to 16. A timer repeating every
 * 0.1 s advances each wave's own index by one per tick. Index 0 shows tile 0, 1 to 15 show the
 * same tile, 16 shows tile 16, and 17 to 31 count back down to 1. One full loop is 32 ticks, or
 * 3.2 s, so each wave sprite needs at least 17 tiles.
 */
package com.velsavio.ratfishing_gles2.handler;

import com.velsavio.ratfishing.GameActivity;
import com.velsavio.ratfishing_gles2.object.Wave;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;

public class WaveHandler {
	public GameActivity activity;
	
	public WaveHandler(GameActivity activity) {
		this.activity = activity;
	}
	
	public TimerHandler waveTimerHandler = new TimerHandler(0.1f, true, new ITimerCallback() {
		@Override
		public void onTimePassed(final TimerHandler pTimerHandler) {
			for(Wave tmpWave : activity.object_element.list_wave) {
				// Multiples of 16 are the turning points: even multiples give tile 0, odd ones
				// give tile 16.
				if(tmpWave.index % 16 == 0) {
					if((tmpWave.index / 16) % 2 == 0) {
						tmpWave.sprite.setCurrentTileIndex(0);
					} else {
						tmpWave.sprite.setCurrentTileIndex(16);
					}
				} else {
					int cycle = tmpWave.index / 16;
					int frame = tmpWave.index - (16 * cycle);
					if(cycle % 2 == 0) {
						tmpWave.sprite.setCurrentTileIndex(frame);
					} else {
						// On odd cycles the frame is mirrored, e.g. index 20 is cycle 1, frame 4,
						// tile 12.
						tmpWave.sprite.setCurrentTileIndex(16-frame);
					}
				}
				tmpWave.index++;
			}
		}
	});
}
