/*
 * Binds the fragment_nianzhu layout: a RelativeLayout root and thirteen child views looked up by
 * id, among them three custom views from the view package, plus the root again as contentLayout.
 * inflate builds the tree and passes it to bind. bind resolves each id in a fixed order and calls
 * the private constructor only once every lookup succeeds, so all fields of a returned binding are
 * non-null and final.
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
import cn.drabevex.nianzhu.view.NianZhu3DView;
import cn.drabevex.nianzhu.view.NianZhuCircleView;
import cn.drabevex.nianzhu.view.NianZhuLineView;

public final class FragmentNianzhuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView refreshButton;

  @NonNull
  public final ImageView settingButton;

  @NonNull
  public final ImageView vipButton;

  /**
   * Typed as plain View, so any view class carrying click_view satisfies the lookup.
   */
  @NonNull
  public final View clickView;

  @NonNull
  public final TextView countText;

  @NonNull
  public final FrameLayout tipsLayout;

  /**
   * Refers to the same object as rootView rather than a separate child.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final NianZhu3DView view3d;

  @NonNull
  public final NianZhuCircleView circleView;

  @NonNull
  public final NianZhuLineView lineView;

  @NonNull
  public final TextView settingInfo;

  @NonNull
  public final RelativeLayout titlebarLayout;

  @NonNull
  public final FrameLayout toolVibratorAdLayout;

  @NonNull
  public final TextView totalCount;

  /**
   * Private, so instances come only from bind, after every reference has been checked.
   */
  private FragmentNianzhuBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView refreshButton, @NonNull ImageView settingButton,
      @NonNull ImageView vipButton, @NonNull View clickView, @NonNull TextView countText,
      @NonNull FrameLayout tipsLayout, @NonNull RelativeLayout contentLayout,
      @NonNull NianZhu3DView view3d, @NonNull NianZhuCircleView circleView,
      @NonNull NianZhuLineView lineView, @NonNull TextView settingInfo,
      @NonNull RelativeLayout titlebarLayout, @NonNull FrameLayout toolVibratorAdLayout,
      @NonNull TextView totalCount) {
    this.rootView = rootView;
    this.refreshButton = refreshButton;
    this.settingButton = settingButton;
    this.vipButton = vipButton;
    this.clickView = clickView;
    this.countText = countText;
    this.tipsLayout = tipsLayout;
    this.contentLayout = contentLayout;
    this.view3d = view3d;
    this.circleView = circleView;
    this.lineView = lineView;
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
  public static FragmentNianzhuBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's own layout_ attributes are not turned into layout parameters
    // until the caller places the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNianzhuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching, while parent, when given, still supplies layout
    // parameters. The manual addView below does the attach and throws NullPointerException if
    // attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.fragment_nianzhu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNianzhuBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so on failure it holds the id that came back null; ids after it
    // are never searched.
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

      id = R.id.click_view;
      View clickView = rootView.findViewById(id);
      if (clickView == null) {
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

      // Not searched by id; if the root is another type, the cast throws ClassCastException before
      // any later custom-view lookups run.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = R.id.nianzhuView_3d;
      // findViewById is generic, so a view with this id but of a different class throws
      // ClassCastException at the assignment instead of reaching the null check.
      NianZhu3DView view3d = rootView.findViewById(id);
      if (view3d == null) {
        break missingId;
      }

      id = R.id.nianzhuView_circle;
      NianZhuCircleView circleView = rootView.findViewById(id);
      if (circleView == null) {
        break missingId;
      }

      id = R.id.nianzhuView_line;
      NianZhuLineView lineView = rootView.findViewById(id);
      if (lineView == null) {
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

      return new FragmentNianzhuBinding((RelativeLayout) rootView, refreshButton, settingButton,
          vipButton, clickView, countText, tipsLayout, contentLayout, view3d, circleView, lineView,
          settingInfo, titlebarLayout, toolVibratorAdLayout, totalCount);
    }
    // Example: with titlebar_layout absent, the checks pass through setting_info and the block
    // exits at titlebar_layout. The message then reads "Missing required view with ID: " followed
    // by a name such as package:id/titlebar_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
