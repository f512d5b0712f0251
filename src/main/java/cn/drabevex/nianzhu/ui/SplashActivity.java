/*
 * A splash screen built on EasySplashActivity that supplies NianZhuMainActivity as the main screen
 * to open.
 */
package cn.drabevex.nianzhu.ui;

import android.content.Intent;

import cn.drabevex.android.preload.Preload;
import cn.drabevex.easyandroid.eventbus.bean.EasyListEvent;
import cn.drabevex.easyandroid.ui.EasySplashActivity;

public class SplashActivity extends EasySplashActivity {

    /**
     * Each call builds a fresh explicit Intent aimed at NianZhuMainActivity, with this activity as
     * context; EasySplashActivity decides when to use it.
     */
    @Override
    public Intent getMainActivityIntent() {
        return new Intent(this, NianZhuMainActivity.class);
    }

    /**
     * Preload results and version updates are both ignored here.
     */
    @Override
    public void onPreloadFinish(EasyListEvent<Preload> event) {

    }

    @Override
    public void onVersionUpdate(long currentVersion, long newVersion) {
    }
}
