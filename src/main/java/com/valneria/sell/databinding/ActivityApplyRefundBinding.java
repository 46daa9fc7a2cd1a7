package com.valneria.sell.databinding;

import android.view.View;
import androidx.databinding.ViewOnlyBinding;
import com.valneria.sell.R;

public abstract class ActivityApplyRefundBinding extends ViewOnlyBinding {
  public final com.valneria.base.widgets.TitleLayout titleBar;
  public final android.widget.LinearLayout llReasonTab;
  public final android.widget.TextView tvSellerReason;
  public final android.widget.TextView tvGoodsReason;
  public final android.widget.TextView tvMyReason;
  public final android.widget.TextView tvOtherReason;
  public final androidx.recyclerview.widget.RecyclerView rvReason;
  public final android.widget.EditText etRefundDetail;
  public final android.widget.TextView tvSubmit;

  protected ActivityApplyRefundBinding(Object _bindingComponent, View root) {
    super(_bindingComponent, root);
    titleBar = root.findViewById(R.id.title_bar);
    llReasonTab = root.findViewById(R.id.ll_reason_tab);
    tvSellerReason = root.findViewById(R.id.tv_seller_reason);
    tvGoodsReason = root.findViewById(R.id.tv_goods_reason);
    tvMyReason = root.findViewById(R.id.tv_my_reason);
    tvOtherReason = root.findViewById(R.id.tv_other_reason);
    rvReason = root.findViewById(R.id.rv_reason);
    etRefundDetail = root.findViewById(R.id.et_refund_detail);
    tvSubmit = root.findViewById(R.id.tv_submit);
  }
}
