/*
 * Paints a still background picture onto a transparent surface placed beneath the window.
 * setBackground waits 100 ms, then clears the surface and draws a picture scaled to the view's
 * size. The string names either a local file path or a drawable resource.
 */
package cn.drabevex.nianzhu.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import cn.drabevex.buddha.common.R;
import cn.drabevex.buddha.common.util.BackgroundUtils;
import cn.drabevex.easyandroid.util.res.ResourceUtils;
import cn.drabevex.nianzhu.util.BitmapUtils;

/**
 * 念珠背景
 */
public class NianZhuRZRBgSurfaceView extends SurfaceView implements SurfaceHolder.Callback {
    private SurfaceHolder mSurfaceHolder;

    public NianZhuRZRBgSurfaceView(Context context) {
        this(context, null);
    }

    public NianZhuRZRBgSurfaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Every constructor wires the holder here, and setBackground depends on it.
        mSurfaceHolder = getHolder();
        mSurfaceHolder.addCallback(this);
        // Uses a transparent format so cleared pixels show through, and the z-order calls keep the
        // surface below the window rather than above it.
        mSurfaceHolder.setFormat(PixelFormat.TRANSPARENT);
        setZOrderOnTop(false);
        setZOrderMediaOverlay(false);
    }

    public NianZhuRZRBgSurfaceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public void setBackground(final String background) {
        // The Handler uses the calling thread's Looper. The 100 ms delay gives the surface time to
        // be created; if lockCanvas still returns null, nothing is drawn and the call is not
        // retried.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Canvas canvas = mSurfaceHolder.lockCanvas();
                if (canvas != null) {
                    canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                    // A string that BackgroundUtils treats as a local file is decoded from disk;
                    // otherwise it is looked up as a drawable name, with
                    // R.drawable.background_default as the fallback.
                    Bitmap srcBitmap = BackgroundUtils.isLocalFile(getContext(), background) ? BitmapFactory.decodeFile(background) : BitmapFactory.decodeResource(getResources(), ResourceUtils.getDrawableId(getContext(), background, R.drawable.background_default));
                    Bitmap correctBitmap = BitmapUtils.zoomBitmap(srcBitmap, getWidth(), getHeight());
                    canvas.drawBitmap(correctBitmap, 0.0F, 0.0F, null);
                    mSurfaceHolder.unlockCanvasAndPost(canvas);
                }
            }
        }, 100);
    }

    /**
     * Builds a matrix that scales the bitmap to fit inside the view, keeping its aspect ratio and
     * centring it.
     */
    private Matrix getDrawMatrix(Bitmap bitmap) {
        Matrix matrix = new Matrix();
        RectF srcRectF = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        RectF dstRectF = new RectF(0, 0, getWidth(), getHeight());
        matrix.setRectToRect(srcRectF, dstRectF, Matrix.ScaleToFit.CENTER);
        return matrix;
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {

    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {

    }
}
