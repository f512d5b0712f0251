// Stand-in for the OPPO push registration: no push service here, it only logs.
package cn.drabevex.easyandroid.oppo;

import android.content.Context;

import cn.drabevex.easyandroid.util.LogUtils;

public class OppoPushUtils {

    public static void registerPushAgent(Context context) {
        LogUtils.e("OppoPushUtils.registerPushAgent: push stand-in, nothing registered");
    }
}
