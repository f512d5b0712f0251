/*
 * Draws a vertical string of beads on a rope and animates the string moving one bead up or down.
 * The middle bead is largest and each step away is 7 percent smaller. up and down set the
 * direction and start a twelve-frame run, driven by onDraw calling invalidate on itself; when the
 * frames are used up, onDraw falls back to the still layout. Sizes come from onLayout, setCount
 * and setIcon change the bead count and picture, and scaled bitmaps are cached per pixel size.
 */
package cn.drabevex.nianzhu.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import cn.drabevex.nianzhu.R;

import java.util.HashMap;

public class NianZhuLineView extends View implements NianZhuView {
    private final static int MODE_UP = 1;
    private final static int MODE_DOWN = 2;
    /**
     * Frames per up or down move; times counts them up from 0.
     */
    private final static int INVALIDATE_TIMES = 12;
    private final Paint mPaint = new Paint();
    private final Paint mPaintLine = new Paint();
    private int times = 0;
    private int mode = MODE_DOWN;
    private Bitmap mBitmap;
    private Bitmap mBitMapLine;
    private int mViewWidth;
    private int mViewHeight;
    private int mBeadWidth;
    private int mRemain;
    private int mCount = 7;
    private boolean isAniming = false;
    /**
     * Scaled copies of mBitmap keyed by edge length in pixels, filled lazily by getScaledBitmap
     * and emptied by setIcon.
     */
    private final HashMap<Integer, Bitmap> mBitMapData = new HashMap<>();

    public NianZhuLineView(Context context) {
        this(context, null);
    }

