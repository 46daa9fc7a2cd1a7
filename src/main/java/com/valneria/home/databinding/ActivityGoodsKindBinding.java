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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 商品搜索过滤
 */
public abstract class ActivityGoodsKindBinding extends ViewDataBinding {
  @NonNull
  public final TextView arrowText;

  @NonNull
  public final ConstraintLayout gameValueContainer;

  @NonNull
  public final HorizontalScrollView gameValueScroll;

  @NonNull
  public final LinearLayout gameValueList;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ImageView sortCloseIcon;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final RecyclerView goodsList;

  @NonNull
  public final SmartRefreshLayout goodsRefreshLayout;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final ConstraintLayout searchTipsContainer;

  @NonNull
  public final TextView searchText;

  @NonNull
  public final TitleLayout titleLayout;

  @NonNull
  public final ConstraintLayout sortTipsContainer;

  @NonNull
  public final TextView sortArrowText;

  @NonNull
  public final LinearLayout gameContainer;

  /**
   * Parameters run alphabetically by layout id and are filled by position from the bindings array.
   * Reordering same-typed neighbours, such as the three ConstraintLayouts, three ImageViews, two
   * LinearLayouts or three TextViews, would swap views without a compile error.
   */
  public ActivityGoodsKindBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clGameValue, ConstraintLayout clSearchTips, ConstraintLayout clSortTips,
      EditText etSearch, HorizontalScrollView hsvGameValue, ImageView ivClose, ImageView ivSearch,
      ImageView ivSortClose, LinearLayout llGame, LinearLayout llGameValue,
      RecyclerView rvGoodsList, SmartRefreshLayout srlGoodsList, TitleLayout titleLayout,
      TextView tvArrow, TextView tvSearch, TextView tvSortArrow) {
    super(_bindingComponent, _root, _localFieldCount);
    // Field names do not follow the ids, e.g. cl_game_value is stored as gameValueContainer and
    // ll_game as gameContainer.
    this.gameValueContainer = clGameValue;
    this.searchTipsContainer = clSearchTips;
    this.sortTipsContainer = clSortTips;
    this.searchInput = etSearch;
    this.gameValueScroll = hsvGameValue;
    this.closeIcon = ivClose;
    this.searchIcon = ivSearch;
    this.sortCloseIcon = ivSortClose;
    this.gameContainer = llGame;
    this.gameValueList = llGameValue;
    this.goodsList = rvGoodsList;
    this.goodsRefreshLayout = srlGoodsList;
    this.titleLayout = titleLayout;
    this.arrowText = tvArrow;
    this.searchText = tvSearch;
    this.sortArrowText = tvSortArrow;
  }

  @NonNull
  public static ActivityGoodsKindBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component and no parent, so the root is returned unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityGoodsKindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params even when attachToRoot is false. The view is added to root only
    // when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGoodsKindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityGoodsKindBinding)ViewDataBinding.<ActivityGoodsKindBinding>inflateInternal(inflater, R.layout.activity_goods_kind, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityGoodsKindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityGoodsKindBinding)ViewDataBinding.<ActivityGoodsKindBinding>inflateInternal(inflater, R.layout.activity_goods_kind, null, false, component);
  }

  public static ActivityGoodsKindBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGoodsKindBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of activity_goods_kind, because the cast relies on the binding
    // resolved from that layout id.
    return (ActivityGoodsKindBinding)bind(component, view, R.layout.activity_goods_kind);
  }
}
