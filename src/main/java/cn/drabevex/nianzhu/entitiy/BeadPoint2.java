/*
 * Places one bead on a circular ring by polar coordinates, using the ring centre (x0, y0), ring
 * radius r0 and angle a. draw blits a scaled bead image centred on that point. getA instead
 * reports the arc a bead of radius r occupies, for spacing beads along the ring.
 */
package cn.drabevex.nianzhu.entitiy;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import cn.drabevex.easyandroid.util.image.ImageUtils;
import cn.drabevex.nianzhu.R;

import java.io.Serializable;

public class BeadPoint2 implements Serializable {
    private float x0; // 圆心x坐标
    private float y0; // 圆心y坐标
    private float r0; // 半径
    private float r; // 珠子半径
    private float a; // 旋转角度

    public BeadPoint2(float x0, float y0, float r0, float r, float a) {
        this.x0 = x0;
        this.y0 = y0;
        this.r0 = r0;
        this.r = r;
        this.a = a;
    }

    public float getA() {
        // Degrees one bead of radius r spans on ring r0, independent of field a; r=10, r0=100
        // gives 3600/314.16 ≈ 11.5.
        return (float) ((r * 360.0) / (r0 * Math.PI)); // 根据r0和r计算圆弧对应的角度
    }

    /**
     * Angle a is in degrees from the positive x axis, so x0=0, r0=100, a=60 gives x=50.
     */
    public float getX() {
        return (float) (x0 + r0 * Math.cos(Math.toRadians(a)));
    }

    /**
     * Canvas y grows downward, so a larger a moves the bead clockwise on screen.
     */
    public float getY() {
        return (float) (y0 + r0 * Math.sin(Math.toRadians(a)));
    }

    public void draw(Canvas canvas, Paint paint, Context context) {
        // 绘制珠子
        Bitmap bitmap = ImageUtils.getScaledBitmap(context, R.drawable.nianzhu_01, (int) r * 2, (int) r * 2);
        // The image side is the truncated radius doubled (r=10.7 gives 20 pixels), and subtracting
        // r centres it on (getX, getY).
        canvas.drawBitmap(bitmap, getX() - r, getY() - r, new Paint());
    }
}
