/*
 * Shows the classic bead views and advances them from three sources: taps, vertical flings and an
 * optional auto-play timer. Each advance moves the current bead view and then calls playSound.
 * onResume picks one of three bead views by view mode and, when auto-play is on, starts an RxJava
 * interval subscription held in mDisposable. onPause and onDestroy dispose it, so at most one
 * timer counts, and only while the screen is resumed. Touches go to a GestureDetector whose fling
 * handler moves beads up or down, while plain taps come through onClick.
 */
package cn.drabevex.nianzhu.ui;

import android.os.Bundle;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import cn.drabevex.buddha.common.util.SoundUtil;
import cn.drabevex.easyandroid.bind.ViewFindUtils;
import cn.drabevex.easyandroid.util.LogUtils;
import cn.drabevex.easyandroid.util.res.ResourceUtils;
import cn.drabevex.nianzhu.R;
import cn.drabevex.nianzhu.entitiy.NianZhuConfig;
import cn.drabevex.nianzhu.util.NianZhuUtil;
import cn.drabevex.nianzhu.view.NianZhuView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class NianZhuCommonFragment extends NianZhuBaseFragment implements GestureDetector.OnGestureListener, View.OnTouchListener {

    /**
     * Handle of the running auto-play subscription. It is null when none is running.
     */
    private Disposable mDisposable;
    private NianZhuView mNianZhuView;
    private GestureDetector mGestureDetector;

    public NianZhuCommonFragment() {
        // 设置默认参数
        put("themeColor", "");
        put("title", "");
        put("showTitleBar", "1");
        put("showBackAction", "1");
        put("searchLayoutMode", "");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_nianzhu, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mGestureDetector = new GestureDetector(activity, this);
        // The touch listener runs before the view's own click handling. When a fling returns true,
        // the up event is consumed and no click fires, so one swipe is not counted twice.
        ViewFindUtils.setOnTouchListener(view, R.id.click_view, this);
        ViewFindUtils.setOnClickListener(view, R.id.click_view, this);
        activity.setNavigationBar(0, ViewFindUtils.findView(view, R.id.tool_vibrator_ad_layout), null);
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return mGestureDetector.onTouchEvent(motionEvent);
    }

    @Override
    public void onClick(View v) {
        // The base class handles the settings, reset and VIP buttons; the bead area only moves
        // down one bead and counts.
        super.onClick(v);
        if(v.getId()==R.id.click_view){
            mNianZhuView.down();
            playSound();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops auto-play while the screen is not visible. Clearing the field lets onResume start
        // fresh.
        if (mDisposable != null) {
            mDisposable.dispose();
            mDisposable = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();


        SoundUtil.getInstance().setSound(activity, ResourceUtils.getRawId(activity, mConfig.getTone(), R.raw.nianzhu_audio_01));
        // "vertical" uses the line view with beadSize beads, and "horizontal" uses the circle view
        // with three more, e.g. size 10 gives 13. Any other mode shows the 3D view.
        if("vertical".equals(mConfig.getViewMode())){
            ViewFindUtils.setVisibility(view, R.id.nianzhuView_line, View.VISIBLE);
            ViewFindUtils.setVisibility(view, R.id.nianzhuView_circle, View.GONE);
            ViewFindUtils.setVisibility(view, R.id.nianzhuView_3d, View.GONE);
            mNianZhuView = ViewFindUtils.findView(view, R.id.nianzhuView_line);
            mNianZhuView.setCount(mConfig.getBeadSize());
        } else if("horizontal".equals(mConfig.getViewMode())){
            ViewFindUtils.setVisibility(view, R.id.nianzhuView_line, View.GONE);
            ViewFindUtils.setVisibility(view, R.id.nianzhuView_circle, View.VISIBLE);
            ViewFindUtils.setVisibility(view, R.id.nianzhuView_3d, View.GONE);
            mNianZhuView = ViewFindUtils.findView(view, R.id.nianzhuView_circle);
            mNianZhuView.setCount(3+mConfig.getBeadSize());
        } else {
            ViewFindUtils.setVisibility(view, R.id.nianzhuView_3d, View.VISIBLE);
            ViewFindUtils.setVisibility(view, R.id.nianzhuView_line, View.GONE);
            ViewFindUtils.setVisibility(view, R.id.nianzhuView_circle, View.GONE);

            ViewFindUtils.setVisibility(view, R.id.nianzhuView_line, View.GONE);
            mNianZhuView = ViewFindUtils.findView(view, R.id.nianzhuView_3d);
            mNianZhuView.setCount(mConfig.getBeadSize());
        }
        // Maps the skin name to a drawable, falling back to nianzhu_01.
        mNianZhuView.setIcon(ResourceUtils.getDrawableId(activity, mConfig.getSkin(), R.drawable.nianzhu_01));

        if (mConfig.isAutoPlay()) {
            // Disposes any earlier subscription first so two timers never count at once.
            if (mDisposable != null) {
                mDisposable.dispose();
            }
            // The interval is already in milliseconds and is the period. With deviation d%, each
            // tick sleeps a random extra amount up to interval*d/100, so gaps fall within
            // interval ± d% and average the interval. Example: 2000 ms at 20% gives gaps of
            // 1600–2400 ms. The first tick comes after 500 ms.
            Observable<Long> observable = Observable.interval(500, (int) mConfig.getInterval(), TimeUnit.MILLISECONDS);
            // With a time limit, the stream completes after stopModeTime seconds. With a count
            // limit, it completes after that many ticks, e.g. 108 ticks. With neither, it runs
            // until disposed.
            if (mConfig.getStopMode() == NianZhuConfig.STOP_MODE_TIME && mConfig.getStopModeTime() > 0 && mConfig.isAutoStop()) {
                observable = observable.take(mConfig.getStopModeTime(), TimeUnit.SECONDS);
            } else if (mConfig.getStopMode() == NianZhuConfig.STOP_MODE_COUNT && mConfig.getStopModeCount() > 0 && mConfig.isAutoStop()) {
                observable = observable.take(mConfig.getStopModeCount());
            }
            mDisposable = observable
                    .subscribeOn(Schedulers.io())
                    .map(new Function<Long, Object>() {
                        @Override
                        public Object apply(Long aLong) throws Throwable {
                            // 随机延迟，使间隔在偏差范围内浮动
                            int random = NianZhuUtil.randomInt(0, (int) mConfig.getInterval() * mConfig.getIntervalDeviation() / 100);
                            NianZhuUtil.sleep(random);
                            return random;
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object delay) throws Throwable {
                            mNianZhuView.down();
                            playSound();
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable e) throws Throwable {
                            // After an error the subscription ends and is not restarted until the
                            // next onResume.
                            LogUtils.e(e, e.getMessage());
                        }
                    }, new Action() {
                        @Override
                        public void run() throws Throwable {
                            // Runs only when a take() limit completes the stream, not when it is
                            // disposed in onPause or onDestroy.
                            if (mConfig.isPlaySoundWhenAutoStop()) {
                                SoundUtil.getInstance().playOnce(activity, cn.drabevex.buddha.common.R.raw.end);
                            }
                        }
                    });
        }
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mDisposable != null) {
            mDisposable.dispose();
            mDisposable = null;
        }
    }

    @Override
    public boolean onDown(MotionEvent motionEvent) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent motionEvent) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent motionEvent) {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent motionEvent) {

    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // Only vertical travel counts. More than 50 px upward calls up(), and more than 50 px
        // downward calls down(). Example: begin 400 and end 320 gives 80, so the bead moves up.
        // Shorter swipes return false.
        float beginY = e1.getY();
        float endY = e2.getY();
        if (beginY - endY > 50 && (Math.abs(velocityY) > 0)) {
            mNianZhuView.up();
            playSound();
            return true;
        } else if (endY - beginY > 50 && (Math.abs(velocityY) > 0)) {
            mNianZhuView.down();
            playSound();
            return true;
        }
        return false;
    }

    @Override
    public long getCount() {
        return mCount;
    }

}
