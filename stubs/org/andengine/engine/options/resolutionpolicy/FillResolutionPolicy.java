// Stand-in for AndEngine's FillResolutionPolicy: the camera is stretched over the whole view, which
// is how Engine maps touches.
package org.andengine.engine.options.resolutionpolicy;

public class FillResolutionPolicy {
}
