/*
 * Wraps the nianzhu_circle_widget_images_0 layout with a binding that holds only its
 * RelativeLayout root and no child references. inflate creates the tree, and bind returns the
 * wrapper after a null check and a cast.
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

public final class NianzhuCircleWidgetImages0Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private NianzhuCircleWidgetImages0Binding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NianzhuCircleWidgetImages0Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NianzhuCircleWidgetImages0Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; with attachToParent true, the later addView needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.nianzhu_circle_widget_images_0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NianzhuCircleWidgetImages0Binding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than RelativeLayout throws ClassCastException here; nothing else
    // about the tree is checked.
    return new NianzhuCircleWidgetImages0Binding((RelativeLayout) rootView);
  }
}
