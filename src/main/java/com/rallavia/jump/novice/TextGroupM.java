/*
 * Medium text box: a background sprite with a text line filled from TxtUtil's one-entry medium
 * list.
 */
package com.rallavia.jump.novice;

import com.kk.entity.group.EntityGroup;
import com.kk.entity.text.Text;
import com.kk.res.FontRes;
import com.rallavia.jump.basic.PackerSprite;

public class TextGroupM extends TextGroup {
	private PackerSprite novice_word_bg_m;

	private Text txt;

	public TextGroupM(float pX, float pY, EntityGroup pParent) {
		super(pX, pY, pParent);

		initView();
		// 设置包括的尺寸
		setWrapSize();
	}

	private void initView() {
		novice_word_bg_m = new PackerSprite("novice_word_bg_m",
				mVertexBufferObjectManager);

		txt = new Text(0, 0, FontRes.getFont("novice_font"), "", 20,
				mVertexBufferObjectManager);

		attachChild(novice_word_bg_m);
		attachChild(txt);
	}

	public void show(int txt_index, float pX, float pY) {
		// 位置设定
		this.setPosition(pX, pY);

		show(txt_index);
	}

	public void show(int txt_index) {
		// Only index 0 exists in that list. The text is centred at (130, 49.5) after it is set, so
		// its new size decides where it starts.
		txt.setText(TxtUtil.getTxt(TxtUtil.TEXT_GROUP_M, txt_index));
		txt.setCentrePosition(130.0f, 49.5f);

		super.show();
	}
}
