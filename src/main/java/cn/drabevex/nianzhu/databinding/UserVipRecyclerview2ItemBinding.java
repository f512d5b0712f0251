/*
 * Holds typed references to the RelativeLayout root of the user_vip_recyclerview2_item layout, its
 * icon ImageView, and two TextView fields, title and desc. bind resolves desc, then the icon, then
 * title, and builds the instance only if all three exist.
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

@SuppressWarnings("ALL")
public final class UserVipRecyclerview2ItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView desc;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView title;

  /**
   * desc and title are both TextView, placed first and third. The constructor call in bind must
   * keep that order, or each field would point at the other's view.
   */
  private UserVipRecyclerview2ItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView desc,
      @NonNull ImageView iconImage, @NonNull TextView title) {
    this.rootView = rootView;
    this.desc = desc;
    this.iconImage = iconImage;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserVipRecyclerview2ItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent leaves the root's layout_* attributes unapplied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserVipRecyclerview2ItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_vip_recyclerview2_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserVipRecyclerview2ItemBinding bind(@NonNull View rootView) {
    int id;
    // If the icon ID is missing, id still holds user_vip_recyclerview2_item_icon when break runs.
    // The message then ends with :id/user_vip_recyclerview2_item_icon, and the title lookup is
    // never attempted.
    missingId: {
      id = R.id.user_vip_recyclerview2_item_desc;
      TextView desc = rootView.findViewById(id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.user_vip_recyclerview2_item_icon;
      ImageView iconImage = rootView.findViewById(id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.user_vip_recyclerview2_item_title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new UserVipRecyclerview2ItemBinding((RelativeLayout) rootView, desc, iconImage, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
