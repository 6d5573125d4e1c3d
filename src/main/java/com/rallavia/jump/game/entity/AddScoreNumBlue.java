/*
 * Shows a blue "+N" score pop-up: a plus-sign sprite with a number group placed to its right and
 * centred on it vertically. Each show resets alpha, sets the digits, centres the group on the
 * given point, then rises 50 px over 0.4 s and fades out over 0.2 s.
 */
package com.rallavia.jump.game.entity;

import com.kk.entity.group.EntityGroup;
import com.kk.entity.modifier.FadeOutModifier;
import com.kk.entity.modifier.MoveYModifier;
import com.kk.entity.modifier.ParallelEntityModifier;
import com.kk.entity.modifier.SequenceEntityModifier;
import com.rallavia.jump.basic.NumberGroup;
import com.rallavia.jump.basic.PackerSprite;

public class AddScoreNumBlue extends AddScoreNumEf {

	private NumberGroup num_addScore;
	
	public AddScoreNumBlue(EntityGroup pParent) {
		super(pParent);
		initView();
		setWrapSize();
	}
	
	
	private void initView(){
		PackerSprite jiahao=new PackerSprite("num_jiafen_1_jia", mVertexBufferObjectManager);
		
		num_addScore=new NumberGroup(jiahao.getRightX(), 0, "num_jiafen_1", 0,getScene());
		
		num_addScore.setCentrePositionY(jiahao.getCentreY());
		
		attachChild(jiahao);
		attachChild(num_addScore);
	}
	
	private void updateNum(int pNum){
		num_addScore.setNum(pNum);
		setWrapSize();
	}
	
	
	public void show(float pCentreX,float pCentreY,int pNum){
		
		// Alpha goes back to 1 because the previous pop-up's fade left it at 0.
		setAlpha(1);
		float mDuration=0.4f;
		// The number is set and the group rewrapped before centring, since a different digit count
		// changes the width that the centring uses.
		updateNum(pNum);
		
		setCentrePosition(pCentreX, pCentreY);
		
		// getY() is read after centring, so the rise starts from the new point; for example,
		// centre Y 300 with height 40 moves Y from 280 to 230.
		MoveYModifier stept1=new MoveYModifier(mDuration, getY(), getY()-50);
		FadeOutModifier stept2=new FadeOutModifier(0.2f);
		
		ParallelEntityModifier stept3=new ParallelEntityModifier(stept1,stept2);
		
		SequenceEntityModifier stept4=new SequenceEntityModifier(stept1,stept2);
		
		// A pop-up still rising from the last score drops its old modifiers first.
		clearEntityModifiers();
		// The sequence runs the rise to the end before the fade starts, 0.6 s in all.
		registerEntityModifier(stept4);
		
		super.show();
		
	}
	
}
