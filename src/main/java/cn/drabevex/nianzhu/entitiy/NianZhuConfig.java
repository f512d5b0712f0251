/*
 * Holds the bead-counter settings as a mutable bean: display flags and text, auto-play timing, the
 * auto-stop rule, and resource names for skins, sound and background, each with a default. Most
 * accessors are plain. getBeadSize, getBackground and getTone normalise the value they return.
 * equals, hashCode and toString cover only part of the fields.
 */
package cn.drabevex.nianzhu.entitiy;

import android.text.TextUtils;

import java.util.Objects;

public class NianZhuConfig {
    private String floatText = "";
    /**
     * Holds STOP_MODE_TIME or STOP_MODE_COUNT; the settings screen writes the entered limit into
     * stopModeTime or stopModeCount to match, and leaves the other untouched.
     */
    private int stopMode = STOP_MODE_TIME;
    /**
     * Boxed Long, compared in equals through Objects.equals, so two nulls count as equal.
     */
    private Long stopModeTime = 0L;
    private Long stopModeCount = 0L;
    /**
     * Seconds between automatic taps; the settings seek bar uses two steps per second, so values
     * it writes are multiples of 0.5.
     */
    private float interval = 0.5F;
    /**
     * Percentage taken straight from the settings seek bar's progress.
     */
    private int intervalDeviation = 5;
    private String skin = "nianzhu_01";
    // 拟真皮肤
    private String rzrSkin = "nianzhu_rzr_skin001";
    private String tone = "nianzhu_audio_01";
    private String background = "nianzhu_background_default";
    /**
     * Same value getBeadSize falls back to.
     */
    private int beadSize = 7;
    private boolean isVertical = true;
    private boolean isShowFloatText = true;
    private boolean isAutoPlay = false;
    private boolean isAutoStop = false;
    private boolean isShowCount = true;
    private boolean isVibrate = false;
    /**
     * Expected to hold one of the VIEW_MODE_* strings; the setter does not check it.
     */
    private String viewMode = VIEW_MODE_3D;
    private boolean isTapSound = true;
    private boolean isPlaySoundWhenAutoStop = true;

    public static final int STOP_MODE_TIME = 2;
    public static final int STOP_MODE_COUNT = 3;

    // 立体模式
    public static final String VIEW_MODE_3D = "3d";
    // 横屏模式
    public static final String VIEW_MODE_HORIZONTAL = "horizontal";
    // 竖屏模式
    public static final String VIEW_MODE_VERTICAL = "vertical";
    // 拟真模式
    public static final String VIEW_MODE_RZR= "rzr";

    public String getFloatText() {
        return floatText;
    }

    public void setFloatText(String floatText) {
        this.floatText = floatText;
    }

    public int getStopMode() {
        return stopMode;
    }

    public void setStopMode(int stopMode) {
        this.stopMode = stopMode;
    }

    public Long getStopModeTime() {
        return stopModeTime;
    }

    public void setStopModeTime(Long stopModeTime) {
        this.stopModeTime = stopModeTime;
    }

    public Long getStopModeCount() {
        return stopModeCount;
    }

    public void setStopModeCount(Long stopModeCount) {
        this.stopModeCount = stopModeCount;
    }

    public float getInterval() {
        return interval;
    }

    public void setInterval(float interval) {
        this.interval = interval;
    }

    public int getIntervalDeviation() {
        return intervalDeviation;
    }

    public void setIntervalDeviation(int intervalDeviation) {
        this.intervalDeviation = intervalDeviation;
    }

    public String getSkin() {
        return skin;
    }

    public void setSkin(String skin) {
        this.skin = skin;
    }

    public String getRzrSkin() {
        return rzrSkin;
    }

    public void setRzrSkin(String rzrSkin) {
        this.rzrSkin = rzrSkin;
    }

    public int getBeadSize() {
        // A zero or negative stored size reads as 7. The field itself keeps the raw value, for
        // example 0, which is what toString, equals and hashCode see.
        return beadSize <= 0 ? 7 : beadSize;
    }

    public void setBeadSize(int beadSize) {
        this.beadSize = beadSize;
    }

    public boolean isVertical() {
        return isVertical;
    }

