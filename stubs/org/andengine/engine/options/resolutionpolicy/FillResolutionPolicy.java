// Stand-in for AndEngine's FillResolutionPolicy: the camera is stretched over the whole surface; see README "Stand-ins".
package org.andengine.engine.options.resolutionpolicy;

public class FillResolutionPolicy implements IResolutionPolicy {
	public FillResolutionPolicy() {
	}
}
