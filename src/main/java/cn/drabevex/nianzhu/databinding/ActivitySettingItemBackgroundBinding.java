/*
 * Gives typed access to the activity_setting_item_background layout: two ImageViews and a TextView
 * under a RelativeLayout root. inflate creates the tree and passes it to bind. bind looks up
 * image_lock, item_background and item_desc in that order and builds an instance only when all
 * three exist, otherwise it throws naming the first one missing.
 */
package cn.drabevex.nianzhu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.drabevex.nianzhu.R;

public final class ActivitySettingItemBackgroundBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Uses the same R.id.image_lock constant as both skin item bindings. An id name is one integer
     * across all layouts, and each lookup stays within this binding's own tree.
     */
    @NonNull
    public final ImageView imageLock;

    @NonNull
    public final ImageView itemBackground;

    @NonNull
    public final TextView itemDesc;

    /**
     * Private, so only bind can create an instance, after all three views are found.
     */
    private ActivitySettingItemBackgroundBinding(@NonNull RelativeLayout rootView,
                                                 @NonNull ImageView imageLock, @NonNull ImageView itemBackground,
                                                 @NonNull TextView itemDesc) {
        this.rootView = rootView;
        this.imageLock = imageLock;
        this.itemBackground = itemBackground;
        this.itemDesc = itemDesc;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySettingItemBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySettingItemBackgroundBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // Giving a parent with attachToParent false yields a root with LayoutParams for that
        // parent without adding it, leaving the adding to whoever owns the parent.
        View root = inflater.inflate(R.layout.activity_setting_item_background, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySettingItemBackgroundBinding bind(@NonNull View rootView) {
        // Keeps the id being looked up so the error path can name it after a break.
        int id;
        missingId: {
            id = R.id.image_lock;
            ImageView imageLock = rootView.findViewById(id);
            if (imageLock == null) {
                break missingId;
            }

            id = R.id.item_background;
            ImageView itemBackground = rootView.findViewById(id);
            if (itemBackground == null) {
                break missingId;
            }

            id = R.id.item_desc;
            TextView itemDesc = rootView.findViewById(id);
            if (itemDesc == null) {
                break missingId;
            }

            return new ActivitySettingItemBackgroundBinding((RelativeLayout) rootView, imageLock,
                    itemBackground, itemDesc);
        }
        // Reached only after a break, with id holding the first of the three ids that was not
        // found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
