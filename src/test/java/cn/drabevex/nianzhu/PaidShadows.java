package cn.drabevex.nianzhu;

import android.content.Context;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import cn.drabevex.android.user.UserBaseUtils;
import cn.drabevex.easyandroid.EasyPreferences;

/**
 * Test code alone: shadows of the VIP and ad stand-ins (never VIP, ads always on), so that a test
 * can take the paid or the ads-off path. A test class that lists them calls reset before each test.
 */
public final class PaidShadows {

    private PaidShadows() {
    }

    /** Unpaid, ads on: as the stand-ins answer. */
    public static void reset() {
        Vip.vip = false;
        AdsOff.adsOff = false;
    }

    @Implements(UserBaseUtils.class)
    public static class Vip {
        private static boolean vip;

        public static void set() {
            vip = true;
        }

        @Implementation
        protected static boolean isVip(Context context) {
            return vip;
        }
    }

    @Implements(EasyPreferences.class)
    public static class AdsOff {
        private static boolean adsOff;

        public static void set() {
            adsOff = true;
        }

        @Implementation
        protected static boolean isShowAD(Context context) {
            return !adsOff;
        }
    }
}
