package com.valneria.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewOnlyBinding;

/** Views of fragment_home_item. */
public abstract class FragmentHomeItemBinding extends ViewOnlyBinding {
  @NonNull public final androidx.constraintlayout.widget.ConstraintLayout clSearchTips;
  @NonNull public final androidx.constraintlayout.widget.ConstraintLayout clSelectTips;
  @NonNull public final android.widget.FrameLayout filterLayout;
  @NonNull public final android.widget.FrameLayout flQuickFilter;
  @NonNull public final android.widget.HorizontalScrollView hsvQuickFilter;
  @NonNull public final android.widget.ImageView ivClose;
  @NonNull public final android.widget.ImageView ivSelectClose;
  @NonNull public final android.widget.LinearLayout llQuickFilterTab;
  @NonNull public final com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout mSnakeView;
  @NonNull public final androidx.recyclerview.widget.RecyclerView rvHome;

  protected FragmentHomeItemBinding(Object _bindingComponent, View _root, androidx.constraintlayout.widget.ConstraintLayout clSearchTips, androidx.constraintlayout.widget.ConstraintLayout clSelectTips, android.widget.FrameLayout filterLayout, android.widget.FrameLayout flQuickFilter, android.widget.HorizontalScrollView hsvQuickFilter, android.widget.ImageView ivClose, android.widget.ImageView ivSelectClose, android.widget.LinearLayout llQuickFilterTab, com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout mSnakeView, androidx.recyclerview.widget.RecyclerView rvHome) {
    super(_bindingComponent, _root);
    this.clSearchTips = clSearchTips;
    this.clSelectTips = clSelectTips;
    this.filterLayout = filterLayout;
    this.flQuickFilter = flQuickFilter;
    this.hsvQuickFilter = hsvQuickFilter;
    this.ivClose = ivClose;
    this.ivSelectClose = ivSelectClose;
    this.llQuickFilterTab = llQuickFilterTab;
    this.mSnakeView = mSnakeView;
    this.rvHome = rvHome;
  }
}
