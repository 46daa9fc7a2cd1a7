/*
 * Exposes every view of R.layout.activity_order_repay as a public final field and provides the
 * entry points that create those fields. Each inflate and bind overload picks a data-binding
 * component, DataBindingUtil's default when none is passed, and delegates to ViewDataBinding with
 * that layout id. ViewDataBinding builds the concrete subclass, whose constructor walks the view
 * tree and passes each view here. The abstract constructor only stores its arguments, so the
 * fields never change after construction.
 */
package com.valneria.sell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valneria.sell.R;

/**
 * Abstract, so callers get an instance only through inflate or bind. The cast in those methods
 * assumes the library returns a subclass of this type for this layout id.
 */
public abstract class ActivityOrderRepayBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clGameAccount;

  @NonNull
  public final ConstraintLayout clGoodsDetail;

  @NonNull
  public final ConstraintLayout clHasChange;

  @NonNull
  public final ConstraintLayout clRefunding;

  @NonNull
  public final ConstraintLayout clSafePrice;

  @NonNull
  public final ConstraintLayout clSafeguard;

  @NonNull
  public final ConstraintLayout clSafeguardService;

  @NonNull
  public final ConstraintLayout clTimeReback;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ConstraintLayout clWaitConfirm;

  /**
   * Despite the cl prefix it shares with the ConstraintLayout fields above, clWaitPay is a
   * LinearLayout. Casting it to ConstraintLayout or calling ConstraintLayout-only APIs on it would
   * fail.
   */
  @NonNull
  public final LinearLayout clWaitPay;

  @NonNull
  public final HorizontalScrollView hsvSafeguard;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCloseTips;

  /**
   * ivGameAccountCopy is a TextView, not an ImageView, and so are ivGoodsSnCopy, ivOrderNoCopy and
   * ivSellerIdCopy. ImageView calls such as setImageResource are not available on them.
   */
  @NonNull
  public final TextView ivGameAccountCopy;

  @NonNull
  public final ImageView ivGoodsImg;

  @NonNull
  public final TextView ivGoodsSnCopy;

  @NonNull
  public final TextView ivOrderNoCopy;

  @NonNull
  public final ImageView ivProtectionIcon;

  @NonNull
  public final ImageView ivRecommendIcon;

  @NonNull
  public final ImageView ivReturnTimeSwitch;

  @NonNull
  public final ImageView ivSafeguardArrow;

  @NonNull
  public final ImageView ivSellerAvatar;

  @NonNull
  public final TextView ivSellerIdCopy;

  @NonNull
  public final ImageView ivTimeTips;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llFlag;

  /**
   * llHasSafeguard is a ConstraintLayout, unlike the other ll fields, which are all LinearLayouts.
   */
  @NonNull
  public final ConstraintLayout llHasSafeguard;

  @NonNull
  public final LinearLayout llNoSafeguard;

  @NonNull
  public final LinearLayout llSafeguard;

  @NonNull
  public final LinearLayout llTips;

  @NonNull
  public final LinearLayout llUpdateSafeguard;

  /**
   * Only the RecyclerView reference is held here. Nothing in this class sets an adapter or layout
   * manager, so the owning screen must attach both before any item can be shown.
   */
  @NonNull
  public final RecyclerView rvServiceAssurance;

  @NonNull
  public final NestedScrollView slContent;

  @NonNull
  public final TextView tvApplyRefund;

  /**
   * tvApplyRefund2 is a separate view from tvApplyRefund, with its own slot in the subclass's
   * table, so showing or hiding one leaves the other untouched.
   */
  @NonNull
  public final TextView tvApplyRefund2;

  @NonNull
  public final TextView tvCancelOrder;

  @NonNull
  public final TextView tvCancelRefund;

  @NonNull
  public final TextView tvChangeContactCustomer;

  @NonNull
  public final TextView tvCollectUser;

  @NonNull
  public final TextView tvComplain;

  @NonNull
  public final TextView tvContactCustomer;

  @NonNull
  public final TextView tvCreateAt;

  @NonNull
  public final TextView tvCreateAtTitle;

  @NonNull
  public final TextView tvEnd;

  @NonNull
  public final TextView tvGameAccount;

  @NonNull
  public final TextView tvGameAccountTitle;

  @NonNull
  public final TextView tvGameServer;

  @NonNull
  public final TextView tvGoodsDesc;

  @NonNull
  public final TextView tvGoodsPrice;

  @NonNull
  public final TextView tvGoodsSn;

  @NonNull
  public final TextView tvGoodsSnTitle;

  @NonNull
  public final TextView tvIsCertified;

  @NonNull
  public final TextView tvIsFace;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvOrderNoTitle;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvOrderStatusPre;

  @NonNull
  public final TextView tvPayAt;

  @NonNull
  public final TextView tvPayAtTitle;

  @NonNull
  public final TextView tvPayNow;

  @NonNull
  public final TextView tvPayType;

  @NonNull
  public final TextView tvPayTypeTitle;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceRecord;

  @NonNull
  public final TextView tvProtectionDesc;

  @NonNull
  public final TextView tvProtectionPrice;

  @NonNull
  public final TextView tvProtectionTitle;

  @NonNull
  public final TextView tvRefunding;

  @NonNull
  public final TextView tvRefundingContactCustomer;

  @NonNull
  public final TextView tvSafeguard;

  @NonNull
  public final TextView tvSafeguardPrice;

  @NonNull
  public final TextView tvSafeguardTitle;

  /**
   * tvSafeguardTitle1 is likewise its own view, distinct from tvSafeguardTitle, with its own id
   * and slot.
   */
  @NonNull
  public final TextView tvSafeguardTitle1;

  @NonNull
  public final TextView tvSellerId;

  @NonNull
  public final TextView tvSellerIdTitle;

  @NonNull
  public final TextView tvSellerName;

  @NonNull
  public final TextView tvShelfAt;

  @NonNull
  public final TextView tvShelfAtTitle;

  @NonNull
  public final TextView tvSingleContactCustomer;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalPrice;

  /**
   * Receives every view already cast to its field type, with parameters in field declaration
   * order. Because dozens of them share the TextView type, a caller that swaps two still compiles
   * and silently binds the wrong view. _localFieldCount is the number of observable fields the
   * binding tracks; the subclass in this document passes 0.
   */
  public ActivityOrderRepayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clGameAccount, ConstraintLayout clGoodsDetail, ConstraintLayout clHasChange,
      ConstraintLayout clRefunding, ConstraintLayout clSafePrice, ConstraintLayout clSafeguard,
      ConstraintLayout clSafeguardService, ConstraintLayout clTimeReback, ConstraintLayout clTitle,
      ConstraintLayout clWaitConfirm, LinearLayout clWaitPay, HorizontalScrollView hsvSafeguard,
      ImageView ivBack, ImageView ivCloseTips, TextView ivGameAccountCopy, ImageView ivGoodsImg,
      TextView ivGoodsSnCopy, TextView ivOrderNoCopy, ImageView ivProtectionIcon,
      ImageView ivRecommendIcon, ImageView ivReturnTimeSwitch, ImageView ivSafeguardArrow,
      ImageView ivSellerAvatar, TextView ivSellerIdCopy, ImageView ivTimeTips, LinearLayout llBottom,
      LinearLayout llFlag, ConstraintLayout llHasSafeguard, LinearLayout llNoSafeguard,
      LinearLayout llSafeguard, LinearLayout llTips, LinearLayout llUpdateSafeguard,
      RecyclerView rvServiceAssurance, NestedScrollView slContent, TextView tvApplyRefund,
      TextView tvApplyRefund2, TextView tvCancelOrder, TextView tvCancelRefund,
      TextView tvChangeContactCustomer, TextView tvCollectUser, TextView tvComplain,
      TextView tvContactCustomer, TextView tvCreateAt, TextView tvCreateAtTitle, TextView tvEnd,
      TextView tvGameAccount, TextView tvGameAccountTitle, TextView tvGameServer,
      TextView tvGoodsDesc, TextView tvGoodsPrice, TextView tvGoodsSn, TextView tvGoodsSnTitle,
      TextView tvIsCertified, TextView tvIsFace, TextView tvOrderNo, TextView tvOrderNoTitle,
      TextView tvOrderStatus, TextView tvOrderStatusPre, TextView tvPayAt, TextView tvPayAtTitle,
      TextView tvPayNow, TextView tvPayType, TextView tvPayTypeTitle, TextView tvPrice,
      TextView tvPriceRecord, TextView tvProtectionDesc, TextView tvProtectionPrice,
      TextView tvProtectionTitle, TextView tvRefunding, TextView tvRefundingContactCustomer,
      TextView tvSafeguard, TextView tvSafeguardPrice, TextView tvSafeguardTitle,
      TextView tvSafeguardTitle1, TextView tvSellerId, TextView tvSellerIdTitle,
      TextView tvSellerName, TextView tvShelfAt, TextView tvShelfAtTitle,
      TextView tvSingleContactCustomer, TextView tvStart, TextView tvTime, TextView tvTips,
      TextView tvTitle, TextView tvTotalPrice) {
    // Hands the component, root and local field count to ViewDataBinding, which sizes its tracking
    // of observed fields from the count. The views themselves are stored only by the assignments
    // below.
    super(_bindingComponent, _root, _localFieldCount);
    // Each assignment copies a reference with no null check, so the @NonNull promise rests on the
    // caller passing a view for every parameter.
    this.clGameAccount = clGameAccount;
    this.clGoodsDetail = clGoodsDetail;
    this.clHasChange = clHasChange;
    this.clRefunding = clRefunding;
    this.clSafePrice = clSafePrice;
    this.clSafeguard = clSafeguard;
    this.clSafeguardService = clSafeguardService;
    this.clTimeReback = clTimeReback;
    this.clTitle = clTitle;
    this.clWaitConfirm = clWaitConfirm;
    this.clWaitPay = clWaitPay;
    this.hsvSafeguard = hsvSafeguard;
    this.ivBack = ivBack;
    this.ivCloseTips = ivCloseTips;
    this.ivGameAccountCopy = ivGameAccountCopy;
    this.ivGoodsImg = ivGoodsImg;
    this.ivGoodsSnCopy = ivGoodsSnCopy;
    this.ivOrderNoCopy = ivOrderNoCopy;
    this.ivProtectionIcon = ivProtectionIcon;
    this.ivRecommendIcon = ivRecommendIcon;
    this.ivReturnTimeSwitch = ivReturnTimeSwitch;
    this.ivSafeguardArrow = ivSafeguardArrow;
    this.ivSellerAvatar = ivSellerAvatar;
    this.ivSellerIdCopy = ivSellerIdCopy;
    this.ivTimeTips = ivTimeTips;
    this.llBottom = llBottom;
    this.llFlag = llFlag;
    this.llHasSafeguard = llHasSafeguard;
    this.llNoSafeguard = llNoSafeguard;
    this.llSafeguard = llSafeguard;
    this.llTips = llTips;
    this.llUpdateSafeguard = llUpdateSafeguard;
    this.rvServiceAssurance = rvServiceAssurance;
    this.slContent = slContent;
    this.tvApplyRefund = tvApplyRefund;
    this.tvApplyRefund2 = tvApplyRefund2;
    this.tvCancelOrder = tvCancelOrder;
    this.tvCancelRefund = tvCancelRefund;
    this.tvChangeContactCustomer = tvChangeContactCustomer;
    this.tvCollectUser = tvCollectUser;
    this.tvComplain = tvComplain;
    this.tvContactCustomer = tvContactCustomer;
    this.tvCreateAt = tvCreateAt;
    this.tvCreateAtTitle = tvCreateAtTitle;
    this.tvEnd = tvEnd;
    this.tvGameAccount = tvGameAccount;
    this.tvGameAccountTitle = tvGameAccountTitle;
    this.tvGameServer = tvGameServer;
    this.tvGoodsDesc = tvGoodsDesc;
    this.tvGoodsPrice = tvGoodsPrice;
    this.tvGoodsSn = tvGoodsSn;
    this.tvGoodsSnTitle = tvGoodsSnTitle;
    this.tvIsCertified = tvIsCertified;
    this.tvIsFace = tvIsFace;
    this.tvOrderNo = tvOrderNo;
    this.tvOrderNoTitle = tvOrderNoTitle;
    this.tvOrderStatus = tvOrderStatus;
    this.tvOrderStatusPre = tvOrderStatusPre;
    this.tvPayAt = tvPayAt;
    this.tvPayAtTitle = tvPayAtTitle;
    this.tvPayNow = tvPayNow;
    this.tvPayType = tvPayType;
    this.tvPayTypeTitle = tvPayTypeTitle;
    this.tvPrice = tvPrice;
    this.tvPriceRecord = tvPriceRecord;
    this.tvProtectionDesc = tvProtectionDesc;
    this.tvProtectionPrice = tvProtectionPrice;
    this.tvProtectionTitle = tvProtectionTitle;
    this.tvRefunding = tvRefunding;
    this.tvRefundingContactCustomer = tvRefundingContactCustomer;
    this.tvSafeguard = tvSafeguard;
    this.tvSafeguardPrice = tvSafeguardPrice;
    this.tvSafeguardTitle = tvSafeguardTitle;
    this.tvSafeguardTitle1 = tvSafeguardTitle1;
    this.tvSellerId = tvSellerId;
    this.tvSellerIdTitle = tvSellerIdTitle;
    this.tvSellerName = tvSellerName;
    this.tvShelfAt = tvShelfAt;
    this.tvShelfAtTitle = tvShelfAtTitle;
    this.tvSingleContactCustomer = tvSingleContactCustomer;
    this.tvStart = tvStart;
    this.tvTime = tvTime;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
    this.tvTotalPrice = tvTotalPrice;
  }

  /**
   * Simplest entry point: it uses the default component and no parent. With no parent, layout
   * attributes on the root element that need a container are not applied at inflation.
   */
  @NonNull
  public static ActivityOrderRepayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passing a parent lets the root's layout attributes be resolved against it, and attachToRoot
   * true also adds the root to that parent. Both choices are forwarded unchanged.
   */
  @NonNull
  public static ActivityOrderRepayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload reached by the three-argument inflate; component is typed Object and may
   * be null.
   */
  @Deprecated
  @NonNull
  public static ActivityOrderRepayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which XML is inflated. The cast assumes the library maps that id to a
    // subclass of this type and would throw ClassCastException otherwise.
    return (ActivityOrderRepayBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_order_repay, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityOrderRepayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the three-argument form with no parent and attachToRoot false; this is the path the
    // one-argument inflate takes to ViewDataBinding.
    return (ActivityOrderRepayBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_order_repay, null, false, component);
  }

  /**
   * Wraps a view that is already inflated instead of creating one, using the default component.
   */
  public static ActivityOrderRepayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOrderRepayBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls ViewDataBinding's static bind with the layout id, so the view passed in is expected to
    // be the root of activity_order_repay.
    return (ActivityOrderRepayBinding)bind(component, view, R.layout.activity_order_repay);
  }
}
