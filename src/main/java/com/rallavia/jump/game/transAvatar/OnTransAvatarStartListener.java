/*
 * Callback for the start of a transformation, taking an integer who argument.
 */
package com.rallavia.jump.game.transAvatar;

public interface OnTransAvatarStartListener {
	public void onTransAvatar(int who);
}
