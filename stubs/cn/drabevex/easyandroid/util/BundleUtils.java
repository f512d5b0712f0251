// Replacement for the maker's Android toolkit (no registry serves it), written from its callers.
package cn.drabevex.easyandroid.util;

import android.content.Intent;

/**
 * Reads intent extras with a default.
 */
public class BundleUtils {

    /**
     * The string extra for key, or def when the intent or the extra is missing.
     */
    public static String getExtra(Intent intent, String key, String def) {
        if (intent == null) {
            return def;
        }
        String value = intent.getStringExtra(key);
        return value == null ? def : value;
    }
}
