/*
 * Gives typed access to the two views of the fragment_reduce_price layout: a SmartRefreshLayout
 * root and the RecyclerView inside it. Static inflate overloads create the layout through
 * ViewDataBinding.inflateInternal, and bind overloads wrap a root already inflated from it. The
 * constructor stores both references once in public final fields. Overloads taking a component
 * object are deprecated, and the others pass DataBindingUtil.getDefaultComponent().
 */
package com.valneria.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valneria.mine.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentReducePriceBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Holds the layout root itself, the same view returned as the binding's root.
   */
  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * The subclass passes the recycler from slot 1 and the root from slot 0, in this order.
   */
  public FragmentReducePriceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SmartRefreshLayout smartRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @NonNull
  public static FragmentReducePriceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout parameters are not applied to any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentReducePriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates R.layout.fragment_reduce_price and returns the binding created for its root.
    return ViewDataBinding.<FragmentReducePriceBinding>inflateInternal(inflater, R.layout.fragment_reduce_price, null, false, component);
  }

  @NonNull
  public static FragmentReducePriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters; the root is added to it only when attachToParent is true.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentReducePriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentReducePriceBinding>inflateInternal(inflater, R.layout.fragment_reduce_price, parent, attachToParent, component);
  }

  /**
   * Binds to an existing root of fragment_reduce_price without inflating anything.
   */
  public static FragmentReducePriceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentReducePriceBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding resolved for this layout id is cast down to this type.
    return (FragmentReducePriceBinding)bind(component, view, R.layout.fragment_reduce_price);
  }
}
