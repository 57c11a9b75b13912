/*
 * Gives the player its own sprite type; frame stepping and motion come from AnimatedSprite, driven
 * by GameScene. ClimbTest shows it stepping through frames 1 to 7 on a climb.
 */
package com.welnetia.tiledmap;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * The player: an animated sprite that GameScene moves and animates as it climbs.
 */
public class Zombie extends AnimatedSprite {

	public Zombie(float pX, float pY, ITiledTextureRegion pTiledTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
	}
}
