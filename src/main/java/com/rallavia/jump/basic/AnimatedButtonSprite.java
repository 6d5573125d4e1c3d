/*
 * Adds frame animation to a button sprite while keeping ButtonSprite's press behaviour. Each
 * engine update adds the elapsed time to a progress counter and counts completed passes of the
 * animation data's duration. It then switches the shown tile to the frame for the current point in
 * the pass. Run state is kept in the progress, loop-counter, frame-index and started fields;
 * initAnimation resets all of these together, while stopAnimation only clears the running flag. An
 * optional IAnimationListener receives start, frame-change, loop-finished and finished callbacks
 * from inside onManagedUpdate.
 */
package com.rallavia.jump.basic;

import com.kk.entity.sprite.AnimationData;
import com.kk.entity.sprite.ButtonSprite;
import com.kk.entity.sprite.IAnimationData;
import com.kk.opengl.texture.region.ITextureRegion;
import com.kk.opengl.texture.region.ITiledTextureRegion;
import com.kk.opengl.vbo.VertexBufferObjectManager;

/**
 * 带动画的按钮
 */
public class AnimatedButtonSprite extends ButtonSprite {

    /**
     * Passed as the old frame index in the first frame-change callback, because no frame was shown
     * before the start.
     */
    private static final int FRAMEINDEX_INVALID = -1;

    /**
     * The frames, loop count and duration are read from this object on every tick.
     */
    private final IAnimationData mAnimationData = new AnimationData();

    /**
     * Passes still allowed before a finite animation ends. It starts at the loop count and
     * dropping below zero marks the end.
     */
    private int mRemainingLoopCount;
    private int mCurrentFrameIndex;
    private long mAnimationProgress;
    private boolean mAnimationRunning;
    private IAnimationListener mAnimationListener;
    /**
     * Makes the start callback fire only once per run, on the first tick where progress is still
     * zero.
     */
    private boolean mAnimationStartedFired;

    // ===========================================================
    // Constructors
    // ===========================================================