    /**
     * Bitmaps and paints are set up here, where every constructor leads, so onDraw and drawLine
     * have their bitmaps.
     */
    public NianZhuLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.nianzhu_01);

        mBitMapLine = BitmapFactory.decodeResource(getResources(), R.drawable.shengzi1);

        mPaint.setAntiAlias(true);
        mPaint.setDither(true);
        mPaint.setStyle(Paint.Style.STROKE);

        mPaintLine.setAntiAlias(true);
        mPaintLine.setDither(true);
        mPaintLine.setStyle(Paint.Style.STROKE);
    }

    public NianZhuLineView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        mViewHeight = getHeight();
        mViewWidth = getWidth();
        // Each bead slot gets height / mCount; for example, 700 px and 7 beads give mBeadWidth
        // 100.
        mBeadWidth = getHeight() / mCount;

        mRemain = getRemain();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawLine(canvas);

        // 绘制序列图
        int itemy = mRemain / 2;

        //执行动画
        if (times < INVALIDATE_TIMES && isAniming) {
            // percent runs 1, 11/12, and so on down to 1/12 over the frames. A value of 1 is the
            // starting layout, and values near 0 approach the shifted layout.
            float percent = 1 - (float) times / INVALIDATE_TIMES;
            int middlePos = mCount / 2 + 1;
            // Upward: each bead's size moves from its own slot's size toward that of the slot
            // above (i - 1), the top bead shrinks and fades out, and a new bead grows in at the
            // bottom.
            if (mode == MODE_UP) {
                for (int i = 1; i <= mCount; i++) {
                    int newItemWidth = getBeadWidth(i);
                    int posItemWidth = getBeadWidth(i - 1);
                    int itemWidth;
                    if (i == 1) {
                        itemWidth = (int) (newItemWidth * percent);
                        mPaint.setAlpha((int) (255 * percent));
                    } else if (i <= middlePos) {
                        itemWidth = (int) ((newItemWidth - posItemWidth) * percent) + posItemWidth;
                        mPaint.setAlpha(255);
                    } else {
                        itemWidth = (int) ((posItemWidth - newItemWidth) * (1 - percent)) + newItemWidth;
                        mPaint.setAlpha(255);
                    }

                    canvas.drawBitmap(getScaledBitmap(itemWidth), (mViewWidth - itemWidth) / 2f, itemy, mPaint);
                    itemy += itemWidth;
                }
                // phase is clamped to at least 1 because Bitmap.createScaledBitmap rejects a zero
                // size.
                int phase = (int) (getBeadWidth(1) * (1 - percent));
                if (phase <= 0) {
                    phase = 1;
                }
                mPaint.setAlpha((int) (255 * (1 - percent)));
                canvas.drawBitmap(getScaledBitmap(phase), (mViewWidth - phase) / 2f, itemy, mPaint);
            } else {
                int phase = (int) (getBeadWidth(1) * (1 - percent));
                if (phase <= 0) {
                    phase = 1;
                }
                mPaint.setAlpha((int) (255 * (1 - percent)));
                canvas.drawBitmap(getScaledBitmap(phase), (mViewWidth - phase) / 2f, itemy, mPaint);
                itemy += phase;
                for (int i = 1; i <= mCount; i++) {
                    int itemWidth;
                    int newItemWidth = getBeadWidth(i);
                    int posItemWidth = getBeadWidth(i + 1);
                    if (i == mCount) {
                        //最后
                        mPaint.setAlpha((int) (255 * percent));
                        itemWidth = (int) (newItemWidth * percent);
                    } else {
                        if (i <= middlePos) {
                            //前半段
                            mPaint.setAlpha(255);
                            itemWidth = (int) ((posItemWidth - newItemWidth) * (1 - percent)) + newItemWidth;
                        } else {
                            //后半段
                            mPaint.setAlpha(255);
                            itemWidth = (int) ((newItemWidth - posItemWidth) * percent) + posItemWidth;
                        }
                    }
                    canvas.drawBitmap(getScaledBitmap(itemWidth), (mViewWidth - itemWidth) / 2f, itemy, mPaint);
                    itemy += itemWidth;
                }
            }
            // Counts this frame and asks for the next; the loop ends once times reaches
            // INVALIDATE_TIMES.
            times++;
            invalidate();
        } else if (mBitmap != null) {
            for (int i = 1; i <= mCount; i++) {
                int itemWidth = getBeadWidth(i);
                mPaint.setAlpha(255);
                canvas.drawBitmap(getScaledBitmap(itemWidth), (mViewWidth - itemWidth) / 2f, itemy, mPaint);
                itemy += itemWidth;
            }

            // Still layout, reached when no run is active or after a run's last frame; reaching it
            // clears isAniming.
            isAniming = false;
        }
    }

    /**
     * Stretches the rope image into a 10 px wide strip centred horizontally, spanning from the
     * first bead's top to the last bead's bottom.
     */
    private void drawLine(Canvas canvas) {
        Rect src = new Rect(0, 0, mBitMapLine.getWidth(), mBitMapLine.getHeight());
        Rect dst = new Rect((getWidth() - 10) / 2, mRemain / 2, (getWidth() + 10) / 2, getHeight() - mRemain / 2);
        canvas.drawBitmap(mBitMapLine, src, dst, mPaintLine);
    }

    /**
     * Returns 100 percent at the middle slot (mCount / 2 + 1) and 7 percent less per step away.
     * With 7 beads and mBeadWidth 100 the sizes are 79, 86, 93, 100, 93, 86, 79, and indices 0 and
     * mCount + 1, used by the animation, give 72.
     */
    private int getBeadWidth(int index) {
        int middlePos = mCount / 2 + 1;
        if (index == middlePos) {
            return mBeadWidth;
        } else if (index < middlePos) {
            return (100 - (middlePos - index) * 7) * mBeadWidth / 100;
        } else {
            return (100 - (index - middlePos) * 7) * mBeadWidth / 100;
        }
    }

    /**
     * Creates a square copy of mBitmap at the given side on first use and caches it, so repeated
     * frames reuse it.
     */
    private Bitmap getScaledBitmap(int size) {
        if (mBitMapData.containsKey(size)) {
            return mBitMapData.get(size);
        } else {
            Bitmap bitMap = Bitmap.createScaledBitmap(mBitmap, size, size, true);
            mBitMapData.put(size, bitMap);
            return bitMap;
        }
    }

    /**
     * Height left after all beads, found with the same 7 percent rule as getBeadWidth; onDraw and
     * drawLine split it above and below the column.
     */
    private int getRemain() {
        int middlePos = mCount / 2 + 1;
        int beadsHeight = 0;
        for (int i = 1; i <= mCount; i++) {
            if (i == middlePos) {
                beadsHeight += mBeadWidth;
            } else {
                beadsHeight += (100 - 7 * Math.abs(middlePos - i)) * mBeadWidth / 100;
            }
        }

        return mViewHeight - beadsHeight;
    }

    @Override
    public void up() {
        this.mode = MODE_UP;
        execute();
    }

    @Override
    public void down() {
        this.mode = MODE_DOWN;
        execute();
    }

    /**
     * Recycles every cached scaled copy, since each was made from the old image.
     */
    @Override
    public void setIcon(int resId) {
        mBitmap = BitmapFactory.decodeResource(getResources(), resId);
        for (Bitmap bitmap : mBitMapData.values()) {
            if (bitmap != null) bitmap.recycle();
        }
        mBitMapData.clear();
        invalidate();
    }

    /**
     * Bead size comes from the current height, while getRemain uses mViewHeight from the last
     * layout.
     */
    @Override
    public void setCount(int count) {
        this.mCount = count;
        mBeadWidth = (getHeight() / mCount);
        mRemain = getRemain();
        invalidate();
    }

    /**
     * Resets the frame counter, so a call during a run starts a fresh twelve-frame move.
     */
    private void execute() {
        times = 0;
        isAniming = true;
        invalidate();
    }
}
