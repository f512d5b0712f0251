// Replacement for the maker's Android toolkit (no registry serves it), written from its callers.
package cn.drabevex.easyandroid.util.statusbar;

import android.app.Activity;

import androidx.core.view.WindowInsetsControllerCompat;

/**
 * Status bar appearance.
 */
public class StatusBarUtils {

    /**
     * Light mode draws dark status bar icons, for light backgrounds.
     */
    public static void setLightMode(Activity activity, boolean lightMode) {
        new WindowInsetsControllerCompat(activity.getWindow(), activity.getWindow().getDecorView())
                .setAppearanceLightStatusBars(lightMode);
    }
}
