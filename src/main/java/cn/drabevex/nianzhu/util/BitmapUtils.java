package cn.drabevex.nianzhu.util;

import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * Bitmap helpers for the bead and background views.
 */
public class BitmapUtils {
    private static final int SHADOW_COLOR = 0x66000000;

    /**
     * Returns a new bitmap holding the image over a soft shadow that falls to the lower right.
     * The margin is the same on every side, so a square bead stays square. The source is kept.
     */
    public static Bitmap drawImageDropShadow(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        // Shadow size follows the image size: 1/40 of the shorter side, at least 2 px.
        int radius = Math.max(2, Math.min(w, h) / 40);
        int offset = Math.max(1, radius / 2);
        int margin = radius + offset;

        Bitmap result = Bitmap.createBitmap(w + margin * 2, h + margin * 2, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);

        Paint blurPaint = new Paint();
        blurPaint.setMaskFilter(new BlurMaskFilter(radius, BlurMaskFilter.Blur.NORMAL));
        int[] shadowOffset = new int[2];
        // extractAlpha with a blur widens the alpha mask; shadowOffset says where it starts.
        Bitmap shadow = bitmap.extractAlpha(blurPaint, shadowOffset);
        Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        shadowPaint.setColor(SHADOW_COLOR);
        if (shadow != null) {
            canvas.drawBitmap(shadow, margin + shadowOffset[0] + offset, margin + shadowOffset[1] + offset, shadowPaint);
            shadow.recycle();
        }
        canvas.drawBitmap(bitmap, margin, margin, new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        return result;
    }

    /**
     * Scales the bitmap to exactly width x height (no aspect kept), as the background surface
     * fills the view. A size of 0 (view not laid out) returns the bitmap as it is; a null bitmap
     * (nothing decodable) gives a transparent one of that size, so the caller can still draw.
     */
    public static Bitmap zoomBitmap(Bitmap bitmap, int width, int height) {
        if (bitmap == null) {
            return Bitmap.createBitmap(Math.max(1, width), Math.max(1, height), Bitmap.Config.ARGB_8888);
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        if (width <= 0 || height <= 0 || w <= 0 || h <= 0) {
            return bitmap;
        }
        if (w == width && h == height) {
            return bitmap;
        }
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }
}
