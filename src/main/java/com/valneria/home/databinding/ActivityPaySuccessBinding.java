package com.valneria.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewOnlyBinding;

/** Views of activity_pay_success. */
public abstract class ActivityPaySuccessBinding extends ViewOnlyBinding {
  @NonNull public final org.sufficientlysecure.htmltextview.HtmlTextView htmlTip;
  @NonNull public final android.widget.TextView tvBackHome;
  @NonNull public final android.widget.TextView tvCustomer;
  @NonNull public final android.widget.TextView tvFinish;
  @NonNull public final android.widget.TextView tvJumpOrder;
  @NonNull public final android.widget.TextView tvTip;

  protected ActivityPaySuccessBinding(Object _bindingComponent, View _root, org.sufficientlysecure.htmltextview.HtmlTextView htmlTip, android.widget.TextView tvBackHome, android.widget.TextView tvCustomer, android.widget.TextView tvFinish, android.widget.TextView tvJumpOrder, android.widget.TextView tvTip) {
    super(_bindingComponent, _root);
    this.htmlTip = htmlTip;
    this.tvBackHome = tvBackHome;
    this.tvCustomer = tvCustomer;
    this.tvFinish = tvFinish;
    this.tvJumpOrder = tvJumpOrder;
    this.tvTip = tvTip;
  }
}
