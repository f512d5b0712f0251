/*
 * Binds the nianzhu_line_widget_content layout, exposing its RelativeLayout root and twelve child
 * views. Those are the refresh and setting image buttons, seven images, a LinearLayout, a
 * background image, and a count TextView. bind looks up each id in a fixed order and abandons the
 * search at the first one that is not found. It throws a NullPointerException naming that id, so a
 * returned holder has every field filled. The inflate overloads create the view, optionally attach
 * it to a parent, and then pass it to bind.
 */
package cn.drabevex.nianzhu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.drabevex.nianzhu.R;

public final class NianzhuLineWidgetContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * These two fields hold the views with ids btn_refresh and btn_setting. Both are ImageViews, not
   * Buttons.
   */
  @NonNull
  public final ImageView refreshButton;

  @NonNull
  public final ImageView settingButton;

  @NonNull
  public final ImageView image01;

  @NonNull
  public final ImageView image02;

  @NonNull
  public final ImageView image03;

  @NonNull
  public final ImageView image04;

  @NonNull
  public final ImageView image05;

  @NonNull
  public final ImageView image06;

  @NonNull
  public final ImageView image07;

  /**
   * Holds the view with id layout_nianzhu. Together with nianzhu_background and text_count below,
   * it completes the twelve required children.
   */
  @NonNull
  public final LinearLayout nianzhuLayout;

  @NonNull
  public final ImageView nianzhuBackground;

  @NonNull
  public final TextView textCount;

  private NianzhuLineWidgetContentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView refreshButton, @NonNull ImageView settingButton,
      @NonNull ImageView image01, @NonNull ImageView image02, @NonNull ImageView image03,
      @NonNull ImageView image04, @NonNull ImageView image05, @NonNull ImageView image06,
      @NonNull ImageView image07, @NonNull LinearLayout nianzhuLayout,
      @NonNull ImageView nianzhuBackground, @NonNull TextView textCount) {
    this.rootView = rootView;
    this.refreshButton = refreshButton;
    this.settingButton = settingButton;
    this.image01 = image01;
    this.image02 = image02;
    this.image03 = image03;
    this.image04 = image04;
    this.image05 = image05;
    this.image06 = image06;
    this.image07 = image07;
    this.nianzhuLayout = nianzhuLayout;
    this.nianzhuBackground = nianzhuBackground;
    this.textCount = textCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NianzhuLineWidgetContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NianzhuLineWidgetContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters here. Attaching is handled separately so that
    // bind receives the inflated root.
    View root = inflater.inflate(R.layout.nianzhu_line_widget_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NianzhuLineWidgetContentBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id it is about to search for, then breaks out if the lookup returned
    // null. The id left in place is therefore the first missing one in this order.
    missingId: {
      id = R.id.btn_refresh;
      ImageView refreshButton = rootView.findViewById(id);
      if (refreshButton == null) {
        break missingId;
      }

      id = R.id.btn_setting;
      ImageView settingButton = rootView.findViewById(id);
      if (settingButton == null) {
        break missingId;
      }

      id = R.id.image_01;
      ImageView image01 = rootView.findViewById(id);
      if (image01 == null) {
        break missingId;
      }

      id = R.id.image_02;
      ImageView image02 = rootView.findViewById(id);
      if (image02 == null) {
        break missingId;
      }

      id = R.id.image_03;
      ImageView image03 = rootView.findViewById(id);
      if (image03 == null) {
        break missingId;
      }

      id = R.id.image_04;
      ImageView image04 = rootView.findViewById(id);
      if (image04 == null) {
        break missingId;
      }

      id = R.id.image_05;
      ImageView image05 = rootView.findViewById(id);
      if (image05 == null) {
        break missingId;
      }

      id = R.id.image_06;
      ImageView image06 = rootView.findViewById(id);
      if (image06 == null) {
        break missingId;
      }

      id = R.id.image_07;
      ImageView image07 = rootView.findViewById(id);
      if (image07 == null) {
        break missingId;
      }

      id = R.id.layout_nianzhu;
      LinearLayout nianzhuLayout = rootView.findViewById(id);
      if (nianzhuLayout == null) {
        break missingId;
      }

      id = R.id.nianzhu_background;
      ImageView nianzhuBackground = rootView.findViewById(id);
      if (nianzhuBackground == null) {
        break missingId;
      }

      // text_count is checked last, so an error naming it means all eleven earlier views were
      // found.
      id = R.id.text_count;
      TextView textCount = rootView.findViewById(id);
      if (textCount == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. The cast throws ClassCastException if the
      // layout's root is not a RelativeLayout.
      return new NianzhuLineWidgetContentBinding((RelativeLayout) rootView, refreshButton,
          settingButton, image01, image02, image03, image04, image05, image06, image07, nianzhuLayout,
          nianzhuBackground, textCount);
    }
    // For example, if btn_refresh and btn_setting are found but image_01 is not, id holds
    // R.id.image_01, and the exception message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
