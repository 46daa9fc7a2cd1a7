/*
 * Holds the fourteen named views of the activity_server_center layout as public final fields,
 * typed as the layout declares them: a TitleLayout, a TabLayout with a ViewPager2, and several
 * TextViews and containers. The static inflate and bind methods pass
 * R.layout.activity_server_center to ViewDataBinding, and the concrete subclass that comes back
 * finds the views and fills these fields through the constructor. The overloads that take a
 * component are the ones that do the work. The others supply DataBindingUtil.getDefaultComponent()
 * and delegate to them.
 */
package com.valneria.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.valneria.base.widgets.TitleLayout;
import com.valneria.mine.R;
import com.google.android.material.tabs.TabLayout;

public abstract class ActivityServerCenterBinding extends ViewDataBinding {
  /**
   * The cl prefix does not imply a view type: clAccountAppeal, clFeedback, clIdVerify and
   * clSellService are TextViews, clSelfServer is a ConstraintLayout and clTab is a LinearLayout.
   */
  @NonNull
  public final TextView clAccountAppeal;

  @NonNull
  public final TextView clFeedback;

  @NonNull
  public final TextView clIdVerify;

  @NonNull
  public final ConstraintLayout clSelfServer;

  @NonNull
  public final TextView clSellService;

  @NonNull
  public final LinearLayout clTab;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final LinearLayout llBottom;

  /**
   * This field and viewPager are separate views; this binding only stores them and does not link
   * them.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TitleLayout titleLayout;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvContactCustomer;

  @NonNull
  public final TextView tvSelfServer;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * The parameters follow the field order, not the order of the views in the layout. The subclass
   * must pass each found view in the matching position, or a field ends up holding the wrong view.
   */
  public ActivityServerCenterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView clAccountAppeal, TextView clFeedback, TextView clIdVerify,
      ConstraintLayout clSelfServer, TextView clSellService, LinearLayout clTab, ImageView ivTop,
      LinearLayout llBottom, TabLayout tabLayout, TitleLayout titleLayout, TextView tv1,
      TextView tvContactCustomer, TextView tvSelfServer, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clAccountAppeal = clAccountAppeal;
    this.clFeedback = clFeedback;
    this.clIdVerify = clIdVerify;
    this.clSelfServer = clSelfServer;
    this.clSellService = clSellService;
    this.clTab = clTab;
    this.ivTop = ivTop;
    this.llBottom = llBottom;
    this.tabLayout = tabLayout;
    this.titleLayout = titleLayout;
    this.tv1 = tv1;
    this.tvContactCustomer = tvContactCustomer;
    this.tvSelfServer = tvSelfServer;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityServerCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the tree joins root; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityServerCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityServerCenterBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.activity_server_center, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityServerCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and attachToRoot false, so the top view has no parent layout
    // parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityServerCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityServerCenterBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.activity_server_center, null, false, component);
  }

  public static ActivityServerCenterBinding bind(@NonNull View view) {
    // Binds a view that already exists instead of inflating a new copy.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityServerCenterBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityServerCenterBinding) ViewDataBinding.bind(component, view, R.layout.activity_server_center);
  }
}
