/*
 * Holds typed references to the RelativeLayout root of the user_vip_info_activity layout and 27
 * views inside it. These include TextView fields, LinearLayout rows, an avatar ImageView, two
 * RecyclerView lists each paired with a LinearLayout, a TitleBar and a RefreshLayout. inflate
 * turns the layout resource into a view tree and passes its root to bind, which can also be called
 * on a tree inflated elsewhere. bind resolves every view by ID and stops at the first one that is
 * absent, throwing a NullPointerException with that ID's resource name. Only when all are present
 * does it call the private constructor, which stores them in final fields.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.drabevex.easyandroid.view.swiperefreshlayout.RefreshLayout;
import cn.drabevex.easyandroid.view.titlebar.TitleBar;
import cn.drabevex.nianzhu.R;

@SuppressWarnings("ALL")
public final class UserVipInfoActivityBinding implements ViewBinding {
  /**
   * Exposed through getRoot. It is the view passed to bind, not a child found by ID.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout adplusExchangeLayout;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView buyNow;

  @NonNull
  public final LinearLayout buyNowLayout;

  @NonNull
  public final LinearLayout codeExchangeLayout;

  @NonNull
  public final TextView comboTimesReduceList;

  @NonNull
  public final TextView expireAt;

  @NonNull
  public final LinearLayout feedbackExchangeLayout;

  @NonNull
  public final TextView goodsTypeName;

  @NonNull
  public final LinearLayout haopingExchangeLayout;

  @NonNull
  public final TextView infoPhone;

  @NonNull
  public final TextView infoQqGroup;

  @NonNull
  public final TextView infoWeibo;

  @NonNull
  public final TextView infoWeixin;

  @NonNull
  public final TextView nickName;

  @NonNull
  public final LinearLayout nickNameLayout;

  @NonNull
  public final TextView orderList;

  @NonNull
  public final TextView orderPending;

  @NonNull
  public final RecyclerView recyclerView1;

  @NonNull
  public final LinearLayout recyclerView1Layout;

  @NonNull
  public final RecyclerView recyclerView2;

  @NonNull
  public final LinearLayout recyclerView2Layout;

  @NonNull
  public final LinearLayout userInfoLayout;

  @NonNull
  public final TextView userType;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tips;

  @NonNull
  public final RefreshLayout refreshLayout;

  /**
   * Parameters mostly follow the alphabetical order of their view IDs, with titleBar, tips and
   * refreshLayout moved to the end. Runs of same-typed arguments, such as infoPhone through
   * nickName, mean a misordered call still compiles and silently binds fields to the wrong views.
   */
  private UserVipInfoActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout adplusExchangeLayout, @NonNull ImageView avatar,
      @NonNull TextView buyNow, @NonNull LinearLayout buyNowLayout,
      @NonNull LinearLayout codeExchangeLayout, @NonNull TextView comboTimesReduceList,
      @NonNull TextView expireAt, @NonNull LinearLayout feedbackExchangeLayout,
      @NonNull TextView goodsTypeName, @NonNull LinearLayout haopingExchangeLayout,
      @NonNull TextView infoPhone, @NonNull TextView infoQqGroup, @NonNull TextView infoWeibo,
      @NonNull TextView infoWeixin, @NonNull TextView nickName,
      @NonNull LinearLayout nickNameLayout, @NonNull TextView orderList,
      @NonNull TextView orderPending, @NonNull RecyclerView recyclerView1,
      @NonNull LinearLayout recyclerView1Layout, @NonNull RecyclerView recyclerView2,
      @NonNull LinearLayout recyclerView2Layout, @NonNull LinearLayout userInfoLayout,
      @NonNull TextView userType, @NonNull TitleBar titleBar, @NonNull TextView tips,
      @NonNull RefreshLayout refreshLayout) {
    // Each field is final and assigned once, so the binding keeps pointing at the views of this
    // one inflation.
    this.rootView = rootView;
    this.adplusExchangeLayout = adplusExchangeLayout;
    this.avatar = avatar;
    this.buyNow = buyNow;
    this.buyNowLayout = buyNowLayout;
    this.codeExchangeLayout = codeExchangeLayout;
    this.comboTimesReduceList = comboTimesReduceList;
    this.expireAt = expireAt;
    this.feedbackExchangeLayout = feedbackExchangeLayout;
    this.goodsTypeName = goodsTypeName;
    this.haopingExchangeLayout = haopingExchangeLayout;
    this.infoPhone = infoPhone;
    this.infoQqGroup = infoQqGroup;
    this.infoWeibo = infoWeibo;
    this.infoWeixin = infoWeixin;
    this.nickName = nickName;
    this.nickNameLayout = nickNameLayout;
    this.orderList = orderList;
    this.orderPending = orderPending;
    this.recyclerView1 = recyclerView1;
    this.recyclerView1Layout = recyclerView1Layout;
    this.recyclerView2 = recyclerView2;
    this.recyclerView2Layout = recyclerView2Layout;
    this.userInfoLayout = userInfoLayout;
    this.userType = userType;
    this.titleBar = titleBar;
    this.tips = tips;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Narrows the ViewBinding return type to RelativeLayout. This is the object bind received, and
    // no lookup happens here.
    return rootView;
  }

  @NonNull
  public static UserVipInfoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserVipInfoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded, because the inflater would then return the parent instead
    // of the layout root. Attaching by hand means bind always receives the RelativeLayout.
    View root = inflater.inflate(R.layout.user_vip_info_activity, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserVipInfoActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each step overwrites id before its lookup, so when break leaves the block, id names the
    // first missing view. Lookups run in alphabetical order of ID name: refresh_layout, titlebar,
    // then the user_vip_ IDs. So if user_vip_avatar and user_vip_tips are both absent, the message
    // names user_vip_avatar.
    missingId: {
      id = R.id.refresh_layout;
      // findViewById is generic, so a view with this ID that is not a RefreshLayout throws
      // ClassCastException at this assignment instead of reaching the null check. The same holds
      // for every lookup below.
      RefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.titlebar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.user_vip_adplus_exchange;
      LinearLayout adplusExchangeLayout = rootView.findViewById(id);
      if (adplusExchangeLayout == null) {
        break missingId;
      }

      id = R.id.user_vip_avatar;
      ImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.user_vip_buy_now;
      TextView buyNow = rootView.findViewById(id);
      if (buyNow == null) {
        break missingId;
      }

      id = R.id.user_vip_buy_now_layout;
      LinearLayout buyNowLayout = rootView.findViewById(id);
      if (buyNowLayout == null) {
        break missingId;
      }

      id = R.id.user_vip_code_exchange;
      LinearLayout codeExchangeLayout = rootView.findViewById(id);
      if (codeExchangeLayout == null) {
        break missingId;
      }

      id = R.id.user_vip_combo_times_reduce_list;
      TextView comboTimesReduceList = rootView.findViewById(id);
      if (comboTimesReduceList == null) {
        break missingId;
      }

      id = R.id.user_vip_expireat;
      TextView expireAt = rootView.findViewById(id);
      if (expireAt == null) {
        break missingId;
      }

      id = R.id.user_vip_feedback_exchange;
      LinearLayout feedbackExchangeLayout = rootView.findViewById(id);
      if (feedbackExchangeLayout == null) {
        break missingId;
      }

      id = R.id.user_vip_goods_type_name;
      TextView goodsTypeName = rootView.findViewById(id);
      if (goodsTypeName == null) {
        break missingId;
      }

      id = R.id.user_vip_haoping_exchange;
      LinearLayout haopingExchangeLayout = rootView.findViewById(id);
      if (haopingExchangeLayout == null) {
        break missingId;
      }

      id = R.id.user_vip_info_phone;
      TextView infoPhone = rootView.findViewById(id);
      if (infoPhone == null) {
        break missingId;
      }

      id = R.id.user_vip_info_qq_group;
      TextView infoQqGroup = rootView.findViewById(id);
      if (infoQqGroup == null) {
        break missingId;
      }

      id = R.id.user_vip_info_weibo;
      TextView infoWeibo = rootView.findViewById(id);
      if (infoWeibo == null) {
        break missingId;
      }

      id = R.id.user_vip_info_weixin;
      TextView infoWeixin = rootView.findViewById(id);
      if (infoWeixin == null) {
        break missingId;
      }

      id = R.id.user_vip_nick_name;
      TextView nickName = rootView.findViewById(id);
      if (nickName == null) {
        break missingId;
      }

      id = R.id.user_vip_nick_name_layout;
      LinearLayout nickNameLayout = rootView.findViewById(id);
      if (nickNameLayout == null) {
        break missingId;
      }

      id = R.id.user_vip_order_list;
      TextView orderList = rootView.findViewById(id);
      if (orderList == null) {
        break missingId;
      }

      id = R.id.user_vip_order_pending;
      TextView orderPending = rootView.findViewById(id);
      if (orderPending == null) {
        break missingId;
      }

      // Each RecyclerView and its paired LinearLayout are separate IDs, and bind requires both.
      id = R.id.user_vip_recyclerview1;
      RecyclerView recyclerView1 = rootView.findViewById(id);
      if (recyclerView1 == null) {
        break missingId;
      }

      id = R.id.user_vip_recyclerview1_layout;
      LinearLayout recyclerView1Layout = rootView.findViewById(id);
      if (recyclerView1Layout == null) {
        break missingId;
      }

      id = R.id.user_vip_recyclerview2;
      RecyclerView recyclerView2 = rootView.findViewById(id);
      if (recyclerView2 == null) {
        break missingId;
      }

      id = R.id.user_vip_recyclerview2_layout;
      LinearLayout recyclerView2Layout = rootView.findViewById(id);
      if (recyclerView2Layout == null) {
        break missingId;
      }

      id = R.id.user_vip_tips;
      TextView tips = rootView.findViewById(id);
      // user_vip_tips sorts after the recyclerview IDs and before user_info. That is why tips is
      // checked here, although its field and parameter sit near the end.
      if (tips == null) {
        break missingId;
      }

      id = R.id.user_vip_user_info;
      LinearLayout userInfoLayout = rootView.findViewById(id);
      if (userInfoLayout == null) {
        break missingId;
      }

      id = R.id.user_vip_user_type;
      TextView userType = rootView.findViewById(id);
      if (userType == null) {
        break missingId;
      }

      // Reached only when all 27 lookups succeeded. The RelativeLayout cast is the last check and
      // throws ClassCastException for a root of another type.
      return new UserVipInfoActivityBinding((RelativeLayout) rootView, adplusExchangeLayout, avatar,
          buyNow, buyNowLayout, codeExchangeLayout, comboTimesReduceList, expireAt,
          feedbackExchangeLayout, goodsTypeName, haopingExchangeLayout, infoPhone, infoQqGroup,
          infoWeibo, infoWeixin, nickName, nickNameLayout, orderList, orderPending, recyclerView1,
          recyclerView1Layout, recyclerView2, recyclerView2Layout, userInfoLayout, userType,
          titleBar, tips, refreshLayout);
    }
    // getResourceName gives the full package:type/entry name of the failed ID, so a missing
    // user_vip_tips yields a message ending in :id/user_vip_tips.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
