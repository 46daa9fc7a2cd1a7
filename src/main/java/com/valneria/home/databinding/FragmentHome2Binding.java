/*
 * Collects the views of the fragment_home2 layout into one typed object. They include a
 * SmartRefreshLayout, a ConsecutiveScrollerLayout with a SmartScrollBar, a Banner, a ViewFlipper,
 * a TabLayout alongside a ConsecutiveViewPager2, a RecyclerView, six ConstraintLayouts, six
 * ImageViews, a TextView, a LinearLayout, two bare Views and the binding of an included layout.
 * The class holds references only and keeps no state of its own. The inflate helpers reach
 * ViewDataBinding.inflateInternal with R.layout.fragment_home2, and the bind helpers reach
 * ViewDataBinding.bind with that id; the shorter helpers supply
 * DataBindingUtil.getDefaultComponent().
 */
package com.valneria.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cathu.core.SmartScrollBar;
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.donkingliang.consecutivescroller.ConsecutiveViewPager2;
import com.valneria.base.databinding.DialogFloatMsgBinding;
import com.valneria.home.R;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public abstract class FragmentHome2Binding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clEstimate;

  @NonNull
  public final ConstraintLayout clHomeCustomer;

  @NonNull
  public final ConstraintLayout clLetters;

  @NonNull
  public final ConstraintLayout clRecycle;

  @NonNull
  public final ConstraintLayout clSearch;

  @NonNull
  public final ConsecutiveViewPager2 consecutiveViewPager2;

  @NonNull
  public final Banner homeBanner;

  /**
   * This is the binding of an included layout rather than a single view; the views inside that
   * include are reached through its own fields.
   */
  @NonNull
  public final DialogFloatMsgBinding included;

  @NonNull
  public final ImageView ivCustomerClose;

  @NonNull
  public final ImageView ivHomeSlogan;

  @NonNull
  public final ImageView ivHomeTopBg;

  /**
   * Typed as TextView, not ImageView, so TextView methods apply to it.
   */
  @NonNull
  public final TextView ivHomeTopCustomer;

  @NonNull
  public final ImageView ivLetter;

  @NonNull
  public final LinearLayout llHomeSlogan;

  @NonNull
  public final ConstraintLayout llSearch;

  @NonNull
  public final RecyclerView rvGameItem;

  @NonNull
  public final SmartScrollBar scrollBar;

  @NonNull
  public final ConsecutiveScrollerLayout scrollerLayout;

  @NonNull
  public final SmartRefreshLayout srlHome;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * tvAccountEstimate and tvAccountRecycle are both ImageViews, so text setters do not apply to
   * them.
   */
  @NonNull
  public final ImageView tvAccountEstimate;

  @NonNull
  public final ImageView tvAccountRecycle;

  /**
   * Typed as a bare View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View view;

  @NonNull
  public final ViewFlipper viewFlipper;

  @NonNull
  public final View viewLine;

  /**
   * The twenty-four views and the included binding are passed in alphabetical field order. A
   * caller that builds this directly must keep that order, because several parameters share a type
   * and a swapped pair would still compile.
   */
  public FragmentHome2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clEstimate, ConstraintLayout clHomeCustomer, ConstraintLayout clLetters,
      ConstraintLayout clRecycle, ConstraintLayout clSearch,
      ConsecutiveViewPager2 consecutiveViewPager2, Banner homeBanner,
      DialogFloatMsgBinding included, ImageView ivCustomerClose, ImageView ivHomeSlogan,
      ImageView ivHomeTopBg, TextView ivHomeTopCustomer, ImageView ivLetter,
      LinearLayout llHomeSlogan, ConstraintLayout llSearch, RecyclerView rvGameItem,
      SmartScrollBar scrollBar, ConsecutiveScrollerLayout scrollerLayout,
      SmartRefreshLayout srlHome, TabLayout tabLayout, ImageView tvAccountEstimate,
      ImageView tvAccountRecycle, View view, ViewFlipper viewFlipper, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clEstimate = clEstimate;
    this.clHomeCustomer = clHomeCustomer;
    this.clLetters = clLetters;
    this.clRecycle = clRecycle;
    this.clSearch = clSearch;
    this.consecutiveViewPager2 = consecutiveViewPager2;
    this.homeBanner = homeBanner;
    this.included = included;
    this.ivCustomerClose = ivCustomerClose;
    this.ivHomeSlogan = ivHomeSlogan;
    this.ivHomeTopBg = ivHomeTopBg;
    this.ivHomeTopCustomer = ivHomeTopCustomer;
    this.ivLetter = ivLetter;
    this.llHomeSlogan = llHomeSlogan;
    this.llSearch = llSearch;
    this.rvGameItem = rvGameItem;
    this.scrollBar = scrollBar;
    this.scrollerLayout = scrollerLayout;
    this.srlHome = srlHome;
    this.tabLayout = tabLayout;
    this.tvAccountEstimate = tvAccountEstimate;
    this.tvAccountRecycle = tvAccountRecycle;
    this.view = view;
    this.viewFlipper = viewFlipper;
    this.viewLine = viewLine;
  }

  @NonNull
  public static FragmentHome2Binding inflateFrom(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to
    // its container.
    return inflateFromComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHome2Binding inflateFromAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true and a non-null root, the view is already inside root when this
    // returns.
    return inflateFromAttachComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHome2Binding inflateFromAttachComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHome2Binding>inflateInternal(inflater, R.layout.fragment_home2, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentHome2Binding inflateFromComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to inflateFromAttachComponent with a null parent and attachToRoot false.
    return ViewDataBinding.<FragmentHome2Binding>inflateInternal(inflater, R.layout.fragment_home2, null, false, component);
  }

  public static FragmentHome2Binding bindFromView(@NonNull View view) {
    // Delegates with the default component.
    return bindFromViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHome2Binding bindFromViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    // Finds the binding for view under this layout id; a binding of another class makes the cast
    // throw ClassCastException.
    return (FragmentHome2Binding)bind(component, view, R.layout.fragment_home2);
  }
}
