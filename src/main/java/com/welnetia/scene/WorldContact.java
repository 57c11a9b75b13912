/*
 * Implements Box2D's ContactListener with four empty callbacks, so a physics world can be given
 * this listener while contacts change nothing in the game. beginContact and endContact bracket
 * each touching pair of fixtures. preSolve and postSolve run around each solver step for a pair in
 * contact.
 */
package com.welnetia.scene;

import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.ninjavsapples.activity.GameActivity;

/**
 * The physics world's contact listener. The level holds only static walls, so no contact
 * happens and nothing is done on one.
 */
public class WorldContact implements ContactListener {

	private final GameActivity activity;

	public WorldContact(GameActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beginContact(Contact contact) {
	}

	@Override
	public void endContact(Contact contact) {
	}

	@Override
	public void preSolve(Contact contact, Manifold oldManifold) {
	}

	@Override
	public void postSolve(Contact contact, ContactImpulse impulse) {
	}
}
