package com.valneria.sell.databinding;

import android.view.View;
import androidx.databinding.ViewOnlyBinding;
import com.valneria.sell.R;

public abstract class ActivityAccountExposureBinding extends ViewOnlyBinding {
  public final com.valneria.base.widgets.TitleLayout titleLayout;
  public final android.widget.TextView tvTodayTotal;
  public final android.widget.TextView tvAllTotal;
  public final android.widget.TextView tvNearDust;
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  protected ActivityAccountExposureBinding(Object _bindingComponent, View root) {
    super(_bindingComponent, root);
    titleLayout = root.findViewById(R.id.title_layout);
    tvTodayTotal = root.findViewById(R.id.tv_today_total);
    tvAllTotal = root.findViewById(R.id.tv_all_total);
    tvNearDust = root.findViewById(R.id.tv_near_dust);
    recyclerView = root.findViewById(R.id.recycler_view);
  }
}
