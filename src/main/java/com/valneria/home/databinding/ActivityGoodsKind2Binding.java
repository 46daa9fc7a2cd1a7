/*
 * Binding class for the activity_goods_kind2 layout, holding eighteen view fields plus an included
 * DialogFloatMsgBinding from the base module. The views cover a top header with a search box, a
 * collapsing app bar inside a CoordinatorLayout, a RecyclerView, and a TabLayout with a
 * ViewPager2. Construction only stores what a subclass passes. The static inflateLayout and
 * bindLayout overloads all end in ViewDataBinding with R.layout.activity_goods_kind2, and the
 * shorter ones add DataBindingUtil.getDefaultComponent().
 */
package com.valneria.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.valneria.base.databinding.DialogFloatMsgBinding;
import com.valneria.home.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

public abstract class ActivityGoodsKind2Binding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ConstraintLayout clSearch;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final EditText etSearch;

  /**
   * This is a nested binding rather than a View: reach its views through its own fields.
   * ActivityGoodsKind2BindingImpl rebinds it together with this binding.
   */
  @NonNull
  public final DialogFloatMsgBinding included;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivGoodsImg;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivIcon2;

  @NonNull
  public final ImageView ivSearch;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView rvSafe;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvName2;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Nineteen arguments are assigned by position. ImageViews and TextViews repeat types, so a
   * subclass passing them out of order would still compile but wire the wrong views.
   */
  public ActivityGoodsKind2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, ConstraintLayout clSearch, ConstraintLayout clTop,
      CoordinatorLayout coordinatorLayout, EditText etSearch, DialogFloatMsgBinding included,
      ImageView ivBack, ImageView ivGoodsImg, ImageView ivIcon, ImageView ivIcon2, ImageView ivSearch,
      View line, RecyclerView rvSafe, TabLayout tabLayout, CollapsingToolbarLayout toolbarLayout,
      TextView tvDesc, TextView tvName, TextView tvName2, ViewPager2 viewPager) {
    // _localFieldCount covers observed fields such as the included binding;
    // ActivityGoodsKind2BindingImpl passes 1 here.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.clSearch = clSearch;
    this.clTop = clTop;
    this.coordinatorLayout = coordinatorLayout;
    this.etSearch = etSearch;
    this.included = included;
    this.ivBack = ivBack;
    this.ivGoodsImg = ivGoodsImg;
    this.ivIcon = ivIcon;
    this.ivIcon2 = ivIcon2;
    this.ivSearch = ivSearch;
    this.line = line;
    this.rvSafe = rvSafe;
    this.tabLayout = tabLayout;
    this.toolbarLayout = toolbarLayout;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
    this.tvName2 = tvName2;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityGoodsKind2Binding inflateLayout(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, through the component overload.
    return inflateLayout(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityGoodsKind2Binding inflateLayout(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters; the tree is added to it only when attachToRoot is true.
    return inflateLayout(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGoodsKind2Binding inflateLayout(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_goods_kind2, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityGoodsKind2Binding inflateLayout(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null root and false, so the result is detached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_goods_kind2, null, false, component);
  }

  public static ActivityGoodsKind2Binding bindLayout(@NonNull View view) {
    return bindLayout(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGoodsKind2Binding bindLayout(@NonNull View view, @Nullable Object component) {
    // Wraps an existing tree; the cast fixes the return type to this class.
    return (ActivityGoodsKind2Binding)ViewDataBinding.bind(component, view, R.layout.activity_goods_kind2);
  }
}
