/*
 * Exposes thirty-six views of activity_order_buy_detail as final fields: twenty-two text views,
 * five image views, six ConstraintLayouts, a CardView, a LinearLayout and a TitleLayout. Among
 * them are separate containers named for waiting for payment, waiting for confirmation, a change,
 * refunding and protection, and text fields for the order, goods and seller numbers, each paired
 * by name with a copy icon. ActivityOrderBuyDetailBindingImpl fills every field through the
 * constructor. The static inflateView and bindView overloads produce instances; those without a
 * component pass DataBindingUtil's default component to deprecated overloads that call
 * inflateInternal or bind.
 */
package com.valneria.sell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valneria.base.widgets.TitleLayout;
import com.valneria.sell.R;

public abstract class ActivityOrderBuyDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView applyRefundText;

  @NonNull
  public final TextView cancelOrderText;

  @NonNull
  public final TextView cancelRefundText;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView changeContactText;

  /**
   * Declared as an ImageView, although its constructor parameter is named viewCompensation.
   */
  @NonNull
  public final ImageView compensationIcon;

  @NonNull
  public final TextView contactCustomerText;

  @NonNull
  public final TextView createAtText;

  /**
   * A CardView from androidx.cardview; productLayout and productImage are separate fields, set
   * from clProduct and ivImg.
   */
  @NonNull
  public final CardView productCard;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView flowStatusText;

  @NonNull
  public final ImageView goodsCopyIcon;

  @NonNull
  public final TextView goodsNoText;

  /**
   * orderCopyIcon, goodsCopyIcon and sellerIdCopyIcon match their number fields by name only; no
   * click handling is wired in this class.
   */
  @NonNull
  public final ImageView orderCopyIcon;

  @NonNull
  public final TextView orderNoText;

  @NonNull
  public final TextView payAtText;

  @NonNull
  public final TextView payNowText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView protectionPriceText;

  @NonNull
  public final TextView refundingText;

  @NonNull
  public final TextView refundingContactText;

  @NonNull
  public final ImageView sellerIdCopyIcon;

  @NonNull
  public final TextView sellerIdText;

  @NonNull
  public final TextView serverAreaText;

  @NonNull
  public final TextView singleContactText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView topText;

  /**
   * The shared TitleLayout widget from the base module; it arrives as the titleLayout parameter
   * but is stored as titleBar.
   */
  @NonNull
  public final TitleLayout titleBar;

  @NonNull
  public final TextView upAtText;

  /**
   * Six ConstraintLayouts follow, one per container id. This class only holds them and sets no
   * visibility, so choosing which one to show is left to callers.
   */
  @NonNull
  public final ConstraintLayout hasChangeLayout;

  @NonNull
  public final ConstraintLayout productLayout;

  @NonNull
  public final ConstraintLayout protectionLayout;

  @NonNull
  public final ConstraintLayout refundingLayout;

  @NonNull
  public final ConstraintLayout waitConfirmLayout;

  @NonNull
  public final ConstraintLayout waitPayLayout;

  /**
   * Parameters are ordered by their short ids, not by field order.
   * ActivityOrderBuyDetailBindingImpl passes its views to them purely by position, casting each
   * slot of its bindings array. Inserting, removing or reordering a parameter without the matching
   * change there would store the wrong view in a field or fail a cast. Each parameter maps to one
   * field, often under a longer name; for example, tvChangeContactCustomer becomes
   * changeContactText.
   */
  public ActivityOrderBuyDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clHasChange, ConstraintLayout clProduct,
      ConstraintLayout clProtection, ConstraintLayout clRefunding,
      ConstraintLayout clWaitConfirm, ConstraintLayout clWaitPay, CardView cvProduct,
      ImageView ivGoodsCopy, ImageView ivImg, ImageView ivOrderCopy, ImageView ivSellerIdCopy,
      LinearLayout llBottom, TitleLayout titleLayout, TextView tvApplyRefund,
      TextView tvCancelOrder, TextView tvCancelRefund, TextView tvChangeContactCustomer,
      TextView tvContactCustomer, TextView tvCreateAt, TextView tvDesc, TextView tvFlowStatus,
      TextView tvGoodsNo, TextView tvOrderNo, TextView tvPayAt, TextView tvPayNow,
      TextView tvPrice, TextView tvProtectionPrice, TextView tvRefunding,
      TextView tvRefundingContactCustomer, TextView tvSellerId, TextView tvServerArea,
      TextView tvSingleContactCustomer, TextView tvStatus, TextView tvTop, TextView tvUpAt,
      ImageView viewCompensation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hasChangeLayout = clHasChange;
    this.productLayout = clProduct;
    this.protectionLayout = clProtection;
    this.refundingLayout = clRefunding;
    this.waitConfirmLayout = clWaitConfirm;
    this.waitPayLayout = clWaitPay;
    this.productCard = cvProduct;
    this.goodsCopyIcon = ivGoodsCopy;
    this.productImage = ivImg;
    this.orderCopyIcon = ivOrderCopy;
    this.sellerIdCopyIcon = ivSellerIdCopy;
    this.bottomLayout = llBottom;
    this.titleBar = titleLayout;
    this.applyRefundText = tvApplyRefund;
    this.cancelOrderText = tvCancelOrder;
    this.cancelRefundText = tvCancelRefund;
    this.changeContactText = tvChangeContactCustomer;
    this.contactCustomerText = tvContactCustomer;
    this.createAtText = tvCreateAt;
    this.descText = tvDesc;
    this.flowStatusText = tvFlowStatus;
    this.goodsNoText = tvGoodsNo;
    this.orderNoText = tvOrderNo;
    this.payAtText = tvPayAt;
    this.payNowText = tvPayNow;
    this.priceText = tvPrice;
    this.protectionPriceText = tvProtectionPrice;
    this.refundingText = tvRefunding;
    this.refundingContactText = tvRefundingContactCustomer;
    this.sellerIdText = tvSellerId;
    this.serverAreaText = tvServerArea;
    this.singleContactText = tvSingleContactCustomer;
    this.statusText = tvStatus;
    this.topText = tvTop;
    this.upAtText = tvUpAt;
    this.compensationIcon = viewCompensation;
  }

  @NonNull
  public static ActivityOrderBuyDetailBinding inflateView(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, so the root comes back with no parent.
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOrderBuyDetailBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityOrderBuyDetailBinding>inflateInternal(inflater, R.layout.activity_order_buy_detail, null, false, component);
  }

  @NonNull
  public static ActivityOrderBuyDetailBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateView(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOrderBuyDetailBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates activity_order_buy_detail, adds it to parent when attachToParent is
    // true, and returns the binding for its root.
    return ViewDataBinding.<ActivityOrderBuyDetailBinding>inflateInternal(inflater, R.layout.activity_order_buy_detail, parent, attachToParent, component);
  }

  public static ActivityOrderBuyDetailBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOrderBuyDetailBinding bindView(@NonNull View view,
      @Nullable Object component) {
    // The returned binding is cast to this abstract type, so the view has to be the root of this
    // layout.
    return (ActivityOrderBuyDetailBinding)bind(component, view, R.layout.activity_order_buy_detail);
  }
}
