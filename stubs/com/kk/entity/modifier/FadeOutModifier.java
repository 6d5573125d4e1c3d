/*
 * Stand-in for the engine's FadeOutModifier (the real engine can't be had): alpha from 1 to 0.
 */
package com.kk.entity.modifier;

public class FadeOutModifier extends AlphaModifier {
	public FadeOutModifier(float pDuration) {
		super(pDuration, 1, 0);
	}
}
