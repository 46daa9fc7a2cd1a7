package com.valneria.sell.databinding;

import android.view.View;
import androidx.databinding.ViewOnlyBinding;
import com.valneria.sell.R;

public abstract class ActivityMhyExampleBinding extends ViewOnlyBinding {
  public final com.valneria.base.widgets.TitleLayout titleLayout;

  protected ActivityMhyExampleBinding(Object _bindingComponent, View root) {
    super(_bindingComponent, root);
    titleLayout = root.findViewById(R.id.title_layout);
  }
}
