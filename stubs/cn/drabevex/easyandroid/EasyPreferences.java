// Replacement for the maker's Android toolkit (no registry serves it), written from its callers.
package cn.drabevex.easyandroid;

import android.content.Context;

import cn.drabevex.easyandroid.util.PreferencesUtils;

/**
 * Toolkit switches: ads are always on; nothing in the app writes the store verification key, so
 * its default (off) holds.
 */
public class EasyPreferences {
    public static final String KEY_STORE_VERIFY = "easy_store_verify";

    public static boolean isShowAD(Context context) {
        return true;
    }

    public static boolean isStoreVerify(Context context) {
        return PreferencesUtils.get(context, KEY_STORE_VERIFY, false);
    }
}
