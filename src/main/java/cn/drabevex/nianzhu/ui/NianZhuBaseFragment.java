/*
 * Shared base for the bead-counting screens. It keeps a session count in mCount and a running
 * total stored under "nianzhu_total_count", and playSound is the step each subclass calls once per
 * bead tick: sound, floating text, both counters, labels, then vibration. onResume reloads the
 * settings into mConfig and applies background, count visibility and the mode text. Subclasses
 * call super.onResume first, so mConfig is fresh before they use it. The reset dialog always
 * zeroes the session count and zeroes the total only when its checkbox is ticked.
 */
package cn.drabevex.nianzhu.ui;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;

import cn.drabevex.adplus.AdPlus;
import cn.drabevex.adplus.AdPlusInterstitialFullActivity;
import cn.drabevex.android.user.UserVipInfoActivity;
import cn.drabevex.buddha.common.util.BackgroundUtils;
import cn.drabevex.buddha.common.util.SoundUtil;
import cn.drabevex.buddha.common.util.TipFactory;
import cn.drabevex.buddha.common.view.PolicyAgreementDialog;
import cn.drabevex.buddha.common.view.TipTextView;
import cn.drabevex.easyandroid.EasyFragment;
import cn.drabevex.easyandroid.EasyPreferences;
import cn.drabevex.easyandroid.bind.ViewFindUtils;
import cn.drabevex.easyandroid.util.PreferencesUtils;
import cn.drabevex.easyandroid.util.res.ResourceUtils;
import cn.drabevex.easyandroid.util.system.PackageManagerUtils;
import cn.drabevex.nianzhu.R;
import cn.drabevex.nianzhu.entitiy.NianZhuConfig;
import cn.drabevex.nianzhu.listener.LogAdPlusListener;
import cn.drabevex.nianzhu.util.NianZhuUtil;
import cn.drabevex.nianzhu.widget.NianZhuCircleWidget;
import cn.drabevex.nianzhu.widget.NianZhuLineWidget;

import java.text.DecimalFormat;

public class NianZhuBaseFragment extends EasyFragment implements View.OnClickListener {

    protected NianZhuConfig mConfig;
    /**
     * Session count for this screen, boxed as Long. It starts at 0, can be replaced by the "count"
     * argument in onViewCreated, and goes back to 0 from the reset dialog.
     */
    protected Long mCount = 0L;
    protected ViewGroup mLayoutTips;

    /**
     * Seeds the fragment's display parameters with the same keys and values that each subclass
     * constructor also puts.
     */
    public NianZhuBaseFragment() {
        // 设置默认参数
        put("themeColor", "");
        put("title", "");
        put("showTitleBar", "1");
        put("showBackAction", "1");
        put("searchLayoutMode", "");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mLayoutTips = ViewFindUtils.findView(view, R.id.layout_tips);
        // The carried-over count arrives as decimal text, e.g. "37" gives 37. Text that is not a
        // number makes Long.parseLong throw NumberFormatException.
        if(getArguments()!=null && getArguments().getString("count")!=null){
            mCount = Long.parseLong(getArguments().getString("count"));
        }
        ViewFindUtils.setOnClickListener(view, R.id.btn_setting, this);
        ViewFindUtils.setOnClickListener(view, R.id.btn_refresh, this);
        ViewFindUtils.setOnClickListener(view, R.id.btn_vip, this);
        // The VIP button is hidden while the store-verify flag is set. The package check below can
        // hide it even when the flag is clear.
        ViewFindUtils.setVisible(view, R.id.btn_vip, !EasyPreferences.isStoreVerify(activity));
        if("cn.drabevex.buddha".equals(activity.getPackageName())){
            ViewFindUtils.setVisibility(view, R.id.btn_vip, View.GONE);
        }
        // The channel metadata only chooses between a native ad and a banner in the same
        // container. Both branches then pass that container to setNavigationBar.
        if ("vivo".equalsIgnoreCase(PackageManagerUtils.getMetaDataValue(activity, "UMENG_CHANNEL"))){
            new AdPlus().loadNativeAd(activity, (ViewGroup) ViewFindUtils.findView(activity, R.id.tool_vibrator_ad_layout), new LogAdPlusListener("NianZhuRZRFragment"));
            activity.setNavigationBar(0, ViewFindUtils.findView(view, R.id.tool_vibrator_ad_layout), null);
        } else {
            new AdPlus().loadBannerAd(activity, (ViewGroup) ViewFindUtils.findView(activity, R.id.tool_vibrator_ad_layout), new LogAdPlusListener("NianZhuRZRFragment"));
            activity.setNavigationBar(0, ViewFindUtils.findView(view, R.id.tool_vibrator_ad_layout), null);
        }
    }

