/*
 * Holds the TabLayout and ViewPager2 of the fragment_game_type layout as final fields, so code
 * that connects tabs to pages reaches both through one object. The inflate helpers call
 * ViewDataBinding.inflateInternal with R.layout.fragment_game_type. The bind helpers call
 * ViewDataBinding.bind on a view that already exists. Helpers without a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package com.valneria.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.valneria.home.R;
import com.google.android.material.tabs.TabLayout;

public abstract class FragmentGameTypeBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Both views must be supplied here, because the fields are final and no other code assigns them.
   */
  public FragmentGameTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabLayout, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentGameTypeBinding inflateFrom(@NonNull LayoutInflater inflater) {
    return inflateFromComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentGameTypeBinding inflateFromAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If root is null, attachToRoot has no parent to join and the inflated root comes back
    // unattached.
    return inflateFromAttachComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGameTypeBinding inflateFromAttachComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentGameTypeBinding>inflateInternal(inflater, R.layout.fragment_game_type, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentGameTypeBinding inflateFromComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Follows the same path as inflateFromAttachComponent, with a null parent and attachToRoot
    // false.
    return ViewDataBinding.<FragmentGameTypeBinding>inflateInternal(inflater, R.layout.fragment_game_type, null, false, component);
  }

  public static FragmentGameTypeBinding bindFromView(@NonNull View view) {
    return bindFromViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGameTypeBinding bindFromViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    // Returns the binding found for view under this layout id, cast to this type.
    return (FragmentGameTypeBinding)bind(component, view, R.layout.fragment_game_type);
  }
}
