// Replacement for the maker's Android toolkit (no registry serves it), written from its callers.
package cn.drabevex.easyandroid;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import cn.drabevex.easyandroid.util.LogUtils;

/**
 * Opens a typed action. Only "url" is known: it opens value in a browser, with params appended as
 * its query.
 */
public class EasyTypeAction {

    public static void startAction(Context context, String title, String type, String value, String params) {
        if (!"url".equals(type) || TextUtils.isEmpty(value)) {
            LogUtils.e("EasyTypeAction: unknown action " + type + " " + value);
            return;
        }
        String url = value;
        if (!TextUtils.isEmpty(params)) {
            url += (url.contains("?") ? "&" : "?") + params;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            LogUtils.e(e, "EasyTypeAction: no browser for " + url);
        }
    }
}
