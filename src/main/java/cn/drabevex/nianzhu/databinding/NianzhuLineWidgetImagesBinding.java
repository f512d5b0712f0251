/*
 * Holds typed references to the LinearLayout root of the nianzhu_line_widget_images layout and its
 * seven ImageView children, image_01 to image_07. inflate turns the layout resource into a view
 * tree and passes its root to bind, which can also be called on a tree inflated elsewhere. bind
 * resolves each child by ID in numeric order and either builds the object or throws, naming the
 * first ID it could not find.
 */
package cn.drabevex.nianzhu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.drabevex.nianzhu.R;

@SuppressWarnings("ALL")
public final class NianzhuLineWidgetImagesBinding implements ViewBinding {
  /**
   * Exposed through getRoot. bind casts the view it receives to LinearLayout only after all seven
   * lookups succeed, so a missing child is reported before a root of the wrong type.
   */
  @NonNull
  private final LinearLayout rootView;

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

  private NianzhuLineWidgetImagesBinding(@NonNull LinearLayout rootView, @NonNull ImageView image01,
      @NonNull ImageView image02, @NonNull ImageView image03, @NonNull ImageView image04,
      @NonNull ImageView image05, @NonNull ImageView image06, @NonNull ImageView image07) {
    this.rootView = rootView;
    this.image01 = image01;
    this.image02 = image02;
    this.image03 = image03;
    this.image04 = image04;
    this.image05 = image05;
    this.image06 = image06;
    this.image07 = image07;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NianzhuLineWidgetImagesBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent means the root's layout_* attributes get no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NianzhuLineWidgetImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams. Attaching is done by hand below, so the inflater
    // returns the layout root rather than the parent.
    View root = inflater.inflate(R.layout.nianzhu_line_widget_images, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NianzhuLineWidgetImagesBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so a break leaves it at the first missing view. For
    // example, if image_03 is absent, the message ends with :id/image_03.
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

      return new NianzhuLineWidgetImagesBinding((LinearLayout) rootView, image01, image02, image03,
          image04, image05, image06, image07);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
