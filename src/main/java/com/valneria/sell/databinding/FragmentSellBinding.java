package com.valneria.sell.databinding;

import android.view.View;
import androidx.databinding.ViewOnlyBinding;
import com.valneria.sell.R;

public abstract class FragmentSellBinding extends ViewOnlyBinding {
  public final android.widget.ImageView ivSell;
  public final android.widget.ImageView ivRecycle;

  protected FragmentSellBinding(Object _bindingComponent, View root) {
    super(_bindingComponent, root);
    ivSell = root.findViewById(R.id.iv_sell);
    ivRecycle = root.findViewById(R.id.iv_recycle);
  }
}
