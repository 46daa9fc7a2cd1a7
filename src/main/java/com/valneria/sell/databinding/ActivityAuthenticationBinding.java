package com.valneria.sell.databinding;

import android.view.View;
import androidx.databinding.ViewOnlyBinding;
import com.valneria.sell.R;

public abstract class ActivityAuthenticationBinding extends ViewOnlyBinding {
  public final com.valneria.base.widgets.TitleLayout titleLayout;
  public final android.widget.EditText etName;
  public final android.widget.EditText etIdCard;
  public final android.widget.TextView tvAuthNow;
  public final android.widget.TextView tvBack;

  protected ActivityAuthenticationBinding(Object _bindingComponent, View root) {
    super(_bindingComponent, root);
    titleLayout = root.findViewById(R.id.title_layout);
    etName = root.findViewById(R.id.et_name);
    etIdCard = root.findViewById(R.id.et_id_card);
    tvAuthNow = root.findViewById(R.id.tv_auth_now);
    tvBack = root.findViewById(R.id.tv_back);
  }
}
