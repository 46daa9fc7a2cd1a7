/*
 * Exposes the views of the fragment_game_process layout, here a single RecyclerView, as one typed
 * binding object. The inflate helpers all end in ViewDataBinding.inflateInternal with
 * R.layout.fragment_game_process, and the bind helpers end in ViewDataBinding.bind with the same
 * id. Each helper without a component argument fills in DataBindingUtil.getDefaultComponent().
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

public abstract class FragmentGameProcessBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvQqGroup;

  /**
   * Receives the RecyclerView that a subclass has already found; _localFieldCount goes to
   * ViewDataBinding, which sizes its observable-field slots from it.
   */
  public FragmentGameProcessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvQqGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvQqGroup = rvQqGroup;
  }

  @NonNull
  public static FragmentGameProcessBinding inflateFrom(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // container.
    return inflateFromComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentGameProcessBinding inflateFromAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true and root is non-null, the inflated tree is already inside root
    // when this returns.
    return inflateFromAttachComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGameProcessBinding inflateFromAttachComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentGameProcessBinding>inflateInternal(inflater, R.layout.fragment_game_process, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentGameProcessBinding inflateFromComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentGameProcessBinding>inflateInternal(inflater, R.layout.fragment_game_process, null, false, component);
  }

  public static FragmentGameProcessBinding bindFromView(@NonNull View view) {
    return bindFromViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGameProcessBinding bindFromViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The cast throws ClassCastException if the binding found for this view under the layout id is
    // of another class.
    return (FragmentGameProcessBinding)bind(component, view, R.layout.fragment_game_process);
  }
}
