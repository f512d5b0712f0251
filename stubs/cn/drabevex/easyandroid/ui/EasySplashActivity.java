// Toolkit splash with a stand-in preload: there is no preload server, so the result is always empty.
package cn.drabevex.easyandroid.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import cn.drabevex.android.preload.Preload;
import cn.drabevex.easyandroid.EasyActivity;
import cn.drabevex.easyandroid.eventbus.bean.EasyListEvent;

import java.util.ArrayList;

/**
 * Splash screen: runs the preload, hands its result to onPreloadFinish, then opens
 * getMainActivityIntent() after SPLASH_DELAY_MILLIS and finishes. There is no preload server
 * here, so the result is always code 0 with an empty list, and no version check runs.
 */
public class EasySplashActivity extends EasyActivity {
    public static final long SPLASH_DELAY_MILLIS = 1000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable openMain = new Runnable() {
        @Override
        public void run() {
            Intent intent = getMainActivityIntent();
            if (intent != null) {
                startActivity(intent);
            }
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onPreloadFinish(new EasyListEvent<Preload>(0, null, new ArrayList<Preload>()));
        handler.postDelayed(openMain, SPLASH_DELAY_MILLIS);
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacks(openMain);
        super.onDestroy();
    }

    /**
     * The screen opened after the splash; null just finishes.
     */
    public Intent getMainActivityIntent() {
        return null;
    }

    /**
     * Called when a newer version is known; never called by this splash.
     */
    public void onVersionUpdate(long currentVersion, long newVersion) {
    }

    public void onPreloadFinish(EasyListEvent<Preload> event) {
    }
}
