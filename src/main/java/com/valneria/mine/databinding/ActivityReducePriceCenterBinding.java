/*
 * Exposes the three views of the activity_reduce_price_center layout as public final fields: a
 * back ImageView, a SlidingTabLayout and a NoScrollViewPager. It also offers static inflate and
 * bind entry points, and each of them ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.activity_reduce_price_center. Those calls return the concrete
 * subclass, which finds the views and fills these fields; the caller receives it cast to this
 * abstract type. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.valneria.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.flyco.tablayout.SlidingTabLayout;
import com.valneria.base.widgets.NoScrollViewPager;
import com.valneria.mine.R;

public abstract class ActivityReducePriceCenterBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final SlidingTabLayout stlTab;

  @NonNull
  public final NoScrollViewPager viewpager;

  /**
   * The concrete subclass calls this once its view lookup is done. It only stores each argument,
   * so each one must already be the matching view of this layout.
   */
  public ActivityReducePriceCenterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBack, SlidingTabLayout stlTab, NoScrollViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.stlTab = stlTab;
    this.viewpager = viewpager;
  }

  @NonNull
  public static ActivityReducePriceCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters for the top view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityReducePriceCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityReducePriceCenterBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.activity_reduce_price_center, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityReducePriceCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the top view gets no parent layout parameters until it is
    // attached somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityReducePriceCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityReducePriceCenterBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.activity_reduce_price_center, null, false, component);
  }

  public static ActivityReducePriceCenterBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityReducePriceCenterBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityReducePriceCenterBinding) ViewDataBinding.bind(component, view,
        R.layout.activity_reduce_price_center);
  }
}
