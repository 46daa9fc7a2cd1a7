package com.valneria.gamemarker.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewOnlyBinding;

/**
 * The five tab views of activity_main: the pager and its tab strip (the mode used), the bottom menu (kept gone), the sell button over the middle tab and the fragment container.
 */
public abstract class ActivityMainBinding extends ViewOnlyBinding {
  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final View navSell;

  @NonNull
  public final BottomNavigationView navView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  protected ActivityMainBinding(Object _bindingComponent, View _root,
      FrameLayout flContainer,
      View navSell,
      BottomNavigationView navView,
      TabLayout tabLayout,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root);
    this.flContainer = flContainer;
    this.navSell = navSell;
    this.navView = navView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }
}
