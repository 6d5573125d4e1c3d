/*
 * Stand-in for the engine's PathModifier (the real engine can't be had): moves its entity through
 * the path's points in turn, each leg taking time in proportion to its length.
 */
package com.kk.entity.modifier;

import com.kk.entity.IEntity;

import java.util.ArrayList;
import java.util.List;

public class PathModifier extends EntityModifier {
	private final Path mPath;

	public PathModifier(float pDuration, Path pPath, IEntityModifierListener pListener) {
		super(pDuration, pListener);
		mPath = pPath;
	}

	@Override
	protected void onSetValues(IEntity pItem, float pPercentage) {
		int legs = mPath.mXs.size() - 1;
		if (legs < 1) {
			if (legs == 0) {
				pItem.setPosition(mPath.mXs.get(0), mPath.mYs.get(0));
			}
			return;
		}
		float total = 0;
		for (int i = 0; i < legs; i++) {
			total += mPath.legLength(i);
		}
		float distance = total * pPercentage;
		for (int i = 0; i < legs; i++) {
			float length = mPath.legLength(i);
			if (distance <= length || i == legs - 1) {
				float p = length == 0 ? 1 : Math.min(1, distance / length);
				pItem.setPosition(lerp(mPath.mXs.get(i), mPath.mXs.get(i + 1), p), lerp(mPath.mYs.get(i), mPath.mYs.get(i + 1), p));
				return;
			}
			distance -= length;
		}
	}

	public static class Path {
		private final List<Float> mXs;
		private final List<Float> mYs;

		public Path(int pCapacity) {
			mXs = new ArrayList<Float>(pCapacity);
			mYs = new ArrayList<Float>(pCapacity);
		}

		public Path to(float pX, float pY) {
			mXs.add(pX);
			mYs.add(pY);
			return this;
		}

		private float legLength(int pLeg) {
			return (float) Math.hypot(mXs.get(pLeg + 1) - mXs.get(pLeg), mYs.get(pLeg + 1) - mYs.get(pLeg));
		}
	}
}
