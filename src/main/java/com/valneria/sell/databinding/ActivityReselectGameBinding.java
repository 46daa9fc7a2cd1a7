/*
 * Gives typed, non-null access to the seven views of the activity_reselect_game layout, among them
 * a TabLayout and a ViewPager2. It also supplies factory methods that inflate the layout or bind
 * to an existing root view. The short factories pass DataBindingUtil's default component to the
 * deprecated overloads. Those overloads delegate to ViewDataBinding with
 * R.layout.activity_reselect_game, which selects the concrete implementation. All view fields are
 * assigned once in the constructor.
 */
package com.valneria.sell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.valneria.base.widgets.TitleLayout;
import com.valneria.sell.R;
import com.google.android.material.tabs.TabLayout;
import com.hjq.shape.view.ShapeTextView;

public abstract class ActivityReselectGameBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTab;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TitleLayout titleLayout;

  @NonNull
  public final ShapeTextView tvNext;

  @NonNull
  public final ShapeTextView tvPublishProcess;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Views are matched to fields purely by argument position. The caller must pass them in exactly
   * this order, for example clTab first and viewPager last.
   */
  public ActivityReselectGameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clTab, LinearLayout llBottom, TabLayout tabLayout, TitleLayout titleLayout,
      ShapeTextView tvNext, ShapeTextView tvPublishProcess, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTab = clTab;
    this.llBottom = llBottom;
    this.tabLayout = tabLayout;
    this.titleLayout = titleLayout;
    this.tvNext = tvNext;
    this.tvPublishProcess = tvPublishProcess;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityReselectGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityReselectGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the returned root has no parent and must
    // be placed by the caller.
    return ViewDataBinding.<ActivityReselectGameBinding>inflateInternal(inflater, R.layout.activity_reselect_game, null, false, component);
  }

  @NonNull
  public static ActivityReselectGameBinding inflateAttached(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateAttached(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityReselectGameBinding inflateAttached(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated layout to root immediately. With false, root is used
    // only to build layout params.
    return ViewDataBinding.<ActivityReselectGameBinding>inflateInternal(inflater, R.layout.activity_reselect_game, root, attachToRoot, component);
  }

  public static ActivityReselectGameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityReselectGameBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on a view inflated from activity_reselect_game. The result is cast to this type
    // on the assumption that this layout id maps to it.
    return (ActivityReselectGameBinding)bind(component, view, R.layout.activity_reselect_game);
  }
}
