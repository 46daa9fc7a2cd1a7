package com.valneria.sell.databinding;

import android.view.View;
import androidx.databinding.ViewOnlyBinding;
import com.valneria.sell.R;

public abstract class ActivityConnectRetrieveBinding extends ViewOnlyBinding {
  public final com.valneria.base.widgets.TitleLayout g;
  public final android.widget.ImageView d;
  public final android.widget.TextView i;
  public final android.widget.TextView j;
  public final android.widget.TextView m;
  public final android.widget.ImageView c;
  public final android.widget.TextView n;
  public final android.widget.TextView h;
  public final android.widget.LinearLayout e;
  public final android.widget.TextView o;
  public final android.widget.TextView l;
  public final android.widget.TextView k;
  public final androidx.recyclerview.widget.RecyclerView f;

  protected ActivityConnectRetrieveBinding(Object _bindingComponent, View root) {
    super(_bindingComponent, root);
    g = root.findViewById(R.id.title_layout);
    d = root.findViewById(R.id.iv_game_icon);
    i = root.findViewById(R.id.tv_game_name);
    j = root.findViewById(R.id.tv_area);
    m = root.findViewById(R.id.tv_status);
    c = root.findViewById(R.id.iv_goods_img);
    n = root.findViewById(R.id.tv_goods_title);
    h = root.findViewById(R.id.tv_attribute);
    e = root.findViewById(R.id.ll_safeguard);
    o = root.findViewById(R.id.tv_price);
    l = root.findViewById(R.id.tv_goods_sn);
    k = root.findViewById(R.id.tv_goods_h5_url);
    f = root.findViewById(R.id.rv_retrieve);
  }
}
