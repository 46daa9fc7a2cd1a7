package com.valneria.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/** Views of the layout bound by FragmentHomeGamebuy2BindingImpl. */
public abstract class FragmentHomeGamebuy2Binding extends ViewDataBinding {
  @NonNull public final com.google.android.material.appbar.AppBarLayout appBar;
  @NonNull public final androidx.constraintlayout.widget.ConstraintLayout clLetters;
  @NonNull public final androidx.constraintlayout.widget.ConstraintLayout clSearchTips;
  @NonNull public final androidx.constraintlayout.widget.ConstraintLayout clSelectTips;
  @NonNull public final androidx.constraintlayout.widget.ConstraintLayout clTop;
  @NonNull public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;
  @NonNull public final android.widget.HorizontalScrollView hcvGameName;
  @NonNull public final android.widget.HorizontalScrollView hsvGameValue;
  @NonNull public final android.widget.ImageView ivClose;
  @NonNull public final android.widget.ImageView ivLetter;
  @NonNull public final android.widget.ImageView ivSelectClose;
  @NonNull public final android.widget.ImageView ivTop;
  @NonNull public final androidx.constraintlayout.widget.ConstraintLayout llFilter;
  @NonNull public final android.widget.LinearLayout llGame;
  @NonNull public final android.widget.LinearLayout llGameName;
  @NonNull public final android.widget.LinearLayout llGameValue;
  @NonNull public final android.widget.TextView llMore;
  @NonNull public final android.widget.RelativeLayout llSearch;
  @NonNull public final android.widget.LinearLayout llSort;
  @NonNull public final androidx.recyclerview.widget.RecyclerView rvGameItem;
  @NonNull public final androidx.recyclerview.widget.RecyclerView rvHome;
  @NonNull public final com.scwang.smart.refresh.layout.SmartRefreshLayout srlHome;
  @NonNull public final com.google.android.material.appbar.CollapsingToolbarLayout toolbarLayout;
  @NonNull public final android.widget.TextView tvArrow;
  @NonNull public final android.widget.TextView tvSelectArrow;
  @NonNull public final android.widget.ImageView tvTopSlogan;
  @NonNull public final android.widget.ViewFlipper viewFlipper;
  @NonNull public final android.view.View viewLine;

  protected FragmentHomeGamebuy2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.appbar.AppBarLayout appBar,
      androidx.constraintlayout.widget.ConstraintLayout clLetters,
      androidx.constraintlayout.widget.ConstraintLayout clSearchTips,
      androidx.constraintlayout.widget.ConstraintLayout clSelectTips,
      androidx.constraintlayout.widget.ConstraintLayout clTop,
      androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout,
      android.widget.HorizontalScrollView hcvGameName,
      android.widget.HorizontalScrollView hsvGameValue,
      android.widget.ImageView ivClose,
      android.widget.ImageView ivLetter,
      android.widget.ImageView ivSelectClose,
      android.widget.ImageView ivTop,
      androidx.constraintlayout.widget.ConstraintLayout llFilter,
      android.widget.LinearLayout llGame,
      android.widget.LinearLayout llGameName,
      android.widget.LinearLayout llGameValue,
      android.widget.TextView llMore,
      android.widget.RelativeLayout llSearch,
      android.widget.LinearLayout llSort,
      androidx.recyclerview.widget.RecyclerView rvGameItem,
      androidx.recyclerview.widget.RecyclerView rvHome,
      com.scwang.smart.refresh.layout.SmartRefreshLayout srlHome,
      com.google.android.material.appbar.CollapsingToolbarLayout toolbarLayout,
      android.widget.TextView tvArrow,
      android.widget.TextView tvSelectArrow,
      android.widget.ImageView tvTopSlogan,
      android.widget.ViewFlipper viewFlipper,
      android.view.View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.clLetters = clLetters;
    this.clSearchTips = clSearchTips;
    this.clSelectTips = clSelectTips;
    this.clTop = clTop;
    this.coordinatorLayout = coordinatorLayout;
    this.hcvGameName = hcvGameName;
    this.hsvGameValue = hsvGameValue;
    this.ivClose = ivClose;
    this.ivLetter = ivLetter;
    this.ivSelectClose = ivSelectClose;
    this.ivTop = ivTop;
    this.llFilter = llFilter;
    this.llGame = llGame;
    this.llGameName = llGameName;
    this.llGameValue = llGameValue;
    this.llMore = llMore;
    this.llSearch = llSearch;
    this.llSort = llSort;
    this.rvGameItem = rvGameItem;
    this.rvHome = rvHome;
    this.srlHome = srlHome;
    this.toolbarLayout = toolbarLayout;
    this.tvArrow = tvArrow;
    this.tvSelectArrow = tvSelectArrow;
    this.tvTopSlogan = tvTopSlogan;
    this.viewFlipper = viewFlipper;
    this.viewLine = viewLine;
  }
}
