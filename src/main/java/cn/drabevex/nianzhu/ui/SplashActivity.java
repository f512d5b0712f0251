package cn.drabevex.nianzhu.ui;

import android.content.Intent;

import cn.drabevex.android.preload.Preload;
import cn.drabevex.easyandroid.common.result.Result;
import cn.drabevex.easyandroid.ui.EasySplashActivity;

public class SplashActivity extends EasySplashActivity {

    @Override
    public Intent getMainIntent() {
        // The splash screen's main target is NianZhuMainActivity.
        return new Intent(this, NianZhuMainActivity.class);
    }

    /**
     * Preload results and countdown ticks are both ignored here.
     */
    @Override
    public void onPreloadResult(Result<Preload> preloadb) {

    }

    @Override
    public void onCountdownTick(long millisUntilFinished, long secs) {
    }
}
