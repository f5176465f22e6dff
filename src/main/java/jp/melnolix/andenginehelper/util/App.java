package jp.melnolix.andenginehelper.util;

import org.andengine.engine.Engine;

/**
 * Process-wide holder of the display size, the camera size and the running engine.
 * The activity fills it in (sizes in getLayoutID, the engine once it exists); layers read it.
 */
public class App {
	private static final App INSTANCE = new App();

	private int displayWidth;
	private int displayHeight;
	private int cameraWidth;
	private int cameraHeight;
	private volatile Engine engine;

	private App() {
	}

	public static App getInstance() {
		return INSTANCE;
	}

	public int getCameraHeight() { return cameraHeight; }

	public void setDisplayWidth(int displayWidth) { this.displayWidth = displayWidth; }
	public void setDisplayHeight(int displayHeight) { this.displayHeight = displayHeight; }
	public void setCameraWidth(int cameraWidth) { this.cameraWidth = cameraWidth; }
	public void setCameraHeight(int cameraHeight) { this.cameraHeight = cameraHeight; }

	/** Display pixels per camera unit along x. */
	public float getScreenRatioX() {
		return (float) displayWidth / (float) cameraWidth;
	}

	/** Display pixels per camera unit along y. */
	public float getScreenRatioY() {
		return (float) displayHeight / (float) cameraHeight;
	}

	public Engine getEngine() { return engine; }

	public void setEngine(Engine engine) { this.engine = engine; }
}
