// AndEngine stand-in: base of the timed entity modifiers; a null ease is linear.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.IEaseFunction;

public abstract class DurationEntityModifier implements IEntityModifier {
	private final float mDuration;
	private final IEntityModifierListener mListener;
	private final IEaseFunction mEaseFunction;
	private float mSecondsElapsed;
	private boolean mStarted, mFinished;

	protected DurationEntityModifier(final float pDuration, final IEntityModifierListener pListener,
			final IEaseFunction pEaseFunction) {
		mDuration = pDuration;
		mListener = pListener;
		mEaseFunction = pEaseFunction;
	}

	/** Applies the value at pPercentage, 0 being the start value and 1 the end value. */
	protected abstract void onSetValue(IEntity pItem, float pPercentage);

	protected static float value(final float pFrom, final float pTo, final float pPercentage) {
		return pFrom * (1 - pPercentage) + pTo * pPercentage;
	}

	@Override
	public float onUpdate(final float pSecondsElapsed, final IEntity pItem) {
		if (mFinished) {
			return 0;
		}
		if (!mStarted) {
			mStarted = true;
			if (mListener != null) {
				mListener.onModifierStarted(this, pItem);
			}
			onSetValue(pItem, 0);
		}
		final float remaining = mDuration - mSecondsElapsed;
		if (pSecondsElapsed < remaining) {
			mSecondsElapsed += pSecondsElapsed;
			onSetValue(pItem, mEaseFunction == null ? mSecondsElapsed / mDuration
					: mEaseFunction.getPercentage(mSecondsElapsed, mDuration));
			return pSecondsElapsed;
		}
		mSecondsElapsed = mDuration;
		mFinished = true;
		onSetValue(pItem, 1);
		if (mListener != null) {
			mListener.onModifierFinished(this, pItem);
		}
		return remaining;
	}

	@Override
	public boolean isFinished() {
		return mFinished;
	}
}
