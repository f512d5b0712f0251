/*
 * Holds typed references to the views of the reset_count_dialog layout: two TextView buttons, a
 * CheckBox, a CardView, and the LinearLayout root, which is exposed twice, as getRoot and as
 * dialogLayout. bind looks up btn_cancel, btn_ok, dialog_checkbox and layout_accessibility in that
 * order. It throws a NullPointerException naming the first one that is absent.
 */
package cn.drabevex.nianzhu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import cn.drabevex.nianzhu.R;

@SuppressWarnings("ALL")
public final class ResetCountDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final CheckBox checkBox;

  /**
   * Same object as rootView. bind takes it from the root itself instead of looking it up by ID.
   */
  @NonNull
  public final LinearLayout dialogLayout;

  @NonNull
  public final TextView okButton;

  @NonNull
  public final CardView accessibilityLayout;

  /**
   * Parameters run in a different order from the field declarations, with okButton second. Because
   * both buttons are TextView, swapping them in a call would still compile and bind each field to
   * the other button.
   */
  private ResetCountDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelButton,
      @NonNull TextView okButton, @NonNull CheckBox checkBox, @NonNull LinearLayout dialogLayout,
      @NonNull CardView accessibilityLayout) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.okButton = okButton;
    this.checkBox = checkBox;
    this.dialogLayout = dialogLayout;
    this.accessibilityLayout = accessibilityLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResetCountDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResetCountDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams, and attaching happens afterwards by hand.
    View root = inflater.inflate(R.layout.reset_count_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResetCountDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_cancel;
      TextView cancelButton = rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      TextView okButton = rootView.findViewById(id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.dialog_checkbox;
      CheckBox checkBox = rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      // This cast runs before layout_accessibility is looked up. A root of another type therefore
      // throws ClassCastException even when that CardView is also missing.
      LinearLayout dialogLayout = (LinearLayout) rootView;

      id = R.id.layout_accessibility;
      CardView accessibilityLayout = rootView.findViewById(id);
      if (accessibilityLayout == null) {
        break missingId;
      }

      return new ResetCountDialogBinding((LinearLayout) rootView, cancelButton, okButton, checkBox,
          dialogLayout, accessibilityLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
