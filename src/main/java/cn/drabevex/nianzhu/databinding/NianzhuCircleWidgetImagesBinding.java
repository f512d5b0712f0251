/*
 * Binds the nianzhu_circle_widget_images layout, exposing its RelativeLayout root and nine
 * ImageViews looked up by the ids image_01 through image_09. bind searches for each id in a fixed
 * order and stops at the first one that cannot be found. It then throws with that id's resource
 * name, so an instance exists only when all nine views are present. The inflate overloads create
 * the view, optionally add it to a parent, and delegate to bind.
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

public final class NianzhuCircleWidgetImagesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Fields image01 to image09 hold the views with ids image_01 to image_09, and each is non-null
   * once the constructor runs.
   */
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

  @NonNull
  public final ImageView image08;

  @NonNull
  public final ImageView image09;

  private NianzhuCircleWidgetImagesBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView image01, @NonNull ImageView image02, @NonNull ImageView image03,
      @NonNull ImageView image04, @NonNull ImageView image05, @NonNull ImageView image06,
      @NonNull ImageView image07, @NonNull ImageView image08, @NonNull ImageView image09) {
    this.rootView = rootView;
    this.image01 = image01;
    this.image02 = image02;
    this.image03 = image03;
    this.image04 = image04;
    this.image05 = image05;
    this.image06 = image06;
    this.image07 = image07;
    this.image08 = image08;
    this.image09 = image09;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NianzhuCircleWidgetImagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NianzhuCircleWidgetImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. Adding the view to it happens below, so bind
    // always receives the layout's own root.
    View root = inflater.inflate(R.layout.nianzhu_circle_widget_images, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NianzhuCircleWidgetImagesBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path. Before each
    // lookup, id is set to the id being searched for, so after a break it names the missing view.
    missingId: {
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

      id = R.id.image_08;
      ImageView image08 = rootView.findViewById(id);
      if (image08 == null) {
        break missingId;
      }

      id = R.id.image_09;
      ImageView image09 = rootView.findViewById(id);
      if (image09 == null) {
        break missingId;
      }

      // This is reached only if all nine lookups succeeded. A non-RelativeLayout root would throw
      // ClassCastException here.
      return new NianzhuCircleWidgetImagesBinding((RelativeLayout) rootView, image01, image02,
          image03, image04, image05, image06, image07, image08, image09);
    }
    // For example, if image_01 to image_04 are found but image_05 is not, id still holds
    // R.id.image_05, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
