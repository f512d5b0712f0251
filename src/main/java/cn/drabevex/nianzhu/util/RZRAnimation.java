package cn.drabevex.nianzhu.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.os.SystemClock;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import cn.drabevex.easyandroid.util.LogUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Frame animation on a SurfaceView. The frames are the images of one assets folder in name order.
 * While started and not paused, a drawing thread steps one frame (forward, or backward with
 * setCCW(true)) every frame interval and draws it. The steps go on when the surface has no canvas
 * yet (nothing is drawn then), so the notices keep time with the clock. Every noticeFrameCount
 * steps, AnimationStateListener.onNotice(frame) is called on the drawing thread; a listener that
 * touches views must move to the main thread itself (NianZhuRZRSurfaceView does).
 */
public class RZRAnimation {
    private final SurfaceView mSurfaceView;
    private final SurfaceHolder mSurfaceHolder;
    private final int mScaleType;
    private final boolean mSupportInBitmap;
    private final int mNoticeFrameCount;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

    // Guards the frame list, the position and the thread hand-over.
    private final Object mLock = new Object();
    private List<String> mFrames = new ArrayList<>();
    private String mFolder;
    private int mFrameIndex = 0;
    private int mStepCount = 0;
    private volatile Thread mThread;

    private volatile int mFrameInterval;
    private volatile boolean mPaused = false;
    private volatile boolean mCCW = false;
    private volatile AnimationStateListener mListener;

    private RZRAnimation(Builder builder) {
        mSurfaceView = builder.surfaceView;
        mSurfaceHolder = mSurfaceView.getHolder();
        mFrameInterval = Math.max(1, builder.frameInterval);
        mScaleType = builder.scaleType;
        mSupportInBitmap = builder.supportInBitmap;
        mNoticeFrameCount = builder.noticeFrameCount;
        // Frames are cleared to transparent, so the surface shows the background surface below
        // it, and it sits above that one (still below the window's own views).
        mSurfaceHolder.setFormat(PixelFormat.TRANSLUCENT);
        mSurfaceView.setZOrderMediaOverlay(true);
    }

    public void setAnimationStateListener(AnimationStateListener listener) {
        mListener = listener;
    }

    /**
     * Takes the frames from the assets folder, in name order. A new folder starts again from its
     * first frame; the same folder keeps the place.
     */
    public void setImageResource(String assetsFolder) {
        List<String> frames = new ArrayList<>();
        try {
            String[] names = mSurfaceView.getContext().getAssets().list(assetsFolder);
            if (names != null) {
                for (String name : names) {
                    frames.add(name);
                }
            }
        } catch (IOException e) {
            LogUtils.e(e, "RZRAnimation: no frames in " + assetsFolder);
        }
        Collections.sort(frames);
        List<String> paths = new ArrayList<>();
        for (String name : frames) {
            paths.add(assetsFolder + "/" + name);
        }
        synchronized (mLock) {
            if (!assetsFolder.equals(mFolder) || paths.size() != mFrames.size()) {
                mFrameIndex = 0;
                mStepCount = 0;
            }
            mFolder = assetsFolder;
            mFrames = paths;
            mLock.notifyAll();
        }
    }

    /**
     * Milliseconds between two frames.
     */
    public void setFrameInterval(int frameInterval) {
        mFrameInterval = Math.max(1, frameInterval);
    }

    public void setPaused(boolean paused) {
        synchronized (mLock) {
            mPaused = paused;
            mLock.notifyAll();
        }
    }

    /**
     * true plays the frames backward (counter-clockwise).
     */
    public void setCCW(boolean ccw) {
        mCCW = ccw;
    }