    public void setVertical(boolean vertical) {
        isVertical = vertical;
    }

    public boolean isShowFloatText() {
        return isShowFloatText;
    }

    public void setShowFloatText(boolean showFloatText) {
        isShowFloatText = showFloatText;
    }

    public boolean isAutoPlay() {
        return isAutoPlay;
    }

    public void setAutoPlay(boolean autoPlay) {
        isAutoPlay = autoPlay;
    }

    public boolean isAutoStop() {
        return isAutoStop;
    }

    public void setAutoStop(boolean autoStop) {
        isAutoStop = autoStop;
    }

    public boolean isShowCount() {
        return isShowCount;
    }

    public void setShowCount(boolean showCount) {
        isShowCount = showCount;
    }

    public boolean isVibrate() {
        return isVibrate;
    }

    public void setVibrate(boolean vibrate) {
        isVibrate = vibrate;
    }

    public String getBackground() {
        // Removes every "nianzhu_" and writes the result back into the field, so the default
        // "nianzhu_background_default" reads as "background_default". Later reads return the same
        // value, and a null or empty value comes back unchanged. equals and hashCode read the
        // field, so they see the stripped value once this has run.
        if(!TextUtils.isEmpty(background) && background.contains("nianzhu_")) {
            background = background.replace("nianzhu_", "");
        }
        return background;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public String getViewMode() {
        return viewMode;
    }

    public void setViewMode(String viewMode) {
        this.viewMode = viewMode;
    }

    public String getTone() {
        // A null tone reads as the empty string, so callers always get a non-null name.
        return tone == null ? "" : tone;
    }

    public void setTone(String tone) {
        this.tone = tone;
    }

    public boolean isTapSound() {
        return isTapSound;
    }

    public void setTapSound(boolean tapSound) {
        isTapSound = tapSound;
    }

    public boolean isPlaySoundWhenAutoStop() {
        return isPlaySoundWhenAutoStop;
    }

    public void setPlaySoundWhenAutoStop(boolean playSoundWhenAutoStop) {
        isPlaySoundWhenAutoStop = playSoundWhenAutoStop;
    }

    @Override
    public String toString() {
        // Leaves out rzrSkin, tone, viewMode, isTapSound and isPlaySoundWhenAutoStop.
        return "NianZhuConfig{" +
                "floatText='" + floatText + '\'' +
                ", isShowFloatText=" + isShowFloatText +
                ", isAutoPlay=" + isAutoPlay +
                ", isAutoStop=" + isAutoStop +
                ", stopMode=" + stopMode +
                ", stopModeTime=" + stopModeTime +
                ", stopModeCount=" + stopModeCount +
                ", interval=" + interval +
                ", intervalDeviation=" + intervalDeviation +
                ", skin='" + skin + '\'' +
                ", background='" + background + '\'' +
                ", beadSize=" + beadSize +
                ", isVertical=" + isVertical +
                ", isShowCount=" + isShowCount +
                ", isVibrate=" + isVibrate +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        NianZhuConfig that = (NianZhuConfig) o;
        // Float.compare makes NaN equal to NaN and 0.0 unequal to -0.0, unlike ==; rzrSkin, tone,
        // viewMode, isTapSound and isPlaySoundWhenAutoStop are not compared.
        return isShowFloatText == that.isShowFloatText && isAutoPlay == that.isAutoPlay && isAutoStop == that.isAutoStop && stopMode == that.stopMode && Float.compare(that.interval, interval) == 0 && intervalDeviation == that.intervalDeviation && beadSize == that.beadSize && isVertical == that.isVertical && isShowCount == that.isShowCount && isVibrate == that.isVibrate && Objects.equals(floatText, that.floatText) && Objects.equals(stopModeTime, that.stopModeTime) && Objects.equals(stopModeCount, that.stopModeCount) && Objects.equals(skin, that.skin) && Objects.equals(background, that.background);
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields equals compares, so equal configs give equal hash codes.
        return Objects.hash(floatText, isShowFloatText, isAutoPlay, isAutoStop, stopMode, stopModeTime, stopModeCount, interval, intervalDeviation, skin, background, beadSize, isVertical, isShowCount, isVibrate);
    }
}
