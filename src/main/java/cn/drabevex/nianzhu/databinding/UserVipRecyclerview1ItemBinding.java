/*
 * Holds typed references to the RelativeLayout root of the user_vip_recyclerview1_item layout and
 * four views inside it: a LinearLayout and three TextView fields for a goods name, an original
 * price and a sale price. bind resolves them in the order goods name, item layout, original price,
 * sale price. It throws a NullPointerException naming the first missing ID.
 */
package cn.drabevex.nianzhu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.drabevex.nianzhu.R;

@SuppressWarnings("ALL")
public final class UserVipRecyclerview1ItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView goodsName;

  @NonNull
  public final LinearLayout itemLayout;

  /**
   * originalPrice and salePrice are both TextView and adjacent in the constructor. Swapping them
   * in a call compiles and puts each price in the other's view.
   */
  @NonNull
  public final TextView originalPrice;

  @NonNull
  public final TextView salePrice;

  private UserVipRecyclerview1ItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView goodsName, @NonNull LinearLayout itemLayout,
      @NonNull TextView originalPrice, @NonNull TextView salePrice) {
    this.rootView = rootView;
    this.goodsName = goodsName;
    this.itemLayout = itemLayout;
    this.originalPrice = originalPrice;
    this.salePrice = salePrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserVipRecyclerview1ItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserVipRecyclerview1ItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When this layout is inflated for a RecyclerView, attachToParent must be false, because
    // RecyclerView adds item views to itself. Passing the RecyclerView as parent still lets the
    // inflater build the item's LayoutParams.
    View root = inflater.inflate(R.layout.user_vip_recyclerview1_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserVipRecyclerview1ItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.user_vip_recyclerview1_item_goods_name;
      TextView goodsName = rootView.findViewById(id);
      if (goodsName == null) {
        break missingId;
      }

      id = R.id.user_vip_recyclerview1_item_layout;
      LinearLayout itemLayout = rootView.findViewById(id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.user_vip_recyclerview1_item_original_price;
      TextView originalPrice = rootView.findViewById(id);
      if (originalPrice == null) {
        break missingId;
      }

      id = R.id.user_vip_recyclerview1_item_sale_price;
      TextView salePrice = rootView.findViewById(id);
      if (salePrice == null) {
        break missingId;
      }

      // The RelativeLayout cast is checked only after all four lookups, so a missing child is
      // reported before a root of another type.
      return new UserVipRecyclerview1ItemBinding((RelativeLayout) rootView, goodsName, itemLayout,
          originalPrice, salePrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
