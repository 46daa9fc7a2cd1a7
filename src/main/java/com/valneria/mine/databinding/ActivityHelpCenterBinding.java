package com.valneria.mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewOnlyBinding;

/**
 * activity_help_center: column tabs (radio group) over a pager, feedback and contact buttons.
 */
public abstract class ActivityHelpCenterBinding extends ViewOnlyBinding {
  @NonNull public final com.valneria.base.widgets.TitleLayout titleView;
  @NonNull public final android.view.View feedbackView;
  @NonNull public final android.view.View contactCustomerView;
  @NonNull public final android.widget.RadioGroup radioGroup;
  @NonNull public final androidx.viewpager.widget.ViewPager viewPager;

  protected ActivityHelpCenterBinding(Object _bindingComponent, View _root, com.valneria.base.widgets.TitleLayout titleView, android.view.View feedbackView, android.view.View contactCustomerView, android.widget.RadioGroup radioGroup, androidx.viewpager.widget.ViewPager viewPager) {
    super(_bindingComponent, _root);
    this.titleView = titleView;
    this.feedbackView = feedbackView;
    this.contactCustomerView = contactCustomerView;
    this.radioGroup = radioGroup;
    this.viewPager = viewPager;
  }
}
