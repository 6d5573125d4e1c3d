/*
 * Full-screen help panel that slides in from the right over 0.2 s and hides the menu group. exit()
 * slides it back out, dismisses it when the slide ends and brings the menu group back at once. Any
 * touch released on it, or the back button, triggers exit(). showInPlace() shows it at x 0 with no
 * slide, sound or menu change.
 */
package com.rallavia.jump.menu.dialog;

import com.kk.entity.IEntity;
import com.kk.entity.modifier.IEntityModifier;
import com.kk.entity.modifier.MoveXModifier;
import com.kk.entity.sprite.ButtonSprite;
import com.kk.input.touch.TouchEvent;
import com.kk.util.modifier.IModifier;
import com.rallavia.jump.basic.PackerSprite;
import com.rallavia.jump.basic.ScaleButtonSprite;
import com.rallavia.jump.basic.dialog.DialogGroup;
import com.rallavia.jump.menu.MenuLayer;
import com.rallavia.jump.res.AudRes;

/**
 * @Description: 帮助界面
 */
public class HelpDialog extends DialogGroup implements  ButtonSprite.OnClickListener {

	
	private ScaleButtonSprite btn_back;
	
	
	private MenuLayer mMenuLayer;
	
	
	public HelpDialog(MenuLayer pParent) {
		super(pParent);
		this.mMenuLayer = pParent;
	
		initView();
	}
	
	private void initView(){
		PackerSprite helpBg = new PackerSprite("menu_help_bg", mVertexBufferObjectManager);
		helpBg.setCentrePositionY(getCentreY());
		 
		btn_back = new ScaleButtonSprite(10f, 10f, "common_ui_an_fanhui", mVertexBufferObjectManager, this);
	
	
		
		attachChild(helpBg);
		
		attachChild(btn_back);
		
	}

	
	
	@Override
	public void show() {
		AudRes.playSound("mfx/openwin.mp3");
		// Slides from x = width to 0; with a width of 480 it starts just off the right edge.
		MoveXModifier moveIn = new MoveXModifier(0.2f, getWidth(),  0f);
		registerEntityModifier(moveIn);
		
		super.show();
		
		mMenuLayer.mMenuGroup.showOut();
		
	}
	
	/**
	 * Shows at rest position immediately, skipping the sound, the slide and hiding the menu group.
	 */
	public void showInPlace(){
		setX(0);
		super.show();
	}
	
	public void exit(){
		AudRes.playSound("mfx/openwin.mp3");
		// dismiss() waits for the slide to finish so the panel stays drawn while it moves out.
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
		
		// The menu group returns as the slide starts, not after dismissal.
		mMenuLayer.mMenuGroup.showIn();
	}
	
	
	
	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		// Only a release closes the panel, so one tap triggers a single exit.
		if (pSceneTouchEvent.isActionUp()) {
			exit();
		}
		
		// Returns true for every touch, including down and move, so touches do not reach what lies
		// beneath.
		return true;
	}



	@Override
	public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		if (pButtonSprite == btn_back) {
			exit();
		}
	}

}