    @Override
    public void onClick(View v) {
        // Reset and settings run only from onAgreed, after the policy dialog has been accepted.
        if (v.getId() == R.id.btn_refresh) {
            PolicyAgreementDialog.showPolicyDialog(activity, new PolicyAgreementDialog.PolicyCallBack() {
                @Override
                public void onAgreed() {
                    showResetDialog();
                }
            });
        } else if (v.getId() == R.id.btn_setting) {
            PolicyAgreementDialog.showPolicyDialog(activity, new PolicyAgreementDialog.PolicyCallBack() {
                @Override
                public void onAgreed() {
                    activity.startActivityForResult(
                            new Intent(activity, NianZhuSettingActivity.class)
                            , AdPlusInterstitialFullActivity.REQUEST_CODE);
                }
            });

        } else if (v.getId() == R.id.btn_vip) {
            // Repeats the visibility rule from onViewCreated, so a click that still gets through
            // opens nothing while store verification is on.
            if(EasyPreferences.isStoreVerify(activity)){
                return;
            }

            startActivity(new Intent(activity, UserVipInfoActivity.class).putExtra("normalStrokeColor", "#222222"));
        }
    }

    @Override
    public void onInitData() {
        super.onInitData();

        // First-run guard. A default config holding the default floating text is saved once, and
        // then the flag is set, so later launches keep whatever the user has changed.
        if (!PreferencesUtils.get(activity, "nianzhu_init", false)) {
            NianZhuConfig config = new NianZhuConfig();
            config.setFloatText(getResources().getString(R.string.text_default_flow_text));
            NianZhuUtil.saveSettingConfig(activity, config);
            PreferencesUtils.set(activity, "nianzhu_init", true);
        }

    }

