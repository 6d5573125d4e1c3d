/*
 * Builds one LoseDialog on this layer and shows it with the best and current scores.
 */
package com.rallavia.jump.game.layer;

import com.kk.entity.layer.MatchLayer;
import com.kk.entity.scene.Scene;
import com.rallavia.jump.game.dialog.LoseDialog;

public class LDialogLayer extends MatchLayer {
	private LoseDialog mLoseDialog;
	
	public LDialogLayer(Scene pScene) {
		super(pScene);
		mLoseDialog = new LoseDialog(this);
	}
	
	public void showLoseDialog(int bestScore,int currentScore){
		mLoseDialog.show(bestScore, currentScore);
	}

}
