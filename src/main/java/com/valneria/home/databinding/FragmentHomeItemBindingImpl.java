package com.valneria.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.valneria.home.R;

public class FragmentHomeItemBindingImpl extends FragmentHomeItemBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.cl_search_tips, 1);
    sViewsWithIds.put(R.id.cl_select_tips, 2);
    sViewsWithIds.put(R.id.filter_layout, 3);
    sViewsWithIds.put(R.id.fl_quick_filter, 4);
    sViewsWithIds.put(R.id.hsv_quick_filter, 5);
    sViewsWithIds.put(R.id.iv_close, 6);
    sViewsWithIds.put(R.id.iv_select_close, 7);
    sViewsWithIds.put(R.id.ll_quick_filter_tab, 8);
    sViewsWithIds.put(R.id.rv_home, 9);
  }

  public FragmentHomeItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
  }

  private FragmentHomeItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (android.widget.FrameLayout) bindings[3]
        , (android.widget.FrameLayout) bindings[4]
        , (android.widget.HorizontalScrollView) bindings[5]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.LinearLayout) bindings[8]
        , (com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout) bindings[0]
        , (androidx.recyclerview.widget.RecyclerView) bindings[9]);
    bindRoot(root);
  }
}
