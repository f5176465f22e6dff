// Stand-in for AndEngine's IResolutionPolicy (no drawing: the render surface keeps its layout size); see README "Stand-ins".
package org.andengine.engine.options.resolutionpolicy;

public interface IResolutionPolicy {
}
