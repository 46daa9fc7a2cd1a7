package com.valneria.sell.databinding;

import android.view.View;
import androidx.databinding.ViewOnlyBinding;
import com.valneria.sell.R;

public abstract class ActivityEstimatingBinding extends ViewOnlyBinding {
  public final com.valneria.base.widgets.TitleLayout titleBar;
  public final android.widget.TextView tvLookReport;

  protected ActivityEstimatingBinding(Object _bindingComponent, View root) {
    super(_bindingComponent, root);
    titleBar = root.findViewById(R.id.title_bar);
    tvLookReport = root.findViewById(R.id.tv_look_report);
  }
}