    public AnimatedButtonSprite(float pX, float pY, ITextureRegion pNormalTextureRegion, ITextureRegion pPressedTextureRegion, ITextureRegion pDisabledTextureRegion,	VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY, pNormalTextureRegion, pPressedTextureRegion, pDisabledTextureRegion, pVertexBufferObjectManager);
    }

    public AnimatedButtonSprite(float pX, float pY, ITextureRegion pNormalTextureRegion, ITextureRegion pPressedTextureRegion, ITextureRegion pDisabledTextureRegion,VertexBufferObjectManager pVertexBufferObjectManager,ButtonSprite.OnClickListener pOnClickListener) {
    	 super(pX, pY, pNormalTextureRegion, pPressedTextureRegion, pDisabledTextureRegion, pVertexBufferObjectManager,pOnClickListener);
    }

    public AnimatedButtonSprite(float pX, float pY, ITextureRegion pNormalTextureRegion, ITextureRegion pPressedTextureRegion,VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY, pNormalTextureRegion, pPressedTextureRegion, pVertexBufferObjectManager);
    }

    public AnimatedButtonSprite(float pX, float pY, ITextureRegion pNormalTextureRegion, ITextureRegion pPressedTextureRegion,VertexBufferObjectManager pVertexBufferObjectManager,ButtonSprite.OnClickListener pOnClickListener) {
       super(pX, pY, pNormalTextureRegion, pPressedTextureRegion, pVertexBufferObjectManager,pOnClickListener);
    }
    
    public AnimatedButtonSprite(float pX, float pY, ITextureRegion pNormalTextureRegion,VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY, pNormalTextureRegion, pVertexBufferObjectManager);
    }

    public AnimatedButtonSprite(float pX, float pY, ITextureRegion pNormalTextureRegion,VertexBufferObjectManager pVertexBufferObjectManager,ButtonSprite.OnClickListener pOnClickListener) {
    	 super(pX, pY, pNormalTextureRegion,  pVertexBufferObjectManager,pOnClickListener);
    }
    
    public AnimatedButtonSprite(float pX, float pY, ITiledTextureRegion pTiledTextureRegion,VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
    }

    public AnimatedButtonSprite(float pX, float pY, ITiledTextureRegion pTiledTextureRegion,VertexBufferObjectManager pVertexBufferObjectManager,ButtonSprite.OnClickListener pOnClickListener) {
    	 super(pX, pY, pTiledTextureRegion,pVertexBufferObjectManager,pOnClickListener);
    }
    
    public AnimatedButtonSprite(float pX, float pY, String pTextureRegionName,VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY, pTextureRegionName,pVertexBufferObjectManager);
    }
    
    public AnimatedButtonSprite(float pX, float pY, String pTextureRegionName,VertexBufferObjectManager pVertexBufferObjectManager,ButtonSprite.OnClickListener pOnClickListener) {
    	 super(pX, pY, pTextureRegionName,pVertexBufferObjectManager,pOnClickListener);
    }

    public boolean isAnimationRunning() {
        return this.mAnimationRunning;
    }

    @Override
    protected void onManagedUpdate(final float pSecondsElapsed) {
        super.onManagedUpdate(pSecondsElapsed);

        if(this.mAnimationRunning) {
        	//基础数据
        	final int loopCount = this.mAnimationData.getLoopCount();//动画播放次数：无穷为：-1 其它为：具体值
            final int[] frames  = this.mAnimationData.getFrames();
            final long  duration= this.mAnimationData.getAnimationDuration();
            
            // Runs only on the first tick of a run: initAnimation clears both this flag and the
            // progress, and setting the flag stops later ticks from repeating the start.
            if(!this.mAnimationStartedFired && this.mAnimationProgress == 0) {
            	//动画开启
            	this.mAnimationStartedFired = true;
                 
                // With no explicit frames array, tiles run consecutively from the first frame
                // index; with one, frame i maps to frames[i].
                if(frames == null) {
                	//NO连续切换
                    this.setCurrentTileIndex(this.mAnimationData.getFirstFrameIndex());//初始Index
                } else {
                	//连续切换:Animation set Index
                    this.setCurrentTileIndex(frames[0]);
                }
                
                this.mCurrentFrameIndex = 0;
                if(this.mAnimationListener != null) {
                    this.mAnimationListener.onAnimationStarted(this, loopCount);
                    this.mAnimationListener.onAnimationFrameChanged(this, FRAMEINDEX_INVALID, 0);
                }
            }
            
            // The 1E09 factor gives nanoseconds (0.016 s becomes 16,000,000).
            // duration must be in that same unit, because progress is compared against it.
            final long nanosecondsElapsed = (long) (pSecondsElapsed * 1E09F);
            this.mAnimationProgress += nanosecondsElapsed;//流逝时间
            
            // For endless looping, each full duration is subtracted and reported as a finished
            // loop, which keeps progress inside a single pass. A long frame hitch can therefore
            // fire several loop callbacks in one tick.
            if(loopCount == -1) {//LOOP_CONTINUOUS
                while (this.mAnimationProgress > duration) {
                    this.mAnimationProgress -= duration;
                    if(this.mAnimationListener != null) {//回调监听(自动)
                        this.mAnimationListener.onAnimationLoopFinished(this, this.mRemainingLoopCount, loopCount);
                    }
                }
            }else{//NORMAL BasicAnimator.LOOP_FINITE
                 // Finite case, traced with a loop count of 2 and a 1 s duration: crossing 1 s
                 // leaves 1 remaining and crossing 2 s leaves 0, each calling the listener.
                 // Crossing 3 s drops it to -1 and breaks out, so a loop count of n gives n+1
                 // passes before the finish below.
                 while (this.mAnimationProgress > duration) {
                 	this.mAnimationProgress -= duration;
                    this.mRemainingLoopCount--;
                    if(this.mRemainingLoopCount < 0) {//播放完毕 
                        break;
                    } else {
                        if(this.mAnimationListener != null) {//回调监听(1~n)
                            this.mAnimationListener.onAnimationLoopFinished(this, this.mRemainingLoopCount, loopCount);
                        }
                    }
                }
            }
            
           //根据时间，checkSet play index 
            if(loopCount != -1 && this.mRemainingLoopCount < 0) {
                // A finished finite run stops itself and fires onAnimationFinished once; the tile
                // keeps the frame that was set last.
                this.mAnimationRunning = false;
                if(this.mAnimationListener != null) {
                    this.mAnimationListener.onAnimationFinished(this);
                }
            } else {
                // The frame index comes from the progress within the current pass. The tile and
                // the callback change only when this index differs from the previous one, so a
                // steady frame costs no tile update.
                final int newFrameIndex = this.mAnimationData.calculateCurrentFrameIndex(this.mAnimationProgress);
                if(this.mCurrentFrameIndex != newFrameIndex) {//change frame:回调播放切换的帧
                    if(frames == null) {
                        this.setCurrentTileIndex(this.mAnimationData.getFirstFrameIndex() + newFrameIndex);
                    } else {
                        this.setCurrentTileIndex(frames[newFrameIndex]);
                    }

                    if(this.mAnimationListener != null) {
                        this.mAnimationListener.onAnimationFrameChanged(this, this.mCurrentFrameIndex, newFrameIndex);
                    }
                }
                this.mCurrentFrameIndex = newFrameIndex;
            }
        }
    }

    /**
     * Only the running flag is cleared; progress, the loop counter and the started flag are left
     * as they were, and the current tile stays shown.
     */
    public void stopAnimation() {
        this.mAnimationRunning  = false;
    }

    /**
     * Stops the animation and shows the given tile index directly, so a caller can put the button
     * back on a chosen resting frame.
     */
    public void stopAnimation(final int pTileIndex) {
        this.mAnimationRunning  = false;
        this.setCurrentTileIndex(pTileIndex);
    }
    

    /**
     * Resets a run: the loop counter comes from the animation data, progress goes to zero and the
     * started flag is cleared. The next update then fires the start callback and shows the first
     * frame. The given listener replaces any earlier one and may be null.
     */
    private void initAnimation(final IAnimationListener pAnimationListener) {
        this.mAnimationStartedFired = false;
        this.mAnimationListener     = pAnimationListener;
        this.mRemainingLoopCount    = this.mAnimationData.getLoopCount();
        this.mAnimationProgress     = 0;
        this.mAnimationRunning      = true;
    }


    /**
     * All callbacks come from onManagedUpdate. The initial loop count is -1 for endless
     * animations, and the old frame index is -1 on the first change.
     */
    public static interface IAnimationListener {
        public void onAnimationStarted(final AnimatedButtonSprite pAnimatedSprite,final int pInitialLoopCount);
        public void onAnimationFrameChanged(final AnimatedButtonSprite pAnimatedSprite,final int pOldFrameIndex,final int pNewFrameIndex);
        public void onAnimationLoopFinished(final AnimatedButtonSprite pAnimatedSprite,final int pRemainingLoopCount,final int pInitialLoopCount);
        public void onAnimationFinished(final AnimatedButtonSprite pAnimatedSprite);
    }

  
}
