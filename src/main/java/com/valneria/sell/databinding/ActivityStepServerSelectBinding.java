package com.valneria.sell.databinding;

import android.view.View;
import androidx.databinding.ViewOnlyBinding;
import com.valneria.sell.R;

public abstract class ActivityStepServerSelectBinding extends ViewOnlyBinding {
  public final com.valneria.base.widgets.TitleLayout g;
  public final android.widget.TextView h;
  public final androidx.recyclerview.widget.RecyclerView e;
  public final android.widget.LinearLayout a;
  public final androidx.recyclerview.widget.RecyclerView f;
  public final androidx.recyclerview.widget.RecyclerView d;
  public final android.widget.TextView j;

  protected ActivityStepServerSelectBinding(Object _bindingComponent, View root) {
    super(_bindingComponent, root);
    g = root.findViewById(R.id.title_layout);
    h = root.findViewById(R.id.tv_game_name);
    e = root.findViewById(R.id.rv_region);
    a = root.findViewById(R.id.ll_server);
    f = root.findViewById(R.id.rv_server);
    d = root.findViewById(R.id.rv_options);
    j = root.findViewById(R.id.tv_next);
  }
}