    /**
     * Starts the drawing thread; does nothing while one runs. It waits while paused or without
     * frames.
     */
    public void start() {
        synchronized (mLock) {
            if (mThread != null) {
                return;
            }
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    loop(Thread.currentThread());
                }
            }, "RZRAnimation");
            mThread = thread;
            thread.start();
        }
    }

    /**
     * Ends the drawing thread. The place in the frames is kept for the next start.
     */
    public void stop() {
        Thread thread;
        synchronized (mLock) {
            thread = mThread;
            mThread = null;
            mLock.notifyAll();
        }
        if (thread != null) {
            thread.interrupt();
        }
    }

    private void loop(Thread self) {
        // With in-bitmap reuse, each decode writes into the previous frame's bitmap.
        Bitmap reuse = null;
        try {
            while (mThread == self) {
                String path;
                int frame;
                boolean notice = false;
                synchronized (mLock) {
                    while (mThread == self && (mPaused || mFrames.isEmpty())) {
                        mLock.wait();
                    }
                    if (mThread != self) {
                        break;
                    }
                    int size = mFrames.size();
                    frame = mFrameIndex % size;
                    path = mFrames.get(frame);
                    mFrameIndex = mCCW ? (frame - 1 + size) % size : (frame + 1) % size;
                    mStepCount++;
                    if (mNoticeFrameCount > 0 && mStepCount >= mNoticeFrameCount) {
                        mStepCount = 0;
                        notice = true;
                    }
                }
                long begin = SystemClock.uptimeMillis();
                reuse = drawFrame(path, reuse);
                AnimationStateListener listener = mListener;
                if (notice && listener != null) {
                    listener.onNotice(frame);
                }
                long wait = mFrameInterval - (SystemClock.uptimeMillis() - begin);
                if (wait > 0) {
                    Thread.sleep(wait);
                }
            }
        } catch (InterruptedException e) {
            // stop() interrupts the sleep or the wait.
        } finally {
            if (reuse != null) {
                reuse.recycle();
            }
        }
    }

    /**
     * Draws one frame when the surface gives a canvas; returns the bitmap to reuse next time.
     */
    private Bitmap drawFrame(String path, Bitmap reuse) {
        Canvas canvas;
        try {
            canvas = mSurfaceHolder.lockCanvas();
        } catch (RuntimeException e) {
            // The surface went away between two frames.
            return reuse;
        }
        if (canvas == null) {
            return reuse;
        }
        Bitmap bitmap = reuse;
        try {
            bitmap = decode(path, reuse);
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            if (bitmap != null) {
                canvas.drawBitmap(bitmap, getDrawMatrix(bitmap, canvas.getWidth(), canvas.getHeight()), mPaint);
            }
        } finally {
            try {
                mSurfaceHolder.unlockCanvasAndPost(canvas);
            } catch (RuntimeException e) {
                LogUtils.e(e, "RZRAnimation: unlockCanvasAndPost");
            }
        }
        return bitmap != null ? bitmap : reuse;
    }

    private Bitmap decode(String path, Bitmap reuse) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        if (mSupportInBitmap) {
            options.inMutable = true;
            if (reuse != null && !reuse.isRecycled()) {
                options.inBitmap = reuse;
            }
        }
        InputStream in = null;
        try {
            in = mSurfaceView.getContext().getAssets().open(path);
            return BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            LogUtils.e(e, "RZRAnimation: " + path);
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * Scale types 1 to 4 are ImageView's FIT_XY, FIT_START, FIT_CENTER and FIT_END, which are
     * Matrix.ScaleToFit's FILL, START, CENTER and END; any other fits to the centre.
     */
    private Matrix getDrawMatrix(Bitmap bitmap, int width, int height) {
        Matrix.ScaleToFit fit = mScaleType >= 1 && mScaleType <= 4 ? Matrix.ScaleToFit.values()[mScaleType - 1] : Matrix.ScaleToFit.CENTER;
        Matrix matrix = new Matrix();
        matrix.setRectToRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()), new RectF(0, 0, width, height), fit);
        return matrix;
    }

    /**
     * onNotice is called on the drawing thread.
     */
    public interface AnimationStateListener {
        void onNotice(int frame);
    }

    public static class Builder {
        private final SurfaceView surfaceView;
        private int frameInterval = 40;
        private int scaleType = 3;
        private boolean supportInBitmap = false;
        private int noticeFrameCount = 0;

        public Builder(SurfaceView surfaceView) {
            this.surfaceView = surfaceView;
        }

        /**
         * Milliseconds between two frames.
         */
        public Builder setFrameInterval(int frameInterval) {
            this.frameInterval = frameInterval;
            return this;
        }

        /**
         * As ImageView's scale types number them: 1 FIT_XY, 2 FIT_START, 3 FIT_CENTER, 4 FIT_END.
         */
        public Builder setScaleType(int scaleType) {
            this.scaleType = scaleType;
            return this;
        }

        /**
         * Decode each frame into the previous frame's bitmap (BitmapFactory.Options.inBitmap).
         */
        public Builder setSupportInBitmap(boolean supportInBitmap) {
            this.supportInBitmap = supportInBitmap;
            return this;
        }

        /**
         * onNotice comes once every this many frames; 0 or less never.
         */
        public Builder setNoticeFrameCount(int noticeFrameCount) {
            this.noticeFrameCount = noticeFrameCount;
            return this;
        }

        public RZRAnimation build() {
            return new RZRAnimation(this);
        }
    }
}
