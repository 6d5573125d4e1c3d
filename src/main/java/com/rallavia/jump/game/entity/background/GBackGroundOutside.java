/*
 * Scrolls three tree sprites vertically, each moved by its own handler through startMove and
 * stopMove. The trees are stacked upward with random gaps from getRandom(100, 400); the first and
 * third sit on the right edge and the second at x 0. A tree that passes 100 px below the group's
 * bottom is placed above the one before it in the cycle first, second, third.
 */
package com.rallavia.jump.game.entity.background;

import com.kk.entity.scene.Scene;
import com.rallavia.jump.basic.PackerGroup;
import com.rallavia.jump.util.RandomUtil;

public class GBackGroundOutside extends PackerGroup {

	private BackGroundTree treeFirst;
	private BackGroundTree treeSecond;
	private BackGroundTree treeThree;

	public GBackGroundOutside(Scene pScene) {
		super(pScene);

		initView();
	}

	private void initView() {
		treeFirst = new BackGroundTree(171, 0, "forest_bg_outside1",
				mVertexBufferObjectManager);
		treeFirst.setRightPositionX(getRightX());
		
		treeSecond = new BackGroundTree(0, 0, "forest_bg_outside2",
				mVertexBufferObjectManager);
		// Example: if getRandom returns 250 and the first tree's top is at 0, the second tree's
		// bottom is placed at -250.
		treeSecond.setBottomPositionY(treeFirst.getY() - RandomUtil.getRandom(100, 400));
		
		treeThree = new BackGroundTree(0, 0, "forest_bg_outside3",
				mVertexBufferObjectManager);
		treeThree.setRightPositionX(getRightX());
		treeThree.setBottomPositionY(treeSecond.getY() - RandomUtil.getRandom(100, 400));

		attachChild(treeFirst);
		attachChild(treeSecond);
		attachChild(treeThree);
	}

	public void startMove(float pVelocityY) {
		treeFirst.startMove(pVelocityY);
		treeSecond.startMove(pVelocityY);
		treeThree.startMove(pVelocityY);
	}

	public void stopMove() {
		treeFirst.stopMove();
		treeSecond.stopMove();
		treeThree.stopMove();
	}
	
	@Override
	public void onManagedUpdate(float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		if( treeFirst.getY() > getBottomY() + 100 ) {
			// The first tree goes above the third, so the three keep their order as they wrap.
			treeFirst.setBottomPositionY(treeThree.getY() - RandomUtil.getRandom(100, 400));
		}
		if( treeSecond.getY() > getBottomY() + 100 ) {
			treeSecond.setBottomPositionY(treeFirst.getY() - RandomUtil.getRandom(100, 400));
		}
		if( treeThree.getY() > getBottomY() + 100 ) {
			treeThree.setBottomPositionY(treeSecond.getY() - RandomUtil.getRandom(100, 400));
		}
	}
}
