/*
 * Runs one tutorial step at a time over a dimming layer. show(step, ...) builds a new target
 * button at the given position and texture, moves the finger to the end of the child list and
 * places it against the button. It then sets the shade alpha, the shade's tap callback and the
 * text box for that step. Taps on the button reach onClick, which forwards to the callback stored
 * by the latest show. dismiss and exit undo the step, then hide or detach the layer through
 * NoviceTip.
 */
package com.rallavia.jump.novice;

import com.kk.entity.group.EntityGroup;
import com.kk.entity.sprite.ButtonSprite;
import com.rallavia.jump.basic.PackerButton;

public class NoviceShade extends NoviceTip implements ButtonSprite.OnClickListener {
	private ShadeRectangle shadeRectangle;

	private Finger mFinger;
	private PackerButton targetButton;

	/**
	 * Stores the step of the latest show for getStep; the switch in show reads the parameter,
	 * which shadows this field.
	 */
	private int step = 1;

	private OnNoviceButtonClickCallback onNoviceButtonClickCallback;

	private TextGroupB mTextGroupB;
	private TextGroupM mTextGroupM;
	private TextGroupS mTextGroupS;

	public int getStep() {
		return step;
	}

	public NoviceShade(EntityGroup pParent) {
		super(pParent);

		initView();
	}

	private void initView() {
		shadeRectangle = new ShadeRectangle(0, 0, getWidth(), getHeight(),
				mVertexBufferObjectManager);

		// Built here but left detached; show attaches it after the button so it is the last child.
		mFinger = new Finger(0, 0, getScene());

		// The text boxes take this shade as parent and attach themselves to it on their first
		// show.
		mTextGroupB = new TextGroupB(0, 0, this);
		mTextGroupB.setCentrePosition(getCentreX(), getCentreY());

		mTextGroupM = new TextGroupM(0, 0, this);
		mTextGroupM.setCentrePosition(getCentreX(), getCentreY());

		mTextGroupS = new TextGroupS(0, 0, this);
		mTextGroupS.setCentrePosition(getCentreX(), getCentreY());

		// 这里不attach手指
		attachChild(shadeRectangle);
	}

