/*
 * Shows a one-time consent dialog for the user agreement and privacy policy, and reports the
 * user's choice through a PolicyCallBack. showPolicyDialog builds a message with two tappable
 * links, each opening a URL read from config, and wires an agree and a cancel button. Agreeing
 * goes through setPolicyAgreementAllow, which saves the consent flag and starts the analytics and
 * social SDKs, plus push when configured. Cancelling only dismisses the dialog. The saved flag is
 * what lets later calls skip the dialog.
 */
package cn.drabevex.buddha.common.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.drabevex.buddha.common.R;
import cn.drabevex.easyandroid.EasyPreferences;
import cn.drabevex.easyandroid.EasyTypeAction;
import cn.drabevex.easyandroid.bind.ViewFindUtils;
import cn.drabevex.easyandroid.huawei.HuaweiPushUtils;
import cn.drabevex.easyandroid.oppo.OppoPushUtils;
import cn.drabevex.easyandroid.util.ConfigUtils;
import cn.drabevex.easyandroid.util.PolicyAgreementUtils;
import cn.drabevex.easyandroid.util.character.Spanny;
import cn.drabevex.easyandroid.util.system.PushNotificationUtils;
import cn.drabevex.easyandroid.util.umeng.AppAgentUtils;
import cn.drabevex.easyandroid.util.umeng.PushAgentUtils;
import cn.drabevex.easyandroid.util.umeng.SocialUtils;

public class PolicyAgreementDialog {
    public static void showPolicyDialog(final Context context, final PolicyCallBack callBack) {
        // Consent is stored as 1 once given. On later calls, or in store-verify mode, the dialog
        // is skipped and onAgreed runs at once, on the caller's thread.
        if (PolicyAgreementUtils.getPolicyAgreementAllow(context) == 1 || EasyPreferences.isStoreVerify(context)) {
            callBack.onAgreed();
            return;
        }
        final View view = LayoutInflater.from(context).inflate(R.layout.dialog_policy, null);
        // The message is five pieces joined in order: content_1, the agreement link, the text from
        // content_and, the policy link, then content_end. Both links get the same action colour
        // and a ClickableSpan that starts a "url" action. The title comes from the shared strings,
        // the address from config key url_agreement or url_policy, and the package name is passed
        // as pkgname=<package>.
        Spanny spanPolicy = new Spanny(context.getString(R.string.policy_dialog_content_1))
                .append(context.getString(R.string.policy_dialog_content_2), new ForegroundColorSpan(ContextCompat.getColor(context, R.color.easy_action_color)), new ClickableSpan() {
                    @Override
                    public void onClick(View view) {
                        EasyTypeAction.startAction(context, context.getString(cn.drabevex.android.R.string.about_agreement), "url", ConfigUtils.getConfig(context, "url_agreement"), "pkgname=" + context.getPackageName());
                    }
                })
                .append(context.getString(R.string.policy_dialog_content_and))
                .append(context.getString(R.string.policy_dialog_content_3), new ForegroundColorSpan(ContextCompat.getColor(context, R.color.easy_action_color)), new ClickableSpan() {
                    @Override
                    public void onClick(View view) {
                        EasyTypeAction.startAction(context, context.getString(cn.drabevex.android.R.string.about_policy), "url", ConfigUtils.getConfig(context, "url_policy"), "pkgname=" + context.getPackageName());
                    }
                })
                .append(context.getString(R.string.policy_dialog_content_end));
        // The dialog uses BottomSheetDialogStyle but is centred, then stretched to full width with
        // a height that wraps the content; the changed attributes only apply once written back
        // with setAttributes.
        final Dialog dialog = new Dialog(context, R.style.BottomSheetDialogStyle);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setContentView(view);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);

        ViewFindUtils.setText(view, R.id.content, spanPolicy);
        TextView textView = ViewFindUtils.findView(view, R.id.content);
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpans, so
        // both links would show their colour but do nothing.
        textView.setMovementMethod(LinkMovementMethod.getInstance());

        ViewFindUtils.setOnClickListener(view, R.id.btn_agree, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Consent is stored and the SDKs are started before the dialog closes, so they are
                // ready when onAgreed runs.
                setPolicyAgreementAllow(context);
                dialog.dismiss();
                callBack.onAgreed();
            }
        });
        ViewFindUtils.setOnClickListener(view, R.id.btn_cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Refusing saves nothing, so the dialog shows again on the next call.
                dialog.dismiss();
                callBack.onDisagreed();
            }
        });

        dialog.show();
    }

    /**
     * Saves consent as 1, then starts the app agent and social SDKs with the application context.
     * Push setup runs only when the config value register_push_agent is exactly "1";
     * TextUtils.equals gives false for a null value, so a missing key skips push. Push setup
     * registers the general and the vendor push agents and creates two notification channels, with
     * ids <package> and <package>.update.
     */
    private static void setPolicyAgreementAllow(Context context) {
        PolicyAgreementUtils.setPolicyAgreementAllow(context, 1);
        AppAgentUtils.initAppAgent(context.getApplicationContext());
        SocialUtils.initSocial(context.getApplicationContext());
        if (TextUtils.equals(ConfigUtils.getConfig(context, "register_push_agent"), "1")) {
            PushAgentUtils.registerPushAgent(context.getApplicationContext(), null);
            HuaweiPushUtils.registerPushAgent(context.getApplicationContext());
            OppoPushUtils.registerPushAgent(context.getApplicationContext());
            PushNotificationUtils.createNotificationChannel(context.getApplicationContext(), context.getPackageName(), context.getString(cn.drabevex.android.R.string.notification_channel_default));
            PushNotificationUtils.createNotificationChannel(context.getApplicationContext(), context.getPackageName() + ".update", context.getString(cn.drabevex.android.R.string.notification_channel_update));
        }
    }

    /**
     * Both methods default to doing nothing, so a caller overrides only the outcome it needs.
     */
    public interface PolicyCallBack {
        default void onAgreed() {

        }

        default void onDisagreed() {

        }
    }
}
