/*
 * Gives the game its own camera type; it only passes the starting rectangle to BoundCamera.
 */
package com.ninjavsapples.activity;

import org.andengine.engine.camera.BoundCamera;

/**
 * The game's camera: a BoundCamera, so GameScene can keep it inside the level's bounds.
 */
public class ShakeCamera extends BoundCamera {

	public ShakeCamera(float pX, float pY, float pWidth, float pHeight) {
		super(pX, pY, pWidth, pHeight);
	}
}
