/*
 * Lays out the main menu screen and wires its two live buttons: start opens the role-select
 * dialog, and gift opens a payment dialog. The constructor builds every sprite first. Then, if the
 * player has not done the tutorial, it shows a novice shade that spotlights the start button and
 * routes its tap back through onNoviceButtonClick. showOut and showIn slide the whole layer
 * sideways by its own width.
 */
package com.rallavia.jump.menu.entity;

import com.kk.entity.IEntity;
import com.kk.entity.modifier.IEntityModifier;
import com.kk.entity.modifier.LoopEntityModifier;
import com.kk.entity.modifier.MoveXModifier;
import com.kk.entity.modifier.RotationModifier;
import com.kk.entity.modifier.ScaleModifier;
import com.kk.entity.modifier.SequenceEntityModifier;
import com.kk.entity.sprite.ButtonSprite;
import com.kk.util.modifier.IModifier;
import com.rallavia.jump.basic.PackerButton;
import com.rallavia.jump.basic.PackerLayer;
import com.rallavia.jump.basic.PackerSprite;
import com.rallavia.jump.menu.MenuLayer;
import com.rallavia.jump.novice.NoviceShade;
import com.rallavia.jump.pay.IPayConstant;
import com.rallavia.jump.pay.PayManager;
import com.rallavia.jump.util.DataUtil;
import com.rallavia.jump.util.RandomUtil;

