/*
 * Draws a ring of bead bitmaps in a square view, then a second ring one bead width further out
 * with a serial number on each bead. On each onDraw, getInnerBead sizes the beads so that mCount
 * of them touch around a circle, places them by angle and stores the bead size in mWidth.
 * getOuterBead then takes those same BeadBean objects, reorders them, pushes each one outward by
 * mWidth and gives it the second bitmap. getNianZhuBitMap scales and turns every bitmap to face
 * along the ring. setIcon and setCount change these inputs and ask for a redraw.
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

import cn.drabevex.easyandroid.util.LogUtils;
import cn.drabevex.easyandroid.util.res.DimenUtils;
import cn.drabevex.nianzhu.R;

import java.util.ArrayList;
import java.util.List;

public class NianZhuRZRView extends View implements NianZhuView {
    private final Paint mPaint = new Paint();
    private final Paint mPaintLine = new Paint();
    /**
     * Number of beads in the ring; it must be above zero, since getAngle divides by it and
     * getBeadWidth divides pi by it.
     */
    private int mCount = 10;
    /**
     * Inner-ring bead image; setIcon replaces it.
     */
    private Bitmap mBitmap;
    /**
     * Outer-ring bead image, used by getOuterBead.
     */
    private Bitmap mBitmapTest;

    public NianZhuRZRView(Context context) {
        this(context, null);
    }

    /**
     * Every constructor leads here to load the bead bitmaps and set up the paints.
     * getNianZhuBitMap reads mBitmap and mBitmapTest, so drawing needs both to be non-null.
     */
    public NianZhuRZRView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.nianzhu_01);
        mBitmapTest = BitmapFactory.decodeResource(getResources(), R.drawable.nianzhu_06);
        mPaint.setAntiAlias(true);
        mPaint.setDither(true);
        mPaint.setStyle(Paint.Style.STROKE);

        // mPaintLine writes the outer beads' serial numbers; its text size of 40 is in raw pixels
        // and is not scaled by screen density.
        mPaintLine.setColor(getResources().getColor(cn.drabevex.android.R.color.c_boston_university_red));
        mPaintLine.setAntiAlias(true);
        mPaintLine.setDither(true);
        mPaintLine.setTextSize(40);
        mPaintLine.setStyle(Paint.Style.STROKE);
    }

    public NianZhuRZRView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //强制画布为正方形
        int size = MeasureSpec.getSize(widthMeasureSpec);
        // Height comes from the width spec too, so the height spec is ignored and the view's
        // centre sits at half the width on both axes.
        setMeasuredDimension(size, size);

    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // getInnerBead must run first because it sets mWidth, which getOuterBead reads for the
        // bead size and for the outward step.
        List<BeadBean> innerBeads = getInnerBead();
        for (BeadBean beadBean : innerBeads) {
            canvas.drawBitmap(beadBean.getBitmap(), (float) beadBean.getLeft(), (float) beadBean.getTop(), mPaint);
        }

        // The outer pass changes the same BeadBean objects that the inner list holds, so the inner
        // beads have to be drawn before this call.
        List<BeadBean> outerBeads = getOuterBead(innerBeads, 0);
        int serial = 1;
        for (BeadBean beadBean : outerBeads) {
            canvas.drawBitmap(beadBean.getBitmap(), (float) beadBean.getLeft(), (float) beadBean.getTop(), mPaint);

            // Text is drawn with its baseline starting at the bead centre, so the number sits to
            // the right of the centre and above it.
            canvas.drawText(serial + "", (float) beadBean.getX(), (float) beadBean.getY(), mPaintLine);
            serial++;
        }
    }

    /**
     * One bead's draw state: left and top are the bitmap's corner, x and y are its centre, angle
     * is in degrees clockwise from straight up, and radius is the centre's distance from the
     * pivot.
     */
    public class BeadBean {
        private double left;
        private double top;
        private Bitmap bitmap;
        private double angle;
        private double x;
        private double y;

        public double getRadius() {
            return radius;
        }

        public void setRadius(double radius) {
            this.radius = radius;
        }

        private double radius;

        public double getLeft() {
            return left;
        }

        public void setLeft(double left) {
            this.left = left;
        }

        public double getTop() {
            return top;
        }

        public void setTop(double top) {
            this.top = top;
        }

        public Bitmap getBitmap() {
            return bitmap;
        }

        public void setBitmap(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        public double getAngle() {
            return angle;
        }

        public void setAngle(double angle) {
            this.angle = angle;
        }

        public double getX() {
            return x;
        }

        public void setX(double x) {
            this.x = x;
        }

        public double getY() {
            return y;
        }

        public void setY(double y) {
            this.y = y;
        }

        @Override
        public String toString() {
            return "BeadBean{" +
                    "left=" + left +
                    ", top=" + top +
                    ", bitmap=" + bitmap +
                    ", angle=" + angle +
                    '}';
        }
    }

    private int mWidth;

    /**
     * Reorders the beads to start at index current and walk backwards, wrapping past the start, so
     * with current 0 and ten beads the order is 0, 9, 8, ..., 1. The list must not be empty, and
     * current must be a valid index in it. Each bead keeps its angle, moves one bead width further
     * out, and gets mBitmapTest turned for its position i in the new order.
     */
    private List<BeadBean> getOuterBead(List<BeadBean> beadBeanList, int current) {
        List<BeadBean> beadList = new ArrayList<>();
        for(int i = current; i>=0;i--){
            beadList.add(beadBeanList.get(i));
        }
        for(int i = beadBeanList.size()-1; i>current;i--){
            beadList.add(beadBeanList.get(i));
        }
        LogUtils.e(beadList.toString());


        float pivotX = getPivotX();
        // The same 10 px downward shift as in getInnerBead keeps both rings on one centre.
        float pivotY = getPivotY() + 10;

        for (int i = 0, length = beadList.size(); i < length; i++) {
            BeadBean beadBean = beadList.get(i);

            double angle = beadBean.getAngle();
            // Example: with a bead size of 113 and an inner radius of 183.5, the outer centres lie
            // at 296.5.
            double radius = beadBean.getRadius() + mWidth;
            // Angles are stored in degrees and converted back here; sin for x and minus cos for y
            // put 0 at the top and go clockwise on screen.
            double centerX = pivotX + radius * Math.sin(Math.toRadians(angle));
            double centerY = pivotY - radius * Math.cos(Math.toRadians(angle));
            beadBean.setLeft(centerX - mWidth / 2f);
            beadBean.setTop(centerY - mWidth / 2f);
            beadBean.setAngle(angle);
            // The larger radius is written back, so running this twice on the same objects would
            // push them out again.
            beadBean.setRadius(radius);
            beadBean.setX(centerX);
            beadBean.setY(centerY);
            beadBean.setBitmap(getNianZhuBitMap(mBitmapTest, mWidth, i));
        }
        return beadList;
    }

    private List<BeadBean> getInnerBead() {
        List<BeadBean> beadList = new ArrayList<>();

        //计算珠子圆心角
        // The ring diameter is 600 px less than the view width, so the view must be wider than 600
        // px for a positive bead size.
        double width = getWidth()-600;
        // 计算珠子中心点位置
        mWidth = getBeadWidth(width, mCount);
        // Step between beads in radians; bead i sits at i steps, so the first bead is one step
        // clockwise from the top and the last lands on the top.
        double beadCenterAngle = getAngle(mCount);
        // For a 1080 px view and ten beads, the ring is 480 wide, the beads are 113, and the
        // centre radius is 240 − 56.5 = 183.5.
        double radius = getRadius(width, mWidth);

        float pivotX = getPivotX();
        float pivotY = getPivotY() + 10;
        double angle = beadCenterAngle;
        for (int i = 1; i <= mCount; i++) {
            BeadBean beadBean = new BeadBean();
            // Each icon is scaled to mWidth and turned by its index so that it faces along the
            // ring.
            Bitmap bitmap = getNianZhuBitMap(mBitmap, mWidth, i);
            getNianZhuBitMap(mBitmapTest, mWidth, i);

            double centerX = pivotX + radius * Math.sin(angle);
            double centerY = pivotY - radius * Math.cos(angle);

            // A turned bitmap can be larger than mWidth, so its own half size is used to centre it
            // on the bead centre.
            float halfWidth = bitmap.getWidth() / 2f;
            float halfHeight = bitmap.getHeight() / 2f;

            beadBean.setX(centerX);
            beadBean.setY(centerY);
            beadBean.setLeft(centerX-halfWidth);
            beadBean.setTop(centerY-halfHeight);
            beadBean.setRadius(radius);
            // Stored in degrees; getOuterBead converts it back with Math.toRadians.
            beadBean.setAngle(angle * 180 / Math.PI);
            beadBean.setBitmap(bitmap);
            beadList.add(beadBean);

            angle += beadCenterAngle;
        }
        LogUtils.e(beadList.toString());
        return beadList;
    }

    private void drawCircleLine(Canvas canvas) {
        mPaintLine.setStrokeWidth(DimenUtils.dp2px(getContext(), 5));
        canvas.drawCircle(getMeasuredWidth() / 2f, getMeasuredHeight() / 2f, (getWidth() - mWidth) / 2f, mPaintLine);
    }

    /**
     * Size of beads that just touch around a ring of the given outer width. With bead size d, the
     * centres lie at radius (width − d)/2, and neighbours touch when d = (width − d)·sin(π/count),
     * which solves to width·s/(s+1). For count 10, s ≈ 0.309, so a width of 480 gives 113 after
     * truncation.
     */
    private int getBeadWidth(double width, int count) {
        double sin = Math.sin(Math.PI / count);
        return (int) (width * sin / (sin + 1));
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
    public void setIcon(int icon) {
        // Only the inner ring reads mBitmap, and the next onDraw rescales it for every bead.
        mBitmap = BitmapFactory.decodeResource(getResources(), icon);
        invalidate();
    }

    @Override
    public void setCount(int count) {
        // The next onDraw works out the bead size, spacing and rotation again from the new count.
        this.mCount = count;
        invalidate();
    }

    private static final int INVALIDATE_TIMES = 50;
    private int times = 0;
    private boolean isAniming = false;

    private void execute() {
        times = 0;
        isAniming = true;
        invalidate();
    }

    /**
     * Returns a new size×size bitmap on every call, with filtering on. The rotation depends on
     * mCount, so it follows the count set by setCount.
     */
    public Bitmap getNianZhuBitMap(Bitmap bitmap, int size, int index) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        float scaleWidth = ((float) size) / width;
        float scaleHeight = ((float) size) / height;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        // Turns by 90 degrees plus index times 360/mCount; for index 1 of 10 that is 126 degrees.
        matrix.postRotate(90 + (float) Math.toDegrees(getAngle(mCount) * index), width / 2f, height / 2f);
        // The result's bounds enclose the turned image, so only turns that are multiples of 90
        // degrees keep it size by size; filtering smooths the scaled pixels.
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
    }

    /**
     * 返回圆心角，即珠子个数平分360度所对应的圆心角
     *
     * @param count 珠子个数
     */
    private double getAngle(int count) {
        return Math.PI * 2 / count;
    }

    private double getRadius(double outWidth, double beadWidth) {
        return outWidth / 2 - beadWidth / 2;
    }

}
