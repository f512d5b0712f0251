/*
 * Implements the ad library's listener as a logger. Only reward and ad-failure events are written,
 * at error level, each prefixed by the tag given at construction. Every other callback does
 * nothing.
 */
package cn.drabevex.nianzhu.listener;

import android.view.View;

import cn.drabevex.adplus.AdPlus;
import cn.drabevex.easyandroid.util.LogUtils;

public class LogAdPlusListener implements AdPlus.AdPlusListener {
    /**
     * Prefix on each log line, so entries from separate listener instances can be told apart.
     */
    private final String tag;

    public LogAdPlusListener(String tag) {
        this.tag = tag;
    }

    /**
     * The load, start, open, close, click and render callbacks produce no output.
     */
    @Override
    public void onAdLoaded(String positionId) {

    }

    @Override
    public void onAdStarted(String positionId) {

    }

    @Override
    public void onAdOpened(String positionId) {

    }

    @Override
    public void onAdClosed(String positionId) {

    }

    @Override
    public void onAdClicked(String positionId) {

    }

    @Override
    public void onReward(String positionId, String rewardName, float amount) {
        // Format is tag:positionId_amount_rewardName; failures use tag:positionId_errorCode_msg.
        LogUtils.e(tag + ":" + positionId + "_" + amount + "_" + rewardName);
    }

    @Override
    public void onRenderSuccess(String positionId, final View adView) {

    }

    @Override
    public void onAdFailed(String positionId, int errorCode, String msg) {
        LogUtils.e(tag + ":" + positionId + "_" + errorCode + "_" + msg);
    }
}
