/*
 * Builds the menu layer from the menu group and two dialogs, attaching only the group here. The
 * dialogs are kept public so others can open them.
 */
package com.rallavia.jump.menu;

import com.kk.entity.scene.Scene;
import com.rallavia.jump.basic.PackerLayer;
import com.rallavia.jump.menu.dialog.HelpDialog;
import com.rallavia.jump.menu.dialog.SelectRoleDialog;
import com.rallavia.jump.menu.entity.MenuGroup;

/**
 * 
 * @Description 选项界面层
 */
public class MenuLayer extends PackerLayer {
	
	public MenuGroup mMenuGroup;
	public HelpDialog mHelpDialog;
	public SelectRoleDialog mSelectRoleDialog;
	
	public MenuLayer(Scene pScene) {
		super(pScene);
		initView();
	}
	

	
	private void initView(){
		mSelectRoleDialog = new SelectRoleDialog(this);
		mHelpDialog = new HelpDialog(this);
		
		mMenuGroup = new MenuGroup(this);
		
		attachChild(mMenuGroup);
	}
	
	
	
	/**
	 * Handles Back for the dialogs: closes role selection first, else help, and returns true only
	 * when a dialog was closed.
	 */
	public boolean onKeyDown(){
		if (mSelectRoleDialog.isShowing()) {
			mSelectRoleDialog.exit();
			return true;
		}else if (mHelpDialog.isShowing()) {
			mHelpDialog.exit();
			return true;
		}
		return false;
	}
	
}
