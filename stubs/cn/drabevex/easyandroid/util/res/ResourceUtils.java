// Replacement for the maker's Android toolkit (no registry serves it), written from its callers.
package cn.drabevex.easyandroid.util.res;

import android.content.Context;
import android.text.TextUtils;

/**
 * Resource ids by name, in the app's package.
 */
public class ResourceUtils {

    public static int getDrawableId(Context context, String name, int def) {
        return getId(context, name, "drawable", def);
    }

    public static int getRawId(Context context, String name, int def) {
        return getId(context, name, "raw", def);
    }

    /**
     * def when the name is empty or names no resource of that type.
     */
    private static int getId(Context context, String name, String type, int def) {
        if (TextUtils.isEmpty(name)) {
            return def;
        }
        int id = context.getResources().getIdentifier(name, type, context.getPackageName());
        return id == 0 ? def : id;
    }
}
