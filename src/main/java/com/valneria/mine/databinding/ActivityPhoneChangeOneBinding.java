package com.valneria.mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewOnlyBinding;

/**
 * activity_phone_change_one: new phone, SMS code and submit.
 */
public abstract class ActivityPhoneChangeOneBinding extends ViewOnlyBinding {
  @NonNull public final com.valneria.base.widgets.TitleLayout titleLayout;
  @NonNull public final android.widget.EditText etPhone;
  @NonNull public final android.widget.EditText etCode;
  @NonNull public final android.widget.TextView tvGetCode;
  @NonNull public final android.widget.TextView tvCommit;

  protected ActivityPhoneChangeOneBinding(Object _bindingComponent, View _root, com.valneria.base.widgets.TitleLayout titleLayout, android.widget.EditText etPhone, android.widget.EditText etCode, android.widget.TextView tvGetCode, android.widget.TextView tvCommit) {
    super(_bindingComponent, _root);
    this.titleLayout = titleLayout;
    this.etPhone = etPhone;
    this.etCode = etCode;
    this.tvGetCode = tvGetCode;
    this.tvCommit = tvCommit;
  }
}
