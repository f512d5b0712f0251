/*
 * Confirm handler for the unlock dialog: with no connection it shows a no-network toast and stops;
 * otherwise it shows a reward video whose RewardCallback reaches back through this listener to the
 * tapped background.
 */
package cn.drabevex.nianzhu.adapter;

import cn.drabevex.adplus.AdPlusManager;
import cn.drabevex.easyandroid.dialog.EasyAlertDialogFragment;
import cn.drabevex.easyandroid.helper.NetworkHelper;
import cn.drabevex.easyandroid.helper.ToastHelper;
import cn.drabevex.nianzhu.R;

class UnlockDialogListener implements EasyAlertDialogFragment.OnClickListener {
    final BackgroundItemClickListener itemClickListener;

    UnlockDialogListener(final BackgroundItemClickListener itemClickListener){
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void onClick(EasyAlertDialogFragment fragment, int which) {
        if(!NetworkHelper.isConnected(itemClickListener.adapter.activity)) {
            ToastHelper.show(itemClickListener.adapter.activity, R.string.tips_no_network);
        }else{
            // A new manager is built for each confirmation.
            AdPlusManager adPlusManager = new AdPlusManager();
            adPlusManager.showRewardVideo(itemClickListener.adapter.activity, new RewardCallback(this));
        }
    }
}