	public void show(int step, final float btn_x, final float btn_y,
			String pTextureRegionName,
			OnNoviceButtonClickCallback onNoviceButtonClickCallback) {
		// Returns early inside NoviceTip if the layer is already showing, but the rest of this
		// method still runs, so a step can be replaced in place.
		super.show();
		this.step = step;
		this.onNoviceButtonClickCallback = onNoviceButtonClickCallback;

		// A fresh button is made on each call, with this shade as its click listener; dismiss and
		// exit detach only the one held in targetButton.
		targetButton = new PackerButton(btn_x, btn_y, pTextureRegionName,
				mVertexBufferObjectManager, this);
		attachChild(targetButton);
		if (step == 9) {
			// Halved and then re-centred on (btn_x, btn_y), before the finger is placed from it.
			// The constructor took these values as its position, not its centre.
			targetButton.setScale(0.5f);
			targetButton.setCentrePosition(btn_x, btn_y);
		}

		// 手指，先detach再attach，为了显示在Group最上
		detachChild(mFinger);
		attachChild(mFinger);

		// 按钮位置
		mFinger.setCentrePositionX(targetButton.getCentreX() + 20f);
		mFinger.setBottomPositionY(targetButton.getCentreY());

		mFinger.show();

		// Steps 4–10 also pass the callback to the shade, so a tap anywhere on it counts as a
		// click. Only steps 4–8 lower the shade alpha to 0.3; the others keep or restore 0.5. Step 2
		// uses the medium text box and all other steps use the big one.
		shadeRectangle.setAlpha(0.5f);
		switch (step) {
		case 1:
			// TEXT_GROUP_B is 0, so steps 1, 3 and 4 to 10 pass text indices 0 to 8 of the big
			// list.
			mTextGroupB.show(TxtUtil.TEXT_GROUP_B);
			// Anchors the text box's bottom edge at the finger's y, the same anchor each later
			// case uses.
			mTextGroupB.setBottomPositionY(mFinger.getY());
			break;
		case 2:
			// Index 0 is the only entry in the medium list.
			mTextGroupM.show(0);
			mTextGroupM.setBottomPositionY(mFinger.getY());
			break;
		case 3:
			mTextGroupB.show(TxtUtil.TEXT_GROUP_B + 1);
			mTextGroupB.setBottomPositionY(mFinger.getY());
			break;
		case 4:
			shadeRectangle.setAlpha(0.3f);
			shadeRectangle
					.setOnNoviceButtonClickCallback(onNoviceButtonClickCallback);

			mTextGroupB.show(TxtUtil.TEXT_GROUP_B + 2);
			mTextGroupB.setBottomPositionY(mFinger.getY());
			break;
		case 5:
			shadeRectangle.setAlpha(0.3f);
			shadeRectangle
					.setOnNoviceButtonClickCallback(onNoviceButtonClickCallback);

			mTextGroupB.show(TxtUtil.TEXT_GROUP_B + 3);
			mTextGroupB.setBottomPositionY(mFinger.getY());
			break;
		case 6:
			shadeRectangle.setAlpha(0.3f);
			shadeRectangle
					.setOnNoviceButtonClickCallback(onNoviceButtonClickCallback);

			mTextGroupB.show(TxtUtil.TEXT_GROUP_B + 4);
			mTextGroupB.setBottomPositionY(mFinger.getY());
			break;
		case 7:
			shadeRectangle.setAlpha(0.3f);
			shadeRectangle
					.setOnNoviceButtonClickCallback(onNoviceButtonClickCallback);

			mTextGroupB.show(TxtUtil.TEXT_GROUP_B + 5);
			mTextGroupB.setBottomPositionY(mFinger.getY());
			break;
		case 8:
			shadeRectangle.setAlpha(0.3f);
			shadeRectangle
					.setOnNoviceButtonClickCallback(onNoviceButtonClickCallback);

			// The small box's background is mirrored, and the box is placed at x 110 and 5 less
			// than the finger's centre y.
			mTextGroupS.getNovice_word_bg_s().setFlippedHorizontal(true);
			mTextGroupS.show(0, 110f,
					mFinger.getCentreY() - 5f);

			mTextGroupB.show(TxtUtil.TEXT_GROUP_B + 6);
			mTextGroupB.setBottomPositionY(mFinger.getY());

			// The finger is hidden only after the text has been anchored to it; cancel resets its
			// tile but leaves its position, as in step 10.
			mFinger.cancel();
			break;
		case 9:
			shadeRectangle
					.setOnNoviceButtonClickCallback(onNoviceButtonClickCallback);

			mTextGroupB.show(TxtUtil.TEXT_GROUP_B + 7);
			// The button was halved and re-centred above, so the finger and the text follow it.
			mTextGroupB.setBottomPositionY(mFinger.getY());
			break;
		case 10:
			mFinger.cancel();

			shadeRectangle
					.setOnNoviceButtonClickCallback(onNoviceButtonClickCallback);

			mTextGroupB.show(TxtUtil.TEXT_GROUP_B + 8);
			mTextGroupB.setBottomPositionY(mFinger.getY());
			break;
		default:
			break;
		}
	}

	public void dismiss() {
		// Detaches the button and hides the finger and all three text boxes; NoviceTip then hides
		// the layer, which stays attached.
		detachChild(targetButton);
		mFinger.cancel();
		mTextGroupB.dismiss();
		mTextGroupM.dismiss();
		mTextGroupS.dismiss();
		super.dismiss();
	}

	/**
	 * Same teardown as dismiss, but NoviceTip then detaches the layer from its parent.
	 */
	public void exit() {
		detachChild(targetButton);
		mFinger.cancel();
		mTextGroupB.dismiss();
		mTextGroupM.dismiss();
		mTextGroupS.dismiss();
		super.exit();
	}

	@Override
	public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX,
			float pTouchAreaLocalY) {
		// Null until a show call supplies a callback; if show is passed null, clicks have no
		// effect.
		if (onNoviceButtonClickCallback != null) {
			onNoviceButtonClickCallback.onNoviceButtonClick();
		}
	}

	/**
	 * Implemented by the caller of show. It is invoked on a target-button click and, once set on
	 * the shade, on a tap released over the shade.
	 */
	public interface OnNoviceButtonClickCallback {
		public void onNoviceButtonClick();
	}
}
