/*
 * Gives typed access to the activity_setting_item_skin_rzr layout, which requires the same two
 * ImageView ids, image_lock and image_skin, as the nianzhu skin item. inflate creates the tree and
 * passes it to bind. bind finds both ids in that order and casts the root to RelativeLayout. It
 * either returns an instance with both fields non-null or throws a NullPointerException naming the
 * first id not found.
 */
package cn.drabevex.nianzhu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.drabevex.nianzhu.R;

public final class ActivitySettingItemSkinRzrBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView imageLock;

    /**
     * image_skin shares its R.id constant with the nianzhu skin item, so the two bindings differ
     * only in which layout resource inflate loads.
     */
    @NonNull
    public final ImageView imageSkin;

    private ActivitySettingItemSkinRzrBinding(@NonNull RelativeLayout rootView,
                                              @NonNull ImageView imageLock, @NonNull ImageView imageSkin) {
        this.rootView = rootView;
        this.imageLock = imageLock;
        this.imageSkin = imageSkin;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySettingItemSkinRzrBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySettingItemSkinRzrBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only serves to build LayoutParams. The view is added to it below when
        // attachToParent is true, and a null parent in that case throws at addView.
        View root = inflater.inflate(R.layout.activity_setting_item_skin_rzr, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySettingItemSkinRzrBinding bind(@NonNull View rootView) {
        int id;
        // Lookups stop at the first null. If both views are absent, only image_lock, checked
        // first, is reported.
        missingId: {
            id = R.id.image_lock;
            ImageView imageLock = rootView.findViewById(id);
            if (imageLock == null) {
                break missingId;
            }

            id = R.id.image_skin;
            ImageView imageSkin = rootView.findViewById(id);
            if (imageSkin == null) {
                break missingId;
            }

            // A root that is not a RelativeLayout throws ClassCastException here, after both
            // children were found.
            return new ActivitySettingItemSkinRzrBinding((RelativeLayout) rootView, imageLock,
                    imageSkin);
        }
        // Builds the error text from the resource name of the id that failed, not its raw integer
        // value.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
