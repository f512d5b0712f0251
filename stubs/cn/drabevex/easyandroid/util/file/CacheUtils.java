// Replacement for the maker's Android toolkit (no registry serves it), written from its callers.
package cn.drabevex.easyandroid.util.file;

import android.content.Context;

import java.io.File;

/**
 * Folders under the app's cache dir.
 */
public class CacheUtils {

    /**
     * The image cache folder, created if needed, as a path ending with "/".
     */
    public static String getCacheImgDir(Context context) {
        File dir = new File(context.getCacheDir(), "img");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath() + "/";
    }
}
