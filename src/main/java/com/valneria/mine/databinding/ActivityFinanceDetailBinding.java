package com.valneria.mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewOnlyBinding;

/**
 * activity_finance_detail: title, tabs and pages (income / frozen details).
 */
public abstract class ActivityFinanceDetailBinding extends ViewOnlyBinding {
  @NonNull public final com.valneria.base.widgets.TitleLayout titleLayout;
  @NonNull public final com.google.android.material.tabs.TabLayout tabLayout;
  @NonNull public final androidx.viewpager2.widget.ViewPager2 viewPager;

  protected ActivityFinanceDetailBinding(Object _bindingComponent, View _root, com.valneria.base.widgets.TitleLayout titleLayout, com.google.android.material.tabs.TabLayout tabLayout, androidx.viewpager2.widget.ViewPager2 viewPager) {
    super(_bindingComponent, _root);
    this.titleLayout = titleLayout;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }
}
