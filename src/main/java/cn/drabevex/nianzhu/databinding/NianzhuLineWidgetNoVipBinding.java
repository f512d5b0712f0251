/*
 * Holds typed references to the RelativeLayout root of the nianzhu_line_widget_no_vip layout and
 * to its btn_open_vip LinearLayout, built by inflate or by bind on an existing tree.
 */
package cn.drabevex.nianzhu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.drabevex.nianzhu.R;

@SuppressWarnings("ALL")
public final class NianzhuLineWidgetNoVipBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout openVipButton;

  private NianzhuLineWidgetNoVipBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout openVipButton) {
    this.rootView = rootView;
    this.openVipButton = openVipButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NianzhuLineWidgetNoVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NianzhuLineWidgetNoVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so bind gets the layout root even when attachToParent is true. A
    // true flag with a null parent throws NullPointerException on addView.
    View root = inflater.inflate(R.layout.nianzhu_line_widget_no_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NianzhuLineWidgetNoVipBinding bind(@NonNull View rootView) {
    int id;
    // Only one view is looked up, so a failure always reports btn_open_vip. The RelativeLayout
    // cast comes after that lookup and throws ClassCastException if the root has another type.
    missingId: {
      id = R.id.btn_open_vip;
      LinearLayout openVipButton = rootView.findViewById(id);
      if (openVipButton == null) {
        break missingId;
      }

      return new NianzhuLineWidgetNoVipBinding((RelativeLayout) rootView, openVipButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
