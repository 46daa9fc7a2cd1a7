package com.valneria.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewOnlyBinding;

/** Views of activity_search. */
public abstract class ActivitySearchBinding extends ViewOnlyBinding {
  @NonNull public final android.widget.EditText etSearch;
  @NonNull public final androidx.recyclerview.widget.RecyclerView rvGame;
  @NonNull public final androidx.recyclerview.widget.RecyclerView rvGoods;
  @NonNull public final com.valneria.base.widgets.TitleLayout titleLayout;
  @NonNull public final android.widget.TextView tvSearch;
  @NonNull public final androidx.recyclerview.widget.RecyclerView rvHistory;
  @NonNull public final androidx.recyclerview.widget.RecyclerView rvHot;

  protected ActivitySearchBinding(Object _bindingComponent, View _root, android.widget.EditText etSearch, androidx.recyclerview.widget.RecyclerView rvGame, androidx.recyclerview.widget.RecyclerView rvGoods, com.valneria.base.widgets.TitleLayout titleLayout, android.widget.TextView tvSearch, androidx.recyclerview.widget.RecyclerView rvHistory, androidx.recyclerview.widget.RecyclerView rvHot) {
    super(_bindingComponent, _root);
    this.etSearch = etSearch;
    this.rvGame = rvGame;
    this.rvGoods = rvGoods;
    this.titleLayout = titleLayout;
    this.tvSearch = tvSearch;
    this.rvHistory = rvHistory;
    this.rvHot = rvHot;
  }
}
