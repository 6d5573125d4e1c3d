/*
 * Shows the sound-effects toggle in the same way as the music toggle: tile 0 means on, tile 1 off,
 * and each click flips the tile and saves the option. Unlike the music group, it starts or stops
 * no audio itself.
 */
package com.rallavia.jump.menu.entity;

import com.kk.entity.scene.Scene;
import com.kk.entity.sprite.ButtonSprite;
import com.rallavia.jump.basic.PackerGroup;
import com.rallavia.jump.basic.PackerSprite;
import com.rallavia.jump.basic.ScaleButtonSprite;
import com.rallavia.jump.res.AudRes;
import com.rallavia.jump.util.OptionsAudioData;

/* 音效设置组 */
public class SoundButtonGroup extends PackerGroup implements
		ButtonSprite.OnClickListener {

	private ScaleButtonSprite btn_sound;

	public SoundButtonGroup(Scene pScene) {
		super(pScene);

		initView();
		setWrapSize();
		// The saved option chooses the initial tile, so the button matches the stored setting.
		if (OptionsAudioData.isSoundOn(getActivity())) {
			btn_sound.setCurrentTileIndex(0);
		} else {
			btn_sound.setCurrentTileIndex(1);
		}
	}

	private void initView() {

		PackerSprite btn_bg = new PackerSprite("menu_btn_common",
				mVertexBufferObjectManager);
		btn_sound = new ScaleButtonSprite(0, 0, "menu_icon_sound",
				mVertexBufferObjectManager, this);
		btn_sound.setCentrePosition(btn_bg.getCentreX(),
				btn_bg.getCentreY());

		attachChild(btn_bg);
		attachChild(btn_sound);
	}

	@Override
	public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX,
			float pTouchAreaLocalY) {
		// The click sound plays first; the current tile, not the saved option, decides the new
		// value.
		AudRes.playSound("mfx/button.ogg");
		if (btn_sound.getCurrentTileIndex() == 0) {
			btn_sound.setCurrentTileIndex(1);
			OptionsAudioData.setSoundOn(getActivity(), false);
		} else {
			btn_sound.setCurrentTileIndex(0);
			OptionsAudioData.setSoundOn(getActivity(), true);
		}
	}
}
