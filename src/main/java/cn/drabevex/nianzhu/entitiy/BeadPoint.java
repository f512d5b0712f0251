package cn.drabevex.nianzhu.entitiy;

/**
 * Centre of one bead in view pixels, with its size as a multiple of the bead width (1 unless set).
 */
public class BeadPoint {
    private double x;
    private double y;
    private float scale = 1F;

    public BeadPoint(double x, double y) {
        this.x = x;
        this.y = y;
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

    public void setLocation(double x, double y) {
        this.x = x;
        this.y = y;
    }

    public float getScale() {
        return scale;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    @Override
    public String toString() {
        return "BeadPoint{x=" + x + ", y=" + y + ", scale=" + scale + '}';
    }
}
