// Stand-in for the Huawei push registration: no push service here, it only logs.
package cn.drabevex.easyandroid.huawei;

import android.content.Context;

import cn.drabevex.easyandroid.util.LogUtils;

public class HuaweiPushUtils {

    public static void registerPushAgent(Context context) {
        LogUtils.e("HuaweiPushUtils.registerPushAgent: push stand-in, nothing registered");
    }
}
