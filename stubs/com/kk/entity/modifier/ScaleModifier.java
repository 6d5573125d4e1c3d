/*
 * Stand-in for the engine's ScaleModifier (the real engine can't be had): changes its entity's scale
 * linearly from one value to another.
 */
package com.kk.entity.modifier;

import com.kk.entity.IEntity;

public class ScaleModifier extends EntityModifier {
	private final float mFrom;
	private final float mTo;

	public ScaleModifier(float pDuration, float pFrom, float pTo) {
		this(pDuration, pFrom, pTo, null);
	}

	public ScaleModifier(float pDuration, float pFrom, float pTo, IEntityModifierListener pListener) {
		super(pDuration, pListener);
		mFrom = pFrom;
		mTo = pTo;
	}

	@Override
	protected void onSetValues(IEntity pItem, float pPercentage) {
		pItem.setScale(lerp(mFrom, mTo, pPercentage));
	}
}
