/*
 * Checks what the level map builds in a round. Its tile layer is attached at 480 by 800 with
 * z-index 8. The physics world holds exactly one body: the static floor made from the map's wall
 * object, at its expected place.
 */
package com.welnetia;

import static org.junit.Assert.*;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.welnetia.scene.GameScene;

import java.util.Iterator;

import org.andengine.entity.Entity;
import org.andengine.extension.tmx.TMXLayer;
import org.junit.Test;

public class LevelTest extends GameTest {

	@Test
	public void theLevelsLayersAreAttachedAndItsFloorIsAStaticBody() {
		launch();
		GameScene round = play();
		TMXLayer layer = null;
		// Keeps the last TMXLayer among the children. Without one, layer stays null and the width
		// check fails with a NullPointerException.
		for (int i = 0; i < round.getChildCount(); i++) {
			Entity child = round.getChildByIndex(i);
			if (child instanceof TMXLayer) {
				layer = (TMXLayer) child;
			}
		}
		assertEquals(480, layer.getWidth(), 0);
		assertEquals(800, layer.getHeight(), 0);
		assertEquals(8, layer.getZIndex());

		Iterator<Body> bodies = round.mPhysicsWorld.getBodies();
		Body floor = bodies.next();
		assertEquals(BodyType.StaticBody, floor.getType());
		// The floor is the map's bottom 40 px: centre (240, 20) px, 32 px to the metre.
		assertEquals(240 / 32f, floor.getPosition().x, 0.001);
		assertEquals(20 / 32f, floor.getPosition().y, 0.001);
		// Exactly one body: the floor is the only body in the world.
		assertEquals(false, bodies.hasNext());
	}
}
