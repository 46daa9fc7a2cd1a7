package com.valneria.message.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewOnlyBinding;

/**
 * The complaint screen: title, complaint items, submit.
 */
public abstract class ActivityComplainBinding extends ViewOnlyBinding {
  @NonNull
  public final com.valneria.base.widgets.TitleLayout titleLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvKind;

  @NonNull
  public final android.view.View tvSubmit;

  protected ActivityComplainBinding(Object _bindingComponent, View _root,
      com.valneria.base.widgets.TitleLayout titleLayout,
      androidx.recyclerview.widget.RecyclerView rvKind,
      android.view.View tvSubmit) {
    super(_bindingComponent, _root);
    this.titleLayout = titleLayout;
    this.rvKind = rvKind;
    this.tvSubmit = tvSubmit;
  }
}
