/*
 * Draws a ring of nine bead images faked in 3D and animates it one slot forward or back. onLayout
 * sizes the beads from the view width and builds fixed slot positions, each with its own scale to
 * suggest depth. onDraw interpolates every bead from its slot toward the next one over
 * INVALIDATE_TIMES frames, calling invalidate() each frame until the count runs out. up() and
 * down() pick the direction and restart the frame counter. Scaled bitmaps are cached by size, and
 * the cache is recycled whenever the icon or bead count changes.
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
import cn.drabevex.nianzhu.util.BitmapUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NianZhu3DView extends View implements NianZhuView{
    private static final int MODE_UP = 1;
    private static final int MODE_DOWN = 2;

    /**
     * Number of frames in one animation; each frame moves beads 1/12 of the way between slots.
     */
    private static final int INVALIDATE_TIMES = 12;

    private float mCenterX, mCenterY, mViewWidth;
    private List<BeadPoint> mInnerBeads;
    private double mInnerAngleDelay;
    private Bitmap mBitmap;
    /**
     * mWidth is the unscaled bead size in pixels; times counts frames of the current animation.
     */
    private int mWidth, times = 0;
    private final Paint mPaint = new Paint();
    private final Paint mPaintLine = new Paint();
    private int mode = MODE_DOWN;
    private final int mInnerCount = 9;

    /**
     * Resized bead bitmaps keyed by the string form of their pixel size, so beads of equal size
     * share one bitmap.
     */
    private final HashMap<String, Bitmap> mBitMapData = new HashMap<>();
    private boolean isAniming = false;
    /**
     * Extra bead width set by setCount; kept here so later layouts still add it.
     */
    private int tempWidth = 0;

    public NianZhu3DView(Context context) {
        this(context, null);
    }

    public NianZhu3DView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.nianzhu_01);
        // Only the bitmap loaded here gets the drop shadow; setIcon replaces it with a plain
        // decode.
        mBitmap = BitmapUtils.drawImageDropShadow(mBitmap);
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

    public NianZhu3DView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        mCenterX = this.getPivotX();
        // Pivot is the view centre unless a pivot was set; the ring sits 10 px lower than that.
        mCenterY = this.getPivotY() + 10;
        mViewWidth = this.getWidth();
        mWidth = tempWidth + this.getBeadWidth(mViewWidth, mInnerCount);
        mInnerAngleDelay = this.getAngle(mInnerCount);
        mInnerBeads = getInnerBead();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // While animating, percent runs 0, 1/12, … 11/12 for up; down reverses it to 1, 11/12, …
        // 1/12.
        if (times < INVALIDATE_TIMES && isAniming) {
            float percent = (float) times / INVALIDATE_TIMES;
            if (mode == MODE_DOWN) {
                percent = 1 - percent;
            }
            this.drawPercent(canvas, percent);
            times++;
            invalidate();
        } else {
            // The rest state is percent 1, where each bead sits on the next slot. Every bead uses
            // the same bitmap, so percent 0 and 1 fill the same slots and the end of either
            // animation shows no jump.
            this.drawPercent(canvas, 1);
            isAniming = false;
        }
    }

    // Drawn from the far (small) beads to the near (large) ones so nearer beads overlap
    private void drawPercent(Canvas canvas, float percent) {
        // Order matters: indices 0 and 1 (scale 0.52) are drawn first and 5 (scale 1.05) last, so
        // larger, nearer beads cover smaller ones.
        this.drawBead(canvas, mInnerBeads, 1, false, percent);
        this.drawBead(canvas, mInnerBeads, 0, false, percent);
        this.drawBead(canvas, mInnerBeads, 2, false, percent);
        this.drawBead(canvas, mInnerBeads, 8, false, percent);
        this.drawBead(canvas, mInnerBeads, 3, false, percent);
        this.drawBead(canvas, mInnerBeads, 7, false, percent);
        this.drawBead(canvas, mInnerBeads, 4, false, percent);
        this.drawBead(canvas, mInnerBeads, 6, false, percent);
        this.drawBead(canvas, mInnerBeads, 5, false, percent);
    }

    /**
     * Linearly interpolates size and centre between this slot and the following one, then draws
     * the bitmap centred on that point.
     */
    private void drawBead(Canvas canvas, List<BeadPoint> list, int index, boolean needRotate, double percent) {
        BeadPoint point = list.get(index);
        BeadPoint nextPoint = null;
        // The last slot wraps to slot 0, so the ring is closed.
        if (index == list.size() - 1) {
            nextPoint = list.get(0);
        }
        else {
            nextPoint = list.get(index + 1);
        }
        // Example: scales 0.85 and 0.95, mWidth 200, percent 0.5 give 170 + (190 − 170) × 0.5 =
        // 180 px.
        double size = point.getScale() * mWidth + (nextPoint.getScale() * mWidth - point.getScale() * mWidth) * percent;
        double x = point.getX() + (nextPoint.getX() - point.getX()) * percent;
        double y = point.getY() + (nextPoint.getY() - point.getY()) * percent;
        Bitmap bitMap = this.getNianZhuBitMap(mBitmap, size);
        canvas.drawBitmap(bitMap, (float) (x - size / 2), (float) (y - size / 2), mPaint);
    }

    private void rotateBead(BeadPoint point, double angle) {
        double tempX = point.getX();
        double tempY = point.getY();
        double x = mCenterX + (tempX - mCenterX) * Math.cos(angle) - (tempY - mCenterY) * Math.sin(angle);
        double y = mCenterY + (tempX - mCenterX) * Math.sin(angle) + (tempY - mCenterY) * Math.cos(angle);
        point.setLocation(x, y);
    }

    private void rotateBeads(List<BeadPoint> pointList, double rotateAngle) {
        for (BeadPoint point : pointList) {
            rotateBead(point, rotateAngle);
        }
    }

    /**
     * Places nine points evenly on a circle of radius (viewWidth − mWidth) / 2, then hands them to
     * initInnerBeads for the depth adjustments.
     */
    private List<BeadPoint> getInnerBead() {
        List<BeadPoint> beadList = new ArrayList<>();
        double radius = this.getRadius(mViewWidth, mWidth);
        // Starts two steps (80° for nine beads) clockwise from the top, measured with sin for x
        // and −cos for y.
        double angle = mInnerAngleDelay * 2;
        for (int i = 1; i <= mInnerCount; i++) {
            double x = mCenterX + Math.sin(angle) * radius;
            double y = mCenterY - Math.cos(angle) * radius;
            if (i == 1) {
                x += 2;
            }
            beadList.add(new BeadPoint(x, y));
            angle += mInnerAngleDelay;
        }
        this.initInnerBeads(beadList);
        return beadList;
    }

    /**
     * Gives each slot a depth scale and a hand-tuned offset in units of mWidth, flattening the
     * circle into a tilted ellipse. Indices 0 and 1 get the smallest scale and index 5 the
     * largest.
     */
    private void initInnerBeads(List<BeadPoint> innerBeads) {
        innerBeads.get(1).setScale(0.52F);
        innerBeads.get(1).setX(innerBeads.get(1).getX() - mWidth  *  0.96F);
        innerBeads.get(1).setY(innerBeads.get(1).getY() - mWidth  *  0.28F);

        innerBeads.get(2).setScale(0.65F);
        innerBeads.get(2).setX(innerBeads.get(2).getX() - mWidth * 0.33F);
        innerBeads.get(2).setY(innerBeads.get(2).getY() - mWidth  *  0.18F);

        innerBeads.get(3).setScale(0.85F);
        innerBeads.get(3).setX(innerBeads.get(3).getX() + mWidth * 0.45F);
        innerBeads.get(3).setY(innerBeads.get(3).getY() + mWidth * 0.04F);

        innerBeads.get(4).setScale(0.95F);
        innerBeads.get(4).setX(innerBeads.get(4).getX() + mWidth * 1.02F);
        innerBeads.get(4).setY(innerBeads.get(4).getY() + mWidth * 0.22F);

        innerBeads.get(5).setScale(1.05F);
        innerBeads.get(5).setX(innerBeads.get(5).getX() + mWidth * 1.12F);
        innerBeads.get(5).setY(innerBeads.get(5).getY() + mWidth * 0.32F);

        innerBeads.get(6).setScale(0.95F);
        innerBeads.get(6).setX(innerBeads.get(6).getX() + mWidth * 0.68F);
        innerBeads.get(6).setY(innerBeads.get(6).getY() + mWidth * 0.22F);

        innerBeads.get(7).setScale(0.85F);
        innerBeads.get(7).setX(innerBeads.get(7).getX() - mWidth * 0.1F);
        innerBeads.get(7).setY(innerBeads.get(7).getY() + mWidth * 0.08F);

        innerBeads.get(8).setScale(0.65F);
        innerBeads.get(8).setX(innerBeads.get(8).getX() - mWidth * 0.84F);
        innerBeads.get(8).setY(innerBeads.get(8).getY() - mWidth * 0.1F);

        innerBeads.get(0).setScale(0.52F);
        innerBeads.get(0).setX(innerBeads.get(0).getX() - mWidth  *  1.18F);
        innerBeads.get(0).setY(innerBeads.get(0).getY() - mWidth  *  0.20F);

        // Shifts the whole ring right by a tenth of a bead width.
        for (BeadPoint point : innerBeads) {
            point.setX(point.getX() + mWidth * 0.1F);
        }
    }

    private void drawCircleLine(Canvas canvas) {
        mPaintLine.setStrokeWidth(DimenUtils.dp2px(getContext(), 5.0F));
        canvas.drawCircle(this.getMeasuredWidth() / 2F, this.getMeasuredHeight() / 2F, (this.getWidth() - mWidth / 1F) / 2, mPaintLine);
    }

    /**
     * Fits count beads of diameter d around a ring inside viewWidth: adjacent centres on radius (W
     * − d)/2 are 2R·sin(π/n) apart, and setting that equal to d gives d = W·s/(1+s). Example: n =
     * 9, W = 1000 gives s ≈ 0.342, d ≈ 254, then minus 5 = 249.
     */
    private int getBeadWidth(double viewWidth, int count) {
        double x = Math.sin(Math.PI / count);
        return (int) (viewWidth * x / (x + 1)) - 5;
    }

    /**
     * Resetting times restarts the frame loop in onDraw; invalidate() triggers the first frame.
     */
    public void up() {
        mode = MODE_UP;
        isAniming = true;
        times = 0;
        invalidate();
    }

    public void down() {
        mode = MODE_DOWN;
        isAniming = true;
        times = 0;
        invalidate();
    }

    /**
     * Dropping the cache forces beads to be rescaled from the new bitmap on the next draw.
     */
    public void setIcon(int resId) {
        mBitmap = BitmapFactory.decodeResource(this.getResources(), resId);
        this.clearBitMap();
        invalidate();
    }

    public void setCount(int num) {
        // Integer division: num = 27 gives (24/2 − 2) × 10 = 100 extra pixels; num = 9 gives 10.
        tempWidth = ((num - 3) / 2 - 2) *  10;
        mWidth = tempWidth + this.getBeadWidth(mViewWidth, mInnerCount);
        this.clearBitMap();
        invalidate();
    }

    /**
     * Scales the source to a width × width square on first request for that size and returns the
     * cached copy afterwards.
     */
    public Bitmap getNianZhuBitMap(Bitmap bitmap, double width) {
        String key = width + "";
        if (mBitMapData.containsKey(key)) {
            return mBitMapData.get(key);
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        Matrix matrix = new Matrix();
        matrix.postScale((float) width / w, (float) width / h);
        Bitmap resizeBmp = Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, true);
        mBitMapData.put(key, resizeBmp);
        return mBitMapData.get(key);
    }

    /**
     * Recycles every cached bitmap before clearing, so none of them may be drawn again.
     */
    private void clearBitMap() {
        for (Bitmap bmp : mBitMapData.values()) {
            if (bmp != null) {
                bmp.recycle();
            }
        }
        mBitMapData.clear();
    }

    private double getAngle(int num) {
        return Math.PI * 2 / num;
    }

    /**
     * Distance from the view centre to a bead centre when the bead touches the outer edge.
     */
    private double getRadius(double outWidth, double innerWidth) {
        return outWidth / 2 - innerWidth / 2;
    }
}
