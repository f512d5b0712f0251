// Stand-in for the ad SDK's network check (no registry serves the SDK).
package cn.drabevex.adplus;

import android.content.Context;

import cn.drabevex.easyandroid.util.NetworkUtils;

/**
 * Network check for the ad code.
 */
public class AdPlusUtils {

    public static boolean isNetworkAvailable(Context context) {
        return NetworkUtils.isConnected(context);
    }
}
