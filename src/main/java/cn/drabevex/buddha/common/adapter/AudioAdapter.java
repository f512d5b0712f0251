/*
 * Lists background audio tracks and highlights the one equal to the current selection. Each new
 * pick goes to a ValueChangeListener along with its list index. Locks apply when ads are on, the
 * user is not VIP and the app's package name differs from the one compared. A track that is
 * neither free nor unlocked then shows a lock, and tapping it either offers a reward ad or opens
 * the VIP page. Unlocked names live in one preferences string under the key unlock_audio, read and
 * appended by the static helpers that the reward callbacks also use.
 */
package cn.drabevex.buddha.common.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import cn.drabevex.adplus.AdPlus;
import cn.drabevex.android.user.UserBaseUtils;
import cn.drabevex.android.user.UserVipInfoActivity;
import cn.drabevex.buddha.common.R;
import cn.drabevex.buddha.common.entity.AudioEntity;
import cn.drabevex.easyandroid.EasyActivity;
import cn.drabevex.easyandroid.EasyPreferences;
import cn.drabevex.easyandroid.dialog.EasyAlertDialogFragment;
import cn.drabevex.easyandroid.util.NetworkUtils;
import cn.drabevex.easyandroid.util.PreferencesUtils;
import cn.drabevex.easyandroid.util.ToastUtils;
import cn.drabevex.easyandroid.util.system.PackageManagerUtils;
import cn.drabevex.easyandroid.view.recyclerview.baseadapter.CommonAdapter;
import cn.drabevex.easyandroid.view.recyclerview.baseadapter.ViewHolder;

import java.util.List;

/**
 * 背景音乐列表
 */
public class AudioAdapter extends CommonAdapter<AudioEntity> {
    /**
     * Selected track, compared with equals in convert, so a null value highlights no row; click
     * handlers and reward callbacks replace it before calling notifyDataSetChanged.
     */
    protected AudioEntity mCurrentValue;
    /**
     * Called without a null check on every selection, so it must be non-null for a click to work.
     */
    protected ValueChangeListener mListener;

    public AudioAdapter(EasyActivity activity, List<AudioEntity> list, AudioEntity currentValue, ValueChangeListener listener) {
        super(activity, R.layout.audio_item, list);
        this.mCurrentValue = currentValue;
        this.mListener = listener;
    }


    @Override
    public void convert(ViewHolder holder, final AudioEntity data, int position) {
        holder.setText(R.id.item_name, data.getName());

        if (data.equals(mCurrentValue)) {
            holder.setTextColor(R.id.item_name, activity.getResources().getColor(cn.drabevex.buddha.common.R.color.setting_selected_color));
            holder.setImageResource(R.id.item_logo, cn.drabevex.buddha.common.R.drawable.ic_audio_selected);
        } else {
            holder.setTextColor(R.id.item_name, activity.getResources().getColor(cn.drabevex.android.R.color.white));
            holder.setImageResource(R.id.item_logo, cn.drabevex.buddha.common.R.drawable.ic_audio);
        }
        // Locks apply only when all three hold: ads enabled, user not VIP, and a package name
        // other than the one compared here; otherwise every row is selectable directly.
        if (EasyPreferences.isShowAD(activity) && !UserBaseUtils.isVip(activity) && !"cn.drabevex.buddha".equals(activity.getPackageName())) {
            holder.setVisibility(R.id.image_lock, isEnabled(data) ? View.GONE : View.VISIBLE);
            holder.setOnClickListener(R.id.layout_item, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (isEnabled(data)) {
                        mCurrentValue = data;
                        // indexOf uses equals and returns the first match, or -1 if the item is no
                        // longer in the list.
                        mListener.onValueChange(mCurrentValue, mList.indexOf(mCurrentValue));
                        notifyDataSetChanged();
                    } else if ("google".equalsIgnoreCase(PackageManagerUtils.getMetaDataValue(activity, "UMENG_CHANNEL"))) {
                        EasyAlertDialogFragment.newInstance()
                                .title(R.string.text_ad_tips_audio_title).content(R.string.text_ad_tips_audio_content)
                                .negativeButton(cn.drabevex.android.R.string.dialog_cancel, new EasyAlertDialogFragment.OnClickListener() {
                                    @Override
                                    public void onClick(EasyAlertDialogFragment fragment, int which) {

                                    }
                                })
                                .positiveButton(cn.drabevex.android.R.string.dialog_ok, new EasyAlertDialogFragment.OnClickListener() {
                                    @Override
                                    public void onClick(EasyAlertDialogFragment fragment, int which) {
                                        openRewardAd(data);
                                    }
                                }).show(activity);
                    } else {
                        ToastUtils.show(activity, R.string.text_background_vip_tips);
                        activity.startActivity(new Intent(activity, UserVipInfoActivity.class).putExtra("normalStrokeColor", "#222222"));
                    }
                }
            });
        } else {
            holder.setVisibility(R.id.image_lock, View.GONE);
            holder.setOnClickListener(R.id.layout_item, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mCurrentValue = data;
                    mListener.onValueChange(mCurrentValue, mList.indexOf(mCurrentValue));
                    notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * A track is usable when its isFree value is exactly 1 or its name occurs as a substring of
     * the stored unlock string, so a stored "Rain;Bell;" makes both "Rain" and "Bell" pass.
     */
    private boolean isEnabled(AudioEntity data) {
        if (data.getIsFree() == 1) {
            return true;
        }
        String unLockValue = AudioAdapter.getUnLockAudio(activity);
        if (unLockValue.contains(data.getName())) {
            return true;
        }
        return false;
    }

    /**
     * With no network only a toast is shown. Otherwise the failure and the reward callbacks behave
     * alike: each selects the track, notifies the listener, stores its name as unlocked and
     * refreshes the rows.
     */
    private void openRewardAd(AudioEntity data) {
        if (!NetworkUtils.isConnected(activity)) {
            ToastUtils.show(activity, cn.drabevex.android.R.string.tips_no_network);
        } else {
            //显示奖励视频广告
            new AdPlus().loadRewardAd(activity, new AdPlus.AdPlusListener() {
                @Override
                public void onAdFailed(String adCode, int code, String message) {
                    mCurrentValue = data;
                    mListener.onValueChange(mCurrentValue, mList.indexOf(mCurrentValue));
                    addUnLockAudio(activity, mCurrentValue.getName());
                    notifyDataSetChanged();

                }

                @Override
                public void onReward(String adCode, String rewardName, float rewardAmount) {
                    mCurrentValue = data;
                    mListener.onValueChange(mCurrentValue, mList.indexOf(mCurrentValue));
                    addUnLockAudio(activity, mCurrentValue.getName());
                    notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * Returns the semicolon-terminated unlock record, with an empty string as the default when
     * nothing is stored.
     */
    public static String getUnLockAudio(Context context) {
        return PreferencesUtils.get(context, "unlock_audio", "");
    }

    /**
     * Appends the name plus ';' unless it already occurs; with "Rain;" stored, adding "Bell" saves
     * "Rain;Bell;", and adding "Rain" again writes nothing.
     */
    public static void addUnLockAudio(Context context, String name) {
        String unLockAudio = getUnLockAudio(context);
        if (!unLockAudio.contains(name)) {
            PreferencesUtils.set(context, "unlock_audio", unLockAudio + name + ";");
        }
    }

    /**
     * Receives the chosen entity and its index in the adapter list (-1 if absent).
     */
    public interface ValueChangeListener {
        void onValueChange(AudioEntity value, int position);
    }


}
