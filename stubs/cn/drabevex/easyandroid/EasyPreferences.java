// Replacement for the maker's Android toolkit (no registry serves it), written from its callers.
package cn.drabevex.easyandroid;

import android.content.Context;

import cn.drabevex.easyandroid.util.PreferencesUtils;

/**
 * Toolkit switches. Nothing in the app writes these keys, so the defaults hold: ads on, no store
 * verification.
 */
public class EasyPreferences {
    public static final String KEY_SHOW_AD = "easy_show_ad";
    public static final String KEY_STORE_VERIFY = "easy_store_verify";

    public static boolean isShowAD(Context context) {
        return PreferencesUtils.get(context, KEY_SHOW_AD, true);
    }

    public static boolean isStoreVerify(Context context) {
        return PreferencesUtils.get(context, KEY_STORE_VERIFY, false);
    }
}
