/*
 * Gives typed access to the views of the account_info_footer_layout resource, here a single
 * TextView. Every factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * that layout id. The overloads without a component argument first fetch
 * DataBindingUtil.getDefaultComponent() and pass it on, so every path returns the same binding
 * type.
 */
package com.valneria.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valneria.home.R;

/**
 * 账户底部
 */
public abstract class AccountInfoFooterLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvDesc;

  /**
   * Stores the view handed in by a subclass; _localFieldCount goes to the base class, which uses
   * it to size its table of observed fields.
   */
  public AccountInfoFooterLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDesc = tvDesc;
  }

  @NonNull
  public static AccountInfoFooterLayoutBinding inflateLayout(@NonNull LayoutInflater inflater) {
    // Routes through the two-argument overload, so the layout is inflated with no parent and is
    // not attached to anything.
    return inflateLayout(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AccountInfoFooterLayoutBinding inflateLayout(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateLayout(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccountInfoFooterLayoutBinding inflateLayout(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root only supplies layout parameters unless attachToRoot is true, in which case the inflated
    // tree is also added to it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.account_info_footer_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AccountInfoFooterLayoutBinding inflateLayout(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.account_info_footer_layout, null, false, component);
  }

  public static AccountInfoFooterLayoutBinding bindLayout(@NonNull View view) {
    return bindLayout(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AccountInfoFooterLayoutBinding bindLayout(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout rather than inflating a new one; the base
    // result is cast to this type.
    return (AccountInfoFooterLayoutBinding)ViewDataBinding.bind(component, view, R.layout.account_info_footer_layout);
  }
}
