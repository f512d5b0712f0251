/*
 * Splash screen that opens NianZhuMainActivity and does nothing on a version update. When
 * preloading finishes on one specific channel, it adjusts the stored ad interval settings.
 */
package cn.drabevex.nianzhu.ui;

import android.content.Intent;

import cn.drabevex.android.preload.Preload;
import cn.drabevex.easyandroid.eventbus.bean.EasyListEvent;
import cn.drabevex.easyandroid.ui.EasySplashActivity;
import cn.drabevex.easyandroid.util.PreferencesUtils;
import cn.drabevex.easyandroid.util.system.PackageManagerUtils;

public class NianZhuSplashActivity extends EasySplashActivity {
    @Override
    public void onVersionUpdate(long currentVersion, long newVersion) {

    }

    @Override
    public Intent getMainActivityIntent() {
        return new Intent(activity, NianZhuMainActivity.class);
    }

    @Override
    public void onPreloadFinish(EasyListEvent<Preload> preloadEasyListEvent) {
        if("huawei".equalsIgnoreCase(PackageManagerUtils.getMetaDataValue(this, "UMENG_CHANNEL"))){
            // A stored interval number of 0 is raised to 1, and the interval is set to 30 each
            // time; other channels keep their existing values.
            int interval_number = PreferencesUtils.get(activity, "ad_plus_ad_interval_number", 0);
            if(interval_number == 0){
                PreferencesUtils.set(activity, "ad_plus_ad_interval_number", 1);
            }
            PreferencesUtils.set(activity, "ad_plus_ad_interval", 30);
        }
    }
}
