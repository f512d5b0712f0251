/*
 * Binds the nianzhu_circle_widget_images_4 layout to a holder whose single field is its
 * RelativeLayout root. Inflating through this class and binding an existing view both produce the
 * holder through bind, which validates and casts the root.
 */
package cn.drabevex.nianzhu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.drabevex.nianzhu.R;

public final class NianzhuCircleWidgetImages4Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private NianzhuCircleWidgetImages4Binding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NianzhuCircleWidgetImages4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NianzhuCircleWidgetImages4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater for layout parameters only. It is added below when the
    // caller asks, so the returned view is always the inflated root.
    View root = inflater.inflate(R.layout.nianzhu_circle_widget_images_4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NianzhuCircleWidgetImages4Binding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // If the layout's root element is not a RelativeLayout, this cast fails with
    // ClassCastException.
    return new NianzhuCircleWidgetImages4Binding((RelativeLayout) rootView);
  }
}
