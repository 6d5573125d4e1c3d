/*
 * Stand-in for the engine's DelayModifier (the real engine can't be had): changes nothing for its
 * duration.
 */
package com.kk.entity.modifier;

import com.kk.entity.IEntity;

public class DelayModifier extends EntityModifier {
	public DelayModifier(float pDuration) {
		super(pDuration, null);
	}

	@Override
	protected void onSetValues(IEntity pItem, float pPercentage) {
	}
}
