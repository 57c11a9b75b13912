// AndEngine stand-in: keeps the camera's aspect ratio on the surface.
package org.andengine.engine.options.resolutionpolicy;

public class RatioResolutionPolicy {
	/**
	 * The ratios are ignored here; AndEngine's policy sizes the surface to them.
	 */
	public RatioResolutionPolicy(final float pWidthRatio, final float pHeightRatio) {
	}
}
