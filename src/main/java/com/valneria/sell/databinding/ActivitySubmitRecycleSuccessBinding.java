package com.valneria.sell.databinding;

import android.view.View;
import androidx.databinding.ViewOnlyBinding;
import com.valneria.sell.R;

public abstract class ActivitySubmitRecycleSuccessBinding extends ViewOnlyBinding {
  public final com.valneria.base.widgets.TitleLayout titleLayout;
  public final android.widget.TextView tvGoodsH5Url;
  public final android.widget.TextView tvLook;
  public final androidx.recyclerview.widget.RecyclerView rvAccountBusiness;

  protected ActivitySubmitRecycleSuccessBinding(Object _bindingComponent, View root) {
    super(_bindingComponent, root);
    titleLayout = root.findViewById(R.id.title_layout);
    tvGoodsH5Url = root.findViewById(R.id.tv_goods_h5_url);
    tvLook = root.findViewById(R.id.tv_look);
    rvAccountBusiness = root.findViewById(R.id.rv_account_business);
  }
}
