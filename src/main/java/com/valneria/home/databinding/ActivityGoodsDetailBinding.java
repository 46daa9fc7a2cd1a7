/*
 * Defines the data-binding type for the activity_goods_detail layout, with one public final field
 * for each view that has an id in that layout. The protected constructor fills these fields from
 * views that a subclass such as ActivityGoodsDetailBindingImpl locates. The static inflate
 * overloads create the layout through ViewDataBinding.inflateInternal, and bind wraps a view that
 * is already inflated. The overloads without a component argument forward to the deprecated ones,
 * passing DataBindingUtil.getDefaultComponent(). Callers then reach views directly, for example
 * binding.tvBuy, without calling findViewById.
 */
package com.valneria.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.valneria.base.widgets.TitleLayout;
import com.valneria.home.R;
import com.google.android.material.appbar.AppBarLayout;

/**
 * The class is abstract, so instances come only from inflate or bind, which return the subclass
 * that supplies the views.
 */
public abstract class ActivityGoodsDetailBinding extends ViewDataBinding {
  /**
   * Each view field is final and set only in the constructor, so a binding always refers to the
   * views of the one layout instance it was built for.
   */
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clBuyer;

  @NonNull
  public final ConstraintLayout clCompensate;

  @NonNull
  public final ConstraintLayout clIsExpend;

  @NonNull
  public final ConstraintLayout clSeller;

  @NonNull
  public final ConstraintLayout clServiceSafeguard;

  @NonNull
  public final CardView cvSafeguard;

  @NonNull
  public final GridLayout glAttribute;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivCopy;

  @NonNull
  public final ImageView ivPayment;

  @NonNull
  public final ImageView ivSafeguard;

  @NonNull
  public final LinearLayout llCollect;

  @NonNull
  public final LinearLayout llDetailVerify;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rbAccountInfo;

  @NonNull
  public final RadioButton rbGameImg;

  @NonNull
  public final RadioButton rbTransactionProcess;

  @NonNull
  public final TitleLayout titleLayout;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvBuyContact;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvCreateAt;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvDownGoods;

  @NonNull
  public final TextView tvEditGoods;

  @NonNull
  public final TextView tvGameDesc;

  @NonNull
  public final TextView tvGamePrice;

  @NonNull
  public final TextView tvGameServer;

  @NonNull
  public final TextView tvGoodsSn;

  @NonNull
  public final TextView tvLightSpot;

  @NonNull
  public final TextView tvOpen;

  @NonNull
  public final TextView tvPayment;

  @NonNull
  public final TextView tvSafeguard;

  @NonNull
  public final TextView tvSellId;

  @NonNull
  public final TextView tvSupport;

  @NonNull
  public final TextView tvUpGoods;

  @NonNull
  public final ViewPager vpDetail;

  /**
   * _localFieldCount goes unchanged to ViewDataBinding. The view arguments follow the alphabetical
   * order of the fields, and many share a type (18 are TextViews, 6 are ConstraintLayouts), so two
   * swapped arguments would still compile while pointing fields at the wrong views.
   */
  protected ActivityGoodsDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, ConstraintLayout clBottom, ConstraintLayout clBuyer,
      ConstraintLayout clCompensate, ConstraintLayout clIsExpend, ConstraintLayout clSeller,
      ConstraintLayout clServiceSafeguard, CardView cvSafeguard, GridLayout glAttribute,
      ImageView ivCollect, ImageView ivCopy, ImageView ivPayment, ImageView ivSafeguard,
      LinearLayout llCollect, LinearLayout llDetailVerify, RadioGroup radioGroup,
      RadioButton rbAccountInfo, RadioButton rbGameImg, RadioButton rbTransactionProcess,
      TitleLayout titleLayout, TextView tvBuy, TextView tvBuyContact, TextView tvClose,
      TextView tvCreateAt, TextView tvDelete, TextView tvDownGoods, TextView tvEditGoods,
      TextView tvGameDesc, TextView tvGamePrice, TextView tvGameServer, TextView tvGoodsSn,
      TextView tvLightSpot, TextView tvOpen, TextView tvPayment, TextView tvSafeguard,
      TextView tvSellId, TextView tvSupport, TextView tvUpGoods, ViewPager vpDetail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.clBottom = clBottom;
    this.clBuyer = clBuyer;
    this.clCompensate = clCompensate;
    this.clIsExpend = clIsExpend;
    this.clSeller = clSeller;
    this.clServiceSafeguard = clServiceSafeguard;
    this.cvSafeguard = cvSafeguard;
    this.glAttribute = glAttribute;
    this.ivCollect = ivCollect;
    this.ivCopy = ivCopy;
    this.ivPayment = ivPayment;
    this.ivSafeguard = ivSafeguard;
    this.llCollect = llCollect;
    this.llDetailVerify = llDetailVerify;
    this.radioGroup = radioGroup;
    this.rbAccountInfo = rbAccountInfo;
    this.rbGameImg = rbGameImg;
    this.rbTransactionProcess = rbTransactionProcess;
    this.titleLayout = titleLayout;
    this.tvBuy = tvBuy;
    this.tvBuyContact = tvBuyContact;
    this.tvClose = tvClose;
    this.tvCreateAt = tvCreateAt;
    this.tvDelete = tvDelete;
    this.tvDownGoods = tvDownGoods;
    this.tvEditGoods = tvEditGoods;
    this.tvGameDesc = tvGameDesc;
    this.tvGamePrice = tvGamePrice;
    this.tvGameServer = tvGameServer;
    this.tvGoodsSn = tvGoodsSn;
    this.tvLightSpot = tvLightSpot;
    this.tvOpen = tvOpen;
    this.tvPayment = tvPayment;
    this.tvSafeguard = tvSafeguard;
    this.tvSellId = tvSellId;
    this.tvSupport = tvSupport;
    this.tvUpGoods = tvUpGoods;
    this.vpDetail = vpDetail;
  }

  /**
   * attachToRoot decides whether the inflated layout is added to root; the method forwards with
   * the default component.
   */
  @NonNull
  public static ActivityGoodsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGoodsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // R.layout.activity_goods_detail ties every inflate and bind path to this one layout resource.
    return ViewDataBinding.<ActivityGoodsDetailBinding>inflateInternal(inflater, R.layout.activity_goods_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGoodsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGoodsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout is inflated with no parent and attachToRoot set to false, so the caller must
    // attach binding.getRoot() itself.
    return ViewDataBinding.<ActivityGoodsDetailBinding>inflateInternal(inflater, R.layout.activity_goods_detail, null, false, component);
  }

  /**
   * bind inflates nothing; view must be the root of an activity_goods_detail layout that is
   * already inflated.
   */
  public static ActivityGoodsDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGoodsDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that ViewDataBinding.bind returns a binding of this layout's type for the
    // given resource id.
    return (ActivityGoodsDetailBinding)bind(component, view, R.layout.activity_goods_detail);
  }
}
