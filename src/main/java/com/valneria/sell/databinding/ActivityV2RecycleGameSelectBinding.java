package com.valneria.sell.databinding;

import android.view.View;
import androidx.databinding.ViewOnlyBinding;
import com.valneria.sell.R;

public abstract class ActivityV2RecycleGameSelectBinding extends ViewOnlyBinding {
  public final android.widget.ImageView b;
  public final android.widget.TextView k;
  public final android.widget.TextView j;
  public final android.widget.ViewFlipper m;
  public final androidx.recyclerview.widget.RecyclerView h;
  public final android.widget.ImageView c;
  public final android.widget.ImageView d;
  public final android.widget.ImageView e;
  public final android.widget.ImageView f;
  public final android.widget.TextView l;

  protected ActivityV2RecycleGameSelectBinding(Object _bindingComponent, View root) {
    super(_bindingComponent, root);
    b = root.findViewById(R.id.iv_back);
    k = root.findViewById(R.id.tv_publish_process);
    j = root.findViewById(R.id.tv_my_retrieve);
    m = root.findViewById(R.id.view_flipper);
    h = root.findViewById(R.id.rv_game);
    c = root.findViewById(R.id.iv_recycle_flow);
    d = root.findViewById(R.id.iv_process_guide);
    e = root.findViewById(R.id.iv_account_faq);
    f = root.findViewById(R.id.iv_normal_question);
    l = root.findViewById(R.id.tv_sell);
  }
}
