package com.valneria.sell.databinding;

import android.view.View;
import androidx.databinding.ViewOnlyBinding;
import com.valneria.sell.R;

public abstract class ActivityGameSelectBinding extends ViewOnlyBinding {
  public final com.valneria.base.widgets.TitleLayout titleLayout;
  public final androidx.recyclerview.widget.RecyclerView hotGameList;
  public final android.widget.TextView mobileTitleText;
  public final android.widget.TextView pcTitleText;
  public final androidx.recyclerview.widget.RecyclerView selectList;
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;
  public final androidx.recyclerview.widget.RecyclerView gameList;

  protected ActivityGameSelectBinding(Object _bindingComponent, View root) {
    super(_bindingComponent, root);
    titleLayout = root.findViewById(R.id.title_layout);
    hotGameList = root.findViewById(R.id.hot_game_list);
    mobileTitleText = root.findViewById(R.id.mobile_title_text);
    pcTitleText = root.findViewById(R.id.pc_title_text);
    selectList = root.findViewById(R.id.select_list);
    refreshLayout = root.findViewById(R.id.refresh_layout);
    gameList = root.findViewById(R.id.game_list);
  }
}
