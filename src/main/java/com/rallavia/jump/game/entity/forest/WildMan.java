/*
 * A 385 by 111 group at x 48 holding a WildManSprite thrower and a hidden dart group. The dart
 * group is a DartSprite plus an invisible Rectangle that serves as its hit box. On the right side,
 * the thrower and the dart are mirrored and the thrower is aligned to the group's right edge.
 * shootDart fires just once. It plays one of three sounds, shows the dart group and slides it
 * across the group with a MoveXModifier while the thrower plays its throw animation.
 */
package com.rallavia.jump.game.entity.forest;

import com.kk.entity.modifier.MoveXModifier;
import com.kk.entity.primitive.Rectangle;
import com.kk.entity.scene.Scene;
import com.rallavia.jump.basic.PackerGroup;
import com.rallavia.jump.res.AudRes;
import com.rallavia.jump.util.RandomUtil;

public class WildMan extends PackerGroup{

	/** 是否在左侧 **/
	private boolean isLeft = true;
	private boolean hasShoot = false;

	private WildManSprite wildManSprite;
	private DartSprite dartSprite;
	private Rectangle dartCollision;
	private PackerGroup dartGroup;

	public WildMan(float pY, boolean isLeft, Scene pScene) {
		super(48, pY, 385, 111, pScene);
		this.isLeft = isLeft;
		initView();
	}

	public Rectangle getDartCollision() {
		return dartCollision;
	}

	public DartSprite getDartSprite() {
		return dartSprite;
	}

	public WildManSprite getWildManSprite() {
		return wildManSprite;
	}

	private void initView() {
		wildManSprite = new WildManSprite(0, 0, "forest_enemy_yeren",
				mVertexBufferObjectManager);
		dartGroup = new PackerGroup(getScene());
		attachChild(dartGroup);
		dartSprite = new DartSprite(0, 32, "forest_enemy_yeren_duzhen",
				mVertexBufferObjectManager);
		// The hit box is 10 px narrower than the dart and 10 px tall. It is centred on the dart so
		// it moves with the dart inside dartGroup.
		dartCollision = new Rectangle(0, 13, dartSprite.getWidth() - 10, 10,
				mVertexBufferObjectManager);
		dartCollision.setCentrePositionX(dartSprite.getCentreX());
		dartCollision.setCentrePositionY(dartSprite.getCentreY());
		dartCollision.setAlpha(0);
		// The dart stays hidden until shootDart makes the group visible.
		dartGroup.setVisible(false);
		dartGroup.attachChild(dartSprite);
		dartGroup.attachChild(dartCollision);
		attachChild(wildManSprite);
		if (!isLeft) {
			wildManSprite.setFlippedHorizontal(true);
			dartSprite.setFlippedHorizontal(true);
			wildManSprite.setRightPositionX(getWidth());
		}
	}

	public void shootDart(float pDuration) {
		// hasShoot is never reset, so each WildMan throws at most one dart.
		if (!hasShoot) {
			// The 30 check runs only when the 40 check fails, and it chooses between the second
			// and third sounds.
			if (RandomUtil.getPercent(40)) {
				AudRes.playSound("mfx/shoot_dart_1.ogg");
			} else if (RandomUtil.getPercent(30)) {
				AudRes.playSound("mfx/shoot_dart_2.ogg");
			} else {
				AudRes.playSound("mfx/shoot_dart_3.ogg");
			}
			hasShoot = true;
			// Left side: for a width of 385 the dart flies from 40 to 465, past the right edge.
			// Right side: it starts 30 px left of the thrower and ends at -80.
			float fromX = 40;
			float toX = getWidth() + 80;
			if (!isLeft) {
				fromX = wildManSprite.getX() - 30;
				toX = -80;
			}
			dartGroup.setVisible(true);
			MoveXModifier stept1 = new MoveXModifier(pDuration, fromX, toX);
			dartGroup.registerEntityModifier(stept1);
			wildManSprite.animate(100, false);
		}
	}
}
