/*
 * Binds a list of skin choices, where each item string is either a drawable resource name or the
 * path of an image file, and lets the user pick one. convert draws each item and highlights the
 * one equal to mCurrentValue. Its click handler either selects the item, through mListener and a
 * rebind, or sends the user to the VIP page when the skin is locked. A custom skin is added in two
 * steps: addLocalSkin raises isChoseImage and opens the image picker, and the host then passes its
 * activity result to getChoseImageName, which copies, records and selects the picked file.
 */
package cn.drabevex.nianzhu.adapter;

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
import cn.drabevex.buddha.common.adapter.SettingBaseAdapter;
import cn.drabevex.easyandroid.EasyActivity;
import cn.drabevex.easyandroid.EasyPreferences;
import cn.drabevex.easyandroid.imageselector.ImageSelector;
import cn.drabevex.easyandroid.util.LogUtils;
import cn.drabevex.easyandroid.util.NetworkUtils;
import cn.drabevex.easyandroid.util.ToastUtils;
import cn.drabevex.easyandroid.util.file.CacheUtils;
import cn.drabevex.easyandroid.util.file.FileUtils;
import cn.drabevex.easyandroid.util.image.GlideUtils;
import cn.drabevex.easyandroid.util.res.ResourceUtils;
import cn.drabevex.easyandroid.view.recyclerview.baseadapter.ViewHolder;
import cn.drabevex.nianzhu.R;
import cn.drabevex.nianzhu.util.NianZhuUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SkinAdapter extends SettingBaseAdapter {
    /**
     * Item value for the add tile rather than a real skin; its click opens the image picker when
     * skins are open, and the VIP page otherwise.
     */
    public static final String TAG_SKIN_ADD = "nianzhu_skin_add";

    /**
     * True from addLocalSkin until getChoseImageName runs, so the host can tell the picker was
     * started by this adapter.
     */
    private boolean isChoseImage = false;
    /**
     * Set only by a reward callback and consumed by choseImage, which then opens the picker once.
     */
    private boolean isChoseImageReward = false;

    public SkinAdapter(EasyActivity activity, List<String> items, String currentValue, ValueChangeListener listener) {
        super(activity, R.layout.activity_setting_item_skin_nianzhu, items, currentValue, listener);
    }

    @Override
    public void convert(ViewHolder viewHolder, final String data, int itemPos) {
        // Paths to existing files are loaded through Glide, with background_default as both
        // placeholder and error image; any other value is looked up as a drawable name, with
        // nianzhu_01 passed as the fallback id.
        if (isLocalFile(activity, data)) {
            LogUtils.e(data);
            GlideUtils.with(activity).fitCenter().error(cn.drabevex.buddha.common.R.drawable.background_default).placeholder(cn.drabevex.buddha.common.R.drawable.background_default).load(data).into((ImageView) viewHolder.getView(R.id.image_skin));
        } else {
            viewHolder.setImageResource(R.id.image_skin, ResourceUtils.getDrawableId(activity, data, R.drawable.nianzhu_01));
        }

        // Plain string equality, so a custom skin is highlighted only when mCurrentValue holds the
        // same absolute path.
        if (data.equals(mCurrentValue)) {
            viewHolder.itemView.setBackgroundResource(R.drawable.image_background_selected);
        } else {
            viewHolder.itemView.setBackgroundColor(Color.TRANSPARENT);
        }

        // Every skin is open, with no lock icon, when ads are off, the user is VIP, or the package
        // is cn.drabevex.buddha. Only in this branch does the add item open the image picker.
        if ((!EasyPreferences.isShowAD(activity) || UserBaseUtils.isVip(activity)) || "cn.drabevex.buddha".equals(activity.getPackageName())) {
            viewHolder.setVisibility(R.id.image_lock, ImageView.GONE);
            viewHolder.setOnClickListener(R.id.image_skin, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (TAG_SKIN_ADD.equals(data)) {
                        addLocalSkin();
                    } else {
                        mCurrentValue = data;
                        mListener.onValueChange(mCurrentValue);
                        notifyDataSetChanged();
                    }
                }
            });
        } else {
            // Here the lock icon shows for any skin that is neither free nor unlocked; isEnabled
            // is checked again at click time in onSkinClick.
            viewHolder.setVisibility(R.id.image_lock, isEnabled(data) ? ImageView.GONE : ImageView.VISIBLE);
            viewHolder.setOnClickListener(R.id.image_skin, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (TAG_SKIN_ADD.equals(data)) {
                        onAddSkinClick();
                    } else {
                        onSkinClick(data);
                    }
                }
            });
        }
    }

    /**
     * A locked skin leaves the selection as it is, shows the VIP toast and opens
     * UserVipInfoActivity with normalStrokeColor set to #222222.
     */
    private void onSkinClick(String data) {
        if (isEnabled(data)) {
            mCurrentValue = data;
            mListener.onValueChange(mCurrentValue);
            notifyDataSetChanged();
        } else {
            ToastUtils.show(activity, cn.drabevex.buddha.common.R.string.text_background_vip_tips);
            activity.startActivity(new Intent(activity, UserVipInfoActivity.class).putExtra("normalStrokeColor", "#222222"));
        }
    }

    /**
     * In this branch the add tile never opens the picker; it always leads to the VIP page.
     */
    private void onAddSkinClick() {
        ToastUtils.show(activity, cn.drabevex.buddha.common.R.string.text_background_vip_tips);
        activity.startActivity(new Intent(activity, UserVipInfoActivity.class).putExtra("normalStrokeColor", "#222222"));
    }

    private void openRewardAdChooseFile() {
        if (NetworkUtils.isConnected(activity)) {
            new AdPlus().loadRewardAd(activity, new AdPlus.AdPlusListener() {
                @Override
                public void onReward(String taskCode, String tag, float value) {
                    isChoseImageReward = true;
                }

                @Override
                public void onRenderSuccess(String tag, View adView) {
                    AdPlus.AdPlusListener.super.onRenderSuccess(tag, adView);
                }

                @Override
                public void onAdFailed(String taskCode, int code, String message) {
                }
            });
        } else {
            ToastUtils.show(activity, cn.drabevex.android.R.string.tips_no_network);
        }
    }

    private void addLocalSkin() {
        isChoseImage = true;
        ImageSelector.create().start(activity);
    }

    private void openRewardAd(final String data) {
        if (NetworkUtils.isConnected(activity)) {
            new AdPlus().loadRewardAd(activity, new AdPlus.AdPlusListener() {
                @Override
                public void onReward(String taskCode, String tag, float value) {
                    mCurrentValue = data;
                    mListener.onValueChange(mCurrentValue);
                    NianZhuUtil.addUnLockSkin(activity, mCurrentValue);
                    notifyDataSetChanged();
                }

                @Override
                public void onAdFailed(String taskCode, int code, String message) {
                    mCurrentValue = data;
                    mListener.onValueChange(mCurrentValue);
                    NianZhuUtil.addUnLockSkin(activity, mCurrentValue);
                    notifyDataSetChanged();
                }
            });
        } else {
            ToastUtils.show(activity, cn.drabevex.android.R.string.tips_no_network);
        }
    }

    /**
     * A skin is enabled when it is in the nianzhu_skins_frees array or in NianZhuUtil's unlocked
     * list; both are read again on each call.
     */
    private boolean isEnabled(String skin) {
        if (Arrays.asList(activity.getResources().getStringArray(R.array.nianzhu_skins_frees)).contains(skin)) {
            return true;
        }
        return NianZhuUtil.getUnLockSkin(activity).contains(skin);
    }

    /**
     * The file check comes first, so a plain resource name such as nianzhu_02, which is no
     * existing file, returns false. A path counts as local only when the file exists and is not
     * itself listed in the free array.
     */
    public static boolean isLocalFile(Context context, String value) {
        List<String> skins = new ArrayList<String>(Arrays.asList(context.getResources().getStringArray(R.array.nianzhu_skins_frees)));
        if (!new File(value).exists()) {
            return false;
        }
        if (!skins.contains(value)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Handles the picker result. Only ImageSelector.REQUEST_CODE with RESULT_OK and a non-empty
     * first path is processed; every other case returns "". The flag is cleared in every case.
     */
    public String getChoseImageName(int requestCode, int resultCode, Intent data) {
        isChoseImage = false;
        if (requestCode == ImageSelector.REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                ArrayList<String> imagePathList = ImageSelector.getSelectFilePathList(data);
                // Only the first selected path is used; any further picks are ignored.
                if (imagePathList.size() > 0) {
                    if (!TextUtils.isEmpty(imagePathList.get(0))) {
                        // The extension is kept from the picked file. For example, a.jpg becomes
                        // <cache img dir>/1234567890123.jpg, named by the current millisecond
                        // time. A path without a dot keeps no extension.
                        int index = imagePathList.get(0).lastIndexOf(".");
                        String imageType = index >= 0 ? imagePathList.get(0).substring(index) : "";

                        File sourceFile = new File(imagePathList.get(0));
                        File newFile = new File(CacheUtils.getCacheImgDir(activity) + File.separator + System.currentTimeMillis() + imageType);
                        // Order matters: the copy is made first, then its path is saved as the
                        // custom skin, added to the unlocked list and made current, and only then
                        // is the list reloaded from getSkinData. The listener is not called here;
                        // the returned path is how the caller learns the new value.
                        FileUtils.copyFile(sourceFile, newFile);
                        NianZhuUtil.setCustomSkin(activity, newFile.getAbsolutePath());
                        NianZhuUtil.addUnLockSkin(activity, newFile.getAbsolutePath());
                        mCurrentValue = newFile.getAbsolutePath();
                        setItems(getSkinData(activity));
                        return newFile.getAbsolutePath();
                    }
                }
            }
        }
        return "";
    }

    /**
     * The flag is cleared before the picker opens, so repeated calls open it only once per reward.
     */
    public void choseImage() {
        if (isChoseImageReward) {
            isChoseImageReward = false;
            addLocalSkin();
        }
    }

    /**
     * Returns a new mutable list on each call, built only from the free skin array.
     */
    public static List<String> getSkinData(Context context) {
        return new ArrayList<String>(Arrays.asList(context.getResources().getStringArray(R.array.nianzhu_skins_frees)));
    }

    public boolean isChoseImage() {
        return isChoseImage;
    }
}
