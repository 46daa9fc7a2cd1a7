/*
 * Binding class for the activity_customer layout, holding its QR image, title bar and contact text
 * view as public final fields. Inflating callers pick either the one-argument form, which yields a
 * detached tree, or the root and attachToRoot form. Both fill in the default component and end in
 * ViewDataBinding.inflateInternal with R.layout.activity_customer, while bindLayout wraps a tree
 * that already exists.
 */
package com.valneria.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valneria.base.widgets.TitleLayout;
import com.valneria.home.R;

public abstract class ActivityCustomerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivQr;

  @NonNull
  public final TitleLayout titleLayout;

  @NonNull
  public final TextView tvContactCustomer;

  /**
   * Views are assigned by argument position, so a subclass must pass them in exactly this order.
   */
  public ActivityCustomerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivQr, TitleLayout titleLayout, TextView tvContactCustomer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivQr = ivQr;
    this.titleLayout = titleLayout;
    this.tvContactCustomer = tvContactCustomer;
  }

  @NonNull
  public static ActivityCustomerBinding inflateLayout(@NonNull LayoutInflater inflater) {
    return inflateLayout(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCustomerBinding inflateLayout(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return inflateLayout(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCustomerBinding inflateLayout(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_customer, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityCustomerBinding inflateLayout(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the caller must add the returned root view somewhere
    // itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_customer, null, false, component);
  }

  public static ActivityCustomerBinding bindLayout(@NonNull View view) {
    // Falls back to the app-wide default component, which may be null when none was set.
    return bindLayout(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCustomerBinding bindLayout(@NonNull View view, @Nullable Object component) {
    return (ActivityCustomerBinding)ViewDataBinding.bind(component, view, R.layout.activity_customer);
  }
}
