/*
 * Shows the background-music toggle and keeps the saved music option, the button's tile and the
 * lobby track in step: tile 0 means on, tile 1 off.
 */
package com.rallavia.jump.menu.entity;

import com.kk.entity.scene.Scene;
import com.kk.entity.sprite.ButtonSprite;
import com.rallavia.jump.basic.PackerGroup;
import com.rallavia.jump.basic.PackerSprite;
import com.rallavia.jump.basic.ScaleButtonSprite;
import com.rallavia.jump.res.AudRes;
import com.rallavia.jump.util.OptionsAudioData;

/* 音乐设置组 */
public class MusicButtonGroup extends PackerGroup implements
		ButtonSprite.OnClickListener {

	private ScaleButtonSprite btn_music;

	public MusicButtonGroup(Scene pScene) {
		super(pScene);

		initView();
		setWrapSize();
		// At build time the saved option picks the tile, and the lobby track is started only when
		// music is on.
		if (OptionsAudioData.isMusicOn(getActivity())) {
			btn_music.setCurrentTileIndex(0);
			AudRes.playMusic("mfx/bgm_lobby.ogg");
		} else {
			btn_music.setCurrentTileIndex(1);
		}
	}

	private void initView() {

		PackerSprite btn_bg = new PackerSprite("menu_btn_common",
				mVertexBufferObjectManager);
		btn_music = new ScaleButtonSprite(0, 0, "menu_icon_music",
				mVertexBufferObjectManager, this);
		btn_music.setCentrePosition(btn_bg.getCentreX(),
				btn_bg.getCentreY());

		attachChild(btn_bg);
		attachChild(btn_music);
	}

	@Override
	public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX,
			float pTouchAreaLocalY) {
		// The click sound plays before toggling. The current tile, not the saved option, decides
		// which way the switch goes, and then both the option and the track are updated.
		AudRes.playSound("mfx/button.ogg");
		if (btn_music.getCurrentTileIndex() == 0) {
			btn_music.setCurrentTileIndex(1);
			OptionsAudioData.setMusicOn(getActivity(), false);
			AudRes.pauseMusic("mfx/bgm_lobby.ogg");
		} else {
			btn_music.setCurrentTileIndex(0);
			OptionsAudioData.setMusicOn(getActivity(), true);
			AudRes.playMusic("mfx/bgm_lobby.ogg");
		}
	}
}
