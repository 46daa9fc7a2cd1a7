package com.valneria.sell.databinding;

import android.view.View;
import androidx.databinding.ViewOnlyBinding;
import com.valneria.sell.R;

public abstract class ActivityCheckAccountBinding extends ViewOnlyBinding {
  public final com.valneria.base.widgets.TitleLayout titleBar;
  public final android.widget.ImageView ivQrCode;
  public final android.widget.TextView tvScanned;

  protected ActivityCheckAccountBinding(Object _bindingComponent, View root) {
    super(_bindingComponent, root);
    titleBar = root.findViewById(R.id.title_bar);
    ivQrCode = root.findViewById(R.id.iv_qr_code);
    tvScanned = root.findViewById(R.id.tv_scanned);
  }
}
