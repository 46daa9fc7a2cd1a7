package com.valneria.sell.databinding;

import android.view.View;
import androidx.databinding.ViewOnlyBinding;
import com.valneria.sell.R;

public abstract class FragmentMyBuyBinding extends ViewOnlyBinding {
  public final android.widget.EditText editSearch;
  public final android.widget.ImageView ivDeleteSearch;
  public final android.widget.TextView tvSearch;
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout essence;
  public final androidx.recyclerview.widget.RecyclerView rv;

  protected FragmentMyBuyBinding(Object _bindingComponent, View root) {
    super(_bindingComponent, root);
    editSearch = root.findViewById(R.id.edit_search);
    ivDeleteSearch = root.findViewById(R.id.iv_delete_search);
    tvSearch = root.findViewById(R.id.tv_search);
    essence = root.findViewById(R.id.essence);
    rv = root.findViewById(R.id.rv);
  }
}
