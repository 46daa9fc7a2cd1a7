package com.valneria.sell.databinding;

import android.view.View;
import androidx.databinding.ViewOnlyBinding;
import com.valneria.sell.R;

public abstract class ActivityEstimateGameSelectBinding extends ViewOnlyBinding {
  public final com.valneria.base.widgets.TitleLayout titleView;
  public final android.widget.LinearLayout clProcess;
  public final androidx.recyclerview.widget.RecyclerView recyclerView;
  public final com.flyco.tablayout.SlidingTabLayout slidingTabLayout;
  public final androidx.viewpager.widget.ViewPager pager;

  protected ActivityEstimateGameSelectBinding(Object _bindingComponent, View root) {
    super(_bindingComponent, root);
    titleView = root.findViewById(R.id.title_view);
    clProcess = root.findViewById(R.id.cl_process);
    recyclerView = root.findViewById(R.id.recycler_view);
    slidingTabLayout = root.findViewById(R.id.sliding_tab_layout);
    pager = root.findViewById(R.id.pager);
  }
}
