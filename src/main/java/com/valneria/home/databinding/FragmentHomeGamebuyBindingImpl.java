package com.valneria.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.valneria.home.R;

public class FragmentHomeGamebuyBindingImpl extends FragmentHomeGamebuyBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.app_bar, 1);
    sViewsWithIds.put(R.id.cl_search_tips, 2);
    sViewsWithIds.put(R.id.cl_select_tips, 3);
    sViewsWithIds.put(R.id.coordinator_layout, 4);
    sViewsWithIds.put(R.id.game_tab_container, 5);
    sViewsWithIds.put(R.id.game_tab_scroll_view, 6);
    sViewsWithIds.put(R.id.goods_select_container, 7);
    sViewsWithIds.put(R.id.iv_back_top, 8);
    sViewsWithIds.put(R.id.iv_close, 9);
    sViewsWithIds.put(R.id.iv_home_slogan, 10);
    sViewsWithIds.put(R.id.iv_select_close, 11);
    sViewsWithIds.put(R.id.ll_more, 12);
    sViewsWithIds.put(R.id.ll_search, 13);
    sViewsWithIds.put(R.id.ll_top, 14);
    sViewsWithIds.put(R.id.quick_filter_container, 15);
    sViewsWithIds.put(R.id.quick_filter_scroll_view, 16);
    sViewsWithIds.put(R.id.recent_order_flipper, 17);
    sViewsWithIds.put(R.id.refresh_layout, 18);
    sViewsWithIds.put(R.id.rv_goods, 19);
    sViewsWithIds.put(R.id.rv_menu, 20);
    sViewsWithIds.put(R.id.scroll_target_view, 21);
    sViewsWithIds.put(R.id.tab_container, 22);
  }

  public FragmentHomeGamebuyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 23, null, sViewsWithIds));
  }

  private FragmentHomeGamebuyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (com.google.android.material.appbar.AppBarLayout) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[4]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.HorizontalScrollView) bindings[6]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.LinearLayout) bindings[12]
        , (android.widget.LinearLayout) bindings[13]
        , (android.widget.LinearLayout) bindings[14]
        , (android.widget.LinearLayout) bindings[15]
        , (android.widget.HorizontalScrollView) bindings[16]
        , (android.widget.ViewFlipper) bindings[17]
        , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[18]
        , (androidx.recyclerview.widget.RecyclerView) bindings[19]
        , (androidx.recyclerview.widget.RecyclerView) bindings[20]
        , (android.widget.FrameLayout) bindings[21]
        , (android.widget.LinearLayout) bindings[22]);
    bindRoot(root);
  }
}
