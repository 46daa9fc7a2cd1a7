package com.valneria.sell.databinding;

import android.view.View;
import androidx.databinding.ViewOnlyBinding;
import com.valneria.sell.R;

public abstract class ActivityRetryDetailBinding extends ViewOnlyBinding {
  public final com.valneria.base.widgets.TitleLayout h;
  public final android.widget.ImageView c;
  public final android.widget.TextView l;
  public final android.widget.TextView m;
  public final android.widget.TextView o;
  public final androidx.recyclerview.widget.RecyclerView e;
  public final android.widget.TextView j;
  public final androidx.recyclerview.widget.RecyclerView f;
  public final androidx.recyclerview.widget.RecyclerView g;
  public final android.widget.TextView k;
  public final android.widget.TextView i;

  protected ActivityRetryDetailBinding(Object _bindingComponent, View root) {
    super(_bindingComponent, root);
    h = root.findViewById(R.id.title_layout);
    c = root.findViewById(R.id.iv_game_icon);
    l = root.findViewById(R.id.tv_nickname);
    m = root.findViewById(R.id.tv_content);
    o = root.findViewById(R.id.tv_status);
    e = root.findViewById(R.id.rv_attr);
    j = root.findViewById(R.id.tv_open);
    f = root.findViewById(R.id.rv_img);
    g = root.findViewById(R.id.rv_trade_msg);
    k = root.findViewById(R.id.tv_message);
    i = root.findViewById(R.id.tv_release);
  }
}
