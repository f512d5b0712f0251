// Replacement for the maker's Android toolkit (no registry serves it), written from its callers.
package cn.drabevex.easyandroid.view.swiperefreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * Holds the scrolling child (id swipe_target) and shows a spinner over it while loading. Pull to
 * refresh is not offered here; setRefreshEnabled only records the wish.
 */
public class RefreshLayout extends FrameLayout {
    private final ProgressBar progressBar;
    private boolean refreshEnabled = true;
    private View scrollTarget;

    public RefreshLayout(Context context) {
        this(context, null);
    }

    public RefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        progressBar = new ProgressBar(context);
        progressBar.setVisibility(GONE);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Added after the inflated child so it draws on top
        if (progressBar.getParent() == null) {
            addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
    }

    public void setRefreshEnabled(boolean enabled) {
        refreshEnabled = enabled;
    }

    public void setLoading(boolean loading) {
        if (progressBar.getParent() == null) {
            addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        progressBar.setVisibility(loading ? VISIBLE : GONE);
    }

    /**
     * The view that scrolls; footer is for a load-more view and may be null (not used here).
     */
    public void setScrollTarget(View target, Object footer) {
        scrollTarget = target;
    }
}
