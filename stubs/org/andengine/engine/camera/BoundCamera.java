// AndEngine stand-in: a camera whose centre stays inside its bounds when enabled.
package org.andengine.engine.camera;

public class BoundCamera extends Camera {
	private float mBoundsXMin, mBoundsYMin, mBoundsXMax, mBoundsYMax;
	private boolean mBoundsEnabled;

	public BoundCamera(final float pX, final float pY, final float pWidth, final float pHeight) {
		super(pX, pY, pWidth, pHeight);
	}

	public void setBounds(final float pXMin, final float pYMin, final float pXMax, final float pYMax) {
		mBoundsXMin = pXMin;
		mBoundsYMin = pYMin;
		mBoundsXMax = pXMax;
		mBoundsYMax = pYMax;
		setCenter(getCenterX(), getCenterY());
	}

	public void setBoundsEnabled(final boolean pBoundsEnabled) {
		mBoundsEnabled = pBoundsEnabled;
		setCenter(getCenterX(), getCenterY());
	}

	@Override
	public void setCenter(final float pCenterX, final float pCenterY) {
		super.setCenter(pCenterX, pCenterY);
		if (mBoundsEnabled) {
			// Bounds smaller than the camera pin its edge to the minimum; AndEngine centres the
			// camera on them instead.
			mXMin = Math.max(mBoundsXMin, Math.min(mXMin, mBoundsXMax - mWidth));
			mYMin = Math.max(mBoundsYMin, Math.min(mYMin, mBoundsYMax - mHeight));
		}
	}
}
