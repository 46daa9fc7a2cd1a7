package com.valneria.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewOnlyBinding;

/** Views of fragment_discount. */
public abstract class FragmentDiscountBinding extends ViewOnlyBinding {
  @NonNull public final android.widget.FrameLayout quickFilterLayout;
  @NonNull public final android.widget.HorizontalScrollView quickFilterScroll;
  @NonNull public final android.widget.LinearLayout quickFilterTabs;
  @NonNull public final androidx.recyclerview.widget.RecyclerView recyclerView;
  @NonNull public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;
  @NonNull public final android.widget.LinearLayout selectContainer;

  protected FragmentDiscountBinding(Object _bindingComponent, View _root, android.widget.FrameLayout quickFilterLayout, android.widget.HorizontalScrollView quickFilterScroll, android.widget.LinearLayout quickFilterTabs, androidx.recyclerview.widget.RecyclerView recyclerView, com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout, android.widget.LinearLayout selectContainer) {
    super(_bindingComponent, _root);
    this.quickFilterLayout = quickFilterLayout;
    this.quickFilterScroll = quickFilterScroll;
    this.quickFilterTabs = quickFilterTabs;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.selectContainer = selectContainer;
  }
}
