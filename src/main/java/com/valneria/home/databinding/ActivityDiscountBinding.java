/*
 * Binding class for the activity_discount layout, exposing eight views: two images, three text
 * views, a tab container, a SlidingTabLayout and a ViewPager. The constructor only stores views
 * chosen by a subclass. All static inflateLayout and bindLayout overloads funnel into
 * ViewDataBinding with R.layout.activity_discount, and the shorter forms supply
 * DataBindingUtil.getDefaultComponent() as the component.
 */
package com.valneria.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.valneria.home.R;

public abstract class ActivityDiscountBinding extends ViewDataBinding {
  /**
   * Every view field is assigned once in the constructor and never reassigned.
   */
  @NonNull
  public final ImageView icBack;

  @NonNull
  public final ImageView ivTopImg;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final SlidingTabLayout tabDiscount;

  @NonNull
  public final TextView tvSloganOne;

  @NonNull
  public final TextView tvSloganTwo;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager vpDiscount;

  /**
   * Each argument lands in the same-named field. Two ImageViews and three TextViews share types,
   * so passing them out of order would still compile but wire the wrong views.
   */
  public ActivityDiscountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icBack, ImageView ivTopImg, LinearLayout llTab, SlidingTabLayout tabDiscount,
      TextView tvSloganOne, TextView tvSloganTwo, TextView tvTitle, ViewPager vpDiscount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icBack = icBack;
    this.ivTopImg = ivTopImg;
    this.llTab = llTab;
    this.tabDiscount = tabDiscount;
    this.tvSloganOne = tvSloganOne;
    this.tvSloganTwo = tvSloganTwo;
    this.tvTitle = tvTitle;
    this.vpDiscount = vpDiscount;
  }

  @NonNull
  public static ActivityDiscountBinding inflateLayout(@NonNull LayoutInflater inflater) {
    // Delegates to the overload that passes a null root and false, giving a tree the caller must
    // attach itself.
    return inflateLayout(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDiscountBinding inflateLayout(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateLayout(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDiscountBinding inflateLayout(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_discount and returns the binding tied to the new root view.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_discount, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityDiscountBinding inflateLayout(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_discount, null, false, component);
  }

  public static ActivityDiscountBinding bindLayout(@NonNull View view) {
    return bindLayout(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDiscountBinding bindLayout(@NonNull View view, @Nullable Object component) {
    // Binds to an existing view tree from this layout, so no new views are created.
    return (ActivityDiscountBinding)ViewDataBinding.bind(component, view, R.layout.activity_discount);
  }
}
