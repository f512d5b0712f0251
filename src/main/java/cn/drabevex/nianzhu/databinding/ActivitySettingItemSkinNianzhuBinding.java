/*
 * Gives typed access to the activity_setting_item_skin_nianzhu layout, whose RelativeLayout root
 * holds two required ImageViews, image_lock and image_skin. inflate builds the tree and hands it
 * to bind. bind checks both ids in that order and either returns a fully populated instance or
 * throws a NullPointerException naming the first absent id.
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

public final class ActivitySettingItemSkinNianzhuBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * image_lock is the same id constant the background and rzr skin item bindings use. The lookup
     * only searches the tree passed to bind, so it never picks up a view from another item.
     */
    @NonNull
    public final ImageView imageLock;

    @NonNull
    public final ImageView imageSkin;

    /**
     * Only bind calls this, and only after both lookups return non-null views.
     */
    private ActivitySettingItemSkinNianzhuBinding(@NonNull RelativeLayout rootView,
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
    public static ActivitySettingItemSkinNianzhuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySettingItemSkinNianzhuBinding inflate(@NonNull LayoutInflater inflater,
                                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is never delegated to the inflater. It happens below when requested, which
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_setting_item_skin_nianzhu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySettingItemSkinNianzhuBinding bind(@NonNull View rootView) {
        int id;
        // Any failed lookup breaks here to the error path. The return at the end of the block is
        // the only way out with an instance.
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

            return new ActivitySettingItemSkinNianzhuBinding((RelativeLayout) rootView, imageLock,
                    imageSkin);
        }
        // id still holds the failing id, so the message names image_lock or image_skin, whichever
        // was missing first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
