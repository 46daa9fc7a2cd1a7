package com.valneria.message.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewOnlyBinding;

/**
 * A goods consultation: title, goods, messages, input.
 */
public abstract class ActivityConsultDetailBinding extends ViewOnlyBinding {
  @NonNull
  public final com.valneria.base.widgets.TitleLayout titleLayout;

  @NonNull
  public final android.widget.TextView tvGoodsTitle;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvContent;

  @NonNull
  public final android.widget.EditText etContent;

  @NonNull
  public final android.view.View tvSend;

  protected ActivityConsultDetailBinding(Object _bindingComponent, View _root,
      com.valneria.base.widgets.TitleLayout titleLayout,
      android.widget.TextView tvGoodsTitle,
      androidx.recyclerview.widget.RecyclerView rvContent,
      android.widget.EditText etContent,
      android.view.View tvSend) {
    super(_bindingComponent, _root);
    this.titleLayout = titleLayout;
    this.tvGoodsTitle = tvGoodsTitle;
    this.rvContent = rvContent;
    this.etContent = etContent;
    this.tvSend = tvSend;
  }
}
