/*
 * Gives typed access to the activity_nianzhu_main layout, whose only required child is the
 * FrameLayout main_content. inflate builds the tree and hands it to bind. bind checks for
 * main_content and casts the root to RelativeLayout before constructing, so both fields of an
 * instance are non-null.
 */
package cn.drabevex.nianzhu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.drabevex.nianzhu.R;

public final class ActivityNianzhuMainBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FrameLayout mainContent;

    private ActivityNianzhuMainBinding(@NonNull RelativeLayout rootView,
                                       @NonNull FrameLayout mainContent) {
        this.rootView = rootView;
        this.mainContent = mainContent;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityNianzhuMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNianzhuMainBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes LayoutParams here. Attaching happens explicitly below and needs a
        // non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_nianzhu_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityNianzhuMainBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Assigned before the lookup so the error path below can name it.
            id = R.id.main_content;
            FrameLayout mainContent = rootView.findViewById(id);
            if (mainContent == null) {
                break missingId;
            }

            return new ActivityNianzhuMainBinding((RelativeLayout) rootView, mainContent);
        }
        // Reached only when main_content was not found in the tree under rootView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
