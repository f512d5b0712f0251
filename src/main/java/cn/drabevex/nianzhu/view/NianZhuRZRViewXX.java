/*
 * Draws a square view holding an inner ring of 8 bead bitmaps and an outer ring of 12, and
 * animates the outer ring turning in steps. onLayout must run before onDraw: it works out the
 * centre, the bead diameter, the inner positions, the outer positions (anchored on inner bead 0
 * and then shifted by hand), a random inner-ring drift and the outer ring's target positions. Each
 * onDraw paints one frame, moving every outer bead toward a neighbour's target by times/12. onDraw
 * never calls invalidate itself, so frames advance only as invalidations arrive, such as those
 * from up, down and touch moves. After the last frame of a step the listener is told, the outer
 * ring turns 12 degrees, and new targets and a new drift are chosen.
 */
package cn.drabevex.nianzhu.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import cn.drabevex.easyandroid.util.LogUtils;
import cn.drabevex.easyandroid.util.res.DimenUtils;
import cn.drabevex.nianzhu.R;
import cn.drabevex.nianzhu.entitiy.BeadPoint;
import cn.drabevex.nianzhu.util.BitmapUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

/**
 * 日转珠view
 * 1,数据结构设计两个数组内圈8个点，外圈12个点
 * 2，初始化外圈12个点，内圈8个点
 * 3，自转
 */
public class NianZhuRZRViewXX extends View implements NianZhuView {
    //每旋转一步分12帧绘制
    private static final double INVALIDATE_TIMES = 12;
    //日转珠直径
    private float mViewWidth;
    /**
     * Frame counter for the current step. onDraw draws with times 0..12 as progress 0..1 and
     * resets it once it passes 12, so one step spans 13 frames.
     */
    private int times = 0;
    /**
     * Centre both rings turn about, also used by getOffset's quadrant test and by the touch
     * direction test.
     */
    private float mCenterX, mCenterY;

    private final Paint mPaint = new Paint();
    private final Paint mPaintLine = new Paint();
    private final int mInnerCount = 8;
    private final int mOuterCount = 12;
    private List<BeadPoint> mInnerBeads;
    private List<BeadPoint> mOuterBeads;
    /**
     * Targets for the current step, one per outer slot: each outer position turned by 12 degrees.
     * drawOuterBean moves bead i toward a neighbour's target, not its own.
     */
    private List<BeadPoint> mNextOuterBeads;
    /**
     * Drift added to the inner ring, scaled by progress; it is picked again at random for each
     * step.
     */
    private PointF mOffsetPoint;

    //日珠 直径
    private int mWidth;
    /**
     * Per-frame angle in radians, 1 degree; a full step turns INVALIDATE_TIMES of these, so 12
     * degrees. Its sign chooses drawCW or drawCCW and which neighbour serves as target.
     */
    private double mRotateBaseAngle = 1.0 * Math.PI / 180;
    //内圈角度即没个小珠之间的距离 45度
    private double mInnerAngleDelay;

    private OnBeadRotateListener mListener;
    /**
     * Touch points for the direction test in onTouchEvent; the previous point is replaced after
     * every move.
     */
    private final PointF mPreMovePointF = new PointF();
    private final PointF mCurMovePointF = new PointF();
    /**
     * Previous and current drawn centre of outer bead 0, updated each time slot 0 is drawn.
     */
    private PointF mPreBeanPoint;
    private PointF mCurBeanPoint;
    /**
     * Scaled and rotated bead bitmaps, keyed "count_index_width"; clearBitMap recycles them.
     */
    private final HashMap<String, Bitmap> mBitMapData = new HashMap<>();
    /**
     * Source image that getNianZhuBitMap scales and rotates for every slot.
     */
    private Bitmap mBitmap;

    public NianZhuRZRViewXX(Context context) {
        this(context, null);
    }

    public NianZhuRZRViewXX(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Every constructor leads here to load the bead image and set up both paints; drawing
        // reads mBitmap.
        Bitmap origin = BitmapFactory.decodeResource(getResources(), R.drawable.nianzhu_01);
        mBitmap = BitmapUtils.drawImageDropShadow(origin);
        mPaint.setAntiAlias(true);
        mPaint.setDither(true);
        mPaint.setStyle(Paint.Style.STROKE);

        mPaintLine.setColor(getResources().getColor(cn.drabevex.android.R.color.black));
        mPaintLine.setAntiAlias(true);
        mPaintLine.setDither(true);
        mPaintLine.setTextSize(40);
        mPaintLine.setStyle(Paint.Style.FILL_AND_STROKE);
        mPaintLine.setFakeBoldText(true);
    }

