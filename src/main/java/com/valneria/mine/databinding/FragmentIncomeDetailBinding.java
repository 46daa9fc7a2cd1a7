/*
 * Gives typed access to the income-detail fragment's RecyclerView and SmartRefreshLayout, and
 * creates the binding from an inflated view or by inflating R.layout.fragment_income_detail.
 * Factories without a component argument add DataBindingUtil's default component and delegate to a
 * deprecated overload. That overload calls the ViewDataBinding helper with this layout id and
 * casts the returned binding to this type.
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

public abstract class FragmentIncomeDetailBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView incomeList;

  @NonNull
  public final SmartRefreshLayout incomeRefresh;

  public FragmentIncomeDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvIncomeList, SmartRefreshLayout srlIncome) {
    // The two fields are final and are assigned once, right after the superclass is initialised.
    // Their types differ, so an argument swap would not compile.
    super(_bindingComponent, _root, _localFieldCount);
    this.incomeList = rvIncomeList;
    this.incomeRefresh = srlIncome;
  }

  public static FragmentIncomeDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentIncomeDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding the helper builds, so the cast holds only for a view
    // from fragment_income_detail.
    return (FragmentIncomeDetailBinding)bind(component, view, R.layout.fragment_income_detail);
  }

  @NonNull
  public static FragmentIncomeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentIncomeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentIncomeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The caller's root and attachToRoot reach the helper unchanged.
    return (FragmentIncomeDetailBinding)inflateInternal(inflater, R.layout.fragment_income_detail, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentIncomeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false the inflated tree comes back detached, and
    // inflate(inflater) ends here.
    return (FragmentIncomeDetailBinding)inflateInternal(inflater, R.layout.fragment_income_detail, null, false, component);
  }
}
