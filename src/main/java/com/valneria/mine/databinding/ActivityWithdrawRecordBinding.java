/*
 * Gives typed access to the withdraw-record screen's RecyclerView, SmartRefreshLayout and
 * TitleLayout, and builds the binding either from a view tree that is already inflated or by
 * inflating R.layout.activity_withdraw_record. Each overload without a component argument fills in
 * DataBindingUtil's default component and forwards to a deprecated overload. That overload calls
 * the ViewDataBinding helper and casts its result back to this type.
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

import com.valneria.base.widgets.TitleLayout;
import com.valneria.mine.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityWithdrawRecordBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView withdrawList;

  @NonNull
  public final SmartRefreshLayout withdrawRefresh;

  @NonNull
  public final TitleLayout titleLayout;

  public ActivityWithdrawRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvWithdraw, SmartRefreshLayout srlWithdraw, TitleLayout titleLayout) {
    // The superclass is set up first, then the three final view fields are assigned once and never
    // change for the life of the binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.withdrawList = rvWithdraw;
    this.withdrawRefresh = srlWithdraw;
    this.titleLayout = titleLayout;
  }

  public static ActivityWithdrawRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWithdrawRecordBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the helper which binding to build for the view, so the cast holds only
    // for a view inflated from activity_withdraw_record.
    return (ActivityWithdrawRecordBinding)bind(component, view, R.layout.activity_withdraw_record);
  }

  @NonNull
  public static ActivityWithdrawRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWithdrawRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWithdrawRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The caller's root and attachToRoot are passed to the helper unchanged.
    return (ActivityWithdrawRecordBinding)inflateInternal(inflater, R.layout.activity_withdraw_record, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityWithdrawRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns the inflated tree unattached, and the
    // one-argument inflate reaches this overload.
    return (ActivityWithdrawRecordBinding)inflateInternal(inflater, R.layout.activity_withdraw_record, null, false, component);
  }
}
