// Replacement for the maker's Android toolkit (no registry serves it), written from its callers.
package cn.drabevex.easyandroid.bind;

import android.app.Activity;
import android.view.View;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Finds views by id and sets common properties on them. Setters do nothing when the id is not
 * found.
 */
public class ViewFindUtils {

    @SuppressWarnings("unchecked")
    public static <T extends View> T findView(View view, int id) {
        return view == null ? null : (T) view.findViewById(id);
    }

    @SuppressWarnings("unchecked")
    public static <T extends View> T findView(Activity activity, int id) {
        return activity == null ? null : (T) activity.findViewById(id);
    }

    public static void setText(View view, int id, CharSequence text) {
        TextView textView = findView(view, id);
        if (textView != null) {
            textView.setText(text);
        }
    }

    public static void setText(View view, int id, int stringRes) {
        TextView textView = findView(view, id);
        if (textView != null) {
            textView.setText(stringRes);
        }
    }

    public static void setTextColor(View view, int id, int color) {
        TextView textView = findView(view, id);
        if (textView != null) {
            textView.setTextColor(color);
        }
    }

    public static void setBackgroundRes(View view, int id, int res) {
        View child = findView(view, id);
        if (child != null) {
            child.setBackgroundResource(res);
        }
    }

    public static void setImageResource(View view, int id, int res) {
        ImageView imageView = findView(view, id);
        if (imageView != null) {
            imageView.setImageResource(res);
        }
    }

    public static void setOnClickListener(View view, int id, View.OnClickListener listener) {
        View child = findView(view, id);
        if (child != null) {
            child.setOnClickListener(listener);
        }
    }

    public static void setOnTouchListener(View view, int id, View.OnTouchListener listener) {
        View child = findView(view, id);
        if (child != null) {
            child.setOnTouchListener(listener);
        }
    }

    public static void setVisibility(View view, int id, int visibility) {
        View child = findView(view, id);
        if (child != null) {
            child.setVisibility(visibility);
        }
    }

    public static void setVisibility(Activity activity, int id, int visibility) {
        View child = findView(activity, id);
        if (child != null) {
            child.setVisibility(visibility);
        }
    }

    /**
     * VISIBLE when true, GONE when false.
     */
    public static void setVisible(View view, int id, boolean visible) {
        setVisibility(view, id, visible ? View.VISIBLE : View.GONE);
    }

    /**
     * For switches, check boxes and radio buttons.
     */
    public static void setChecked(View view, int id, boolean checked) {
        View child = findView(view, id);
        if (child instanceof Checkable) {
            ((Checkable) child).setChecked(checked);
        }
    }
}
