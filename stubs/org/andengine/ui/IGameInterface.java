// Stand-in for AndEngine's IGameInterface (the game's lifecycle hooks); see README "Stand-ins".
package org.andengine.ui;

import org.andengine.engine.Engine;
import org.andengine.engine.options.EngineOptions;

public interface IGameInterface {
	EngineOptions onCreateEngineOptions();
	Engine onCreateEngine(EngineOptions pEngineOptions);
	void onGameCreated();
	void onResumeGame();
	void onPauseGame();
	void onGameDestroyed();
}
