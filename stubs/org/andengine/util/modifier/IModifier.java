// AndEngine stand-in: a change to an item that runs over time.
package org.andengine.util.modifier;

public interface IModifier<T> {
	/** Returns the seconds it used. */
	float onUpdate(float pSecondsElapsed, T pItem);

	boolean isFinished();
}
