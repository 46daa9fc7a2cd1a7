package com.valneria.mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewOnlyBinding;

/**
 * item_browse_record: one goods row.
 */
public abstract class ItemBrowseRecordBinding extends ViewOnlyBinding {
  @NonNull public final android.widget.ImageView ivGameImg;
  @NonNull public final android.widget.ImageView ivGameIcon;
  @NonNull public final android.widget.TextView tvGameName;
  @NonNull public final android.widget.TextView tvGoodsNo;
  @NonNull public final android.widget.TextView tvGameAreaService;
  @NonNull public final android.widget.TextView tvPrice;
  @NonNull public final android.widget.TextView tvTitle;
  @NonNull public final android.widget.TextView tvKeyword;
  @NonNull public final android.widget.TextView tvImgCount;
  @NonNull public final android.widget.TextView tvHot;
  @NonNull public final android.widget.TextView tvDiscount;
  @NonNull public final android.widget.LinearLayout llSafeguard;
  @NonNull public final android.widget.LinearLayout llDiscount;

  protected ItemBrowseRecordBinding(Object _bindingComponent, View _root, android.widget.ImageView ivGameImg, android.widget.ImageView ivGameIcon, android.widget.TextView tvGameName, android.widget.TextView tvGoodsNo, android.widget.TextView tvGameAreaService, android.widget.TextView tvPrice, android.widget.TextView tvTitle, android.widget.TextView tvKeyword, android.widget.TextView tvImgCount, android.widget.TextView tvHot, android.widget.TextView tvDiscount, android.widget.LinearLayout llSafeguard, android.widget.LinearLayout llDiscount) {
    super(_bindingComponent, _root);
    this.ivGameImg = ivGameImg;
    this.ivGameIcon = ivGameIcon;
    this.tvGameName = tvGameName;
    this.tvGoodsNo = tvGoodsNo;
    this.tvGameAreaService = tvGameAreaService;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
    this.tvKeyword = tvKeyword;
    this.tvImgCount = tvImgCount;
    this.tvHot = tvHot;
    this.tvDiscount = tvDiscount;
    this.llSafeguard = llSafeguard;
    this.llDiscount = llDiscount;
  }
}