    public NianZhuRZRViewXX(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, width);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        mCenterX = getPivotX();
        // The pivot point, moved 10 px down, becomes the rotation centre.
        mCenterY = getPivotY() + 10;
        // Ring diameter is the width less 450 px. For example, 1080 gives 630, then getBeadWidth
        // gives 169 and the inner radius is 230.5.
        mViewWidth = getWidth()-450;
        mWidth = getBeadWidth(mViewWidth, mInnerCount);//里面的珠和外面的珠尺寸一样，没有断点
        mInnerAngleDelay = getAngle(mInnerCount);

        // Order matters: mWidth and mInnerAngleDelay must be set before the inner ring, the outer
        // ring is anchored on inner bead 0, and getOffset reads outer bead 0.
        mInnerBeads = getInnerBead();
        mOuterBeads = getOuterBead(mInnerBeads.get(0));

        mOffsetPoint = getOffset();
        mNextOuterBeads = getNextOuterBeads(mOuterBeads);


    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // A step is done once the frame at full progress has been drawn. The listener fires first,
        // then the stored outer ring turns the full 12 degrees onto the positions the targets
        // described. A new drift and new targets follow, and this frame draws at progress 0.
        if (times > INVALIDATE_TIMES) {
            if (mListener != null) {
                //执行完成
                mListener.rotate();
            }
            times = 0;

            rotateBeads(mOuterBeads, INVALIDATE_TIMES * mRotateBaseAngle);
            mOffsetPoint = getOffset();
            //更新数据
            mNextOuterBeads = getNextOuterBeads(mOuterBeads);
        }

