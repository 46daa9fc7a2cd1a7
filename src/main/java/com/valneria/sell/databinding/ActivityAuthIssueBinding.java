package com.valneria.sell.databinding;

import android.view.View;
import androidx.databinding.ViewOnlyBinding;
import com.valneria.sell.R;

public abstract class ActivityAuthIssueBinding extends ViewOnlyBinding {
  public final com.valneria.base.widgets.TitleLayout header;
  public final android.widget.EditText etRealName;
  public final android.widget.EditText etIdCode;
  public final android.widget.TextView tvCommitAuth;

  protected ActivityAuthIssueBinding(Object _bindingComponent, View root) {
    super(_bindingComponent, root);
    header = root.findViewById(R.id.header);
    etRealName = root.findViewById(R.id.et_real_name);
    etIdCode = root.findViewById(R.id.et_id_code);
    tvCommitAuth = root.findViewById(R.id.tv_commit_auth);
  }
}
