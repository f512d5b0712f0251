/*
 * Binds the nianzhu_circle_widget_no_vip layout, exposing its RelativeLayout root and one
 * LinearLayout found by the id btn_open_vip. bind uses the same labeled-block pattern as the other
 * bindings. A missing view ends in a NullPointerException naming the id, so a returned holder
 * always has both references set.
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

public final class NianzhuCircleWidgetNoVipBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The field name differs from the layout id: this is the view with id btn_open_vip, which is a
   * LinearLayout and not a Button.
   */
  @NonNull
  public final LinearLayout openVipLayout;

  private NianzhuCircleWidgetNoVipBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout openVipLayout) {
    this.rootView = rootView;
    this.openVipLayout = openVipLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NianzhuCircleWidgetNoVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NianzhuCircleWidgetNoVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.nianzhu_circle_widget_no_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NianzhuCircleWidgetNoVipBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_open_vip;
      LinearLayout openVipLayout = rootView.findViewById(id);
      if (openVipLayout == null) {
        break missingId;
      }

      return new NianzhuCircleWidgetNoVipBinding((RelativeLayout) rootView, openVipLayout);
    }
    // Reached only when the btn_open_vip lookup returned null. Since that is the one id checked,
    // the message always names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
