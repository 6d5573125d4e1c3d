/*
 * Callback run when a transformation avatar finishes, receiving the avatar's integer code.
 */
package com.rallavia.jump.game.transAvatar;

public interface OnTransAvatarFinishListener {
	public void onTransAvatarFinish(int who);
}
