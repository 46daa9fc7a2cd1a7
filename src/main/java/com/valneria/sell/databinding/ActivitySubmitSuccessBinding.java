package com.valneria.sell.databinding;

import android.view.View;
import androidx.databinding.ViewOnlyBinding;
import com.valneria.sell.R;

public abstract class ActivitySubmitSuccessBinding extends ViewOnlyBinding {
  public final com.valneria.base.widgets.TitleLayout titleLayout;
  public final android.widget.TextView tvContinue;
  public final android.widget.TextView tvLook;
  public final android.widget.TextView tvBackHome;

  protected ActivitySubmitSuccessBinding(Object _bindingComponent, View root) {
    super(_bindingComponent, root);
    titleLayout = root.findViewById(R.id.title_layout);
    tvContinue = root.findViewById(R.id.tv_continue);
    tvLook = root.findViewById(R.id.tv_look);
    tvBackHome = root.findViewById(R.id.tv_back_home);
  }
}
