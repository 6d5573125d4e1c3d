/*
 * Stand-in for the engine's MoveXModifier (the real engine can't be had): moves its entity's x
 * linearly; reset(duration, from, to) makes it new with other values.
 */
package com.kk.entity.modifier;

import com.kk.entity.IEntity;

public class MoveXModifier extends EntityModifier {
	private float mFrom;
	private float mTo;

	public MoveXModifier(float pDuration, float pFromX, float pToX) {
		this(pDuration, pFromX, pToX, null);
	}

	public MoveXModifier(float pDuration, float pFromX, float pToX, IEntityModifierListener pListener) {
		super(pDuration, pListener);
		mFrom = pFromX;
		mTo = pToX;
	}

	public void reset(float pDuration, float pFromX, float pToX) {
		setDuration(pDuration);
		mFrom = pFromX;
		mTo = pToX;
		reset();
	}

	@Override
	protected void onSetValues(IEntity pItem, float pPercentage) {
		pItem.setX(lerp(mFrom, mTo, pPercentage));
	}
}
