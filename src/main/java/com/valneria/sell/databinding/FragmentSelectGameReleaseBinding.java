package com.valneria.sell.databinding;

import android.view.View;
import androidx.databinding.ViewOnlyBinding;
import com.valneria.sell.R;

public abstract class FragmentSelectGameReleaseBinding extends ViewOnlyBinding {
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout h;
  public final androidx.core.widget.NestedScrollView g;
  public final androidx.recyclerview.widget.RecyclerView c;
  public final android.widget.TextView j;
  public final androidx.recyclerview.widget.RecyclerView d;
  public final android.widget.LinearLayout a;
  public final androidx.recyclerview.widget.RecyclerView e;
  public final android.widget.LinearLayout f;
  public final android.widget.TextView i;

  protected FragmentSelectGameReleaseBinding(Object _bindingComponent, View root) {
    super(_bindingComponent, root);
    h = root.findViewById(R.id.refresh_layout);
    g = root.findViewById(R.id.scroll_view);
    c = root.findViewById(R.id.rv_game);
    j = root.findViewById(R.id.tv_region_title);
    d = root.findViewById(R.id.rv_region);
    a = root.findViewById(R.id.ll_server);
    e = root.findViewById(R.id.rv_server);
    f = root.findViewById(R.id.ll_tips);
    i = root.findViewById(R.id.tv_tips);
  }
}
