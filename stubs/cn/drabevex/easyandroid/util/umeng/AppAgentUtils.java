// Stand-in for the analytics SDK setup: no analytics here, it only logs.
package cn.drabevex.easyandroid.util.umeng;

import android.content.Context;

import cn.drabevex.easyandroid.util.LogUtils;

public class AppAgentUtils {

    public static void initAppAgent(Context context) {
        LogUtils.e("AppAgentUtils.initAppAgent: analytics stand-in, nothing started");
    }
}
