/*
 * Shows background tiles in a fixed order: built-in drawable names from a string array, then paths
 * of images the user added, then an add tile. It highlights the entry equal to the current value
 * and reports picks through the fields inherited from SettingBaseAdapter. When locks apply,
 * entries outside the free list and the unlock record show a lock, and both they and the add tile
 * lead to the VIP page. Otherwise the add tile opens an image selector, and the host passes the
 * result to getChoseImageName, which copies the file into the cache, records it and rebuilds the
 * list.
 */
package cn.drabevex.buddha.common.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import cn.drabevex.adplus.AdPlus;
import cn.drabevex.android.user.UserBaseUtils;
import cn.drabevex.android.user.UserVipInfoActivity;
import cn.drabevex.buddha.common.R;
import cn.drabevex.buddha.common.util.BackgroundUtils;
import cn.drabevex.buddha.common.util.ConfigValueUtils;
import cn.drabevex.easyandroid.EasyActivity;
import cn.drabevex.easyandroid.EasyPreferences;
import cn.drabevex.easyandroid.imageselector.ImageSelector;
import cn.drabevex.easyandroid.util.NetworkUtils;
import cn.drabevex.easyandroid.util.ToastUtils;
import cn.drabevex.easyandroid.util.file.CacheUtils;
import cn.drabevex.easyandroid.util.file.FileUtils;
import cn.drabevex.easyandroid.util.image.GlideUtils;
import cn.drabevex.easyandroid.util.res.ResourceUtils;
import cn.drabevex.easyandroid.view.recyclerview.baseadapter.ViewHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 背景图片列表
 */
public class BackgroundAdapter extends SettingBaseAdapter {
    /**
     * Sentinel for the add tile, always appended last by getBackgroundData and checked before any
     * selection logic.
     */
    public static final String TAG_BACKGROUND_ADD = "background_add";

    public BackgroundAdapter(EasyActivity activity, List<String> list, String currentValue, SettingBaseAdapter.ValueChangeListener listener) {
        super(activity, R.layout.view_background_item, list, currentValue, listener);
    }

    public BackgroundAdapter(EasyActivity activity, String currentValue, SettingBaseAdapter.ValueChangeListener listener) {
        this(activity, getBackgroundData(activity.getApplicationContext()), currentValue, listener);
    }

