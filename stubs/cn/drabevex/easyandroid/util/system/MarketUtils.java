// Replacement for the maker's Android toolkit (no registry serves it), written from its callers.
package cn.drabevex.easyandroid.util.system;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import cn.drabevex.easyandroid.util.LogUtils;

/**
 * Opens an app's page in the app market.
 */
public class MarketUtils {

    /**
     * With googlePlay the intent is limited to the Play Store app; without a market app the web
     * page of Google Play opens instead.
     */
    public static void openAppDetail(Context context, String packageName, boolean googlePlay) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        if (googlePlay) {
            intent.setPackage("com.android.vending");
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            LogUtils.e(e, "MarketUtils: no market app");
            Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
            web.setFlags(intent.getFlags());
            try {
                context.startActivity(web);
            } catch (ActivityNotFoundException e2) {
                LogUtils.e(e2, "MarketUtils: no browser");
            }
        }
    }
}
