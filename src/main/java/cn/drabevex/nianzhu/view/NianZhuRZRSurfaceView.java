/*
 * Hosts a frame-sequence bead animation driven by RZRAnimation and lets the user spin it by touch.
 * onResume must run before any touch, since it supplies the NianZhuConfig and listener that the
 * touch and frame callbacks read. It picks the frame set and speed, starts the animation, and for
 * auto play arms a time or count limit. Each notice from RZRAnimation reports one turned bead to
 * the listener on the main thread, and onPaused stops the animation and drops any pending time
 * stop.
 */
package cn.drabevex.nianzhu.view;

import android.content.Context;
import android.graphics.PointF;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceView;

import cn.drabevex.nianzhu.entitiy.NianZhuConfig;
import cn.drabevex.nianzhu.util.RZRAnimation;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Action;

public class NianZhuRZRSurfaceView extends SurfaceView {
    private RZRAnimation mRZRAnimation;
    private final PointF mPreMovePointF = new PointF();
    private final PointF mCurMovePointF = new PointF();
    private float mCenterX;
    private float mCenterY;
    private boolean isSetCCW = false;
    private NianZhuConfig mConfig;
    private boolean isAutoPlayCompleted = false;
    private int mAutoPlayCount = 0;
    private final Handler mAutoStopHandler = new Handler();

    private OnBeadRotateListener mListener;

    public NianZhuRZRSurfaceView(Context context) {
        this(context, null);
    }

    public NianZhuRZRSurfaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mRZRAnimation = new RZRAnimation.Builder(this)
                .setFrameInterval(5)
                .setScaleType(3)
                .setSupportInBitmap(true)
                .setNoticeFrameCount(25)
                .build();
        // Observable.empty() completes at once, and observeOn moves that completion to the main
        // thread. So the listener call and the counting below run there, whatever thread delivered
        // the notice.
        mRZRAnimation.setAnimationStateListener(new RZRAnimation.AnimationStateListener() {
            @Override
            public void onNotice(int frame) {
                Observable.empty().observeOn(AndroidSchedulers.mainThread())
                        .doOnComplete(new Action() {
                            @Override
                            public void run() {
                                if (mListener != null) {
                                    mListener.rotate();
                                }
                                // Count stop: in auto play with a positive count, each notice
                                // counts one bead. At the configured count, for example on the
                                // 108th notice when it is 108, the animation pauses, the run is
                                // marked completed and the count resets.
                                if (mConfig.isAutoPlay() && mConfig.getStopMode() == NianZhuConfig.STOP_MODE_COUNT && mConfig.getStopModeCount() > 0 && mConfig.isAutoStop()) {
                                    mAutoPlayCount++;
                                    if (mAutoPlayCount == mConfig.getStopModeCount()) {
                                        mRZRAnimation.setPaused(true);
                                        isAutoPlayCompleted = true;
                                        mAutoPlayCount = 0;
                                    }
                                }
                            }
                        })
                        .subscribe();
            }
        });
    }

    public NianZhuRZRSurfaceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        mCenterX = getPivotX();
        mCenterY = getPivotY();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                mPreMovePointF.set(event.getX(), event.getY());
                mCenterX = event.getX();
                mCenterY = event.getY();
                isSetCCW = false;
                //按下时开启动画
                if (!mConfig.isAutoPlay() || isAutoPlayCompleted) {
                    mRZRAnimation.setPaused(false);
                }
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                mCurMovePointF.set(event.getX(), event.getY());
                // The first move of each gesture fixes the direction: moving right sets
                // counter-clockwise, anything else clears it. Later moves in the same gesture do
                // not change it.
                if (!isSetCCW) {
                    if (mCurMovePointF.x > mPreMovePointF.x) {
                        mRZRAnimation.setCCW(true);
                    } else {
                        mRZRAnimation.setCCW(false);
                    }
                    isSetCCW = true;
                }
                mPreMovePointF.set(mCurMovePointF);
                break;
            }
            case MotionEvent.ACTION_UP: {
                // Pauses on lift only when touch is in control; a running auto play keeps going.
                if (!mConfig.isAutoPlay() || isAutoPlayCompleted) {
                    mRZRAnimation.setPaused(true);
                }
                isSetCCW = false;
                break;
            }
        }
        return true;
    }

    /**
     * Time stop: for auto play with a positive stop time, pauses after that many seconds (60 gives
     * 60000 ms) and marks the run completed so that touch takes over.
     */
    private void setAutoStopByTime() {
        if (mConfig.isAutoPlay() && mConfig.getStopMode() == NianZhuConfig.STOP_MODE_TIME && mConfig.getStopModeTime() > 0 && mConfig.isAutoStop()) {
            mAutoStopHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mRZRAnimation.setPaused(true);
                    mAutoPlayCount = 0;
                    isAutoPlayCompleted = true;
                }
            }, mConfig.getStopModeTime() * 1000L);
        }
    }

    public void onResume(NianZhuConfig config, OnBeadRotateListener listener) {
        this.mConfig = config;
        mListener = listener;
        // Cleared so that a new session starts with auto play not yet completed.
        isAutoPlayCompleted = false;
        mRZRAnimation.setImageResource(getFramePath(config.getRzrSkin()));
        mRZRAnimation.setFrameInterval(getFrameInterval(mConfig.getInterval()));
        if (config.isAutoPlay()) {
            mRZRAnimation.setPaused(false);
            setAutoStopByTime();
        } else {
            mRZRAnimation.setPaused(true);
        }
        mRZRAnimation.start();
    }

    public void onPaused() {
        mRZRAnimation.stop();
        // The time stop is set again by the next onResume.
        mAutoStopHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Maps a skin name to its frame set; an unknown or null name gets rzr_skin_001.
     */
    private String getFramePath(String rzrSkin) {
        if ("nianzhu_rzr_skin001".equals(rzrSkin)) {
            return "rzr_skin_001";
        } else if ("nianzhu_rzr_skin002".equals(rzrSkin)) {
            return "rzr_skin_002";
        } else if ("nianzhu_rzr_skin003".equals(rzrSkin)) {
            return "rzr_skin_003";
        }
        return "rzr_skin_001";
    }

    /**
     * Maps the configured interval to a frame interval: 500 to 5000 in steps of 500 give 10 to 55
     * in steps of 5, so 1500 gives 20. Any other value, compared exactly, gives 10.
     */
    private int getFrameInterval(float interval) {
        if (interval == 500.0F) {
            return 10;
        } else if (interval == 1000.0F) {
            return 15;
        } else if (interval == 1500.0F) {
            return 20;
        } else if (interval == 2000.0F) {
            return 25;
        } else if (interval == 2500.0F) {
            return 30;
        } else if (interval == 3000.0F) {
            return 35;
        } else if (interval == 3500.0F) {
            return 40;
        } else if (interval == 4000.0F) {
            return 45;
        } else if (interval == 4500.0F) {
            return 50;
        } else if (interval == 5000.0F) {
            return 55;
        }
        return 10;
    }

    /**
     * rotate has an empty default body, so an implementer overrides it to react to each bead
     * notice.
     */
    public interface OnBeadRotateListener {
        default void rotate() {
        }
    }
}
