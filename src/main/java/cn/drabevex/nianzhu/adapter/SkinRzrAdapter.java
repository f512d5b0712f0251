/*
 * Binds a second set of skins with the same selection and lock rules as SkinAdapter, but with no
 * local files and no add tile. Each item is a drawable name, shown with nianzhu_rzr_skin001 passed
 * as the fallback id and highlighted when it equals mCurrentValue. Its free list comes from
 * nianzhu_rzr_skins_frees and its unlocked list from NianZhuUtil's rzr entries, so unlocks here
 * and in SkinAdapter are kept apart.
 */
package cn.drabevex.nianzhu.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import cn.drabevex.adplus.AdPlus;
import cn.drabevex.android.user.UserBaseUtils;
import cn.drabevex.android.user.UserVipInfoActivity;
import cn.drabevex.buddha.common.adapter.SettingBaseAdapter;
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

public class SkinRzrAdapter extends SettingBaseAdapter {

    /**
     * Rows use activity_setting_item_skin_rzr; the items, current value and listener are handed to
     * SettingBaseAdapter.
     */
    public SkinRzrAdapter(EasyActivity activity, List<String> items, String currentValue, ValueChangeListener listener) {
        super(activity, R.layout.activity_setting_item_skin_rzr, items, currentValue, listener);
    }

    @Override
    public void convert(ViewHolder viewHolder, final String data, int itemPos) {
        viewHolder.setImageResource(R.id.image_skin, ResourceUtils.getDrawableId(activity, data, R.drawable.nianzhu_rzr_skin001));
        // The rebind through notifyDataSetChanged after each selection is what moves this
        // highlight to the new item.
        if (data.equals(mCurrentValue)) {
            viewHolder.itemView.setBackgroundResource(R.drawable.image_background_selected);
        } else {
            viewHolder.itemView.setBackgroundColor(Color.TRANSPARENT);
        }
        // All skins open when ads are off, the user is VIP, or the package is cn.drabevex.buddha.
        if (!EasyPreferences.isShowAD(activity) || UserBaseUtils.isVip(activity) || "cn.drabevex.buddha".equals(activity.getPackageName())) {
            viewHolder.setVisibility(R.id.image_lock, ImageView.GONE);
            viewHolder.setOnClickListener(R.id.image_skin, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Selecting stores the value, passes it to mListener and rebinds every row so
                    // the old highlight is cleared.
                    mCurrentValue = data;
                    mListener.onValueChange(mCurrentValue);
                    notifyDataSetChanged();
                }
            });
        } else {
            // Outside the open case, items that are neither free nor unlocked show the lock icon.
            viewHolder.setVisibility(R.id.image_lock, isEnabled(data) ? ImageView.GONE : ImageView.VISIBLE);
            viewHolder.setOnClickListener(R.id.image_skin, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // isEnabled is evaluated again on click, so an unlock saved after binding
                    // takes effect without a rebind.
                    if (isEnabled(data)) {
                        mCurrentValue = data;
                        mListener.onValueChange(mCurrentValue);
                        notifyDataSetChanged();
                    } else {
                        // A locked item keeps the current selection and opens the VIP page with
                        // normalStrokeColor #222222.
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
                    NianZhuUtil.addUnLockRzrSkin(activity, mCurrentValue);
                    notifyDataSetChanged();
                }

                @Override
                public void onAdFailed(String taskCode, int code, String message) {
                    mCurrentValue = data;
                    mListener.onValueChange(mCurrentValue);
                    NianZhuUtil.addUnLockRzrSkin(activity, mCurrentValue);
                    notifyDataSetChanged();
                }
            });
        } else {
            ToastUtils.show(activity, cn.drabevex.android.R.string.tips_no_network);
        }
    }

    /**
     * Checks the rzr free array first, then the rzr unlocked list; each call reads both afresh.
     */
    private boolean isEnabled(String skin) {
        if (Arrays.asList(activity.getResources().getStringArray(R.array.nianzhu_rzr_skins_frees)).contains(skin)) {
            return true;
        }
        return NianZhuUtil.getUnLockRzrSkin(activity).contains(skin);
    }
}
