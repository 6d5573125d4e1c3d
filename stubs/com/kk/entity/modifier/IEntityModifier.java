/*
 * Stand-in for the engine's entity modifier interface (the real engine can't be had).
 */
package com.kk.entity.modifier;

import com.kk.entity.IEntity;
import com.kk.util.modifier.IModifier;

public interface IEntityModifier extends IModifier<IEntity> {

	public interface IEntityModifierListener {
		public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem);

		public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem);
	}
}
