/*
 * Exposes the SmartRefreshLayout srlGameList and the RecyclerView rvGameList of the
 * fragment_game_type_sub layout through one typed object. Every inflate helper reaches
 * ViewDataBinding.inflateInternal with that layout id, and every bind helper reaches
 * ViewDataBinding.bind with it. The shorter overloads only add
 * DataBindingUtil.getDefaultComponent() and, for plain inflation, a null parent with attachToRoot
 * false.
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

import com.valneria.home.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentGameTypeSubBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvGameList;

  @NonNull
  public final SmartRefreshLayout srlGameList;

  /**
   * The list comes first and the refresh layout second, and a subclass must pass them in that
   * order.
   */
  public FragmentGameTypeSubBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvGameList, SmartRefreshLayout srlGameList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvGameList = rvGameList;
    this.srlGameList = srlGameList;
  }

  @NonNull
  public static FragmentGameTypeSubBinding inflateFrom(@NonNull LayoutInflater inflater) {
    // With no parent, layout params declared on the root are not applied until the caller adds the
    // view to a container.
    return inflateFromComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentGameTypeSubBinding inflateFromAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateFromAttachComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGameTypeSubBinding inflateFromAttachComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // When attachToRoot is true and root is non-null, the inflated tree is added to root during
    // this call.
    return ViewDataBinding.<FragmentGameTypeSubBinding>inflateInternal(inflater, R.layout.fragment_game_type_sub, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentGameTypeSubBinding inflateFromComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentGameTypeSubBinding>inflateInternal(inflater, R.layout.fragment_game_type_sub, null, false, component);
  }

  public static FragmentGameTypeSubBinding bindFromView(@NonNull View view) {
    return bindFromViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGameTypeSubBinding bindFromViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding registered for this view and layout id, then casts it to this type.
    return (FragmentGameTypeSubBinding)bind(component, view, R.layout.fragment_game_type_sub);
  }
}
