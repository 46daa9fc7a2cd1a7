package com.valneria.sell.databinding;

import android.view.View;
import androidx.databinding.ViewOnlyBinding;
import com.valneria.sell.R;

public abstract class ActivityGameInfoEditBinding extends ViewOnlyBinding {
  public final android.widget.ImageView k;
  public final android.widget.LinearLayout d;
  public final android.widget.ImageView p;
  public final android.widget.TextView N;
  public final android.widget.LinearLayout c;
  public final android.widget.TextView D;
  public final android.widget.EditText i;
  public final android.widget.TextView M;
  public final android.widget.ImageView q;
  public final android.widget.EditText j;
  public final android.widget.EditText h;
  public final androidx.recyclerview.widget.RecyclerView y;
  public final android.widget.LinearLayout b;
  public final android.widget.ImageView l;
  public final android.widget.TextView L;
  public final android.widget.ImageView r;
  public final android.widget.TextView B;
  public final android.widget.TextView O;
  public final android.widget.TextView C;
  public final android.widget.TextView P;

  protected ActivityGameInfoEditBinding(Object _bindingComponent, View root) {
    super(_bindingComponent, root);
    k = root.findViewById(R.id.iv_back);
    d = root.findViewById(R.id.cl_game_name);
    p = root.findViewById(R.id.iv_game_icon);
    N = root.findViewById(R.id.tv_game_name);
    c = root.findViewById(R.id.cl_game_info);
    D = root.findViewById(R.id.tv_game_info);
    i = root.findViewById(R.id.et_price);
    M = root.findViewById(R.id.tv_guide_price);
    q = root.findViewById(R.id.iv_price_switch);
    j = root.findViewById(R.id.et_sparkle);
    h = root.findViewById(R.id.et_introduction);
    y = root.findViewById(R.id.rv_image);
    b = root.findViewById(R.id.cl_face);
    l = root.findViewById(R.id.iv_face_switch);
    L = root.findViewById(R.id.tv_face_tips);
    r = root.findViewById(R.id.iv_sell_agreement);
    B = root.findViewById(R.id.tv_agreement_content);
    O = root.findViewById(R.id.tv_need_know);
    C = root.findViewById(R.id.tv_fast_sell);
    P = root.findViewById(R.id.tv_next);
  }
}
