/*
 * An ImageView the user can drag around the screen. ACTION_DOWN records where the finger landed,
 * ACTION_MOVE places the view under the finger with layout() clamped to the screen, and ACTION_UP
 * turns the final position into left and top margins so it survives the next layout pass. A touch
 * that barely moves is left to the stock handler as a click. Screen width, screen height and
 * status bar height come lazily from ScreenUtils and are cached in fields.
 */
package com.example.administrator.shawbevframe.controls;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.example.administrator.shawbevframe.util.ScreenUtils;

/**
 * <p>Title: FloatingImageView.java </p >
 * <p>Description:可拖动的悬浮图片</p >
 */
public class FloatingImageView extends AppCompatImageView {
    /**
     * A value of zero or less means not read yet, so the getters fetch it again until a positive
     * value is cached.
     */
    private int mScreenWidth = 0;
    private int mStatusHeight = 0;
    private int mScreenHeight = 0;
    private AnimationEndListener mAnimationEndListener;
    private boolean mAnimatingHide = false;
    /**
     * Finger offset inside the view at ACTION_DOWN: index 0 is X, index 1 is Y measured against
     * the view's top.
     */
    int[] mTouchStartPos = new int[]{0, 0};
    /**
     * mStartX and mStartY hold the raw press point for the click test; mLastX and mLastY hold the
     * latest clamped left and top.
     */
    int mStartX;
    int mStartY;
    int mLastX;
    int mLastY;


    public FloatingImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FloatingImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * 获取屏幕去顶部矩形的高度（状态和标题部分）
     */
    private int getScreenRecTopHeight() {
        if (mStatusHeight <= 0) {
            mStatusHeight = ScreenUtils.getStatusBarHeight(getContext());
        }

        return mStatusHeight;
    }


    private int getScreenWidth() {
        if (mScreenWidth <= 0) {
            mScreenWidth = ScreenUtils.getScreenWidth(getContext());
        }

        return mScreenWidth;
    }

    public int getScreenHeight() {
        if (mScreenHeight <= 0) {
            mScreenHeight = ScreenUtils.getScreenHeight(getContext());
        }
        return mScreenHeight;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int rawX = (int) event.getRawX();
        int rawY = (int) event.getRawY();

        // The event is consumed only when a drag ends, so down and move still reach super and
        // click handling keeps working.
        boolean useEat = false;//是否消费事件，拖动后松手时才消费
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:

                mStartX = rawX;
                mStartY = rawY;

                mTouchStartPos[0] = (int) event.getX();//触碰点在图片上的X
                mTouchStartPos[1] = rawY - getTop();//触碰点相对图片顶部的Y
                break;
            case MotionEvent.ACTION_UP:

                //移动距离很小时视为点击，交给super处理
                if (Math.abs(rawX - mStartX) <= 2 && Math.abs(rawY - mStartY) <= 2) {
                    // Travel within 2 px on both axes, for example 1 px right and 2 px down,
                    // counts as a click and is left to super.
                    break;
                }

                //松手后用外边距固定图片的位置
                if (getParent() instanceof RelativeLayout) {
                    // layout() alone would be undone at the parent's next layout pass, so the
                    // position is stored as margins; under any other parent type, no margin is set
                    // but the event is still consumed.
                    RelativeLayout .LayoutParams lp =(RelativeLayout . LayoutParams)getLayoutParams();
                    // The right and bottom margins are forced to zero, replacing any set in XML.
                    lp. setMargins(mLastX,mLastY,0,0);
                    setLayoutParams(lp);
                } else if (getParent() instanceof LinearLayout) {
                    LinearLayout .LayoutParams lp =(LinearLayout . LayoutParams)getLayoutParams();
                    lp.setMargins(mLastX,mLastY,0,0);
                    setLayoutParams(lp);
                }
                useEat = true;

                break;
            case MotionEvent.ACTION_MOVE:
                //图片左边 = 触碰点的X - 触碰点在图片上的X
                mLastX = rawX - mTouchStartPos[0];
                //图片上边 = 触碰点的Y - 触碰点相对图片顶部的Y
                mLastY = rawY - mTouchStartPos[1];


                // The clamps keep the whole view on screen; for example, screen width 1080, view
                // width 200 and mLastX 950 give 880.
                if (mLastX < 0) {
                    mLastX = 0;
                }
                if (mLastY < 0) {
                    mLastY = 0;
                }
                if (mLastX + getWidth() > getScreenWidth()) {
                    mLastX = getScreenWidth() - getWidth();
                }
                if (mLastY + getHeight() > getScreenHeight()) {
                    mLastY = getScreenHeight() - getHeight();
                }

                // layout() moves the view at once without requesting a relayout; the margins
                // written on ACTION_UP make the move stick.
                layout(mLastX, mLastY, mLastX + getWidth(), mLastY + getHeight());

                break;
            default:
                break;
        }
        return useEat ? true : super.onTouchEvent(event);
    }

    /**
     * When an animation ends, a hide animation, as marked by mAnimatingHide, leaves the view GONE
     * and notifies mAnimationEndListener; any other animation leaves it VISIBLE.
     */
    private Animation.AnimationListener mAnimationListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {
            if (mAnimatingHide) {
                setVisibility(GONE);

                if (mAnimationEndListener != null) {
                    mAnimationEndListener.onAnimationEnd(FloatingImageView.this);
                }
            } else {
                setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    };

    /**
     * Only one listener is kept; setting another replaces it.
     */
    public void setFloatingImageViewAnimationListener(AnimationEndListener listener) {
        this.mAnimationEndListener = listener;
    }

    public interface AnimationEndListener {
        void onAnimationEnd(View v);
    }
}
