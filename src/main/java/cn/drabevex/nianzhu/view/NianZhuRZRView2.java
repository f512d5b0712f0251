/*
 * Runs a frame loop on a SurfaceView that draws a fixed outline of bead points. surfaceCreated
 * starts an RxJava stream that calls draw on an io thread about every 20 ms, and surfaceDestroyed
 * disposes of that stream. draw waits until onLayout has stored the centre and sizes, then builds
 * the paint and 17 BeadPoint2 entries once. After that, each frame clears the surface, strokes a
 * closed path through the points and lets each point draw itself.
 */
package cn.drabevex.nianzhu.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import androidx.annotation.NonNull;

import cn.drabevex.easyandroid.util.LogUtils;
import cn.drabevex.easyandroid.util.image.ImageUtils;
import cn.drabevex.easyandroid.util.res.DimenUtils;
import cn.drabevex.nianzhu.R;
import cn.drabevex.nianzhu.entitiy.BeadPoint2;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class NianZhuRZRView2 extends SurfaceView implements SurfaceHolder.Callback, NianZhuView {
    private SurfaceHolder mHolder;
    private Disposable mDisposable;

    private Paint beadPaint;
    /**
     * Built on the first draw after layout and then kept; each point keeps the centre it was
     * given, so later layout changes do not move it.
     */
    private List<BeadPoint2> mBeadPoint2List;
    private float mCenterX;
    private float mCenterY;
    private float mViewWidth;
    /**
     * Set to 7 in onLayout; mBeadWidth is the view width divided by this count.
     */
    private int mBeadCount;
    private float mBeadWidth;
    private OnBeadRotateListener mListener;

    public NianZhuRZRView2(Context context) {
        this(context, null);
    }

    public NianZhuRZRView2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NianZhuRZRView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void init() {
        // 初始化背景图片
        ImageUtils.getScaledBitmap(getContext(), R.drawable.nianzhu_01, 100, 100);

        mHolder = getHolder();
        // The callback ties the draw loop to the surface's lifetime, and the transparent format
        // lets cleared areas of the surface stay see-through.
        mHolder.addCallback(this);
        mHolder.setFormat(PixelFormat.TRANSPARENT);
        this.setFocusable(true);
        this.setFocusableInTouchMode(true);

        this.setKeepScreenOn(true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //强制画布为正方形
        int size = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The pivot defaults to the view centre, so with the square size from onMeasure both
        // values are half the width.
        mCenterX = getPivotX();
        mCenterY = getPivotY();
        mViewWidth = getWidth();
        mBeadCount = 7;
        // Example: a 1050 px view gives 150 px beads.
        mBeadWidth = mViewWidth / mBeadCount;
    }


    public void draw() {
        // draw runs on the loop's io thread and may start before layout; a centre of (0, 0) means
        // onLayout has not run yet, so the frame is skipped.
        if (mHolder == null || (mCenterX == 0 && mCenterY == 0)) {
            return;
        }
        if(mBeadPoint2List == null){
            beadPaint = new Paint();
            beadPaint.setAntiAlias(true);
            beadPaint.setColor(Color.RED);
            beadPaint.setStyle(Paint.Style.STROKE);
            // The corner effect rounds the joints of the outline path with a 30 sp radius.
            beadPaint.setPathEffect(new CornerPathEffect(DimenUtils.sp2px(getContext(), 30)));
            beadPaint.setStrokeWidth(DimenUtils.dp2px(getContext(),3));
            beadPaint.setTextSize(DimenUtils.sp2px(getContext(), 30));

            mBeadPoint2List = new ArrayList<>();

            // mViewWidth / mBeadCount equals mBeadWidth, so the third argument is mBeadWidth times
            // (1 + k); for 150 px beads, k = 0.8 gives 270. The path visits the points in list
            // order, so reordering these lines changes the shape of the outline.
            mBeadPoint2List.add(new BeadPoint2(mCenterX, mCenterY, mViewWidth/mBeadCount + mBeadWidth*0.8f, mBeadWidth/2f , 613f));
            mBeadPoint2List.add(new BeadPoint2(mCenterX, mCenterY, mViewWidth/mBeadCount + mBeadWidth*0.6f, mBeadWidth/2f , 645f));
            mBeadPoint2List.add(new BeadPoint2(mCenterX, mCenterY, mViewWidth/mBeadCount + mBeadWidth*0.4f, mBeadWidth/2f , 680f));
            mBeadPoint2List.add(new BeadPoint2(mCenterX, mCenterY, mViewWidth/mBeadCount + mBeadWidth*0f, mBeadWidth/2f , 0f));
            mBeadPoint2List.add(new BeadPoint2(mCenterX, mCenterY, mViewWidth/mBeadCount + mBeadWidth*0f, mBeadWidth/2f , 60f));
            mBeadPoint2List.add(new BeadPoint2(mCenterX, mCenterY, mViewWidth/mBeadCount + mBeadWidth*0f, mBeadWidth/2f , 120f));
            mBeadPoint2List.add(new BeadPoint2(mCenterX, mCenterY, mViewWidth/mBeadCount + mBeadWidth*0f, mBeadWidth/2f , 180f));
            mBeadPoint2List.add(new BeadPoint2(mCenterX, mCenterY, mViewWidth/mBeadCount + mBeadWidth*0f, mBeadWidth/2f , 240f));
            mBeadPoint2List.add(new BeadPoint2(mCenterX, mCenterY, mViewWidth/mBeadCount + mBeadWidth*0f, mBeadWidth/2f , 300f));
            mBeadPoint2List.add(new BeadPoint2(mCenterX, mCenterY, mViewWidth/mBeadCount + mBeadWidth*0.2f, mBeadWidth/2f , 350f));
            mBeadPoint2List.add(new BeadPoint2(mCenterX, mCenterY, mViewWidth/mBeadCount + mBeadWidth*0.4f, mBeadWidth/2f , 393f));
            mBeadPoint2List.add(new BeadPoint2(mCenterX, mCenterY, mViewWidth/mBeadCount + mBeadWidth*0.6f, mBeadWidth/2f , 430f));
            mBeadPoint2List.add(new BeadPoint2(mCenterX, mCenterY, mViewWidth/mBeadCount + mBeadWidth*0.8f, mBeadWidth/2f , 463f));
            mBeadPoint2List.add(new BeadPoint2(mCenterX, mCenterY, mViewWidth/mBeadCount + mBeadWidth*0.9f, mBeadWidth/2f , 493f));
            mBeadPoint2List.add(new BeadPoint2(mCenterX, mCenterY, mViewWidth/mBeadCount + mBeadWidth*0.9f, mBeadWidth/2f , 523f));
            mBeadPoint2List.add(new BeadPoint2(mCenterX, mCenterY, mViewWidth/mBeadCount + mBeadWidth*0.9f, mBeadWidth/2f , 553f));
            mBeadPoint2List.add(new BeadPoint2(mCenterX, mCenterY, mViewWidth/mBeadCount + mBeadWidth*0.9f, mBeadWidth/2f , 583f));
        }

        // 绘制画布
        Canvas canvas = mHolder.lockCanvas();
        // CLEAR wipes the locked buffer to transparent, so pixels from earlier frames do not show
        // through.
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);

        Path beadPath = new Path();
        for (int i = 0; i < mBeadPoint2List.size(); i++) {
            BeadPoint2 beadPoint2 = mBeadPoint2List.get(i);
            // The first point starts the subpath, and close() then joins the last point back to
            // it.
            if(i>0){
                beadPath.lineTo(beadPoint2.getX(), beadPoint2.getY());
            }else{
                beadPath.moveTo(beadPoint2.getX(), beadPoint2.getY());
            }
        }
        beadPath.close();
        canvas.drawPath(beadPath, beadPaint);
        // Points are drawn after the outline, so they sit on top of it.
        for (int i = 0; i < mBeadPoint2List.size(); i++) {
            mBeadPoint2List.get(i).draw(canvas, beadPaint, getContext());
        }

        // Every lockCanvas must be matched by this call to post the frame and release the surface.
        mHolder.unlockCanvasAndPost(canvas);
    }
    public void start() {
        // repeat() resubscribes after each pass, so draw runs about every 20 ms (about 50 fps)
        // until disposed. subscribeOn puts draw and the sleep on an io thread, off the main
        // thread.
        mDisposable = Observable.just(1)
                .map(new Function<Integer, Integer>() {
                    @Override
                    public Integer apply(Integer integer) throws Throwable {
                        long startTime = System.currentTimeMillis();
                        //实现画面的绘制
                        draw();
                        //一段用来保证时间间隔的代码
                        long elapsed = System.currentTimeMillis() - startTime;
                        // Pads each pass to 20 ms: a draw taking 7 ms is followed by a 13 ms
                        // sleep, and one taking 20 ms or more gets no sleep.
                        if (elapsed < 20) {
                            try {
                                Thread.sleep(20 - elapsed);
                            } catch (InterruptedException e) {
                                // An interrupt is logged and the pass still returns, so the sleep
                                // ends early and the stream does not fail.
                                LogUtils.e(e.getMessage());
                            }
                        }
                        return integer;
                    }
                })
                .subscribeOn(Schedulers.io())
                .repeat()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Integer>() {
                    // The main-thread consumer does nothing; all the work happens in map.
                    @Override
                    public void accept(Integer integer) throws Exception {
                    }
                }, new Consumer<Throwable>() {
                    // An error ends the stream, so drawing stops; the error is logged.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtils.e(throwable, throwable.getMessage());
                    }
                });
    }
    public void end(){
        // The check makes repeated calls harmless; mDisposable holds only the latest subscription,
        // so start should not run again before end.
        if(mDisposable!=null&&!mDisposable.isDisposed()){
            mDisposable.dispose();
        }
    }

    @Override
    public void surfaceCreated(@NonNull SurfaceHolder holder) {
        // A new loop starts each time the surface is created, since surfaceDestroyed ended the
        // previous one.
        start();
    }

    @Override
    public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
        // Disposing stops further passes from being scheduled once the surface goes away.
        end();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        return super.onTouchEvent(event);
    }

    public void setListener(OnBeadRotateListener listener) {
        mListener = listener;
    }

    /**
     * rotate has an empty default, so an implementer does not have to override anything.
     */
    public interface OnBeadRotateListener {
        default void rotate(){

        }

    }

    @Override
    public void up() {

    }

    @Override
    public void down() {

    }

    @Override
    public void setCount(int count) {

    }

    @Override
    public void setIcon(int icon) {

    }
}
