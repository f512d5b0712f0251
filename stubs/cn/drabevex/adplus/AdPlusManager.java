// Stand-in for the interstitial ad manager: never ready, shows nothing, asks no ad network.
package cn.drabevex.adplus;

import android.app.Activity;

public class AdPlusManager {
    private final Interstitial interstitial = new Interstitial();

    public Interstitial getInterstitial() {
        return interstitial;
    }

    public void requestInterstitial(Activity activity, boolean load, String positionId, Object listener) {
    }

    public static class Interstitial {

        public boolean isReady(Activity activity) {
            return false;
        }
    }
}