    /**
     * Builds a centered dialog that fills the width. OK resets the session counter and label, and
     * also zeroes the stored total only if the checkbox is checked. Cancel only dismisses.
     */
    private void showResetDialog() {
        final Dialog dialog;
        final View dialogView = LayoutInflater.from(activity).inflate(R.layout.reset_count_dialog, null);
        dialog = new Dialog(activity, cn.drabevex.buddha.common.R.style.BottomSheetDialogStyle);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setContentView(dialogView);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        ViewFindUtils.setOnClickListener(dialogView, R.id.btn_ok, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (((CheckBox) ViewFindUtils.findView(dialogView, R.id.dialog_checkbox)).isChecked()) {
                    // Writes 0L, not 0, so the value read back through the Long default in
                    // playSound and onResume matches.
                    PreferencesUtils.set(activity, "nianzhu_total_count", 0L);
                    // Refreshes the total label at once with the same ",###" formatting used
                    // elsewhere, so it shows 0 without waiting for the next resume.
                    ViewFindUtils.setText(NianZhuBaseFragment.this.view, R.id.totalCount, String.format(getResources().getString(R.string.text_total_info), new DecimalFormat(",###").format(0L)));
                }
                mCount = 0L;
                ViewFindUtils.setText(NianZhuBaseFragment.this.view, R.id.count, "" + mCount);
                dialog.dismiss();
            }
        });
        ViewFindUtils.setOnClickListener(dialogView, R.id.btn_cancel, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Called by taps, flings, the auto-play timer and the surface-view rotate callback. When the
     * fragment is not attached, it returns before touching resources or views.
     */
    protected void playSound() {
        if (!isAdded()) {
            return;
        }
        // Only the tap sound depends on isTapSound. The floating text, counting and vibration
        // below follow their own settings.
        if(mConfig.isTapSound()){
            SoundUtil.getInstance().play();
        }
        addTips(mConfig.getFloatText());
        mCount++;
        ViewFindUtils.setText(view, R.id.count, "" + mCount);
        // The total is read, incremented and written back on every tick. Example: a stored 1234
        // becomes 1235 and shows as "1,235" through ",###".
        long totalCount = PreferencesUtils.get(activity, "nianzhu_total_count", 0L);
        totalCount++;
        PreferencesUtils.set(activity, "nianzhu_total_count", totalCount);
        ViewFindUtils.setText(view, R.id.totalCount, String.format(getResources().getString(R.string.text_total_info), new DecimalFormat(",###").format(totalCount)));
        vibrate();
    }

    private void vibrate() {
        // Guards against mConfig not yet loaded by onResume.
        if (mConfig == null) {
            return;
        }
        if (mConfig.isVibrate()) {
            NianZhuUtil.playVibrate(activity);
        }
    }

    private void addTips(String text) {
        // Does nothing for empty text or when floating text is turned off. Otherwise each call
        // adds a new tip view to mLayoutTips and starts it, with a text colour derived from the
        // configured background.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        if(!mConfig.isShowFloatText()){
            return;
        }
        TipTextView tipTextView = TipFactory.getInstance().getTipTextView(activity, text, BackgroundUtils.getTextColor(activity, mConfig.getBackground()));
        mLayoutTips.addView(tipTextView);
        tipTextView.showTips();
    }

    public long getCount() {
        return mCount;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloaded on every resume, so changes made in the settings activity apply when the user
        // returns.
        mConfig = NianZhuUtil.getSettingConfig(activity);
        // The loaded interval is scaled by 1000, and the subclass uses it as a millisecond period,
        // so a stored 2 becomes 2000 ms.
        mConfig.setInterval(mConfig.getInterval() * 1000.0F);
        // Maps the configured tone name to a raw resource, falling back to nianzhu_audio_01 when
        // the name does not resolve.
        SoundUtil.getInstance().setSound(activity, ResourceUtils.getRawId(activity, mConfig.getTone(), R.raw.nianzhu_audio_01));
        BackgroundUtils.setBackground(activity, mConfig.getBackground(), view, R.id.nianzhu_background,
                R.id.count, R.id.setting_info, R.id.totalCount, R.id.btn_setting, R.id.btn_refresh, R.id.btn_vip, 0);
        // Both the session and total labels follow the one isShowCount setting.
        if (mConfig.isShowCount()) {
            ViewFindUtils.setVisibility(view, R.id.count, View.VISIBLE);
            ViewFindUtils.setVisibility(view, R.id.totalCount, View.VISIBLE);
        } else {
            ViewFindUtils.setVisibility(view, R.id.count, View.GONE);
            ViewFindUtils.setVisibility(view, R.id.totalCount, View.GONE);
        }
        ViewFindUtils.setText(view, R.id.count, "" + mCount);
        ViewFindUtils.setText(view, R.id.totalCount, String.format(getResources().getString(R.string.text_total_info), new DecimalFormat(",###").format(PreferencesUtils.get(activity, "nianzhu_total_count", 0L))));

        // These conditions match the take() limits in the common fragment's auto-play. A time or
        // count limit is named only when auto-stop is on and the limit is positive; otherwise the
        // unlimited auto text is shown, and text_mode_info4 is shown when auto-play is off.
        if (mConfig.isAutoPlay()) {
            if (mConfig.getStopMode() == NianZhuConfig.STOP_MODE_TIME && mConfig.getStopModeTime() > 0 && mConfig.isAutoStop()) {
                ViewFindUtils.setText(view, R.id.setting_info, String.format(getResources().getString(R.string.text_mode_info2), mConfig.getStopModeTime()));
            } else if (mConfig.getStopMode() == NianZhuConfig.STOP_MODE_COUNT && mConfig.getStopModeCount() > 0 && mConfig.isAutoStop()) {
                ViewFindUtils.setText(view, R.id.setting_info, String.format(getResources().getString(R.string.text_mode_info3), mConfig.getStopModeCount()));
            } else {
                ViewFindUtils.setText(view, R.id.setting_info, getResources().getString(R.string.text_mode_info1));
            }
        } else {
            ViewFindUtils.setText(view, R.id.setting_info, R.string.text_mode_info4);
        }
        // Both home-screen widgets are refreshed so they reflect the reloaded settings and the
        // total count.
        NianZhuLineWidget.updateWidgetView(activity.getApplicationContext());
        NianZhuCircleWidget.updateWidgetView(activity.getApplicationContext());

    }

}
