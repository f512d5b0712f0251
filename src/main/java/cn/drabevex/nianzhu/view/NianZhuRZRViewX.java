/*
 * Draws mCount copies of a bead bitmap evenly around a circle in a square view. Each bead is
 * scaled to a width at which neighbours just touch and is rotated to face its angle. up() and
 * down() both reset a frame counter and start a 50-frame animation. During it, onDraw keeps
 * invalidating itself and moves every bead from the next slot back to its own. setIcon and
 * setCount swap the bitmap or bead number and redraw.
 */
package cn.drabevex.nianzhu.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import cn.drabevex.easyandroid.util.res.DimenUtils;
import cn.drabevex.nianzhu.R;

public class NianZhuRZRViewX extends View implements NianZhuView {
    /**
     * 控制刷新的次数
     */
    private static final int INVALIDATE_TIMES = 50;
    /**
     * Recomputed on every draw from the current width and count.
     */
    private int mWidth;    //珠子宽度
    private int times = 0;   //记录次数
    private final Paint mPaint = new Paint();
    private final Paint mPaintLine = new Paint();
    private Bitmap mBitmap;
    private boolean isAniming = false;
    /**
     * Drives the bead size, the spacing angle and each bead's rotation.
     */
    private int mCount = 13;

    public NianZhuRZRViewX(Context context) {
        this(context, null);
    }

    public NianZhuRZRViewX(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.nianzhu_01);
        mPaint.setAntiAlias(true); // 去锯齿
        mPaint.setDither(true); // 防抖动
        mPaint.setStyle(Paint.Style.STROKE);//设置画笔风格

        mPaintLine.setColor(getResources().getColor(R.color.nianzhu_line));
        mPaintLine.setAntiAlias(true); // 去锯齿
        mPaintLine.setDither(true);
        mPaintLine.setStyle(Paint.Style.STROKE);//设置画笔风格
    }

    public NianZhuRZRViewX(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //将宽高设置一样
        int measureWidth = MeasureSpec.getSize(widthMeasureSpec);
        // Height is forced to the width spec's size, whatever height was requested.
        setMeasuredDimension(measureWidth, measureWidth);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Example: a 1080px-wide view leaves 480; with 13 beads the width is 92 and the radius 240
        // - 46 = 194.
        double viewWidth = getWidth() - 600;
        mWidth = getBeadWidth(viewWidth, mCount);
        //每个珠子的扇形角度
        double angle = getAngle();
        //半径
        double r = getRadius(viewWidth, mWidth);
        //初始x
        double x = getPivotX();
        //初始y
        double y = getPivotY() + 10;
        // After execute(), frames with times 0 to 49 take the animated branch; at 50 the static
        // branch draws once and clears isAniming, which ends the redraw loop.
        if (times >= INVALIDATE_TIMES || !isAniming) {
            //不需要动画情况下直接绘制
            double newAngle = angle;
            for (int i = 1; i <= mCount; i++) {
                Bitmap newBitmap = getNianZhuBitMap(mBitmap, mWidth, i);
                double newX = x + Math.sin(newAngle) * r;
                double newY = y - Math.cos(newAngle) * r;
                // A rotated bitmap has larger bounds than the bead, so centring uses the new
                // bitmap's size rather than mWidth.
                double newBitmapX = newX - newBitmap.getWidth() / 2f;
                double newBitmapY = newY - newBitmap.getHeight() / 2f;
                if (i <= mCount) {
                    canvas.drawBitmap(newBitmap, (float) newBitmapX, (float) newBitmapY, mPaint);
                } else {
                    canvas.drawBitmap(newBitmap, (float) newBitmapX - 90f, (float) newBitmapY, mPaint);
                }
                newAngle += angle;
            }
            isAniming = false;
        } else {
            double newAngle = angle;
            // times 0 gives scale 1, so a bead starts at the next slot; times 25 gives 0.5,
            // halfway; scale nears 0 as the bead reaches its own slot.
            float scale = 1f - (times * 1f / INVALIDATE_TIMES);
            for (int i = 1; i <= mCount; i++) {
                Bitmap newBitmap = getNianZhuBitMap(mBitmap, mWidth, i);

                double newX1 = x + Math.sin(newAngle) * r;
                double newY1 = y - Math.cos(newAngle) * r;
                double newBitmapX1 = newX1 - newBitmap.getWidth() / 2f;
                double newBitmapY1 = newY1 - newBitmap.getHeight() / 2f;

                newAngle += angle;
                double newX2 = x + Math.sin(newAngle) * r;
                double newY2 = y - Math.cos(newAngle) * r;
                double newBitmapX2 = newX2 - newBitmap.getWidth() / 2f;
                double newBitmapY2 = newY2 - newBitmap.getHeight() / 2f;

                canvas.drawBitmap(newBitmap,
                        (float) (newBitmapX1 + (newBitmapX2 - newBitmapX1) * scale),
                        (float) (newBitmapY1 + (newBitmapY2 - newBitmapY1) * scale),
                        mPaint);
            }
            times++;
            // Redraws itself once per frame until times reaches INVALIDATE_TIMES.
            invalidate();
        }
    }

    private void drawCircleLine(Canvas canvas) {
        mPaintLine.setStrokeWidth(DimenUtils.dp2px(getContext(), 5));
        canvas.drawCircle(getMeasuredWidth() / 2f, getMeasuredHeight() / 2f, ((float) getWidth() - mWidth) / 2f, mPaintLine);
    }

    /**
     * 获取每个珠子的扇形角度
     */
    private double getAngle() {
        // 13 beads give 2π/13 ≈ 0.483 rad, about 27.7° per bead.
        return Math.PI * 2 / mCount;
    }

    /**
     * 获取珠子宽度
     *
     * @param viewWidth
     * @param count
     */
    private int getBeadWidth(double viewWidth, int count) {
        // Solving w = (W - w)·sin(π/n) for the chord between adjacent centres gives this formula,
        // so neighbouring beads just touch.
        double ratio = Math.sin(Math.PI / count);
        return (int) (viewWidth * ratio / (1 + ratio));
    }


    @Override
    public void up() {
        execute();
    }

    @Override
    public void down() {
        execute();
    }

    @Override
    public void setIcon(int resId) {
        mBitmap = BitmapFactory.decodeResource(getResources(), resId);
        invalidate();
    }

    @Override
    public void setCount(int count) {
        this.mCount = count;
        invalidate();
    }

    private void execute() {
        times = 0;
        isAniming = true;
        invalidate();
    }

    /**
     * 缩放并旋转珠子图片
     */
    public Bitmap getNianZhuBitMap(Bitmap bitmap, int newWidth, int position) {
        // 得到图片的宽、高
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // 设置想要的大小
        int newHeight = newWidth;
        // 计算缩放比例
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
        // 取得想要缩放的matrix参数
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        // Adds a quarter turn to the slot angle, so each bead turns with its place on the ring; a
        // new bitmap is built per bead on every draw.
        matrix.postRotate((float) Math.toDegrees(getAngle() * position) + 90, width / 2f, height / 2f);
        // 得到新的图片
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
    }

    private double getRadius(double viewWidth, double beadWidth) {
        // Keeps whole beads inside viewWidth by pulling the centres in by half a bead.
        return viewWidth / 2 - beadWidth / 2;
    }
}
