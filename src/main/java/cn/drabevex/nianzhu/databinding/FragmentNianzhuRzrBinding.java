/*
 * Binds the fragment_nianzhu_rzr layout to typed references: a RelativeLayout root, eleven
 * children found by id, and the root again as contentLayout. The children are three image buttons,
 * three text views, two frame layouts, a nested RelativeLayout and two surface view classes from
 * the view package. Its shape follows FragmentNianzhuBinding, but two surface views stand in place
 * of the three custom views and there is no click view. inflate creates the tree, and bind
 * validates each id in order and throws on the first missing one. Only then does the private
 * constructor fill the final fields.
 */
package cn.drabevex.nianzhu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.drabevex.nianzhu.R;
import cn.drabevex.nianzhu.view.NianZhuRZRBgSurfaceView;
import cn.drabevex.nianzhu.view.NianZhuRZRSurfaceView;

public final class FragmentNianzhuRzrBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView refreshButton;

  @NonNull
  public final ImageView settingButton;

  @NonNull
  public final ImageView vipButton;

  @NonNull
  public final TextView countText;

  @NonNull
  public final FrameLayout tipsLayout;

  /**
   * Alias of the root object, not a separate child view.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final NianZhuRZRBgSurfaceView bgSurfaceView;

  @NonNull
  public final NianZhuRZRSurfaceView rzrSurfaceView;

  @NonNull
  public final TextView settingInfo;

  @NonNull
  public final RelativeLayout titlebarLayout;

  @NonNull
  public final FrameLayout toolVibratorAdLayout;

  @NonNull
  public final TextView totalCount;

  /**
   * Reached only from bind, after all eleven lookups returned non-null.
   */
  private FragmentNianzhuRzrBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView refreshButton, @NonNull ImageView settingButton,
      @NonNull ImageView vipButton, @NonNull TextView countText, @NonNull FrameLayout tipsLayout,
      @NonNull RelativeLayout contentLayout, @NonNull NianZhuRZRBgSurfaceView bgSurfaceView,
      @NonNull NianZhuRZRSurfaceView rzrSurfaceView, @NonNull TextView settingInfo,
      @NonNull RelativeLayout titlebarLayout, @NonNull FrameLayout toolVibratorAdLayout,
      @NonNull TextView totalCount) {
    this.rootView = rootView;
    this.refreshButton = refreshButton;
    this.settingButton = settingButton;
    this.vipButton = vipButton;
    this.countText = countText;
    this.tipsLayout = tipsLayout;
    this.contentLayout = contentLayout;
    this.bgSurfaceView = bgSurfaceView;
    this.rzrSurfaceView = rzrSurfaceView;
    this.settingInfo = settingInfo;
    this.titlebarLayout = titlebarLayout;
    this.toolVibratorAdLayout = toolVibratorAdLayout;
    this.totalCount = totalCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNianzhuRzrBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attach, leaving the caller to place getRoot() in a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNianzhuRzrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; with attachToParent true the view is added below, so a null
    // parent in that case throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_nianzhu_rzr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNianzhuRzrBinding bind(@NonNull View rootView) {
    // Set before each lookup, so breaking out of the labeled block leaves the failing id here.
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

      id = R.id.btn_vip;
      ImageView vipButton = rootView.findViewById(id);
      if (vipButton == null) {
        break missingId;
      }

      id = R.id.count;
      TextView countText = rootView.findViewById(id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.layout_tips;
      FrameLayout tipsLayout = rootView.findViewById(id);
      if (tipsLayout == null) {
        break missingId;
      }

      // Cast rather than lookup, so no id check applies; a root that is not a RelativeLayout
      // throws ClassCastException here.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = R.id.nianzhu_bg_view;
      // A view with this id but a different class throws ClassCastException on this assignment,
      // since the generic findViewById casts to the declared type.
      NianZhuRZRBgSurfaceView bgSurfaceView = rootView.findViewById(id);
      if (bgSurfaceView == null) {
        break missingId;
      }

      id = R.id.nianzhuView_rzr;
      NianZhuRZRSurfaceView rzrSurfaceView = rootView.findViewById(id);
      if (rzrSurfaceView == null) {
        break missingId;
      }

      id = R.id.setting_info;
      TextView settingInfo = rootView.findViewById(id);
      if (settingInfo == null) {
        break missingId;
      }

      id = R.id.titlebar_layout;
      RelativeLayout titlebarLayout = rootView.findViewById(id);
      if (titlebarLayout == null) {
        break missingId;
      }

      id = R.id.tool_vibrator_ad_layout;
      FrameLayout toolVibratorAdLayout = rootView.findViewById(id);
      if (toolVibratorAdLayout == null) {
        break missingId;
      }

      id = R.id.totalCount;
      TextView totalCount = rootView.findViewById(id);
      if (totalCount == null) {
        break missingId;
      }

      // Casting rootView again yields the same object already held as contentLayout.
      return new FragmentNianzhuRzrBinding((RelativeLayout) rootView, refreshButton, settingButton,
          vipButton, countText, tipsLayout, contentLayout, bgSurfaceView, rzrSurfaceView,
          settingInfo, titlebarLayout, toolVibratorAdLayout, totalCount);
    }
    // Example: if nianzhuView_rzr and totalCount were both missing, lookups stop at
    // nianzhuView_rzr, which alone is named in the message; totalCount is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
