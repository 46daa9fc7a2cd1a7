package com.valneria.sell.databinding;

import android.view.View;
import androidx.databinding.ViewOnlyBinding;
import com.valneria.sell.R;

public abstract class FragmentSellGamebuyBinding extends ViewOnlyBinding {
  public final android.widget.TextView tvFirstTab;
  public final android.widget.TextView tvSecondTab;
  public final android.widget.FrameLayout fragmentContainer;

  protected FragmentSellGamebuyBinding(Object _bindingComponent, View root) {
    super(_bindingComponent, root);
    tvFirstTab = root.findViewById(R.id.tv_first_tab);
    tvSecondTab = root.findViewById(R.id.tv_second_tab);
    fragmentContainer = root.findViewById(R.id.fragment_container);
  }
}