        // Progress for this frame; for example, times 6 gives 0.5.
        double v =times / INVALIDATE_TIMES;
        if (mRotateBaseAngle > 0) {
            drawCW(canvas, v);
        } else {
            drawCCW(canvas, v);
        }
        times++;
    }

    /**
     * Draw order sets the layering: outer slots 0-7 go under the inner ring and slots 8-11 over
     * it. Slot 0 is drawn once more at the end, so it sits on top of everything.
     */
    private void drawCW(Canvas canvas, double progress) {
        for(int i=0;i<mOuterBeads.size()-4;i++){
            drawOuterBean(canvas, i, progress);
        }

        //画内圈8个
        for (int i = 0; i < mInnerBeads.size(); i++) {
            drawBean(canvas, mInnerBeads, i, false, mOffsetPoint, progress);
        }

        for(int i=8;i<=11;i++){
            drawOuterBean(canvas,i,progress);
        }
        drawOuterBean(canvas,0,progress);
    }

    /**
     * Reverse layering: outer slots 8-11 go below the inner ring and slots 0-7 above it.
     */
    private void drawCCW(Canvas canvas, double progress) {

        for(int i=8;i<=11;i++){
            drawOuterBean(canvas,i,progress);
        }
        //画内圈8个
        for (int i = 0; i < mInnerBeads.size(); i++) {
            drawBean(canvas, mInnerBeads, i, false, mOffsetPoint, progress);
        }

        for (int i=0;i<mOuterBeads.size()-4 ; i++) {
            drawOuterBean(canvas, i, progress);
        }
    }

    private void drawTest(Canvas canvas) {
        //画内圈8个
        for (int i = 0; i < mInnerBeads.size(); i++) {
            drawBean(canvas, mInnerBeads, i, false, new PointF(0, 0), 0);
        }
        //画外圈12个
        for (int i = 0; i < mOuterBeads.size(); i++) {
            drawOuterBean(canvas, i, 1);
        }
    }

    //随机偏移点
    private PointF getOffset() {
        int x;
        int y;
        if (mOuterBeads.get(0).getX() > mCenterX && mOuterBeads.get(0).getY() < mCenterY) {
            //右上
            x = -new Random().nextInt(15);
            y = new Random().nextInt(15);
        } else if (mOuterBeads.get(0).getX() > mCenterX && mOuterBeads.get(0).getY() > mCenterY) {
            //右下
            x = -new Random().nextInt(15);
            y = -new Random().nextInt(15);
        } else if (mOuterBeads.get(0).getX() < mCenterX && mOuterBeads.get(0).getY() < mCenterY) {
            //左上
            x = new Random().nextInt(15);
            y = new Random().nextInt(15);
        } else {
            //左下
            x = new Random().nextInt(15);
            y = -new Random().nextInt(15);
        }
        return new PointF(x, y);
    }

    //获取下次停留的地方
    private List<BeadPoint> getNextOuterBeads(List<BeadPoint> list) {
        List<BeadPoint> beadPoints = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            BeadPoint beadPoint = new BeadPoint(list.get(i).getX(), list.get(i).getY());
            rotateBead(beadPoint, INVALIDATE_TIMES * mRotateBaseAngle);
            beadPoints.add(beadPoint);
        }
        return beadPoints;
    }

    //自转的平滑处理
    private void drawOuterBean(Canvas canvas, int i, double progress) {
        BeadPoint beadPoint = mOuterBeads.get(i);
        BeadPoint nextPoint;
        if (mRotateBaseAngle > 0) {
            if (i == 0) {
                nextPoint = mNextOuterBeads.get(mNextOuterBeads.size() - 1);
            } else {
                nextPoint = mNextOuterBeads.get(i - 1);
            }
        } else {
            if (i == 11) {
                nextPoint = mNextOuterBeads.get(0);
            } else {
                nextPoint = mNextOuterBeads.get(i + 1);
            }
        }
        double cx = beadPoint.getX() + (nextPoint.getX() - beadPoint.getX()) * progress;
        double cy = beadPoint.getY() + (nextPoint.getY() - beadPoint.getY()) * progress;
        if (i == 0) {
            if (mCurBeanPoint == null) {
                mCurBeanPoint = new PointF((float) cx, (float) cy);
                mPreBeanPoint = new PointF((float) cx, (float) cy);
            } else {
                mPreBeanPoint.x = mCurBeanPoint.x;
                mPreBeanPoint.y = mCurBeanPoint.y;
                mCurBeanPoint.x = (float) cx;
                mCurBeanPoint.y = (float) cy;
            }

        }
        // Slot i of 12 gets the bitmap turned for that slot. The corner is offset by half the bead
        // width so that (cx,cy) is the bead's centre.
        Bitmap bitmap = getNianZhuBitMap(mBitmap, mWidth, i + 1, mOuterBeads.size());
        canvas.drawBitmap(bitmap, (float) (cx - mWidth / 2.0), (float) (cy - mWidth / 2.0), mPaint);
    }

    //绘制内圈珠子，带随机偏移
    private void drawBean(Canvas canvas, List<BeadPoint> list, int i, boolean needRotate, PointF offsetPointF, double progress) {
        BeadPoint beadPoint = list.get(i);
        if (needRotate) {
            rotateBead(list.get(i), mRotateBaseAngle);
        }

        Bitmap bitmap = getNianZhuBitMap(mBitmap, mWidth, i + 1, list.size());
        // The offset is scaled by progress, so the inner ring drifts up to 14 px over one step and
        // snaps back when the next step starts.
        canvas.drawBitmap(bitmap, (float) (beadPoint.getX() - mWidth / 2.0 + offsetPointF.x * progress), (float) (beadPoint.getY() - mWidth / 2.0 + offsetPointF.y * progress), mPaint);
    }

    //旋转一个球
    private void rotateBead(BeadPoint beadPoint, double delayAngle) {
        // Standard 2D rotation about the ring centre, applied to the point in place. Because y
        // points down, a positive angle turns it clockwise on screen; for example, (cx+r, cy)
        // turned 90 degrees lands at (cx, cy+r).
        double cx = beadPoint.getX();
        double cy = beadPoint.getY();
        beadPoint.setLocation(mCenterX + (cx - mCenterX) * Math.cos(delayAngle) - (cy - mCenterY) * Math.sin(delayAngle), mCenterY + (cx - mCenterX) * Math.sin(delayAngle) + (cy - mCenterY) * Math.cos(delayAngle));
    }

    //旋转一组球
    private void rotateBeads(List<BeadPoint> beads, double angle) {
        for (BeadPoint beadPoint : beads) {
            rotateBead(beadPoint, angle);
        }
    }

    //手动调整
    private void initOutBeadLocation(List<BeadPoint> list) {
        list.get(11).setLocation(list.get(11).getX() + .28f * mWidth, list.get(11).getY() - .18f * mWidth);
        list.get(10).setLocation(list.get(10).getX() + .36f * mWidth, list.get(10).getY() - .30f * mWidth);
        list.get(9).setLocation(list.get(9).getX() + .43f * mWidth, list.get(9).getY() - .45f * mWidth);
        list.get(8).setLocation(list.get(8).getX() + .60f * mWidth, list.get(8).getY() - .60f * mWidth);
        list.get(7).setLocation(list.get(7).getX() + .50f * mWidth, list.get(7).getY() - .76f * mWidth);
        list.get(6).setLocation(list.get(6).getX() + .32f * mWidth, list.get(6).getY() - .82f * mWidth);
        list.get(5).setLocation(list.get(5).getX() + .17f * mWidth, list.get(5).getY() - .76f * mWidth);
        list.get(4).setLocation(list.get(4).getX() + .09f * mWidth, list.get(4).getY() - .64f * mWidth);
        list.get(3).setLocation(list.get(3).getX() + .13f * mWidth, list.get(3).getY() - .45f * mWidth);
        list.get(2).setLocation(list.get(2).getX() + .06f * mWidth, list.get(2).getY() - .34f * mWidth);
        list.get(1).setLocation(list.get(1).getX() + .04f * mWidth, list.get(1).getY() - .18f * mWidth);
        list.get(0).setLocation(list.get(0).getX() + .14f * mWidth, list.get(0).getY() - .10f * mWidth);
    }

    //外圈点，按位置缩小半径
    private List<BeadPoint> getOuterBead1(BeadPoint bead) {
        List<BeadPoint> beads = new ArrayList<>();
        double angle = getAngle(mOuterCount);
        double r = getRadius(mViewWidth + mWidth * 2, mWidth);
        double cx = bead.getX() - r * Math.sin(angle);
        double cy = bead.getY() + r * Math.cos(angle);
        LogUtils.e("" + angle * 180 / Math.PI);
        double delay = angle;
        for (int i = 1; i <= mOuterCount; i++) {
            if (i == 2 || i == 10) {
                r = getRadius(mViewWidth + mWidth * 2, mWidth) - 80;
            } else if (i == 3 || i == 9) {
                r = getRadius(mViewWidth + mWidth * 2, mWidth) - 60;
            } else if (i == 4 || i == 7) {
                r = getRadius(mViewWidth + mWidth * 2, mWidth) - 40;
            } else if (i == 5 || i == 6) {
                r = getRadius(mViewWidth + mWidth * 2, mWidth) - 20;
            } else {
                r = getRadius(mViewWidth + mWidth * 2, mWidth);
            }
            beads.add(new BeadPoint(cx + r * Math.sin(delay), cy - r * Math.cos(delay)));
            delay += angle;
        }
        return beads;
    }

    //获取外圈的 12 个点
    private List<BeadPoint> getOuterBead(BeadPoint bead) {
        List<BeadPoint> beads = new ArrayList<>();
        //外圈角度 30度
        double angle = getAngle(mOuterCount);
        double r = getRadius(mViewWidth + mWidth * 2, mWidth);

        double cx = bead.getX() - r * Math.sin(angle);
        double cy = bead.getY() + r * Math.cos(angle);
        double delay = angle;
        for (int i = 1; i <= mOuterCount; i++) {
            beads.add(new BeadPoint(cx + r * Math.sin(delay), cy - r * Math.cos(delay)));
            delay += angle;
        }
        initOutBeadLocation(beads);
        return beads;
    }

    //获取中心位置的 8 个点
    private List<BeadPoint> getInnerBead() {
        List<BeadPoint> beads = new ArrayList<>();
        //内圈半径
        double r = getRadius(mViewWidth, mWidth);
        double delay = mInnerAngleDelay / 2;
        for (int i = 1; i <= mInnerCount; i++) {
            double x = mCenterX + r * Math.sin(delay);
            //计算坐标映射到view坐标系的Y值。用中心点的 y 坐标 - 半径（屏幕左上角一一view的坐标）
            double y = mCenterY - r * Math.cos(delay);
            //矫正
            if (i == 1) {
                x += 2;
            }

            beads.add(new BeadPoint(x, y));
            delay += mInnerAngleDelay;
        }
        LogUtils.e(beads.toString());
        return beads;
    }

    //画参考用的线
    private void drawCircleLine(Canvas canvas) {
        mPaintLine.setStrokeWidth(DimenUtils.dp2px(getContext(), 5f));
        canvas.drawCircle(getMeasuredWidth() / 2f, getMeasuredHeight() / 2f, ((float) getWidth() - mWidth) / 2f, mPaintLine);
    }

    //获取单个小珠直径 sin(PI/8)R/(sin(PI/8)+1)
    private int getBeadWidth(double outWidth, int count) {
        double sinChord = 2 * outWidth * Math.sin(Math.PI / count) / 2;
        double chord = sinChord / (1 + Math.sin(Math.PI / count));
        return (int) chord - 5;
    }

    @Override
    public void up() {
        mRotateBaseAngle = 1.0 * Math.PI / 180;
        invalidate();
    }

    @Override
    public void down() {
        mRotateBaseAngle = 1.0 * Math.PI / 180;
        invalidate();
    }

    @Override
    public void setCount(int count) {

    }

    @Override
    public void setIcon(int iconRes) {
        // Unlike the constructors, no drop shadow is added here. The cache is cleared
        // after the swap, so no bitmap built from the old icon is drawn again.
        mBitmap = BitmapFactory.decodeResource(getResources(),iconRes);
        clearBitMap();
        invalidate();
    }

    /**
     * Scales the icon to width×width and turns it by 90 degrees plus i slots of 360/count about
     * the icon centre; for example, slot 3 of 12 turns 180 degrees. Callers pass index+1, so slot
     * 0 gets one slot of turn. The filtered bitmap that is built is stored in the cache and
     * returned.
     */
    public Bitmap getNianZhuBitMap(Bitmap icon, int width, int i, int count) {
        // The key ignores the icon, so a cached bitmap stays in use until clearBitMap runs; a
        // new width after a relayout builds new ones.
        String key = count + "_" + i + "_" + width;
        if (mBitMapData.containsKey(key)) {
            return mBitMapData.get(key);
        }
        int w = icon.getWidth();
        int h = icon.getHeight();
        Matrix matrix = new Matrix();
        float scaleWidth = ((float) width) / w;
        float scaleHeight = ((float) width) / h;
        matrix.postScale(scaleWidth, scaleHeight);
        LogUtils.e("" + ((float) getAngle(count) * i + 90f) * (180 / Math.PI));
        // 按珠子位置旋转
        matrix.postRotate((float) Math.toDegrees(getAngle(count) * (i)) + 90, (float) w / 2, (float) h / 2);
        Bitmap resizedBitmap = Bitmap.createBitmap(icon, 0, 0, w, h, matrix, true);
        mBitMapData.put(key, resizedBitmap);
        return mBitMapData.get(key);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mPreMovePointF.set(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                mCurMovePointF.set(event.getX(), event.getY());

                PointF preVector = new PointF(mPreMovePointF.x - mCenterX, mPreMovePointF.y - mCenterY);
                PointF curVector = new PointF(mCurMovePointF.x - mCenterX, mCurMovePointF.y - mCenterY);
                // z component of the cross product of the old and new touch vectors. With y down,
                // a positive value means the finger moved clockwise on screen; for example, going
                // from (cx+100, cy) to (cx+100, cy+10) gives 1000. Zero, as for a move straight
                // along a radius, takes the up branch.
                float cross = (preVector.x * curVector.y - preVector.y * curVector.x);
                if(cross<0){
                    //逆时针
                    LogUtils.e("逆时针");
                    down();
                }else {
                    //顺时针
                    LogUtils.e("顺时针");
                    up();
                }
                // Each move is compared with the last move, not with the down point, so the
                // direction can change within one gesture.
                mPreMovePointF.set(mCurMovePointF);
                break;
            case MotionEvent.ACTION_UP:
                break;
        }
        // Consuming every action keeps the gesture's move events coming to this view.
        return true;
    }

    public void setListener(OnBeadRotateListener listener) {
        this.mListener = listener;
    }

    /**
     * Recycles each cached bitmap and then empties the map, so bitmaps returned earlier must not
     * be drawn again.
     */
    private void clearBitMap() {
        Iterator<Bitmap> it = mBitMapData.values().iterator();
        while (it.hasNext()) {
            Bitmap item = it.next();
            if (item != null) {
                item.recycle();
            }
        }
        mBitMapData.clear();
    }

    /**
     * Called from onDraw once per finished step, before the outer ring advances; the empty default
     * lets implementers ignore it.
     */
    public interface OnBeadRotateListener {
        //旋转完成
        default void rotate() {
        }
    }

    /**
     * Angle between neighbouring slots in radians: π/4 for 8, π/6 for 12.
     */
    private double getAngle(int count) {
        return 2 * Math.PI / count;
    }

    /**
     * Radius of the bead centres when beads of diameter beadWidth fit inside diameter outWidth. For
     * outWidth = 630 and beadWidth = 169 this gives 230.5.
     */
    private double getRadius(double outWidth, double beadWidth) {
        return outWidth / 2 - beadWidth / 2;
    }
}
