/*
 * Draws a flat ring of bead images around a circular line and rotates the ring by one bead slot
 * per up() or down(). The view is forced square, and onLayout derives bead size, angular step and
 * start positions from its width minus a 50 px margin. onDraw moves each bead point a fixed angle
 * per frame for INVALIDATE_TIMES frames, so the points themselves change between draws. Each
 * bead's bitmap is scaled and turned to face along the ring, then cached by list position until
 * the icon or count changes.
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
import cn.drabevex.nianzhu.entitiy.BeadPoint;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NianZhuCircleView extends View implements NianZhuView{
    private float mCenterX, mCenterY, mAngleDelay;
    private List<BeadPoint> mBeadList;
    private Bitmap mBitmap;
    /**
     * times counts frames drawn since the last up(), down() or construction; onDraw keeps
     * invalidating until it reaches INVALIDATE_TIMES.
     */
    private int mWidth, times = 0;

    private boolean isAniming = false;
    private final Paint mPaint = new Paint();
    private final Paint mPaintLine = new Paint();
    private int mCount = 8;
    /**
     * Per-frame rotation in radians; up() and down() overwrite it with ∓mAngleDelay /
     * INVALIDATE_TIMES.
     */
    private double mRotateBaseAngle = mAngleDelay / INVALIDATE_TIMES;
    private static final int INVALIDATE_TIMES = 12;
    private final HashMap<Integer, Bitmap> mBitMapData = new HashMap<>();

    public NianZhuCircleView(Context context) {
        this(context, null);
    }

    public NianZhuCircleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.nianzhu_01);
        mPaint.setAntiAlias(true);
        mPaint.setDither(true);
        mPaint.setStyle(Paint.Style.STROKE);

        mPaintLine.setColor(getResources().getColor(R.color.nianzhu_line));
        mPaintLine.setAntiAlias(true);
        mPaintLine.setDither(true);
        mPaintLine.setStyle(Paint.Style.STROKE);
    }

    public NianZhuCircleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int w = MeasureSpec.getSize(widthMeasureSpec);
        // Height is set equal to the measured width, so the ring always fits a square.
        this.setMeasuredDimension(w, w);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        mAngleDelay = getAngle(mCount);
        // 50 px of the width is kept as margin; the same margin appears in getInitBeads, setCount
        // and drawCircleLine.
        mWidth = getBeadWidth(this.getWidth() - 50, mCount);
        mCenterX = this.getPivotX();
        mCenterY = this.getPivotY();
        mBeadList = this.getInitBeads();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawCircleLine(canvas);
        for (int i = 0; i < mBeadList.size(); i++) {
            BeadPoint point = mBeadList.get(i);
            // Rotation is applied to the stored point, so it accumulates: 12 frames ×
            // mAngleDelay/12 moves each bead exactly one slot. Example: 8 beads gives a 45° step
            // and 3.75° per frame.
            if (isAniming && times < INVALIDATE_TIMES) {
                rotateBead(point, mRotateBaseAngle);
            }
            // The key is the list position, so each bead keeps its own orientation while it moves.
            Bitmap bitmap = getNianZhuBitMap(mBitmap, mWidth, i + 1);
            float x = (float) (point.getX() - mWidth / 2F);
            float y = (float) (point.getY() - mWidth / 2F);
            canvas.drawBitmap(bitmap, x, y, mPaint);
        }
        times++;
        if (times < INVALIDATE_TIMES) {
            invalidate();
        } else {
            isAniming = false;
        }
    }


    /**
     * Standard rotation about the centre; because screen y points down, a positive angle turns
     * clockwise on screen.
     */
    private void rotateBead(BeadPoint point, double angle) {
        double x = mCenterX + (point.getX() - mCenterX) * Math.cos(angle) - (point.getY() - mCenterY) * Math.sin(angle);
        double y = mCenterY + (point.getX() - mCenterX) * Math.sin(angle) + (point.getY() - mCenterY) * Math.cos(angle);
        point.setLocation(x, y);
    }

    private void drawCircleLine(Canvas canvas) {
        mPaintLine.setStrokeWidth(DimenUtils.dp2px(getContext(), 5.0F));
        // Radius (W − 50 − mWidth)/2 matches getRadius, so the line passes through every bead
        // centre.
        canvas.drawCircle(this.getMeasuredWidth() / 2F, this.getMeasuredHeight() / 2F, (this.getWidth() - 50 - mWidth / 1F) / 2, mPaintLine);
    }

    /**
     * Diameter that lets count beads touch around the ring: d = W·s/(1+s) with s = sin(π/count).
     * Example: 8 beads, W − 50 = 1000 gives s ≈ 0.383 and d = 276.
     */
    private int getBeadWidth(double viewWidth, int count) {
        double x = Math.sin(Math.PI / count);
        return (int) (viewWidth * x / (x + 1));
    }

    private List<BeadPoint> getInitBeads() {
        List<BeadPoint> beadList = new ArrayList<>();
        double radius = this.getRadius(this.getWidth() - 50, mWidth);
        // Starts half a step clockwise from the top, so no bead sits exactly at the top.
        double angle = mAngleDelay / 2;
        for (int i = 1; i <= mCount; i++) {
            double x = mCenterX + Math.sin(angle) * radius;
            double y = mCenterY - Math.cos(angle) * radius;
            beadList.add(new BeadPoint(x, y));
            angle += mAngleDelay;
        }
        return beadList;
    }

    public void up() {
        times = 0;
        isAniming = true;
        // Negative angle turns the ring counter-clockwise on screen; down() uses the positive
        // angle for clockwise.
        mRotateBaseAngle = -1 * mAngleDelay / INVALIDATE_TIMES;
        invalidate();
    }

    public void down() {
        times = 0;
        isAniming = true;
        mRotateBaseAngle = mAngleDelay / INVALIDATE_TIMES;
        invalidate();
    }

    public void setIcon(int resId) {
        mBitmap = BitmapFactory.decodeResource(this.getResources(), resId);
        this.clearBitMap();
        invalidate();
    }

    /**
     * Recomputes size and step, then rebuilds the points from their start positions, discarding
     * any rotation made so far.
     */
    public void setCount(int num) {
        mCount = num;
        mAngleDelay = getAngle(mCount);
        mWidth = getBeadWidth(this.getWidth() - 50, mCount);
        mBeadList = this.getInitBeads();
        this.clearBitMap();
        invalidate();
    }

    private void clearBitMap() {
        for (Bitmap bmp : mBitMapData.values()) {
            if (bmp != null) {
                bmp.recycle();
            }
        }
        mBitMapData.clear();
    }

    public Bitmap getNianZhuBitMap(Bitmap bitmap, int width, int index) {
        if (mBitMapData.containsKey(index)) {
            return mBitMapData.get(index);
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        Matrix matrix = new Matrix();
        matrix.postScale((float) width / w, (float) width / h);
        // Rotates the bitmap 90° plus index steps. Example: 8 beads, index 1 gives 90 + 45 = 135°.
        matrix.postRotate(90 + (float) Math.toDegrees(mAngleDelay * index), w / 2F, h / 2F);
        Bitmap resizeBmp = Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, true);
        mBitMapData.put(index, resizeBmp);
        return mBitMapData.get(index);
    }

    private float getAngle(int num) {
        return (float) (Math.PI * 2 / num);
    }

    /**
     * Distance from the centre to a bead centre when the bead touches the outer edge.
     */
    private float getRadius(float outWidth, float innerWidth) {
        return outWidth / 2 - innerWidth / 2;
    }
}
