package com.valneria.message.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewOnlyBinding;

/**
 * Chat details of a retrieve group: report row, pin switch, title bar.
 */
public abstract class ActivityRetrieveGroupDetailBinding extends ViewOnlyBinding {
  @NonNull
  public final android.view.View a;

  @NonNull
  public final android.widget.ImageView b;

  @NonNull
  public final com.valneria.base.widgets.TitleLayout c;

  protected ActivityRetrieveGroupDetailBinding(Object _bindingComponent, View _root,
      android.view.View a,
      android.widget.ImageView b,
      com.valneria.base.widgets.TitleLayout c) {
    super(_bindingComponent, _root);
    this.a = a;
    this.b = b;
    this.c = c;
  }
}
