// Replacement for the maker's Android toolkit (no registry serves it), written from its callers.
package cn.drabevex.easyandroid;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import cn.drabevex.android.R;
import cn.drabevex.easyandroid.dialog.EasyAlertDialogFragment;

/**
 * Base activity of the toolkit: a self reference, the content root, and a one-time data hook that
 * runs after the first resume.
 */
public class EasyActivity extends FragmentActivity {
    protected EasyActivity activity = this;
    /** Root of the layout passed to setContentView. */
    protected View view;
    /** When set, back asks whether to leave before it finishes the activity. */
    protected boolean showExitDialog;

    private boolean dataInitialized;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registered before super.onCreate so this activity's own start is counted
        AppLifecycle.getInstance().register(getApplication());
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onBackPressed() {
        if (!showExitDialog) {
            super.onBackPressed();
            return;
        }
        EasyAlertDialogFragment.newInstance()
                .content(R.string.easy_exit_tips)
                .negativeButton(R.string.dialog_cancel, null)
                .positiveButton(R.string.dialog_ok, new EasyAlertDialogFragment.OnClickListener() {
                    @Override
                    public void onClick(EasyAlertDialogFragment fragment, int which) {
                        finish();
                    }
                })
                .show(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        ViewGroup content = findViewById(android.R.id.content);
        view = content.getChildCount() > 0 ? content.getChildAt(0) : content;
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        this.view = view;
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        this.view = view;
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        // After the first onResume, so values a subclass loads there are ready
        if (!dataInitialized) {
            dataInitialized = true;
            onInitData();
        }
    }

    /**
     * Called once, after the first onResume of this instance.
     */
    public void onInitData() {
    }

    /**
     * Sets the navigation bar colour. The window keeps fitting the system bars, so the views need
     * no padding and are left as they are.
     */
    public void setNavigationBar(int color, View topView, View bottomView) {
        getWindow().setNavigationBarColor(color);
    }

    /**
     * Sets the status bar colour. As with setNavigationBar, the title view is left as it is.
     */
    public void setStatusBar(int color, View titleView) {
        getWindow().setStatusBarColor(color);
    }
}
