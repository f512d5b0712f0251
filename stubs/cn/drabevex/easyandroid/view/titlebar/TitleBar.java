// Replacement for the maker's Android toolkit (no registry serves it), written from its callers.
package cn.drabevex.easyandroid.view.titlebar;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.drabevex.easyandroid.util.res.DimenUtils;

/**
 * A title bar built in code: left action, centred title, right actions, and a divider line under
 * them.
 */
public class TitleBar extends LinearLayout {
    private final ImageView leftView;
    private final TextView titleView;
    private final LinearLayout rightLayout;
    private final View dividerLine;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        int barHeight = DimenUtils.dp2px(context, 48);

        FrameLayout bar = new FrameLayout(context);
        leftView = newActionView(context);
        leftView.setVisibility(GONE);
        bar.addView(leftView, new FrameLayout.LayoutParams(barHeight, barHeight, Gravity.START | Gravity.CENTER_VERTICAL));

        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleView.setSingleLine();
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleView.setGravity(Gravity.CENTER);
        FrameLayout.LayoutParams titleParams = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        titleParams.leftMargin = barHeight;
        titleParams.rightMargin = barHeight;
        bar.addView(titleView, titleParams);

        rightLayout = new LinearLayout(context);
        rightLayout.setOrientation(HORIZONTAL);
        bar.addView(rightLayout, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, barHeight, Gravity.END | Gravity.CENTER_VERTICAL));
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, barHeight));

        dividerLine = new View(context);
        dividerLine.setBackgroundColor(Color.LTGRAY);
        addView(dividerLine, new LayoutParams(LayoutParams.MATCH_PARENT, 1));
    }

    private static ImageView newActionView(Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER);
        return imageView;
    }

    public void setTitle(int resId) {
        titleView.setText(resId);
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public void setLeftAction(final Action action) {
        leftView.setImageResource(action.getDrawable());
        leftView.setVisibility(VISIBLE);
        leftView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                action.performAction(v);
            }
        });
    }

    public void addRightAction(final Action action) {
        ImageView actionView = newActionView(getContext());
        actionView.setImageResource(action.getDrawable());
        actionView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                action.performAction(v);
            }
        });
        int size = DimenUtils.dp2px(getContext(), 48);
        rightLayout.addView(actionView, new LayoutParams(size, size));
    }

    public void hideDividerLine() {
        dividerLine.setVisibility(GONE);
    }

    /**
     * An icon and what a tap on it does.
     */
    public static abstract class Action {
        private final int drawable;

        public Action(int drawable) {
            this.drawable = drawable;
        }

        public int getDrawable() {
            return drawable;
        }

        public abstract void performAction(View view);
    }

    /**
     * An icon action; override performAction.
     */
    public static class ImageAction extends Action {

        public ImageAction(int drawable) {
            super(drawable);
        }

        @Override
        public void performAction(View view) {
        }
    }

    /**
     * Finishes the activity.
     */
    public static class BackAction extends Action {
        private final Activity activity;

        public BackAction(Activity activity) {
            this(activity, cn.drabevex.android.R.drawable.ic_action_back);
        }

        public BackAction(Activity activity, int drawable) {
            super(drawable);
            this.activity = activity;
        }

        @Override
        public void performAction(View view) {
            activity.finish();
        }
    }
}
