package com.valneria.sell.databinding;

import android.view.View;
import androidx.databinding.ViewOnlyBinding;
import com.valneria.sell.R;

public abstract class ActivityBaseInfoBinding extends ViewOnlyBinding {
  public final com.valneria.base.widgets.TitleLayout titleLayout;
  public final androidx.recyclerview.widget.RecyclerView rvList;

  protected ActivityBaseInfoBinding(Object _bindingComponent, View root) {
    super(_bindingComponent, root);
    titleLayout = root.findViewById(R.id.title_layout);
    rvList = root.findViewById(R.id.rv_list);
  }
}