    @Override
    public void convert(ViewHolder holder, final String data, final int position) {
        if (BackgroundUtils.isLocalFile(activity, data) && !TAG_BACKGROUND_ADD.equals(data)) {
            GlideUtils.with(activity).fitCenter()
                    .error(R.drawable.background_default)
                    .placeholder(R.drawable.background_default).load(data)
                    .into((ImageView) holder.getView(R.id.item_background));
        } else {
            holder.setImageResource(R.id.item_background, ResourceUtils.getDrawableId(activity, data, R.drawable.background_default));
        }

        // Only the first tile shows its description text.
        if (position == 0) {
            holder.setVisibility(R.id.item_desc, View.VISIBLE);
        } else {
            holder.setVisibility(R.id.item_desc, View.GONE);
        }

        if (data.equals(mCurrentValue)) {
            holder.itemView.setBackgroundResource(R.drawable.image_background_selected);
        } else {
            holder.itemView.setBackgroundColor(Color.TRANSPARENT);
        }

        // Locks are skipped when ads are off, the user is VIP, or the package name matches the one
        // compared here; then the add tile opens the image selector and every other tile selects
        // directly.
        if (!EasyPreferences.isShowAD(activity) || UserBaseUtils.isVip(activity) || "cn.drabevex.buddha".equals(activity.getPackageName())) {
            holder.setVisibility(R.id.image_lock, View.GONE);
            holder.setOnClickListener(R.id.item_background, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (TAG_BACKGROUND_ADD.equals(data)) {
                        addLocalBackground();
                    } else {
                        mCurrentValue = data;
                        mListener.onValueChange(mCurrentValue);
                        notifyDataSetChanged();
                    }
                }
            });
        } else {
            if (isEnabled(data)) {
                holder.setVisibility(R.id.image_lock, View.GONE);
            } else {
                holder.setVisibility(R.id.image_lock, View.VISIBLE);
            }
            holder.setOnClickListener(R.id.item_background, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (TAG_BACKGROUND_ADD.equals(data)) {
                        onAddBackgroundClick();
                    } else {
                        onBackgroundClick(data);
                    }
                }
            });
        }
    }

    /**
     * A locked background shows a toast and opens the VIP page instead of being selected.
     */
    private void onBackgroundClick(String data) {
        if (isEnabled(data)) {
            mCurrentValue = data;
            mListener.onValueChange(mCurrentValue);
            notifyDataSetChanged();
        } else {
            ToastUtils.show(activity, R.string.text_background_vip_tips);
            activity.startActivity(new Intent(activity, UserVipInfoActivity.class).putExtra("normalStrokeColor", "#222222"));
        }
    }

    /**
     * While locks apply, the add tile never opens the selector and always leads to the VIP page.
     */
    private void onAddBackgroundClick() {
        ToastUtils.show(activity, R.string.text_background_vip_tips);
        activity.startActivity(new Intent(activity, UserVipInfoActivity.class).putExtra("normalStrokeColor", "#222222"));
    }


    /**
     * The reward callback only sets isChoseImageReward; the selector opens later, when choseImage
     * is called. No network means only a toast, and a failed ad leaves the flag unset.
     */
    private void openRewardAdChooseFile() {
        if (!NetworkUtils.isConnected(activity)) {
            ToastUtils.show(activity, cn.drabevex.android.R.string.tips_no_network);
        } else {
            //显示奖励视频广告
            new AdPlus().loadRewardAd(activity, new AdPlus.AdPlusListener() {
                @Override
                public void onAdFailed(String adCode, int code, String message) {

                }

                @Override
                public void onReward(String adCode, String rewardName, float rewardAmount) {
                    isChoseImageReward = true;
                }

                @Override
                public void onRenderSuccess(String adCode, View view) {
                    AdPlus.AdPlusListener.super.onRenderSuccess(adCode, view);
                }
            });
        }
    }

    /**
     * Both the failure and the reward callbacks select the background, notify the listener, add it
     * to the unlock record and refresh the tiles.
     */
    private void openRewardAd(String data) {
        if (!NetworkUtils.isConnected(activity)) {
            ToastUtils.show(activity, cn.drabevex.android.R.string.tips_no_network);
        } else {
            //显示奖励视频广告
            new AdPlus().loadRewardAd(activity, new AdPlus.AdPlusListener() {
                @Override
                public void onAdFailed(String adCode, int code, String message) {
                    mCurrentValue = data;
                    mListener.onValueChange(mCurrentValue);
                    ConfigValueUtils.addUnLockBackground(activity, mCurrentValue);
                    notifyDataSetChanged();
                }

                @Override
                public void onReward(String adCode, String rewardName, float rewardAmount) {
                    mCurrentValue = data;
                    mListener.onValueChange(mCurrentValue);
                    ConfigValueUtils.addUnLockBackground(activity, mCurrentValue);
                    notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * A value is usable if it is in the background_name_frees array or occurs as a substring of
     * the unlock record; paths added by getChoseImageName pass because they are written to that
     * record.
     */
    private boolean isEnabled(String data) {
        List<String> freeValues = Arrays.asList(activity.getResources().getStringArray(R.array.background_name_frees));
        if (freeValues.contains(data)) {
            return true;
        }
        String unLockValue = ConfigValueUtils.getUnLockBackground(activity);
        if (unLockValue.contains(data)) {
            return true;
        }
        return false;
    }

    /**
     * Names [a, b] and a stored record "/c/1.png" give [a, b, /c/1.png, background_add]; split
     * drops trailing empty strings, so a trailing ';' adds no blank item.
     */
    private static List<String> getBackgroundData(Context context) {
        List<String> data = new ArrayList<>(Arrays.asList(context.getResources().getStringArray(R.array.background_names)));
        String localData = ConfigValueUtils.getLocalBackground(context);
        if (!TextUtils.isEmpty(localData)) {
            for (String value : localData.split(";")) {
                data.add(value);
            }
        }
        data.add(TAG_BACKGROUND_ADD);
        return data;
    }

    /**
     * True from the selector launch in addLocalBackground until getChoseImageName runs;
     * isChoseImage exposes it.
     */
    private boolean isChoseImage = false;
    /**
     * Set by the reward callback in openRewardAdChooseFile and cleared when choseImage consumes
     * it.
     */
    private boolean isChoseImageReward = false;

    private void addLocalBackground() {
        isChoseImage = true;
        ImageSelector.create().start(activity);
    }

    /**
     * Clears isChoseImage first, whatever the result. Any result other than a successful
     * ImageSelector request with a non-empty first path returns "". The first path is copied into
     * the cache image directory, named by the current milliseconds plus the original extension, so
     * "/sd/cat.jpg" becomes a timestamp followed by ".jpg". The copy is then saved as a local
     * background, marked unlocked, made current and the items rebuilt. The listener is not called
     * here; the returned path is left to the caller.
     */
    public String getChoseImageName(int requestCode, int resultCode, Intent data) {
        isChoseImage = false;
        if (requestCode == ImageSelector.REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {
            ArrayList<String> selectList = ImageSelector.getSelectFilePathList(data);
            if (selectList.size() > 0 && !TextUtils.isEmpty(selectList.get(0))) {
                int suffixIndex = selectList.get(0).lastIndexOf(".");
                // A path without an extension keeps no suffix
                String suffixName = suffixIndex >= 0 ? selectList.get(0).substring(suffixIndex) : "";

                File newFile = new File(selectList.get(0));
                File saveFile = new File(CacheUtils.getCacheImgDir(activity) + File.separator + System.currentTimeMillis() + suffixName);
                FileUtils.copyFile(newFile, saveFile);
                ConfigValueUtils.setLocalBackground(activity, saveFile.getAbsolutePath());
                ConfigValueUtils.addUnLockBackground(activity, saveFile.getAbsolutePath());
                mCurrentValue = saveFile.getAbsolutePath();
                setItems(getBackgroundData(activity));
                return saveFile.getAbsolutePath();
            }
        }
        return "";
    }

    /**
     * Clearing the flag before launching means each earned reward opens the selector only once.
     */
    public void choseImage() {
        if (isChoseImageReward) {
            isChoseImageReward = false;
            addLocalBackground();
        }
    }

    public boolean isChoseImage() {
        return isChoseImage;
    }
}
