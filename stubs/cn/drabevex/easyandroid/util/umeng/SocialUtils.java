// Stand-in for the social sharing SDK setup: no sharing here, it only logs.
package cn.drabevex.easyandroid.util.umeng;

import android.content.Context;

import cn.drabevex.easyandroid.util.LogUtils;

public class SocialUtils {

    public static void initSocial(Context context) {
        LogUtils.e("SocialUtils.initSocial: social stand-in, nothing started");
    }
}
