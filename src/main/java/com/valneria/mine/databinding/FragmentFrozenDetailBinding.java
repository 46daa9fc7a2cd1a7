/*
 * Gives typed access to the frozen-detail fragment's RecyclerView and SmartRefreshLayout, and
 * creates the binding from an inflated view or by inflating R.layout.fragment_frozen_detail. Each
 * non-deprecated factory adds DataBindingUtil's default component and delegates to a deprecated
 * overload. That overload calls the ViewDataBinding helper with this layout id and casts the
 * returned binding to this type.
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

public abstract class FragmentFrozenDetailBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView frozenList;

  @NonNull
  public final SmartRefreshLayout frozenRefresh;

  public FragmentFrozenDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvFrozenList, SmartRefreshLayout srlFrozen) {
    // Both fields are final and set once after the superclass is initialised.
    // FragmentFrozenDetailBindingImpl passes the refresh layout from the root slot and the list
    // from slot 1.
    super(_bindingComponent, _root, _localFieldCount);
    this.frozenList = rvFrozenList;
    this.frozenRefresh = srlFrozen;
  }

  public static FragmentFrozenDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFrozenDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view came from fragment_frozen_detail, since that layout id
    // decides which binding is created.
    return (FragmentFrozenDetailBinding)bind(component, view, R.layout.fragment_frozen_detail);
  }

  @NonNull
  public static FragmentFrozenDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentFrozenDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFrozenDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Root and attachToRoot go to the helper unchanged.
    return (FragmentFrozenDetailBinding)inflateInternal(inflater, R.layout.fragment_frozen_detail, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentFrozenDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns the tree detached, and inflate(inflater) ends up
    // here.
    return (FragmentFrozenDetailBinding)inflateInternal(inflater, R.layout.fragment_frozen_detail, null, false, component);
  }
}
