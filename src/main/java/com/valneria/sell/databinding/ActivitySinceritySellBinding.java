package com.valneria.sell.databinding;

import android.view.View;
import androidx.databinding.ViewOnlyBinding;
import com.valneria.sell.R;

public abstract class ActivitySinceritySellBinding extends ViewOnlyBinding {
  public final com.valneria.base.widgets.TitleLayout titleLayout;
  public final android.widget.TextView tvContent;

  protected ActivitySinceritySellBinding(Object _bindingComponent, View root) {
    super(_bindingComponent, root);
    titleLayout = root.findViewById(R.id.title_layout);
    tvContent = root.findViewById(R.id.tv_content);
  }
}
