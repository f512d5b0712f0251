/*
 * Shows interstitial ads around the activity lifecycle. When the app goes to the background in
 * onStop, or an activity is started with REQUEST_CODE, a manager is created if needed and an
 * interstitial is requested with true. When the app returns in onStart, or a REQUEST_CODE result
 * arrives, an interstitial that is already ready is requested with false. Only onStop and
 * startActivityForResult create the manager, so the other two paths act only after one of them has
 * run.
 */
package cn.drabevex.adplus;

import android.content.Intent;

import cn.drabevex.easyandroid.EasyActivity;

public class AdPlusInterstitialFullActivity extends EasyActivity {
    // Request code that triggers an interstitial ad when an activity is started with it
    public static final int REQUEST_CODE = 20091;

    protected AdPlusManager adHelper;
    /**
     * adEnabled is read only in onStart and onStop, and requireNetwork only in the two paths that
     * create the manager.
     */
    protected boolean adEnabled = true;
    protected boolean requireNetwork = true;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == REQUEST_CODE){
            if(adHelper != null && adHelper.getInterstitial() != null && adHelper.getInterstitial().isReady(this)) {
                adHelper.requestInterstitial(this, false, "", null);
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if(adEnabled && cn.drabevex.easyandroid.AppLifecycle.getInstance().isReturningToForeground()){
            if(adHelper != null && adHelper.getInterstitial() != null && adHelper.getInterstitial().isReady(this)) {
                adHelper.requestInterstitial(this, false, "", null);
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if(adEnabled && cn.drabevex.easyandroid.AppLifecycle.getInstance().isGoingToBackground()){
            if(requireNetwork && !AdPlusUtils.isNetworkAvailable(this)){
                return;
            }
            if(adHelper == null){
                adHelper = new AdPlusManager();
            }
            adHelper.requestInterstitial(this, true, "", null);
        }
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        if(requestCode == REQUEST_CODE){
            if(requireNetwork && !AdPlusUtils.isNetworkAvailable(this)){
                return;
            }
            if(adHelper == null) {
                adHelper = new AdPlusManager();
            }
            adHelper.requestInterstitial(this, true, "", null);
        }
    }
}
