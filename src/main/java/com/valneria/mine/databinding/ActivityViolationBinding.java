package com.valneria.mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewOnlyBinding;

/**
 * activity_violation: paged violations with an empty state.
 */
public abstract class ActivityViolationBinding extends ViewOnlyBinding {
  @NonNull public final com.valneria.base.widgets.TitleLayout titleLayout;
  @NonNull public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;
  @NonNull public final androidx.recyclerview.widget.RecyclerView violationList;
  @NonNull public final android.view.View emptyLayout;

  protected ActivityViolationBinding(Object _bindingComponent, View _root, com.valneria.base.widgets.TitleLayout titleLayout, com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout, androidx.recyclerview.widget.RecyclerView violationList, android.view.View emptyLayout) {
    super(_bindingComponent, _root);
    this.titleLayout = titleLayout;
    this.refreshLayout = refreshLayout;
    this.violationList = violationList;
    this.emptyLayout = emptyLayout;
  }
}
