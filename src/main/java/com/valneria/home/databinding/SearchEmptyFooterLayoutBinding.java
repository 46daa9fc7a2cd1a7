/*
 * Wraps an inflated search_empty_footer_layout, keeping its LinearLayout and RecyclerView as final
 * fields and offering static helpers to inflate the layout or bind a view already inflated from
 * it. Overloads without a component pass DataBindingUtil's default component to the deprecated
 * forms, which alone call inflateInternal or bind.
 */
package com.valneria.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valneria.home.R;

public abstract class SearchEmptyFooterLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final RecyclerView searchFooterList;

  /**
   * Parameters arrive as llEmpty and rvSearchFooter and are stored as emptyLayout and
   * searchFooterList after the base class has taken the component, root and field count.
   */
  public SearchEmptyFooterLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llEmpty, RecyclerView rvSearchFooter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyLayout = llEmpty;
    this.searchFooterList = rvSearchFooter;
  }

  @NonNull
  public static SearchEmptyFooterLayoutBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SearchEmptyFooterLayoutBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SearchEmptyFooterLayoutBinding>inflateInternal(inflater, R.layout.search_empty_footer_layout, null, false, component);
  }

  @NonNull
  public static SearchEmptyFooterLayoutBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateView(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SearchEmptyFooterLayoutBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // When attachToParent is true the inflated root is added to parent; when false, parent only
    // supplies layout params for the root.
    return ViewDataBinding.<SearchEmptyFooterLayoutBinding>inflateInternal(inflater, R.layout.search_empty_footer_layout, parent, attachToParent, component);
  }

  public static SearchEmptyFooterLayoutBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchEmptyFooterLayoutBinding bindView(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a search_empty_footer_layout inflation; bind resolves the
    // binding for that layout id and the result is cast to this abstract type.
    return (SearchEmptyFooterLayoutBinding)bind(component, view, R.layout.search_empty_footer_layout);
  }
}
