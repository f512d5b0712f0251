/*
 * Binds each background name to a list item: the drawable found under that name, a description
 * shown only on the first item, a frame on the selected entry, and a click handler. With ads
 * enabled outside the cn.drabevex.buddha package, locked items show a lock and clicks go through
 * BackgroundItemClickListener, which may unlock them by reward video. Otherwise a click selects
 * the item directly, reports it to the listener and redraws every item.
 */
package cn.drabevex.nianzhu.adapter;

import android.annotation.SuppressLint;
import android.view.View;

import cn.drabevex.easyandroid.AppConfig;
import cn.drabevex.easyandroid.EasyActivity;
import cn.drabevex.easyandroid.util.res.ResourceHelper;
import cn.drabevex.easyandroid.view.recyclerview.baseadapter.ViewHolder;
import cn.drabevex.nianzhu.R;
import cn.drabevex.nianzhu.data.BackgroundStore;

import java.util.Arrays;
import java.util.List;

public class BackgroundAdapter extends SettingBaseAdapter {
    public BackgroundAdapter(EasyActivity activity, List<String> data, String selected, OnSettingSelectListener listener) {
        super(activity, R.layout.activity_setting_item_background, data, selected, listener);
    }

    @Override
    public void convert(ViewHolder holder, final String background, int position) {
        // A name with no matching drawable falls back to nianzhu_background_default.
        holder.setImageResource(R.id.item_background, ResourceHelper.getDrawableId(activity, background, R.drawable.nianzhu_background_default));
        if(position != 0){
            holder.setVisibility(R.id.item_desc, View.GONE);
        }else{
            holder.setVisibility(R.id.item_desc, View.VISIBLE);
        }
        // Only the item equal to selected gets the framed background; every other item is reset to
        // transparent, because item views are reused.
        if(background.equals(selected)){
            holder.itemView.setBackgroundResource(R.drawable.bg_skin_image);
        }else{
            holder.itemView.setBackgroundColor(activity.getResources().getColor(R.color.zxing_transparent));
        }

        // Locking and reward unlocking apply only when ads are enabled and the package is not
        // cn.drabevex.buddha; otherwise every background can be selected directly.
        if(AppConfig.isAdEnabled(activity) && !"cn.drabevex.buddha".equals(activity.getPackageName())){
            // isUnlocked returns true for free or unlocked backgrounds, and then the lock icon is
            // hidden.
            holder.setVisibility(R.id.image_lock, isUnlocked(background) ? View.GONE : View.VISIBLE);
            holder.setOnClickListener(R.id.item_background, new BackgroundItemClickListener(this, background));
        }else{
            holder.setVisibility(R.id.image_lock, View.GONE);
            holder.setOnClickListener(R.id.item_background, new View.OnClickListener() {
                @SuppressLint("NotifyDataSetChanged")
                @Override
                public void onClick(View v) {
                    selected = background;
                    listener.onSelected(selected);
                    // The full refresh is needed so that the previously selected item loses its
                    // frame.
                    notifyDataSetChanged();
                }
            });
        }
    }

    // True when the background is free or already unlocked
    final boolean isUnlocked(final String background){
        // Free names come from the string array resource and are checked first, so they need no
        // stored entry.
        if(Arrays.asList(activity.getResources().getStringArray(R.array.nianzhu_background_frees)).contains(background)){
            return true;
        }
        if(BackgroundStore.getUnlocked(activity).contains(background)){
            return true;
        }
        return false;
    }
}
