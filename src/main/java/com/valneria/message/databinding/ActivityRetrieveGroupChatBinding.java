package com.valneria.message.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewOnlyBinding;

/**
 * The views of the retrieve group chat, one-letter fields in the order of their ids.
 */
public abstract class ActivityRetrieveGroupChatBinding extends ViewOnlyBinding {
  @NonNull
  public final android.widget.EditText c;

  @NonNull
  public final android.view.View d;

  @NonNull
  public final android.view.View e;

  @NonNull
  public final android.view.View f;

  @NonNull
  public final android.view.View g;

  @NonNull
  public final android.view.View h;

  @NonNull
  public final android.view.View i;

  @NonNull
  public final android.view.View j;

  @NonNull
  public final android.view.View k;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView l;

  @NonNull
  public final android.view.View m;

  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout n;

  @NonNull
  public final android.view.View o;

  @NonNull
  public final android.widget.TextView p;

  protected ActivityRetrieveGroupChatBinding(Object _bindingComponent, View _root,
      android.widget.EditText c,
      android.view.View d,
      android.view.View e,
      android.view.View f,
      android.view.View g,
      android.view.View h,
      android.view.View i,
      android.view.View j,
      android.view.View k,
      androidx.recyclerview.widget.RecyclerView l,
      android.view.View m,
      com.scwang.smart.refresh.layout.SmartRefreshLayout n,
      android.view.View o,
      android.widget.TextView p) {
    super(_bindingComponent, _root);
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
    this.n = n;
    this.o = o;
    this.p = p;
  }
}
