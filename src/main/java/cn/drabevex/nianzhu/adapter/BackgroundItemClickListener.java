/*
 * Handles a tap on a background while locking is active. An unlocked background is selected,
 * reported and redrawn at once. A locked one opens a dialog whose cancel and confirm listeners
 * keep this instance, so they can reach the adapter and the tapped name.
 */
package cn.drabevex.nianzhu.adapter;

import android.annotation.SuppressLint;
import android.view.View;

import cn.drabevex.easyandroid.dialog.EasyAlertDialogFragment;
import cn.drabevex.nianzhu.R;

class BackgroundItemClickListener implements View.OnClickListener {
    final BackgroundAdapter adapter;
    final String background;

    BackgroundItemClickListener(BackgroundAdapter adapter, String background) {
        this.adapter = adapter;
        this.background = background;
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onClick(View v) {
        if (adapter.isUnlocked(background)) {
            adapter.selected = background;
            adapter.listener.onSelected(adapter.selected);
            // Redraws all items so the old selection's frame is cleared.
            adapter.notifyDataSetChanged();
        } else {
            // Offer to unlock the background by watching a reward video
            EasyAlertDialogFragment.newInstance().title(R.string.text_ad_tips_dialog_title).content(R.string.text_ad_tips_dialog_content).negativeButton(R.string.text_dialog_refresh_btn_cancel, new CancelDialogListener(BackgroundItemClickListener.this)).positiveButton(R.string.text_dialog_refresh_btn_confirm, new UnlockDialogListener(BackgroundItemClickListener.this)).show(adapter.activity);
        }
    }
}
