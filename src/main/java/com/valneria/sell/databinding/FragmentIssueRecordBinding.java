package com.valneria.sell.databinding;

import android.view.View;
import androidx.databinding.ViewOnlyBinding;
import com.valneria.sell.R;

public abstract class FragmentIssueRecordBinding extends ViewOnlyBinding {
  public final android.widget.EditText etSearch;
  public final android.widget.ImageView ivClear;
  public final android.widget.TextView btnSearch;
  public final android.widget.TextView tvTodayTotal;
  public final android.widget.TextView tvAllTotal;
  public final android.widget.TextView tvNearDust;
  public final android.view.View viewDivider;
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout smartRefresh;
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  protected FragmentIssueRecordBinding(Object _bindingComponent, View root) {
    super(_bindingComponent, root);
    etSearch = root.findViewById(R.id.et_search);
    ivClear = root.findViewById(R.id.iv_clear);
    btnSearch = root.findViewById(R.id.btn_search);
    tvTodayTotal = root.findViewById(R.id.tv_today_total);
    tvAllTotal = root.findViewById(R.id.tv_all_total);
    tvNearDust = root.findViewById(R.id.tv_near_dust);
    viewDivider = root.findViewById(R.id.view_divider);
    smartRefresh = root.findViewById(R.id.smart_refresh);
    recyclerView = root.findViewById(R.id.recycler_view);
  }
}
