// Replacement for the maker's Android toolkit (no registry serves it), written from its callers.
package cn.drabevex.easyandroid.util;

import android.content.Context;

/**
 * Stores the user's answer to the policy agreement: 1 once agreed, 0 before.
 */
public class PolicyAgreementUtils {
    public static final String KEY_POLICY_AGREEMENT_ALLOW = "easy_policy_agreement_allow";

    public static int getPolicyAgreementAllow(Context context) {
        return PreferencesUtils.get(context, KEY_POLICY_AGREEMENT_ALLOW, 0);
    }

    public static void setPolicyAgreementAllow(Context context, int allow) {
        PreferencesUtils.set(context, KEY_POLICY_AGREEMENT_ALLOW, allow);
    }
}
