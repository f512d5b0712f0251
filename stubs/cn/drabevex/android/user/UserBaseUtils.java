// Stand-in for the maker's user module: the user is never VIP, with no stored value behind it.
package cn.drabevex.android.user;

import android.content.Context;

public class UserBaseUtils {

    public static boolean isVip(Context context) {
        return false;
    }
}
