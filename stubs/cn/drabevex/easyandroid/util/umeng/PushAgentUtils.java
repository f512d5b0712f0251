// Stand-in for the push SDK registration: no push service here, it only logs.
package cn.drabevex.easyandroid.util.umeng;

import android.content.Context;

import cn.drabevex.easyandroid.util.LogUtils;

public class PushAgentUtils {

    /**
     * callback may be null; it is never called.
     */
    public static void registerPushAgent(Context context, Object callback) {
        LogUtils.e("PushAgentUtils.registerPushAgent: push stand-in, nothing registered");
    }
}
