package com.valneria.message.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewOnlyBinding;

/**
 * The views of the peer (service) chat screen.
 */
public abstract class ActivityPeerChatBinding extends ViewOnlyBinding {
  @NonNull
  public final android.view.View ivBack;

  @NonNull
  public final android.view.View ivSelect;

  @NonNull
  public final android.view.View ivPic;

  @NonNull
  public final android.view.View ivVideo;

  @NonNull
  public final android.view.View ivGoods;

  @NonNull
  public final android.view.View ivMore;

  @NonNull
  public final android.view.View ivClose;

  @NonNull
  public final android.view.View ivCloseInfo;

  @NonNull
  public final android.widget.TextView tvRelatedIssues;

  @NonNull
  public final android.widget.TextView tvServiceVisitingCard;

  @NonNull
  public final android.widget.TextView tvEvaluateCustomer;

  @NonNull
  public final android.widget.TextView tvHurryUp;

  @NonNull
  public final android.view.View tvSendOrderInfo;

  @NonNull
  public final android.view.View tvSendLine;

  @NonNull
  public final android.widget.TextView tvTitle;

  @NonNull
  public final android.widget.EditText etContent;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvContent;

  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout smartLayout;

  @NonNull
  public final android.view.View llSelectMore;

  @NonNull
  public final android.view.View cvGoodsInfo;

  @NonNull
  public final android.view.View cvGoodsOrder;

  @NonNull
  public final android.widget.TextView tvTitleInfo;

  @NonNull
  public final android.widget.TextView tvGoodsSku;

  @NonNull
  public final android.widget.TextView tvPrice;

  @NonNull
  public final android.widget.ImageView ivGameIconInfo;

  @NonNull
  public final android.widget.TextView tvOrderTitle;

  @NonNull
  public final android.widget.TextView tvOrderSn;

  @NonNull
  public final android.widget.TextView tvGoodsSn;

  @NonNull
  public final android.widget.TextView tvOrderPrice;

  @NonNull
  public final android.widget.ImageView ivGameIcon;

  protected ActivityPeerChatBinding(Object _bindingComponent, View _root,
      android.view.View ivBack,
      android.view.View ivSelect,
      android.view.View ivPic,
      android.view.View ivVideo,
      android.view.View ivGoods,
      android.view.View ivMore,
      android.view.View ivClose,
      android.view.View ivCloseInfo,
      android.widget.TextView tvRelatedIssues,
      android.widget.TextView tvServiceVisitingCard,
      android.widget.TextView tvEvaluateCustomer,
      android.widget.TextView tvHurryUp,
      android.view.View tvSendOrderInfo,
      android.view.View tvSendLine,
      android.widget.TextView tvTitle,
      android.widget.EditText etContent,
      androidx.recyclerview.widget.RecyclerView rvContent,
      com.scwang.smart.refresh.layout.SmartRefreshLayout smartLayout,
      android.view.View llSelectMore,
      android.view.View cvGoodsInfo,
      android.view.View cvGoodsOrder,
      android.widget.TextView tvTitleInfo,
      android.widget.TextView tvGoodsSku,
      android.widget.TextView tvPrice,
      android.widget.ImageView ivGameIconInfo,
      android.widget.TextView tvOrderTitle,
      android.widget.TextView tvOrderSn,
      android.widget.TextView tvGoodsSn,
      android.widget.TextView tvOrderPrice,
      android.widget.ImageView ivGameIcon) {
    super(_bindingComponent, _root);
    this.ivBack = ivBack;
    this.ivSelect = ivSelect;
    this.ivPic = ivPic;
    this.ivVideo = ivVideo;
    this.ivGoods = ivGoods;
    this.ivMore = ivMore;
    this.ivClose = ivClose;
    this.ivCloseInfo = ivCloseInfo;
    this.tvRelatedIssues = tvRelatedIssues;
    this.tvServiceVisitingCard = tvServiceVisitingCard;
    this.tvEvaluateCustomer = tvEvaluateCustomer;
    this.tvHurryUp = tvHurryUp;
    this.tvSendOrderInfo = tvSendOrderInfo;
    this.tvSendLine = tvSendLine;
    this.tvTitle = tvTitle;
    this.etContent = etContent;
    this.rvContent = rvContent;
    this.smartLayout = smartLayout;
    this.llSelectMore = llSelectMore;
    this.cvGoodsInfo = cvGoodsInfo;
    this.cvGoodsOrder = cvGoodsOrder;
    this.tvTitleInfo = tvTitleInfo;
    this.tvGoodsSku = tvGoodsSku;
    this.tvPrice = tvPrice;
    this.ivGameIconInfo = ivGameIconInfo;
    this.tvOrderTitle = tvOrderTitle;
    this.tvOrderSn = tvOrderSn;
    this.tvGoodsSn = tvGoodsSn;
    this.tvOrderPrice = tvOrderPrice;
    this.ivGameIcon = ivGameIcon;
  }
}
