package com.valneria.sell.databinding;

import android.view.View;
import androidx.databinding.ViewOnlyBinding;
import com.valneria.sell.R;

public abstract class FragmentSellGameCatBinding extends ViewOnlyBinding {
  public final android.widget.TextView tvTitle;
  public final android.widget.TextView tvPublishProcess;
  public final android.widget.TextView tvMobileGame;
  public final android.widget.TextView tvPcGame;
  public final android.widget.LinearLayout llMore;
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  protected FragmentSellGameCatBinding(Object _bindingComponent, View root) {
    super(_bindingComponent, root);
    tvTitle = root.findViewById(R.id.tv_title);
    tvPublishProcess = root.findViewById(R.id.tv_publish_process);
    tvMobileGame = root.findViewById(R.id.tv_mobile_game);
    tvPcGame = root.findViewById(R.id.tv_pc_game);
    llMore = root.findViewById(R.id.ll_more);
    refreshLayout = root.findViewById(R.id.refresh_layout);
    recyclerView = root.findViewById(R.id.recycler_view);
  }
}
