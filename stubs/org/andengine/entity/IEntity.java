// AndEngine stand-in: the entity type that modifiers and listeners name.
package org.andengine.entity;

public interface IEntity {
	float getX();

	float getY();

	void setPosition(float pX, float pY);
}
