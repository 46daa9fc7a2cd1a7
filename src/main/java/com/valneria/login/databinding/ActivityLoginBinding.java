package com.valneria.login.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import com.valneria.base.widgets.TitleLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewOnlyBinding;

/**
 * The views of activity_login under one-letter names, in the order of their ids (bt_login, et_code, et_phone, iv_agreement_check, iv_clear_code,
 * iv_clear_phone, text_app_name, text_welcome, title_layout, tv_get_code, tv_i_have_read, tv_privacy, tv_user_protocol).
 */
public abstract class ActivityLoginBinding extends ViewOnlyBinding {
  @NonNull
  public final Button a;

  @NonNull
  public final EditText b;

  @NonNull
  public final EditText c;

  @NonNull
  public final ImageView d;

  @NonNull
  public final ImageView e;

  @NonNull
  public final ImageView f;

  @NonNull
  public final TextView g;

  @NonNull
  public final TextView h;

  @NonNull
  public final TitleLayout i;

  @NonNull
  public final TextView j;

  @NonNull
  public final TextView k;

  @NonNull
  public final TextView l;

  @NonNull
  public final TextView m;

  protected ActivityLoginBinding(Object _bindingComponent, View _root,
      Button a,
      EditText b,
      EditText c,
      ImageView d,
      ImageView e,
      ImageView f,
      TextView g,
      TextView h,
      TitleLayout i,
      TextView j,
      TextView k,
      TextView l,
      TextView m) {
    super(_bindingComponent, _root);
    this.a = a;
    this.b = b;
    this.c = c;
    this.d = d;
    this.e = e;
    this.f = f;
    this.g = g;
    this.h = h;
    this.i = i;
    this.j = j;
    this.k = k;
    this.l = l;
    this.m = m;
  }
}
