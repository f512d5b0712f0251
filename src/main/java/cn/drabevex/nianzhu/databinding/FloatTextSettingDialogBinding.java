/*
 * Binds the float_text_setting_dialog layout: a LinearLayout root holding an OK TextView, an
 * EditText, a CardView and two more TextViews, all found by id. Callers can inflate through
 * inflate or call bind on an existing tree. bind checks each id in a fixed order and fails on the
 * first one that is absent, so a returned object never holds a null child.
 */
package cn.drabevex.nianzhu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import cn.drabevex.nianzhu.R;

public final class FloatTextSettingDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView okButton;

  /**
   * Same object as the root, exposed under its own name.
   */
  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final EditText editValue;

  @NonNull
  public final CardView accessibilityLayout;

  @NonNull
  public final TextView tipsText;

  @NonNull
  public final TextView titleText;

  private FloatTextSettingDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView okButton, @NonNull LinearLayout containerLayout,
      @NonNull EditText editValue, @NonNull CardView accessibilityLayout,
      @NonNull TextView tipsText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.okButton = okButton;
    this.containerLayout = containerLayout;
    this.editValue = editValue;
    this.accessibilityLayout = accessibilityLayout;
    this.tipsText = tipsText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatTextSettingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatTextSettingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached; if attachToParent is true it is added afterwards,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.float_text_setting_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatTextSettingDialogBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup so the exception below can name it.
    int id;
    missingId: {
      id = R.id.btn_ok;
      TextView okButton = rootView.findViewById(id);
      if (okButton == null) {
        break missingId;
      }

      // Taken straight from the root with no lookup, so no id is checked for it; a root of another
      // type throws ClassCastException here.
      LinearLayout containerLayout = (LinearLayout) rootView;

      id = R.id.edit_value;
      EditText editValue = rootView.findViewById(id);
      if (editValue == null) {
        break missingId;
      }

      id = R.id.layout_accessibility;
      CardView accessibilityLayout = rootView.findViewById(id);
      if (accessibilityLayout == null) {
        break missingId;
      }

      id = R.id.tips;
      TextView tipsText = rootView.findViewById(id);
      if (tipsText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      return new FloatTextSettingDialogBinding((LinearLayout) rootView, okButton, containerLayout,
          editValue, accessibilityLayout, tipsText, titleText);
    }
    // Example: if edit_value and tips were both absent, the block exits at edit_value, so only
    // that one is reported, with its full name such as package:id/edit_value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
