package com.valneria.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewOnlyBinding;

/**
 * The views of item_consult_goods: one goods row of the consult list.
 */
public abstract class ItemConsultGoodsBinding extends ViewOnlyBinding {
  @NonNull
  public final android.widget.ImageView ivGameIcon;

  @NonNull
  public final android.widget.TextView tvAreaService;

  @NonNull
  public final android.widget.TextView tvGameName;

  @NonNull
  public final android.widget.TextView tvGoodsId;

  @NonNull
  public final android.widget.TextView tvKeyword;

  @NonNull
  public final android.widget.TextView tvPrice;

  @NonNull
  public final android.widget.TextView tvTitle;

  protected ItemConsultGoodsBinding(Object _bindingComponent, View _root,
      android.widget.ImageView ivGameIcon,
      android.widget.TextView tvAreaService,
      android.widget.TextView tvGameName,
      android.widget.TextView tvGoodsId,
      android.widget.TextView tvKeyword,
      android.widget.TextView tvPrice,
      android.widget.TextView tvTitle) {
    super(_bindingComponent, _root);
    this.ivGameIcon = ivGameIcon;
    this.tvAreaService = tvAreaService;
    this.tvGameName = tvGameName;
    this.tvGoodsId = tvGoodsId;
    this.tvKeyword = tvKeyword;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
  }
}
