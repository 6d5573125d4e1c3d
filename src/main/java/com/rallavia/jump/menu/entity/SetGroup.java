/*
 * Builds the settings cluster: a settings button that fans the music, sound and help buttons out
 * from behind it and folds them back. Each sub-button has a fixed out position and an in position
 * captured at build time. A click moves all three together with 0.2 s MoveModifiers, and isOut
 * records which way the next click goes.
 */
package com.rallavia.jump.menu.entity;

import com.kk.entity.IEntity;
import com.kk.entity.modifier.IEntityModifier;
import com.kk.entity.modifier.MoveModifier;
import com.kk.entity.sprite.ButtonSprite;
import com.kk.util.modifier.IModifier;
import com.rallavia.jump.basic.PackerGroup;
import com.rallavia.jump.menu.MenuLayer;
import com.rallavia.jump.res.AudRes;

/* 设置组 */
public class SetGroup extends PackerGroup implements ButtonSprite.OnClickListener {

	private ButtonSprite btn_setting;
	private MusicButtonGroup mMusicButtonGroup;
	private SoundButtonGroup mSoundButtonGroup;
	private HelpButtonGroup mHelpButtonGroup;

	/**
	 * Out positions are group-local targets for each sub-button when the fan is open; for example,
	 * music moves to (8, 92).
	 */
	private float[] musicButtonXY_out = new float[] { 8, 92 };
	private float[] soundButtonXY_out = new float[] { 60, 26 };
	private float[] helpButtonXY_out = new float[] { 140, 5 };

	/**
	 * Filled in initView with each sub-button's position after centring it on the settings button.
	 */
	private float[] musicButtonXY_in = new float[2];
	private float[] soundButtonXY_in = new float[2];
	private float[] helpButtonXY_in = new float[2];

	/**
	 * Flips only in a move's finish listener, so it changes 0.2 s after a click, once per finished
	 * move.
	 */
	private boolean isOut = false;
	private MenuLayer mMenuLayer;

	public SetGroup(MenuLayer pMenuLayer) {
		super(207, 174, pMenuLayer.getScene());

		mMenuLayer = pMenuLayer;

		initView();
	}

	private void initView() {

		btn_setting = new ButtonSprite(98, 92, "menu_btn_setting",
				mVertexBufferObjectManager, this);

		mMusicButtonGroup = new MusicButtonGroup(getScene());
		// Centring each sub-button on the settings button puts it behind that button. The
		// resulting X and Y become its in position, and it stays invisible until moved out.
		mMusicButtonGroup.setCentrePosition(btn_setting.getCentreX(),
				btn_setting.getCentreY());
		musicButtonXY_in[0] = mMusicButtonGroup.getX();
		musicButtonXY_in[1] = mMusicButtonGroup.getY();
		mMusicButtonGroup.setVisible(false);

		mSoundButtonGroup = new SoundButtonGroup(getScene());
		mSoundButtonGroup.setCentrePosition(btn_setting.getCentreX(),
				btn_setting.getCentreY());
		soundButtonXY_in[0] = mSoundButtonGroup.getX();
		soundButtonXY_in[1] = mSoundButtonGroup.getY();
		mSoundButtonGroup.setVisible(false);

		mHelpButtonGroup = new HelpButtonGroup(mMenuLayer);
		mHelpButtonGroup.setCentrePosition(btn_setting.getCentreX(),
				btn_setting.getCentreY());
		helpButtonXY_in[0] = mHelpButtonGroup.getX();
		helpButtonXY_in[1] = mHelpButtonGroup.getY();
		mHelpButtonGroup.setVisible(false);

		attachChild(mMusicButtonGroup);
		attachChild(mSoundButtonGroup);
		attachChild(mHelpButtonGroup);
		// Attached last so the settings button draws over the sub-buttons while they travel under
		// it.
		attachChild(btn_setting);
	}

	private void moveOut(final IEntity pEntity, float[] postions_in,
			float[] postions_out) {
		MoveModifier moveOut = new MoveModifier(0.2f, postions_in[0],
				postions_out[0], postions_in[1], postions_out[1],
				new IEntityModifier.IEntityModifierListener() {
					public void onModifierStarted(IModifier<IEntity> pModifier,
							IEntity pItem) {
						// Made visible as the move starts, so the button is seen while sliding
						// out.
						pEntity.setVisible(true);
					}

					@Override
					public void onModifierFinished(
							IModifier<IEntity> pModifier, IEntity pItem) {
						isOut = true;
					}
				});
		pEntity.registerEntityModifier(moveOut);
	}

	private void moveIn(final IEntity pEntity, float[] postions_in,
			float[] postions_out) {
		MoveModifier moveIn = new MoveModifier(0.2f, postions_out[0],
				postions_in[0], postions_out[1], postions_in[1],
				new IEntityModifier.IEntityModifierListener() {
					public void onModifierStarted(IModifier<IEntity> pModifier,
							IEntity pItem) {
					}

					@Override
					public void onModifierFinished(
							IModifier<IEntity> pModifier, IEntity pItem) {
						// Hidden only once it is back behind the settings button.
						pEntity.setVisible(false);
						isOut = false;
					}
				});
		pEntity.registerEntityModifier(moveIn);
	}

	@Override
	public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX,
			float pTouchAreaLocalY) {
		AudRes.playSound("mfx/button.ogg");
		// The same flag drives all three groups, so they always move in the same direction
		// together.
		if (isOut) {
			moveIn(mMusicButtonGroup, musicButtonXY_in, musicButtonXY_out);
			moveIn(mSoundButtonGroup, soundButtonXY_in, soundButtonXY_out);
			moveIn(mHelpButtonGroup, helpButtonXY_in, helpButtonXY_out);
		} else {
			moveOut(mMusicButtonGroup, musicButtonXY_in, musicButtonXY_out);
			moveOut(mSoundButtonGroup, soundButtonXY_in, soundButtonXY_out);
			moveOut(mHelpButtonGroup, helpButtonXY_in, helpButtonXY_out);
		}

	}
}
