// Stand-in for the maker's user module: not VIP unless the flag below is set, which only test code does.
package cn.drabevex.android.user;

import android.content.Context;

import cn.drabevex.easyandroid.util.PreferencesUtils;

public class UserBaseUtils {
    /** Boolean in the default SharedPreferences; nothing in the app writes it. */
    public static final String KEY_VIP = "user_stand_in_is_vip";

    public static boolean isVip(Context context) {
        return PreferencesUtils.get(context, KEY_VIP, false);
    }
}
