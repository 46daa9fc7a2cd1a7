/*
 * Typed view holder for the activity_goods_kind layout, holding sixteen views as final fields: the
 * search bar, two tip panels with close icons, a horizontal quick-filter strip and a refreshable
 * goods list. The static inflate and bind methods pass R.layout.activity_goods_kind to the
 * data-binding library, and the Impl subclass supplies the found views to the constructor. Screen
 * code reads these fields directly instead of looking views up by id.
 */
package com.valneria.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valneria.base.widgets.TitleLayout;
import com.valneria.home.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * 商品搜索过滤
 */
public abstract class ActivityGoodsKindBinding extends ViewDataBinding {
  @NonNull
  public final TextView arrowText;

  @NonNull
  public final ConstraintLayout clQuickFilter;

  @NonNull
  public final HorizontalScrollView horizontalScrollView;

  @NonNull
  public final LinearLayout llQuickFilter;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivSortClose;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final RecyclerView rlv;

  @NonNull
  public final SmartRefreshLayout pr;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final ConstraintLayout clSearchTips;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TitleLayout tb;

  @NonNull
  public final ConstraintLayout clSortTips;

  @NonNull
  public final TextView sortArrowText;

  @NonNull
  public final LinearLayout llGoodsSelect;

  /**
   * Parameters are sorted alphabetically by name, not in field order, and a subclass must pass
   * views in exactly this sequence. Swapping two views of the same type, such as the three
   * ImageViews, would still compile but bind the wrong view.
   */
  public ActivityGoodsKindBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clGameValue, ConstraintLayout clSearchTips, ConstraintLayout clSortTips,
      EditText etSearch, HorizontalScrollView hsvGameValue, ImageView ivClose, ImageView ivSearch,
      ImageView ivSortClose, LinearLayout llGame, LinearLayout llGameValue,
      RecyclerView rvGoodsList, SmartRefreshLayout srlGoodsList, TitleLayout tb,
      TextView tvArrow, TextView tvSearch, TextView tvSortArrow) {
    super(_bindingComponent, _root, _localFieldCount);
    // Field names do not follow the ids, e.g. cl_game_value is stored as clQuickFilter and
    // ll_game as llGoodsSelect.
    this.clQuickFilter = clGameValue;
    this.clSearchTips = clSearchTips;
    this.clSortTips = clSortTips;
    this.etSearch = etSearch;
    this.horizontalScrollView = hsvGameValue;
    this.ivClose = ivClose;
    // The iv_search view is exposed as searchIcon; further down, tv_arrow becomes arrowText and
    // tv_sort_arrow becomes sortArrowText.
    this.searchIcon = ivSearch;
    this.ivSortClose = ivSortClose;
    this.llGoodsSelect = llGame;
    this.llQuickFilter = llGameValue;
    this.rlv = rvGoodsList;
    // The SmartRefreshLayout from srl_goods_list is exposed as pr, and the list from rv_goods_list
    // as rlv.
    this.pr = srlGoodsList;
    this.tb = tb;
    this.arrowText = tvArrow;
    this.tvSearch = tvSearch;
    this.sortArrowText = tvSortArrow;
  }

  @NonNull
  public static ActivityGoodsKindBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent by way of the component overload, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityGoodsKindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGoodsKindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters and, when attachToRoot is true, also receives the inflated
    // views.
    return (ActivityGoodsKindBinding)ViewDataBinding.<ActivityGoodsKindBinding>inflateInternal(inflater, R.layout.activity_goods_kind, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityGoodsKindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityGoodsKindBinding)ViewDataBinding.<ActivityGoodsKindBinding>inflateInternal(inflater, R.layout.activity_goods_kind, null, false, component);
  }

  public static ActivityGoodsKindBinding bind(@NonNull View view) {
    // Wraps a view already inflated from activity_goods_kind instead of building a new view tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGoodsKindBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityGoodsKindBinding)bind(component, view, R.layout.activity_goods_kind);
  }
}
