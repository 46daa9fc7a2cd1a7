package com.valneria.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/** Views of the layout bound by FragmentHomeBindingImpl. */
public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull public final androidx.constraintlayout.widget.ConstraintLayout clEstimate;
  @NonNull public final androidx.constraintlayout.widget.ConstraintLayout clGameValue;
  @NonNull public final androidx.constraintlayout.widget.ConstraintLayout clHomeCustomer;
  @NonNull public final androidx.constraintlayout.widget.ConstraintLayout clLetters;
  @NonNull public final androidx.constraintlayout.widget.ConstraintLayout clRecycle;
  @NonNull public final androidx.constraintlayout.widget.ConstraintLayout clSearch;
  @NonNull public final androidx.constraintlayout.widget.ConstraintLayout clSearchTips;
  @NonNull public final androidx.constraintlayout.widget.ConstraintLayout clSelectTips;
  @NonNull public final android.widget.HorizontalScrollView hcvGameName;
  @NonNull public final com.youth.banner.Banner homeBanner;
  @NonNull public final android.widget.HorizontalScrollView hsvGameValue;
  @NonNull public final android.widget.ImageView ivClose;
  @NonNull public final android.widget.ImageView ivCustomerClose;
  @NonNull public final android.widget.ImageView ivHomeCustomer;
  @NonNull public final android.widget.ImageView ivHomeSlogan;
  @NonNull public final android.widget.ImageView ivHomeTopBg;
  @NonNull public final android.widget.TextView ivHomeTopCustomer;
  @NonNull public final android.widget.ImageView ivLetter;
  @NonNull public final android.widget.ImageView ivSelectClose;
  @NonNull public final android.widget.ImageView ivTop;
  @NonNull public final android.widget.LinearLayout llGame;
  @NonNull public final android.widget.LinearLayout llGameName;
  @NonNull public final android.widget.LinearLayout llGameValue;
  @NonNull public final android.widget.LinearLayout llHomeSlogan;
  @NonNull public final androidx.constraintlayout.widget.ConstraintLayout llSearch;
  @NonNull public final android.widget.LinearLayout llTab;
  @NonNull public final androidx.recyclerview.widget.RecyclerView rvGameItem;
  @NonNull public final androidx.recyclerview.widget.RecyclerView rvHome;
  @NonNull public final com.cathu.core.SmartScrollBar scrollBar;
  @NonNull public final com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout scrollerLayout;
  @NonNull public final com.scwang.smart.refresh.layout.SmartRefreshLayout srlHome;
  @NonNull public final android.widget.ImageView tvAccountEstimate;
  @NonNull public final android.widget.ImageView tvAccountRecycle;
  @NonNull public final android.widget.TextView tvArrow;
  @NonNull public final android.widget.TextView tvSelectArrow;
  @NonNull public final android.widget.ViewFlipper viewFlipper;
  @NonNull public final android.view.View viewLine;

  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout clEstimate,
      androidx.constraintlayout.widget.ConstraintLayout clGameValue,
      androidx.constraintlayout.widget.ConstraintLayout clHomeCustomer,
      androidx.constraintlayout.widget.ConstraintLayout clLetters,
      androidx.constraintlayout.widget.ConstraintLayout clRecycle,
      androidx.constraintlayout.widget.ConstraintLayout clSearch,
      androidx.constraintlayout.widget.ConstraintLayout clSearchTips,
      androidx.constraintlayout.widget.ConstraintLayout clSelectTips,
      android.widget.HorizontalScrollView hcvGameName,
      com.youth.banner.Banner homeBanner,
      android.widget.HorizontalScrollView hsvGameValue,
      android.widget.ImageView ivClose,
      android.widget.ImageView ivCustomerClose,
      android.widget.ImageView ivHomeCustomer,
      android.widget.ImageView ivHomeSlogan,
      android.widget.ImageView ivHomeTopBg,
      android.widget.TextView ivHomeTopCustomer,
      android.widget.ImageView ivLetter,
      android.widget.ImageView ivSelectClose,
      android.widget.ImageView ivTop,
      android.widget.LinearLayout llGame,
      android.widget.LinearLayout llGameName,
      android.widget.LinearLayout llGameValue,
      android.widget.LinearLayout llHomeSlogan,
      androidx.constraintlayout.widget.ConstraintLayout llSearch,
      android.widget.LinearLayout llTab,
      androidx.recyclerview.widget.RecyclerView rvGameItem,
      androidx.recyclerview.widget.RecyclerView rvHome,
      com.cathu.core.SmartScrollBar scrollBar,
      com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout scrollerLayout,
      com.scwang.smart.refresh.layout.SmartRefreshLayout srlHome,
      android.widget.ImageView tvAccountEstimate,
      android.widget.ImageView tvAccountRecycle,
      android.widget.TextView tvArrow,
      android.widget.TextView tvSelectArrow,
      android.widget.ViewFlipper viewFlipper,
      android.view.View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clEstimate = clEstimate;
    this.clGameValue = clGameValue;
    this.clHomeCustomer = clHomeCustomer;
    this.clLetters = clLetters;
    this.clRecycle = clRecycle;
    this.clSearch = clSearch;
    this.clSearchTips = clSearchTips;
    this.clSelectTips = clSelectTips;
    this.hcvGameName = hcvGameName;
    this.homeBanner = homeBanner;
    this.hsvGameValue = hsvGameValue;
    this.ivClose = ivClose;
    this.ivCustomerClose = ivCustomerClose;
    this.ivHomeCustomer = ivHomeCustomer;
    this.ivHomeSlogan = ivHomeSlogan;
    this.ivHomeTopBg = ivHomeTopBg;
    this.ivHomeTopCustomer = ivHomeTopCustomer;
    this.ivLetter = ivLetter;
    this.ivSelectClose = ivSelectClose;
    this.ivTop = ivTop;
    this.llGame = llGame;
    this.llGameName = llGameName;
    this.llGameValue = llGameValue;
    this.llHomeSlogan = llHomeSlogan;
    this.llSearch = llSearch;
    this.llTab = llTab;
    this.rvGameItem = rvGameItem;
    this.rvHome = rvHome;
    this.scrollBar = scrollBar;
    this.scrollerLayout = scrollerLayout;
    this.srlHome = srlHome;
    this.tvAccountEstimate = tvAccountEstimate;
    this.tvAccountRecycle = tvAccountRecycle;
    this.tvArrow = tvArrow;
    this.tvSelectArrow = tvSelectArrow;
    this.viewFlipper = viewFlipper;
    this.viewLine = viewLine;
  }
}
