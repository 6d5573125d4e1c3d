/*
 * Bird enemy that appears at y 130, either at x 8 or flipped at x 410, then runs one 3-second
 * sequence. It waits 0.5 s, rises 100 px in 0.3 s and waits 1 s. Then, over 1.2 s, it slides 480
 * px across while dropping to 50 px below the role's bottom. The sequence reports to the bird,
 * whose finish handler removes it from Game, detaches it and disposes it.
 */
package com.rallavia.jump.game.entity.forest;

import com.kk.entity.IEntity;
import com.kk.entity.modifier.DelayModifier;
import com.kk.entity.modifier.IEntityModifier;
import com.kk.entity.modifier.MoveXModifier;
import com.kk.entity.modifier.MoveYModifier;
import com.kk.entity.modifier.ParallelEntityModifier;
import com.kk.entity.modifier.SequenceEntityModifier;
import com.kk.opengl.vbo.VertexBufferObjectManager;
import com.kk.util.modifier.IModifier;
import com.rallavia.jump.game.GameUtil;
import com.rallavia.jump.game.entity.common.Enemy;
import com.rallavia.jump.game.manager.Game;
import com.rallavia.jump.util.IConstant;

public class Bird extends Enemy implements IEntityModifier.IEntityModifierListener, IConstant {

	public static float LEFT_X = 8;
	public static float RIGHT_X = 410;
	public static float INIT_Y = 130;
	private boolean isLeft = true;

	private Game mGame;

	public Bird(boolean isLeft, Game pGame,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(0, INIT_Y, "forest_enemy_niao", pVertexBufferObjectManager);
		this.isLeft = isLeft;

		mGame = pGame;

		float pX;
		if (isLeft) {
			pX = LEFT_X;
		} else {
			// 左右移动
			pX = RIGHT_X;
			setFlippedHorizontal(true);
		}
		// x must be set before fly() because its horizontal move starts from getX(): a bird at 8
		// goes to 488, and one at 410 goes to -70.
		setX(pX);
		fly();

		setTag(201);
	}

	public void fly() {
		float mDuration = 1.2f;
		float mToY;
		// The target y is read once, when fly() runs, and does not follow the role afterwards.
		mToY = GameUtil.getInstance().getgRole().getBottomY() + 50;
		animate(100);

		DelayModifier step1 = new DelayModifier(0.5f);
		MoveYModifier step2 = new MoveYModifier(0.3f, INIT_Y, INIT_Y - 100);

		DelayModifier step3 = new DelayModifier(1.0f);
		MoveXModifier moveToRight = new MoveXModifier(mDuration, getX(), getX()
				+ 480);
		MoveXModifier moveToLeft = new MoveXModifier(mDuration, getX(), getX()
				- 480);
		IEntityModifier moveToX;
		if (isLeft) {
			moveToX = moveToRight;
		} else {
			moveToX = moveToLeft;
		}
		MoveYModifier moveDown = new MoveYModifier(mDuration, INIT_Y - 100, mToY);
		ParallelEntityModifier step4 = new ParallelEntityModifier(moveToX,
				moveDown);

		SequenceEntityModifier step5 = new SequenceEntityModifier(
				this, step1, step2, step3, step4);

		registerEntityModifier(step5);
	}

	@Override
	public int getScore() {
		return 50;
	}

	@Override
	public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
	}

	@Override
	public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
		mGame.removeEnemy(Bird.this);
		this.detachSelf();
		this.dispose();
	}

}
