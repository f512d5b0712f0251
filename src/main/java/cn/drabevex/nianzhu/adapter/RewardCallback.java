/*
 * Receives reward-video events for one tapped background. Only onRewardVerify and onRewardArrived
 * act, and both select the background, report it, store it as unlocked and redraw the list. Every
 * other event is ignored, so a failed or closed video leaves the background locked. If both reward
 * events fire, these steps run twice.
 */
package cn.drabevex.nianzhu.adapter;

import android.view.View;

import cn.drabevex.adplus.AdPlusManager;
import cn.drabevex.nianzhu.data.BackgroundStore;

class RewardCallback implements AdPlusManager.AdPlusCallback {
    final UnlockDialogListener unlockDialogListener;

    RewardCallback(final UnlockDialogListener unlockDialogListener) {
        this.unlockDialogListener = unlockDialogListener;
    }

    @Override
    public void onAdClicked(String s) {

    }

    @Override
    public void onAdClosed(String s) {

    }

    @Override
    public void onRewardVerify(String s, int i, String s1) {
        BackgroundItemClickListener itemClickListener = unlockDialogListener.itemClickListener;
        itemClickListener.adapter.selected = itemClickListener.background;
        itemClickListener.adapter.listener.onSelected(itemClickListener.adapter.selected);
        // selected was set two lines above, so this stores the tapped background; keep that
        // assignment ahead of this call.
        BackgroundStore.addUnlocked(itemClickListener.adapter.activity, itemClickListener.adapter.selected);
        itemClickListener.adapter.notifyDataSetChanged();
    }

    @Override
    public void onAdFailed(String s) {

    }

    @Override
    public void onAdLoaded(String s, View view) {

    }

    @Override
    public void onAdShown(String s) {

    }

    @Override
    public void onRewardArrived(String s, String s1, float v) {
        BackgroundItemClickListener itemClickListener = unlockDialogListener.itemClickListener;
        itemClickListener.adapter.selected = itemClickListener.background;
        itemClickListener.adapter.listener.onSelected(itemClickListener.adapter.selected);
        BackgroundStore.addUnlocked(itemClickListener.adapter.activity, itemClickListener.adapter.selected);
        itemClickListener.adapter.notifyDataSetChanged();
    }

    @Override
    public void onVideoComplete(String s) {

    }
}
