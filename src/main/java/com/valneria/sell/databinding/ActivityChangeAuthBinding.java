package com.valneria.sell.databinding;

import android.view.View;
import androidx.databinding.ViewOnlyBinding;
import com.valneria.sell.R;

public abstract class ActivityChangeAuthBinding extends ViewOnlyBinding {
  public final com.valneria.base.widgets.TitleLayout header;
  public final android.widget.TextView tvRealName;
  public final android.widget.TextView tvIdcard;
  public final android.widget.TextView tvChangeAuth;

  protected ActivityChangeAuthBinding(Object _bindingComponent, View root) {
    super(_bindingComponent, root);
    header = root.findViewById(R.id.header);
    tvRealName = root.findViewById(R.id.tv_real_name);
    tvIdcard = root.findViewById(R.id.tv_idcard);
    tvChangeAuth = root.findViewById(R.id.tv_change_auth);
  }
}
