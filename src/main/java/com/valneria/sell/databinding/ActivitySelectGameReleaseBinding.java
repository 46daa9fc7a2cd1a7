package com.valneria.sell.databinding;

import android.view.View;
import androidx.databinding.ViewOnlyBinding;
import com.valneria.sell.R;

public abstract class ActivitySelectGameReleaseBinding extends ViewOnlyBinding {
  public final com.valneria.base.widgets.TitleLayout titleLayout;
  public final com.google.android.material.tabs.TabLayout tabLayout;
  public final androidx.viewpager2.widget.ViewPager2 viewPager;
  public final android.widget.TextView btnProcess;
  public final android.widget.TextView btnBack;
  public final android.widget.TextView btnNext;

  protected ActivitySelectGameReleaseBinding(Object _bindingComponent, View root) {
    super(_bindingComponent, root);
    titleLayout = root.findViewById(R.id.title_layout);
    tabLayout = root.findViewById(R.id.tab_layout);
    viewPager = root.findViewById(R.id.view_pager);
    btnProcess = root.findViewById(R.id.btn_process);
    btnBack = root.findViewById(R.id.btn_back);
    btnNext = root.findViewById(R.id.btn_next);
  }
}
