package com.valneria.sell.databinding;

import android.view.View;
import androidx.databinding.ViewOnlyBinding;
import com.valneria.sell.R;

public abstract class FragmentSellRecordBinding extends ViewOnlyBinding {
  public final android.widget.EditText searchInput;
  public final android.widget.ImageView clearButton;
  public final android.widget.TextView searchButton;
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  protected FragmentSellRecordBinding(Object _bindingComponent, View root) {
    super(_bindingComponent, root);
    searchInput = root.findViewById(R.id.search_input);
    clearButton = root.findViewById(R.id.clear_button);
    searchButton = root.findViewById(R.id.search_button);
    refreshLayout = root.findViewById(R.id.refresh_layout);
    recyclerView = root.findViewById(R.id.recycler_view);
  }
}
