/*
 * Stand-in for the engine's RotationModifier (the real engine can't be had): changes its entity's rotation
 * linearly from one value to another.
 */
package com.kk.entity.modifier;

import com.kk.entity.IEntity;

public class RotationModifier extends EntityModifier {
	private final float mFrom;
	private final float mTo;

	public RotationModifier(float pDuration, float pFrom, float pTo) {
		this(pDuration, pFrom, pTo, null);
	}

	public RotationModifier(float pDuration, float pFrom, float pTo, IEntityModifierListener pListener) {
		super(pDuration, pListener);
		mFrom = pFrom;
		mTo = pTo;
	}

	@Override
	protected void onSetValues(IEntity pItem, float pPercentage) {
		pItem.setRotation(lerp(mFrom, mTo, pPercentage));
	}
}
