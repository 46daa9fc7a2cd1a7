/*
 * Wraps an inflated activity_server_safeguard layout: a RecyclerView and a TitleLayout are held as
 * final fields, and static helpers either inflate the layout or attach to a view already inflated
 * from it. The short overloads fill in DataBindingUtil's default component and delegate to the
 * deprecated ones, which make the real inflateInternal or bind call, so every entry point ends at
 * one of those two.
 */
package com.valneria.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valneria.base.widgets.TitleLayout;
import com.valneria.home.R;

public abstract class ActivityServerSafeguardBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView safeguardList;

  @NonNull
  public final TitleLayout titleLayout;

  /**
   * The base class takes the component, root and observed field count first; the two views are
   * then stored, with rvSafeguard kept as safeguardList.
   */
  public ActivityServerSafeguardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvSafeguard, TitleLayout titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.safeguardList = rvSafeguard;
    this.titleLayout = titleLayout;
  }

  @NonNull
  public static ActivityServerSafeguardBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityServerSafeguardBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToParent false returns the root unattached, so the caller must add
    // it to a view hierarchy itself.
    return ViewDataBinding.<ActivityServerSafeguardBinding>inflateInternal(inflater, R.layout.activity_server_safeguard, null, false, component);
  }

  @NonNull
  public static ActivityServerSafeguardBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateView(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityServerSafeguardBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityServerSafeguardBinding>inflateInternal(inflater, R.layout.activity_server_safeguard, parent, attachToParent, component);
  }

  public static ActivityServerSafeguardBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityServerSafeguardBinding bindView(@NonNull View view,
      @Nullable Object component) {
    // bind resolves the binding for the activity_server_safeguard id from the given view, which
    // should be a root inflated from that layout; the result is cast to this abstract type.
    return (ActivityServerSafeguardBinding)bind(component, view, R.layout.activity_server_safeguard);
  }
}
