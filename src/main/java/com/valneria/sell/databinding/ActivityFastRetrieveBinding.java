package com.valneria.sell.databinding;

import android.view.View;
import androidx.databinding.ViewOnlyBinding;
import com.valneria.sell.R;

public abstract class ActivityFastRetrieveBinding extends ViewOnlyBinding {
  public final com.valneria.base.widgets.TitleLayout titleLayout;
  public final android.widget.TextView tvNum;
  public final androidx.recyclerview.widget.RecyclerView recyclerView;
  public final android.widget.TextView tvRelease;

  protected ActivityFastRetrieveBinding(Object _bindingComponent, View root) {
    super(_bindingComponent, root);
    titleLayout = root.findViewById(R.id.title_layout);
    tvNum = root.findViewById(R.id.tv_num);
    recyclerView = root.findViewById(R.id.recycler_view);
    tvRelease = root.findViewById(R.id.tv_release);
  }
}