/* 菜单主页面 */
public class MenuGroup extends PackerLayer implements ButtonSprite.OnClickListener, IPayConstant,
		NoviceShade.OnNoviceButtonClickCallback {

	private ButtonSprite btn_go;// 开始游戏
	private PackerButton btn_gift;// 礼包
	private MenuLayer mMenuLayer;
	private SetGroup mSetGroup;
	private NoviceShade mNoviceShade;

	public MenuGroup(MenuLayer pMenuLayer) {
		super(pMenuLayer.getScene());

		mMenuLayer = pMenuLayer;

		initView();

		// initView must run first: the shade reads btn_go's X and Y, so the button has to exist
		// and be positioned.
		if (!DataUtil.isHasNovice(getActivity())) {
			mNoviceShade = new NoviceShade(this);
			mNoviceShade.show(1, btn_go.getX(), btn_go.getY(), "menu_icon_go",
					this);
		}
	}

	private void initView() {
		// 背景遮罩
		PackerSprite mBackgroup = new PackerSprite("menu_bg",
				mVertexBufferObjectManager);
		// 雪花
		PackerSprite mSnowFlake1 = new PackerSprite(15, 97, "common_snowflake",
				mVertexBufferObjectManager);
		// 雪花
		PackerSprite mSnowFlake2 = new PackerSprite(180, 12,
				"common_snowflake",
				mVertexBufferObjectManager);
		// 雪花
		PackerSprite mSnowFlake3 = new PackerSprite(358, 24,
				"common_snowflake",
				mVertexBufferObjectManager);
		// 雪花
		PackerSprite mSnowFlake4 = new PackerSprite(332, 301,
				"common_snowflake",
				mVertexBufferObjectManager);
		// 雪花
		PackerSprite mSnowFlake5 = new PackerSprite(419, 274,
				"common_snowflake",
				mVertexBufferObjectManager);
		// Each decoration gets a random scale of one tenth of the drawn value; a draw of 5 gives
		// 0.5, and a draw of 3 gives 0.3.
		mSnowFlake1.setScale(RandomUtil.getRandom(3, 10) * 0.1f);
		mSnowFlake2.setScale(RandomUtil.getRandom(3, 10) * 0.1f);
		mSnowFlake3.setScale(RandomUtil.getRandom(3, 10) * 0.1f);
		mSnowFlake4.setScale(RandomUtil.getRandom(3, 10) * 0.1f);
		mSnowFlake5.setScale(RandomUtil.getRandom(3, 10) * 0.1f);
		// 云朵
		PackerSprite mCloud1 = new PackerSprite(-20, 30, "common_cloud",
				mVertexBufferObjectManager);
		// 云朵
		PackerSprite mCloud2 = new PackerSprite(169, 337, "common_cloud",
				mVertexBufferObjectManager);
		// 星星
		PackerSprite mStar1 = new PackerSprite(58, 46, "common_star",
				mVertexBufferObjectManager);
		// 星星
		PackerSprite mStar2 = new PackerSprite(260, 10, "common_star",
				mVertexBufferObjectManager);
		// 星星
		PackerSprite mStar3 = new PackerSprite(79, 290, "common_star",
				mVertexBufferObjectManager);
		// 星星
		PackerSprite mStar4 = new PackerSprite(257, 316, "common_star",
				mVertexBufferObjectManager);
		// 星星
		PackerSprite mStar5 = new PackerSprite(425, 111, "common_star",
				mVertexBufferObjectManager);
		// 星星
		mStar1.setScale(RandomUtil.getRandom(3, 10) * 0.1f);
		mStar2.setScale(RandomUtil.getRandom(3, 10) * 0.1f);
		mStar3.setScale(RandomUtil.getRandom(3, 10) * 0.1f);
		mStar4.setScale(RandomUtil.getRandom(3, 10) * 0.1f);
		mStar5.setScale(RandomUtil.getRandom(3, 10) * 0.1f);
		// 光圈背景
		PackerSprite mBjguang = new PackerSprite("menu_bjguang",
				mVertexBufferObjectManager);

		PackerSprite mBackgroup2 = new PackerSprite("menu_bg_bottom",
				mVertexBufferObjectManager);
		// The bottom panel is pinned to the layer's bottom edge first, because the halo, the start
		// button and the settings group are all placed as offsets from its X and Y.
		mBackgroup2.setBottomPositionY(getBottomY());

		mBjguang.setCentrePosition(mBackgroup2.getX() + 175,
				mBackgroup2.getY() + 110);
		// One full turn from 0 to 360 degrees every 10 seconds, repeated by the loop wrapper.
		RotationModifier mRotModifier = new RotationModifier(10, 0, 360);
		mBjguang.registerEntityModifier(new LoopEntityModifier(mRotModifier));

		// 标题
		PackerSprite mIconTitle = new PackerSprite(0, 50, "menu_logo",
				mVertexBufferObjectManager);
		mIconTitle.setCentrePositionX(getCentreX());

		// 开始游戏
		btn_go = new ButtonSprite(mBackgroup2.getX() + 235,
				mBackgroup2.getY() + 33, "menu_icon_go", mVertexBufferObjectManager,
				this);

		// 设置
		mSetGroup = new SetGroup(mMenuLayer);
		mSetGroup.setPosition(mBackgroup2.getX() + 260,
				mBackgroup2.getY() + 218);

		// 礼包
		btn_gift = new PackerButton(10, 0, "common_btn_libao",
				mVertexBufferObjectManager, this);
		// The gift button sits with its bottom edge 60 above the layer's bottom; its glow sprite
		// is then moved to the same position and starts its frame animation.
		btn_gift.setBottomPositionY(getBottomY() - 60);
		PackerSprite mGiftEf = new PackerSprite(
				"common_sy_libao", mVertexBufferObjectManager);
		mGiftEf.setPosition(btn_gift);
		mGiftEf.animate(100);

		// Attach order sets draw order: the background, then the decorations, then the halo,
		// bottom panel, title and buttons, with the gift glow last so it draws over the gift
		// button.
		attachChild(mBackgroup);

		attachChild(mSnowFlake1);
		attachChild(mSnowFlake2);
		attachChild(mSnowFlake3);
		attachChild(mSnowFlake4);
		attachChild(mSnowFlake5);

		attachChild(mCloud1);
		attachChild(mCloud2);

		attachChild(mStar1);
		attachChild(mStar2);
		attachChild(mStar3);
		attachChild(mStar4);
		attachChild(mStar5);

		attachChild(mBjguang);
		attachChild(mBackgroup2);
		attachChild(mIconTitle);
		attachChild(btn_go);
		attachChild(mSetGroup);
		attachChild(btn_gift);

		attachChild(mGiftEf);

		// Pulse for the start button: it shrinks from 1 to 0.85 in 0.6 s and grows back in 0.6 s,
		// so one cycle lasts 1.2 s.
		SequenceEntityModifier mModifiers = new SequenceEntityModifier(
				new ScaleModifier(0.6F, 1, 0.85f), new ScaleModifier(0.6F,
						0.85f, 1));
		LoopEntityModifier mLoopEntityModifier = new LoopEntityModifier(
				mModifiers);

		btn_go.registerEntityModifier(mLoopEntityModifier);

	}

	public void showOut() {
		// Slides the layer from X 0 to minus its width over 0.2 s; when the move finishes, X is
		// set back to 0.
		MoveXModifier moveOut = new MoveXModifier(0.2F, 0, -getWidth(),
				new IEntityModifier.IEntityModifierListener() {
					public void onModifierStarted(
							IModifier<IEntity> pModifier, IEntity pItem) {
					}

					@Override
					public void onModifierFinished(
							IModifier<IEntity> pModifier, IEntity pItem) {
						setX(0);
					}
				});
		registerEntityModifier(moveOut);
	}

	public void showIn() {
		MoveXModifier moveIn = new MoveXModifier(0.2F, -getWidth(), 0);

		registerEntityModifier(moveIn);
	}

	@Override
	public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX,
			float pTouchAreaLocalY) {

		// Buttons are told apart by identity, and any other sender is ignored. The gift button
		// passes this layer and the string "301" to PayManager.
		if (btn_go == pButtonSprite) {// 开始游戏
			mMenuLayer.mSelectRoleDialog.show();
		} else if (btn_gift == pButtonSprite) {// 礼包
			PayManager.showPayDialog(this, "301");
		}
	}

	@Override
	public void onNoviceButtonClick() {
		mMenuLayer.mSelectRoleDialog.show();
		mNoviceShade.exit();
	}

}
