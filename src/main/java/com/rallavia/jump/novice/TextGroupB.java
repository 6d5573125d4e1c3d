/*
 * Big text box: a background sprite with a text line over it, filled from TxtUtil's big list.
 */
package com.rallavia.jump.novice;

import com.kk.entity.group.EntityGroup;
import com.kk.entity.text.Text;
import com.kk.res.FontRes;
import com.rallavia.jump.basic.PackerSprite;

public class TextGroupB extends TextGroup {
	private PackerSprite novice_word_bg_big;

	private Text txt;

	public TextGroupB(float pX, float pY, EntityGroup pParent) {
		super(pX, pY, pParent);

		initView();
		// 设置包括的尺寸
		setWrapSize();
	}

	private void initView() {
		novice_word_bg_big = new PackerSprite("novice_word_bg_big",
				mVertexBufferObjectManager);

		txt = new Text(0, 0, FontRes.getFont("novice_font"), "", 50,
				mVertexBufferObjectManager);

		attachChild(novice_word_bg_big);
		attachChild(txt);
	}

	public void show(int txt_index, float pX, float pY) {
		// 位置设定
		this.setPosition(pX, pY);

		show(txt_index);
	}

	public void show(int txt_index) {
		// TEXT_GROUP_B picks the list and txt_index picks the entry. The text is set first, so
		// centring it at (190, 200) in group coordinates uses the new text's size; the base show
		// then attaches or unhides the group.
		txt.setText(TxtUtil.getTxt(TxtUtil.TEXT_GROUP_B, txt_index));
		txt.setCentrePosition(190.0f, 200f);

		super.show();
	}
}
