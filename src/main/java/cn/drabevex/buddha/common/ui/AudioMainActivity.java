package cn.drabevex.buddha.common.ui;

import cn.drabevex.adplus.AdPlusInterstitialFullActivity;

/**
 * Base of the app's main screen. It is where AdPlusInterstitialFullActivity joins the app: the
 * interstitial around activities started with its REQUEST_CODE (20091) and around going to the
 * background and back. The music service is bound by AudioApplication.
 */
public class AudioMainActivity extends AdPlusInterstitialFullActivity {
}
