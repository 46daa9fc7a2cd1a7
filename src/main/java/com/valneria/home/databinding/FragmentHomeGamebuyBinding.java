package com.valneria.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewOnlyBinding;

/** Views of fragment_home_gamebuy. */
public abstract class FragmentHomeGamebuyBinding extends ViewOnlyBinding {
  @NonNull public final com.google.android.material.appbar.AppBarLayout appBar;
  @NonNull public final androidx.constraintlayout.widget.ConstraintLayout clSearchTips;
  @NonNull public final androidx.constraintlayout.widget.ConstraintLayout clSelectTips;
  @NonNull public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;
  @NonNull public final android.widget.LinearLayout gameTabContainer;
  @NonNull public final android.widget.HorizontalScrollView gameTabScrollView;
  @NonNull public final android.widget.LinearLayout goodsSelectContainer;
  @NonNull public final android.widget.ImageView ivBackTop;
  @NonNull public final android.widget.ImageView ivClose;
  @NonNull public final android.widget.ImageView ivHomeSlogan;
  @NonNull public final android.widget.ImageView ivSelectClose;
  @NonNull public final android.widget.LinearLayout llMore;
  @NonNull public final android.widget.LinearLayout llSearch;
  @NonNull public final android.widget.LinearLayout llTop;
  @NonNull public final android.widget.LinearLayout quickFilterContainer;
  @NonNull public final android.widget.HorizontalScrollView quickFilterScrollView;
  @NonNull public final android.widget.ViewFlipper recentOrderFlipper;
  @NonNull public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;
  @NonNull public final androidx.recyclerview.widget.RecyclerView rvGoods;
  @NonNull public final androidx.recyclerview.widget.RecyclerView rvMenu;
  @NonNull public final android.widget.FrameLayout scrollTargetView;
  @NonNull public final android.widget.LinearLayout tabContainer;

  protected FragmentHomeGamebuyBinding(Object _bindingComponent, View _root, com.google.android.material.appbar.AppBarLayout appBar, androidx.constraintlayout.widget.ConstraintLayout clSearchTips, androidx.constraintlayout.widget.ConstraintLayout clSelectTips, androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout, android.widget.LinearLayout gameTabContainer, android.widget.HorizontalScrollView gameTabScrollView, android.widget.LinearLayout goodsSelectContainer, android.widget.ImageView ivBackTop, android.widget.ImageView ivClose, android.widget.ImageView ivHomeSlogan, android.widget.ImageView ivSelectClose, android.widget.LinearLayout llMore, android.widget.LinearLayout llSearch, android.widget.LinearLayout llTop, android.widget.LinearLayout quickFilterContainer, android.widget.HorizontalScrollView quickFilterScrollView, android.widget.ViewFlipper recentOrderFlipper, com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout, androidx.recyclerview.widget.RecyclerView rvGoods, androidx.recyclerview.widget.RecyclerView rvMenu, android.widget.FrameLayout scrollTargetView, android.widget.LinearLayout tabContainer) {
    super(_bindingComponent, _root);
    this.appBar = appBar;
    this.clSearchTips = clSearchTips;
    this.clSelectTips = clSelectTips;
    this.coordinatorLayout = coordinatorLayout;
    this.gameTabContainer = gameTabContainer;
    this.gameTabScrollView = gameTabScrollView;
    this.goodsSelectContainer = goodsSelectContainer;
    this.ivBackTop = ivBackTop;
    this.ivClose = ivClose;
    this.ivHomeSlogan = ivHomeSlogan;
    this.ivSelectClose = ivSelectClose;
    this.llMore = llMore;
    this.llSearch = llSearch;
    this.llTop = llTop;
    this.quickFilterContainer = quickFilterContainer;
    this.quickFilterScrollView = quickFilterScrollView;
    this.recentOrderFlipper = recentOrderFlipper;
    this.refreshLayout = refreshLayout;
    this.rvGoods = rvGoods;
    this.rvMenu = rvMenu;
    this.scrollTargetView = scrollTargetView;
    this.tabContainer = tabContainer;
  }
}
