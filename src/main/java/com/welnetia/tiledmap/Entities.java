/*
 * Maps each object from the level's TMX map to a physics body according to its type string. Only
 * the wall type makes anything; objects of any other type are passed over.
 */
package com.welnetia.tiledmap;

import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.ninjavsapples.activity.GameActivity;
import com.welnetia.scene.GameScene;

import java.util.HashMap;

import org.andengine.extension.physics.box2d.PhysicsFactory;

/**
 * Turns the objects of the level's TMX map into game entities.
 */
public class Entities {

	public static final String WALL = "wall";

	/**
	 * x and y are the object's top left corner in TMX pixels, where y grows downwards; the body's
	 * centre is turned into the scene's upward y with the map's height.
	 */
	public static void addEntity(GameActivity activity, GameScene scene, float x, float y,
			float width, float height, String type, float cameraWidth, float cameraHeight,
			HashMap<String, String> properties) {
		if (type.equals(WALL)) {
			// With cameraHeight 800, a wall 480 by 40 whose top-left is at y 760 gets its centre
			// at (240, 20). createBoxBody converts these pixels to metres, which LevelTest checks
			// at 32 px to the metre.
			PhysicsFactory.createBoxBody(scene.mPhysicsWorld, x + width * 0.5f,
					cameraHeight - y - height * 0.5f, width, height, BodyType.StaticBody,
					GameScene.STATIC_FIXTURE_DEF);
		}
	}
}
