/*
 * Stand-in for the engine's MoveYModifier (the real engine can't be had): changes its entity's y
 * linearly from one value to another.
 */
package com.kk.entity.modifier;

import com.kk.entity.IEntity;

public class MoveYModifier extends EntityModifier {
	private final float mFrom;
	private final float mTo;

	public MoveYModifier(float pDuration, float pFrom, float pTo) {
		this(pDuration, pFrom, pTo, null);
	}

	public MoveYModifier(float pDuration, float pFrom, float pTo, IEntityModifierListener pListener) {
		super(pDuration, pListener);
		mFrom = pFrom;
		mTo = pTo;
	}

	@Override
	protected void onSetValues(IEntity pItem, float pPercentage) {
		pItem.setY(lerp(mFrom, mTo, pPercentage));
	}
}
