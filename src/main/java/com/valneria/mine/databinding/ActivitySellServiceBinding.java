/*
 * Gives typed access to the two views of the activity_sell_service layout, an ImageView and a
 * TitleLayout. Each static inflate and bind call is routed to ViewDataBinding with
 * R.layout.activity_sell_service. The forms that take a component do the work, and the others fill
 * in DataBindingUtil.getDefaultComponent() and delegate to them. The object returned is the
 * concrete subclass, which locates the views and passes them to the constructor here.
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

import com.valneria.base.widgets.TitleLayout;
import com.valneria.mine.R;

public abstract class ActivitySellServiceBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivSellService;

  @NonNull
  public final TitleLayout titleLayout;

  /**
   * Stores the views in parameter order; the subclass decides which found view goes to which
   * parameter.
   */
  public ActivitySellServiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivSellService, TitleLayout titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSellService = ivSellService;
    this.titleLayout = titleLayout;
  }

  @NonNull
  public static ActivitySellServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the tree is added to root; with false, root is used only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySellServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivitySellServiceBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.activity_sell_service, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySellServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes null and false, so the result is a tree with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySellServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivitySellServiceBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.activity_sell_service, null, false, component);
  }

  public static ActivitySellServiceBinding bind(@NonNull View view) {
    // Use this when a view from R.layout.activity_sell_service already exists and only needs its
    // binding.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySellServiceBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySellServiceBinding) ViewDataBinding.bind(component, view, R.layout.activity_sell_service);
  }
}
