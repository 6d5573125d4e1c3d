/*
 * Golden version of the "+N" pop-up, built from the second set of digit and plus-sign regions. It
 * uses the same steps: reset alpha, set the digits and rewrap, centre on the given point, rise 50
 * px over 0.4 s, then fade over 0.2 s.
 */
package com.rallavia.jump.game.entity;

import com.kk.entity.group.EntityGroup;
import com.kk.entity.modifier.FadeOutModifier;
import com.kk.entity.modifier.MoveYModifier;
import com.kk.entity.modifier.ParallelEntityModifier;
import com.kk.entity.modifier.SequenceEntityModifier;
import com.rallavia.jump.basic.NumberGroup;
import com.rallavia.jump.basic.PackerSprite;

public class AddScoreNumGolden extends AddScoreNumEf {

	private NumberGroup num_addScore;
	
	public AddScoreNumGolden(EntityGroup pParent) {
		super(pParent);
		initView();
		setWrapSize();
	}
	
	
	private void initView(){
		PackerSprite jiahao=new PackerSprite("num_jiafen_2_jia", mVertexBufferObjectManager);
		
		// The digits start at the plus sign's right edge; setCentrePositionY then lines them up
		// with the sign's middle.
		num_addScore=new NumberGroup(jiahao.getRightX(), 0, "num_jiafen_2", 0,getScene());
		
		num_addScore.setCentrePositionY(jiahao.getCentreY());
		
		attachChild(jiahao);
		attachChild(num_addScore);
	}
	
	private void updateNum(int pNum){
		num_addScore.setNum(pNum);
		setWrapSize();
	}
	
	
	public void show(float pCentreX,float pCentreY,int pNum){
		
		setAlpha(1);
		float mDuration=0.4f;
		updateNum(pNum);
		
		// Centring comes after updateNum so it uses the rewrapped width, and before the
		// MoveYModifier so the rise starts here.
		setCentrePosition(pCentreX, pCentreY);
		
		MoveYModifier stept1=new MoveYModifier(mDuration, getY(), getY()-50);
		FadeOutModifier stept2=new FadeOutModifier(0.2f);
		
		ParallelEntityModifier stept3=new ParallelEntityModifier(stept1,stept2);
		
		SequenceEntityModifier stept4=new SequenceEntityModifier(stept1,stept2);
		
		// A pop-up still rising from the last score drops its old modifiers first.
		clearEntityModifiers();
		registerEntityModifier(stept4);
		
		super.show();
		
	}
	
	
}
