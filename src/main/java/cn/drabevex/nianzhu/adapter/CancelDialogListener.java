/*
 * Cancel handler for the unlock dialog: onClick takes no action, so declining leaves the selection
 * and stored unlocks unchanged.
 */
package cn.drabevex.nianzhu.adapter;

import cn.drabevex.easyandroid.dialog.EasyAlertDialogFragment;

class CancelDialogListener implements EasyAlertDialogFragment.OnClickListener {
    final BackgroundItemClickListener itemClickListener;

    CancelDialogListener(final BackgroundItemClickListener itemClickListener){
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void onClick(EasyAlertDialogFragment fragment, int which) {

    }
}
