// Replacement for the maker's Android toolkit (no registry serves it), written from its callers.
package cn.drabevex.easyandroid.bind;

import android.app.Activity;
import android.view.View;

/**
 * Typed view lookup in an activity.
 */
public class ViewBinder {

    @SuppressWarnings("unchecked")
    public static <T extends View> T findView(Activity activity, int id) {
        return (T) activity.findViewById(id);
    }
}
