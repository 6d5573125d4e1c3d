/*
 * Shows a non-negative integer as a row of digit sprites taken from one tiled texture, where tile
 * index n draws digit n. setNum adds or removes one sprite per recursive call until there are
 * exactly as many sprites as the number has digits. It then sets each tile and resizes the group
 * to fit, resetting the scale and rotation centres.
 */
package com.rallavia.jump.basic;

import com.kk.entity.group.EntityGroup;
import com.kk.entity.scene.Scene;
import com.kk.entity.sprite.AnimatedSprite;

import java.util.ArrayList;
import java.util.List;

/**
 * 数字显示核心类
 */
public class NumberGroup extends EntityGroup{
	private float mGap = 0;
	private int mDigit = 0;
	private int num = 0;
	private char[] numbers;
	private String mNumTextureRegionName;
	private float perWidth;
	private float mWidth,mHight;
	/**
	 * One sprite per displayed digit, from left to right; its size always equals mDigit.
	 */
	private List<AnimatedSprite> numSpriteList;
	
	
	public float getGap() {
		return mGap;
	}
	public void setGap(float mGap) {
		this.mGap = mGap;
	}
	public int getDigit() {
		return mDigit;
	}
	public String getNumTextureRegionName() {
		return mNumTextureRegionName;
	}
	public float getPerWidth() {
		return perWidth;
	}
	public int getNum() {
		return num;
	}
	public NumberGroup(String pNumTextureRegionName,Scene pScene){
		this(0,0,pNumTextureRegionName,0,pScene);
	}
	public NumberGroup(String pNumTextureRegionName,int pGap,Scene pScene){
		this(0,0,pNumTextureRegionName,pGap,pScene);
	}
	public NumberGroup(float pX, float pY,String pNumTextureRegionName,int pGap,Scene pScene) {
		// The group starts at the largest size and initView then cuts it down to the size of one
		// digit.
		super(pX,pY,Integer.MAX_VALUE,Integer.MAX_VALUE, pScene);
		init(pGap,pNumTextureRegionName);
	}
	

	private void init(float pGap,String pNumTextureRegionName){
		mGap = pGap;
		mNumTextureRegionName = pNumTextureRegionName;
		numSpriteList = new ArrayList<AnimatedSprite>();
        initView();
	}
	private void initView(){
		mDigit = 1;
		AnimatedSprite numSprite = new AnimatedSprite(0f, 0f, mNumTextureRegionName,getVertexBufferObjectManager());
		attachChild(numSprite);
		numSpriteList.add(numSprite);
		perWidth = numSprite.getWidth();
		mHight = numSprite.getHeight();
		
		setWidth(perWidth);
		setHeight(mHight);
		
		//重置中心点
		resetScaleCenter();
		resetRotationCenter();
	}
	public void setNum(int pNum){
		// Negative values are ignored, and the shown number stays as it was.
		if(pNum<0){return;}
		num = pNum;
		numbers = String.valueOf(pNum).toCharArray();
		int len = numbers.length;
		
		//根据位数初始化
		if(len > mDigit){//加长
			// Each new sprite is placed one gap to the right of the last one. For example, going
			// from 7 to 123 adds two sprites, and the third call then sets tiles 1, 2 and 3.
			float pX = numSpriteList.get(mDigit-1).getRightX() + mGap;
			AnimatedSprite numSprite = new AnimatedSprite(pX, 0f, mNumTextureRegionName,getVertexBufferObjectManager());
			attachChild(numSprite);
			numSpriteList.add(numSprite);
			mDigit++;
			//递归调用：加满数字显示空间
			setNum(pNum); 
		} else if(len >= mDigit){//原位

			//切换Index
			int index;
			// Reached only when the length equals mDigit, because longer numbers take the first
			// branch. Each char becomes its digit value, so '5' gives tile 5.
			for(int i=0; i<mDigit; i++){
				index = Integer.valueOf(String.valueOf(numbers[i]));
				numSpriteList.get(i).setCurrentTileIndex(index);
			}
			// Example: 3 digits, each 20 wide, with a gap of 2 give a width of 3*20 + 2*2 = 64.
			mWidth = mDigit * perWidth + mGap * (mDigit-1);//自身宽度
			setWidth(mWidth);
			
			//重置中心点
			resetScaleCenter();
			resetRotationCenter();
		} else {//缩短
			// The rightmost sprite is dropped and the number is then redrawn from the left, so
			// going from 123 to 45 removes one sprite and shows 4 and 5.
			detachChild(numSpriteList.get(mDigit-1));
			numSpriteList.remove(mDigit-1);
			mDigit--;
			//递归调用：自动缩小Digit空间
			setNum(pNum); 
		}
	}
}
