// Stand-in for the ad SDK: there is no ad network here, so a load shows no ad and calls back
// nothing (no reward, and no failure that the app's code would take as one).
package cn.drabevex.adplus;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import cn.drabevex.easyandroid.util.LogUtils;

public class AdPlus {

    public void loadRewardAd(Activity activity, AdPlusListener listener) {
        LogUtils.e("AdPlus stand-in: no reward ad");
    }

    /**
     * listener may be null.
     */
    public void loadBannerAd(Activity activity, ViewGroup container, AdPlusListener listener) {
        LogUtils.e("AdPlus stand-in: no banner ad");
    }

    public void loadNativeAd(Activity activity, ViewGroup container, AdPlusListener listener) {
        LogUtils.e("AdPlus stand-in: no native ad");
    }

    public interface AdPlusListener {
        void onReward(String positionId, String rewardName, float amount);

        void onAdFailed(String positionId, int errorCode, String msg);

        default void onAdLoaded(String positionId) {
        }

        default void onAdStarted(String positionId) {
        }

        default void onAdOpened(String positionId) {
        }

        default void onAdClosed(String positionId) {
        }

        default void onAdClicked(String positionId) {
        }

        default void onRenderSuccess(String positionId, View adView) {
        }
    }
}
