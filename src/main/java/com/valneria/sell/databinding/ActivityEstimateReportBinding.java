package com.valneria.sell.databinding;

import android.view.View;
import androidx.databinding.ViewOnlyBinding;
import com.valneria.sell.R;

public abstract class ActivityEstimateReportBinding extends ViewOnlyBinding {
  public final com.valneria.base.widgets.TitleLayout titleBar;
  public final android.widget.ImageView ivGameIcon;
  public final android.widget.TextView tvGameName;
  public final android.widget.TextView tvArea;
  public final android.widget.TextView tvPrice;
  public final android.widget.TextView tvRelease;

  protected ActivityEstimateReportBinding(Object _bindingComponent, View root) {
    super(_bindingComponent, root);
    titleBar = root.findViewById(R.id.title_bar);
    ivGameIcon = root.findViewById(R.id.iv_game_icon);
    tvGameName = root.findViewById(R.id.tv_game_name);
    tvArea = root.findViewById(R.id.tv_area);
    tvPrice = root.findViewById(R.id.tv_price);
    tvRelease = root.findViewById(R.id.tv_release);
  }
}
