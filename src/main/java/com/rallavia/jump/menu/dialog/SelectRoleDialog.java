/*
 * Role-selection dialog that slides in and out like the help panel and hides or restores the menu
 * group. Before a stored first-run flag is set, the constructor starts a two-step guide shade at
 * once. Step 2 highlights the girl button; tapping it moves the shade to step 3 on the start
 * button. Tapping there starts the game and exits the shade. onNoviceButtonClick relies on the
 * shade existing, which holds only on that first-run path.
 */
package com.rallavia.jump.menu.dialog;

import com.kk.entity.IEntity;
import com.kk.entity.modifier.IEntityModifier;
import com.kk.entity.modifier.MoveXModifier;
import com.kk.entity.sprite.ButtonSprite;
import com.kk.util.modifier.IModifier;
import com.rallavia.jump.basic.PackerButton;
import com.rallavia.jump.basic.PackerSprite;
import com.rallavia.jump.basic.ScaleButtonSprite;
import com.rallavia.jump.basic.dialog.DialogGroup;
import com.rallavia.jump.menu.MenuLayer;
import com.rallavia.jump.menu.entity.SelectRoleGroup;
import com.rallavia.jump.novice.NoviceShade;
import com.rallavia.jump.res.AudRes;
import com.rallavia.jump.util.DataUtil;

/**
 * @Description 选择角色
 */
public class SelectRoleDialog extends DialogGroup implements ButtonSprite.OnClickListener,NoviceShade.OnNoviceButtonClickCallback{
	
	private ScaleButtonSprite btn_back;
	
	private SelectRoleGroup mSelectRoleGroup;
	
	private NoviceShade mNoviceShade;
	
	
	private MenuLayer mMenuLayer;

	public SelectRoleGroup getSelectRoleGroup(){
		return mSelectRoleGroup;
	}
	
	
	public SelectRoleDialog(MenuLayer pParent) {
		super(pParent);
		this.mMenuLayer = pParent;
		initView();
		
		// The guide runs only when the stored first-run flag is not set; otherwise mNoviceShade
		// stays null.
		if (!DataUtil.isHasNovice(getActivity())) {
			mNoviceShade = new NoviceShade(this);
			ScaleButtonSprite btn_girl = mSelectRoleGroup.getBtn_girl();
			// Scene coordinates of the girl button's local origin, which is where the shade places
			// its highlight.
			float girlSceneXY[] = btn_girl.convertLocalToSceneCoordinates(0, 0);
			// Starts at step 2, while the dialog is still being built and before show() runs.
			mNoviceShade.show(2, girlSceneXY[0], girlSceneXY[1], "common_xz_girl", this);
		}
		
		
	}
	
	private void initView(){
		PackerSprite bg = new PackerSprite("common_doaing_BJ", mVertexBufferObjectManager);
		// The background's bottom edge is aligned with the dialog's bottom edge.
		bg.setBottomPositionY(getBottomY());
		
		btn_back = new ScaleButtonSprite(10f, 10f, "common_ui_an_fanhui", mVertexBufferObjectManager, this);
		
		
		mSelectRoleGroup = new SelectRoleGroup(this);
		mSelectRoleGroup.setCentrePositionX(getCentreX());
		// Centred horizontally and raised 50 px above the vertical centre.
		mSelectRoleGroup.setCentrePositionY(getCentreY() - 50);
		
		
		attachChild(bg);
		attachChild(mSelectRoleGroup);
		
		attachChild(btn_back);
		
	}
	
	

	
	@Override
	public void show() {
		AudRes.playSound("mfx/openwin.mp3");
		MoveXModifier moveIn = new MoveXModifier(0.2f, getWidth(),  0f);
		registerEntityModifier(moveIn);
		
		super.show();
		
		mMenuLayer.mMenuGroup.showOut();
		
	}
	
	public void exit(){
		AudRes.playSound("mfx/openwin.mp3");
		// Slides from 0 to the full width and dismisses only when the slide ends. The menu group
		// is shown again immediately.
		MoveXModifier moveOut = new MoveXModifier(0.2f, 0,  getWidth(), new IEntityModifier.IEntityModifierListener() {
			
			@Override
			public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
				
			}
			
			@Override
			public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
				dismiss();
			}
		});
		registerEntityModifier(moveOut);
		
		mMenuLayer.mMenuGroup.showIn();
	}
	

	@Override
	public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		if (pButtonSprite == btn_back) {
			exit();
		}
	}
	
	@Override
	public void onNoviceButtonClick() {
		// At step 2 the shade is dismissed and shown again as step 3 on the start button, using
		// that button's scene origin.
		if (mNoviceShade.getStep() == 2) {
			mNoviceShade.dismiss();
			PackerButton btn_start = mSelectRoleGroup.getBtn_start();
			float startSceneXY[] = btn_start.convertLocalToSceneCoordinates(0, 0);
			mNoviceShade.show(3, startSceneXY[0], startSceneXY[1], "common_ui_an_kaishiyouxi", this);
		}else if (mNoviceShade.getStep() == 3) {
			mSelectRoleGroup.startGame();
			mNoviceShade.exit();
		}
	}

}
