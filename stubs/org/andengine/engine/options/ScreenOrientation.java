// AndEngine stand-in: the orientations the game asks for.
package org.andengine.engine.options;

public enum ScreenOrientation {
	/**
	 * One value here; AndEngine's enum also has landscape and sensor orientations.
	 */
	PORTRAIT_FIXED
}
