/*
 * Stand-in for the 2D engine's entity interface (the real engine can't be had): a scene-graph node
 * with a position, size, scale and alpha. Nothing is drawn.
 */
package com.kk.entity;

import com.kk.entity.modifier.IEntityModifier;

public interface IEntity {
	float getX();

	float getY();

	void setX(float pX);

	void setY(float pY);

	void setPosition(float pX, float pY);

	void setScale(float pScale);

	void setRotation(float pRotation);

	void setAlpha(float pAlpha);

	void setVisible(boolean pVisible);

	void registerEntityModifier(IEntityModifier pEntityModifier);

	void clearEntityModifiers();

	float[] convertLocalToSceneCoordinates(float pX, float pY);
}
