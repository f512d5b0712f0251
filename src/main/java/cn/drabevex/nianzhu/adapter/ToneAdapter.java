/*
 * Binds the tone list as numbered radio buttons and plays a tone when it is chosen. Each item is a
 * raw resource name. Choosing one stores it in mCurrentValue, passes it to mListener, plays it
 * through the shared SoundUtil instance with nianzhu_audio_01 passed as the fallback id, and
 * rebinds the list. Lock rules match the skin adapters, using nianzhu_tones_frees and
 * NianZhuUtil's unlocked tones.
 */
package cn.drabevex.nianzhu.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import cn.drabevex.adplus.AdPlus;
import cn.drabevex.android.user.UserBaseUtils;
import cn.drabevex.android.user.UserVipInfoActivity;
import cn.drabevex.buddha.common.adapter.SettingBaseAdapter;
import cn.drabevex.buddha.common.util.SoundUtil;
import cn.drabevex.easyandroid.EasyActivity;
import cn.drabevex.easyandroid.EasyPreferences;
import cn.drabevex.easyandroid.util.NetworkUtils;
import cn.drabevex.easyandroid.util.ToastUtils;
import cn.drabevex.easyandroid.util.res.ResourceUtils;
import cn.drabevex.easyandroid.view.recyclerview.baseadapter.ViewHolder;
import cn.drabevex.nianzhu.R;
import cn.drabevex.nianzhu.util.NianZhuUtil;

import java.util.Arrays;
import java.util.List;

public class ToneAdapter extends SettingBaseAdapter {
    public ToneAdapter(EasyActivity activity, List<String> items, String currentValue, ValueChangeListener listener) {
        super(activity, R.layout.activity_setting_item_tone, items, currentValue, listener);
    }

    @Override
    public void convert(ViewHolder viewHolder, final String data, int itemPos) {
        // The label is the row position plus one, so the first row reads 1; it does not come from
        // the item name.
        viewHolder.setText(R.id.radio_tone, "" + (itemPos + 1));
        // Only the row whose item equals mCurrentValue is checked; the rebind after a selection
        // unchecks the rest.
        viewHolder.setChecked(R.id.radio_tone, data.equals(mCurrentValue));

        // Every tone is open, with no lock icon, when ads are off, the user is VIP, or the package
        // is cn.drabevex.buddha.
        if (!EasyPreferences.isShowAD(activity) || UserBaseUtils.isVip(activity) || "cn.drabevex.buddha".equals(activity.getPackageName())) {
            viewHolder.setVisibility(R.id.image_lock, ImageView.GONE);
            viewHolder.setOnClickListener(R.id.radio_tone, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCurrentValue = data;
                    mListener.onValueChange(mCurrentValue);
                    SoundUtil.getInstance().play(activity, ResourceUtils.getRawId(activity, data, R.raw.nianzhu_audio_01));
                    notifyDataSetChanged();
                }
            });

        } else {
            // Unlike the skin adapters, the lock state is taken once at bind time and captured by
            // the listener, so a tone unlocked later only becomes selectable after the row is
            // bound again.
            boolean isEnabled = isEnabled(data);
            viewHolder.setVisibility(R.id.image_lock, isEnabled ? ImageView.GONE : ImageView.VISIBLE);
            viewHolder.setOnClickListener(R.id.radio_tone, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isEnabled) {
                        mCurrentValue = data;
                        mListener.onValueChange(mCurrentValue);
                        SoundUtil.getInstance().play(activity, ResourceUtils.getRawId(activity, data, R.raw.nianzhu_audio_01));
                        notifyDataSetChanged();
                    } else {
                        // A locked tone does not play; it shows the VIP toast and opens
                        // UserVipInfoActivity with normalStrokeColor #222222.
                        ToastUtils.show(activity, cn.drabevex.buddha.common.R.string.text_background_vip_tips);
                        activity.startActivity(new Intent(activity, UserVipInfoActivity.class).putExtra("normalStrokeColor", "#222222"));
                    }
                }
            });
        }
    }

    private void openRewardAd(final String data) {
        if (NetworkUtils.isConnected(activity)) {
            new AdPlus().loadRewardAd(activity, new AdPlus.AdPlusListener() {
                @Override
                public void onReward(String taskCode, String tag, float value) {
                    mCurrentValue = data;
                    mListener.onValueChange(mCurrentValue);
                    NianZhuUtil.addUnLockTone(activity, mCurrentValue);
                    notifyDataSetChanged();
                }

                @Override
                public void onAdFailed(String taskCode, int code, String message) {
                    mCurrentValue = data;
                    mListener.onValueChange(mCurrentValue);
                    NianZhuUtil.addUnLockTone(activity, mCurrentValue);
                    notifyDataSetChanged();
                }
            });
        } else {
            ToastUtils.show(activity, cn.drabevex.android.R.string.tips_no_network);
        }
    }

    /**
     * A tone is enabled when it is in the free tone array or in the unlocked tone list.
     */
    private boolean isEnabled(String tone) {
        if (Arrays.asList(activity.getResources().getStringArray(R.array.nianzhu_tones_frees)).contains(tone)) {
            return true;
        }
        return NianZhuUtil.getUnLockTone(activity).contains(tone);
    }
}
