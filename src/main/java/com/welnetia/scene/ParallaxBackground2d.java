/*
 * Draws a solid colour and then, every frame, each attached layer offset by the shared parallax
 * value times that layer's own factors. The owner moves the layers by calling setParallaxValue.
 * Layers are drawn in the order they were attached, so later ones cover earlier ones.
 */
package com.welnetia.scene;

import java.util.ArrayList;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.Entity;
import org.andengine.entity.scene.background.Background;
import org.andengine.opengl.util.GLState;

/**
 * A background of entities that move against the camera by their own factors, in x and y, each
 * repeated across the screen where asked.
 */
public class ParallaxBackground2d extends Background {

	private final ArrayList<ParallaxBackground2dEntity> parallaxEntities = new ArrayList<ParallaxBackground2dEntity>();
	/**
	 * Shared by all layers; each layer multiplies it by its own factor.
	 */
	private float parallaxValueX, parallaxValueY;

	public ParallaxBackground2d(float pRed, float pGreen, float pBlue) {
		super(pRed, pGreen, pBlue);
	}

	public void setParallaxValue(float pParallaxValueX, float pParallaxValueY) {
		this.parallaxValueX = pParallaxValueX;
		this.parallaxValueY = pParallaxValueY;
	}

	public void attachParallaxEntity(ParallaxBackground2dEntity pParallaxEntity) {
		this.parallaxEntities.add(pParallaxEntity);
	}

	@Override
	public void onDraw(GLState pGLState, Camera pCamera) {
		super.onDraw(pGLState, pCamera);
		for (ParallaxBackground2dEntity parallaxEntity : this.parallaxEntities) {
			parallaxEntity.onDraw(pGLState, pCamera, parallaxValueX, parallaxValueY);
		}
	}

	public static class ParallaxBackground2dEntity {

		/**
		 * A factor of 0 holds a layer still; larger factors move it further per unit of value,
		 * opposite to the value's sign.
		 */
		private final float parallaxFactorX, parallaxFactorY;
		private final Entity entity;
		private final boolean repeatX, repeatY, shouldCull;

		public ParallaxBackground2dEntity(float pParallaxFactorX, float pParallaxFactorY, Entity pEntity,
				boolean pRepeatX, boolean pRepeatY, boolean pShouldCull) {
			this.parallaxFactorX = pParallaxFactorX;
			this.parallaxFactorY = pParallaxFactorY;
			this.entity = pEntity;
			this.repeatX = pRepeatX;
			this.repeatY = pRepeatY;
			this.shouldCull = pShouldCull;
		}

		/**
		 * Draws the entity moved by value x factor in camera space. A repeated axis starts one size
		 * before the screen and repeats until the screen is covered; a culled copy off screen is
		 * not drawn.
		 */
		public void onDraw(GLState pGLState, Camera pCamera, float pParallaxValueX, float pParallaxValueY) {
			float width = entity.getWidth(), height = entity.getHeight();
			float startX = -pParallaxValueX * parallaxFactorX, startY = -pParallaxValueY * parallaxFactorY;
			// Java's % keeps the sign of the dividend, so one width is subtracted to make the
			// first copy start at or left of the screen edge. For example, value 100, factor 0.5
			// and width 300 give a start of -50, then -50 % 300 - 300 = -350. On a 480-wide
			// camera, copies go at -350, -50 and 250.
			startX = repeatX ? startX % width - width : startX;
			startY = repeatY ? startY % height - height : startY;
			// The x == startX clause makes a non-repeated axis run exactly once. A repeated axis
			// stops once a copy would start past the camera's width.
			for (float x = startX; x == startX || repeatX && x < pCamera.getWidth(); x += width) {
				for (float y = startY; y == startY || repeatY && y < pCamera.getHeight(); y += height) {
					// A copy is kept when its centre lies within half the sum of its size and the
					// camera's size from the screen centre on both axes. The test assumes the
					// camera starts at 0,0.
					if (!shouldCull || Math.abs(entity.getX() + x - pCamera.getWidth() * 0.5f) < (width + pCamera.getWidth()) * 0.5f
							&& Math.abs(entity.getY() + y - pCamera.getHeight() * 0.5f) < (height + pCamera.getHeight()) * 0.5f) {
						// Push and pop confine the translation to this copy, so the next copy and
						// the rest of the frame draw unshifted.
						pGLState.pushModelViewGLMatrix();
						pGLState.translateModelViewGLMatrixf(x, y, 0);
						entity.onDraw(pGLState, pCamera);
						pGLState.popModelViewGLMatrix();
					}
				}
			}
		}
	}
}
