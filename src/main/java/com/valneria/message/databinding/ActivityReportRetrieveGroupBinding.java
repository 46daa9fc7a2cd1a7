package com.valneria.message.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewOnlyBinding;

/**
 * Report of a retrieve-side user: text and images.
 */
public abstract class ActivityReportRetrieveGroupBinding extends ViewOnlyBinding {
  @NonNull
  public final com.valneria.base.widgets.TitleLayout titleBar;

  @NonNull
  public final android.widget.TextView tvRetrieveName;

  @NonNull
  public final android.widget.TextView tvCount;

  @NonNull
  public final android.widget.EditText etContent;

  @NonNull
  public final android.view.View btnSubmit;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvImages;

  protected ActivityReportRetrieveGroupBinding(Object _bindingComponent, View _root,
      com.valneria.base.widgets.TitleLayout titleBar,
      android.widget.TextView tvRetrieveName,
      android.widget.TextView tvCount,
      android.widget.EditText etContent,
      android.view.View btnSubmit,
      androidx.recyclerview.widget.RecyclerView rvImages) {
    super(_bindingComponent, _root);
    this.titleBar = titleBar;
    this.tvRetrieveName = tvRetrieveName;
    this.tvCount = tvCount;
    this.etContent = etContent;
    this.btnSubmit = btnSubmit;
    this.rvImages = rvImages;
  }
}
