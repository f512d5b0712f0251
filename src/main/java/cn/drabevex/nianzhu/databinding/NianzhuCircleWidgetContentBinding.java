/*
 * Binds the nianzhu_circle_widget_content layout: a RelativeLayout root, two image buttons, nine
 * numbered ImageViews, a LinearLayout, a background ImageView and a count TextView, each found by
 * id. inflate produces the tree and hands it to bind, which checks the fourteen ids in declaration
 * order and throws on the first that is absent. The private constructor then stores all of them,
 * so a binding either has every reference or is never created.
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

public final class NianzhuCircleWidgetContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView refreshButton;

  @NonNull
  public final ImageView settingButton;

  /**
   * image01 through image09 map one to one to the ids image_01 through image_09.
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

  /**
   * Separate from the root and found by id like the other children.
   */
  @NonNull
  public final LinearLayout nianzhuLayout;

  @NonNull
  public final ImageView nianzhuBackground;

  @NonNull
  public final TextView textCount;

  /**
   * Callable only from bind, which has already rejected any null reference.
   */
  private NianzhuCircleWidgetContentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView refreshButton, @NonNull ImageView settingButton,
      @NonNull ImageView image01, @NonNull ImageView image02, @NonNull ImageView image03,
      @NonNull ImageView image04, @NonNull ImageView image05, @NonNull ImageView image06,
      @NonNull ImageView image07, @NonNull ImageView image08, @NonNull ImageView image09,
      @NonNull LinearLayout nianzhuLayout, @NonNull ImageView nianzhuBackground,
      @NonNull TextView textCount) {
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
    this.image08 = image08;
    this.image09 = image09;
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
  public static NianzhuCircleWidgetContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached; the caller adds getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NianzhuCircleWidgetContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never handed to the inflater; attaching happens only through addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.nianzhu_circle_widget_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NianzhuCircleWidgetContentBinding bind(@NonNull View rootView) {
    // Holds the id being checked, so when the labeled block is left by break it still names the
    // missing view.
    int id;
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

      // The nine image lookups run in numeric order, so if several are missing the lowest-numbered
      // one is reported.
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

      id = R.id.layout_nianzhu;
      // The variable's declared type picks the cast in the generic findViewById, so a
      // layout_nianzhu view that is not a LinearLayout throws ClassCastException here, not the
      // missing-view exception.
      LinearLayout nianzhuLayout = rootView.findViewById(id);
      if (nianzhuLayout == null) {
        break missingId;
      }

      id = R.id.nianzhu_background;
      ImageView nianzhuBackground = rootView.findViewById(id);
      if (nianzhuBackground == null) {
        break missingId;
      }

      id = R.id.text_count;
      TextView textCount = rootView.findViewById(id);
      if (textCount == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout, even though every child was
      // found.
      return new NianzhuCircleWidgetContentBinding((RelativeLayout) rootView, refreshButton,
          settingButton, image01, image02, image03, image04, image05, image06, image07, image08,
          image09, nianzhuLayout, nianzhuBackground, textCount);
    }
    // Example: if image_05 and text_count were missing, checks pass image_01 to image_04 and exit
    // at image_05. The message then ends with a name such as package:id/image_05.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
