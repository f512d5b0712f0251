/*
 * Shows a short white tip that floats up from where it is placed, shrinking, fading and tilting at
 * a random angle for one second, and then takes itself out of its parent. A caller adds it to a
 * layout and calls showTips. isUsed stays true until the posted removal detaches the view.
 */
package cn.drabevex.nianzhu.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import cn.drabevex.android.R;
import cn.drabevex.easyandroid.util.res.DimenUtils;
import cn.drabevex.nianzhu.util.NianZhuUtil;

public class NianZhuFloatTextView extends TextView {
    private final static int SHOW_TIME = 1000;
    /**
     * Rise distance: 120 dp converted to pixels once, when the view is built.
     */
    private final int mTranslateHeight = DimenUtils.dp2px(getContext(), 120);

    /**
     * Only this constructor sets the white colour and the text size from R.dimen.easy_sp_7, given
     * in raw pixels.
     */
    public NianZhuFloatTextView(Context context) {
        super(context);
        this.setTextColor(context.getResources().getColor(R.color.white));
        this.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.getResources().getDimension(R.dimen.easy_sp_7));
    }

    public NianZhuFloatTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NianZhuFloatTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void showTips() {
        setVisibility(VISIBLE);
        topTranslateAnimation();
    }

    /**
     * 向上飘起的动画：平移、淡出、缩放并随机旋转，结束后从父布局移除
     */
    private void topTranslateAnimation() {
        float startX = 1.2f;
        float endX = 0.8f;
        float startY = startX;
        float endY = endX;
        // Shrinks from 1.2 to 0.8 times full size about the view's own centre, at 0.5 and 0.5
        // relative to itself.
        ScaleAnimation scaleAnimation = new ScaleAnimation(startX, endX, startY, endY, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(SHOW_TIME);
        TranslateAnimation animation = new TranslateAnimation(0, 0, 0, -mTranslateHeight);
        animation.setDuration(SHOW_TIME);
        animation.setFillAfter(true);
        AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
        alphaAnimation.setDuration(SHOW_TIME);
        // Tilts to an angle between -45 and 45 degrees taken from NianZhuUtil.randomInt.
        RotateAnimation rotateAnimation = new RotateAnimation(0, NianZhuUtil.randomInt(-45, 45));
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(animation);
        animationSet.addAnimation(alphaAnimation);
        animationSet.addAnimation(scaleAnimation);
        animationSet.addAnimation(rotateAnimation);
        startAnimation(animationSet);
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                //动画结束后的操作，该起飞的都起飞了。
                NianZhuFloatTextView.this.post(new Runnable() {
                    @Override
                    public void run() {
                        ((ViewGroup) getParent()).removeView(NianZhuFloatTextView.this);
                    }
                });
                setVisibility(GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * True while the view is attached to a parent. It turns false once the end-of-animation
     * removal has run.
     */
    public boolean isUsed() {
        return getParent() != null;
    }
}
