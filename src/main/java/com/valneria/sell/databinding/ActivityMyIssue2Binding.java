package com.valneria.sell.databinding;

import android.view.View;
import androidx.databinding.ViewOnlyBinding;
import com.valneria.sell.R;

public abstract class ActivityMyIssue2Binding extends ViewOnlyBinding {
  public final com.valneria.base.widgets.TitleLayout titleLayout;
  public final com.google.android.material.tabs.TabLayout tabLayout;
  public final androidx.viewpager2.widget.ViewPager2 viewPager;

  protected ActivityMyIssue2Binding(Object _bindingComponent, View root) {
    super(_bindingComponent, root);
    titleLayout = root.findViewById(R.id.title_layout);
    tabLayout = root.findViewById(R.id.tab_layout);
    viewPager = root.findViewById(R.id.view_pager);
  }
}
