package com.valneria.sell.databinding;

import android.view.View;
import androidx.databinding.ViewOnlyBinding;
import com.valneria.sell.R;

public abstract class ActivityEstimateRecordListBinding extends ViewOnlyBinding {
  public final com.valneria.base.widgets.TitleLayout titleLayout;
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;
  public final androidx.recyclerview.widget.RecyclerView recordList;
  public final android.widget.TextView goEstimateButton;

  protected ActivityEstimateRecordListBinding(Object _bindingComponent, View root) {
    super(_bindingComponent, root);
    titleLayout = root.findViewById(R.id.title_layout);
    refreshLayout = root.findViewById(R.id.refresh_layout);
    recordList = root.findViewById(R.id.record_list);
    goEstimateButton = root.findViewById(R.id.go_estimate_button);
  }
}
