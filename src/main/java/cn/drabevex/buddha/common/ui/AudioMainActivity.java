package cn.drabevex.buddha.common.ui;

import android.content.Intent;

import cn.drabevex.adplus.AdPlusInterstitialFullActivity;

/**
 * Base of the app's main screen. It is where AdPlusInterstitialFullActivity joins the app: the
 * interstitial around activities started with its REQUEST_CODE (20091) and around going to the
 * background and back. The music service is bound by AudioApplication.
 */
public class AudioMainActivity extends AdPlusInterstitialFullActivity {

    /**
     * The main screen is singleTask: a widget button reaching it while it runs brings a new intent,
     * whose openVip / openSetting extras the subclass reads through getIntent().
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
    }
}
