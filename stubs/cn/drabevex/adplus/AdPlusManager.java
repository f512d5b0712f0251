// Stand-in for the interstitial ad manager: never ready, shows nothing, only counts requests.
package cn.drabevex.adplus;

import android.app.Activity;

public class AdPlusManager {
    private final Interstitial interstitial = new Interstitial();
    private int requestCount;

    public Interstitial getInterstitial() {
        return interstitial;
    }

    public void requestInterstitial(Activity activity, boolean load, String positionId, Object listener) {
        requestCount++;
    }

    /** How many times requestInterstitial was called on this manager */
    public int getRequestCount() {
        return requestCount;
    }

    public static class Interstitial {

        public boolean isReady(Activity activity) {
            return false;
        }
    }
}
