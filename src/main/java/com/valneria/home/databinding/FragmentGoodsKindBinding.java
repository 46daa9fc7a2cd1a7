/*
 * Gives typed access to twelve views of the fragment_goods_kind layout. There are three
 * ConstraintLayouts, a HorizontalScrollView, two ImageViews, two LinearLayouts, a RecyclerView, a
 * SmartRefreshLayout and two TextViews. The class stores references only and leaves visibility,
 * listeners and data to its callers. The inflate helpers reach ViewDataBinding.inflateInternal and
 * the bind helpers reach ViewDataBinding.bind, both keyed by R.layout.fragment_goods_kind.
 */
package com.valneria.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import com.valneria.home.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentGoodsKindBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clGameValue;

  @NonNull
  public final ConstraintLayout clSearchTips;

  @NonNull
  public final ConstraintLayout clSortTips;

  @NonNull
  public final HorizontalScrollView hsvGameValue;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivSortClose;

  @NonNull
  public final LinearLayout llGame;

  @NonNull
  public final LinearLayout llGameValue;

  @NonNull
  public final RecyclerView rvGoodsList;

  @NonNull
  public final SmartRefreshLayout srlGoodsList;

  @NonNull
  public final TextView tvArrow;

  @NonNull
  public final TextView tvSortArrow;

  /**
   * Parameters arrive in alphabetical field order, not in layout order, so the subclass has to
   * reorder its mapped slots to match.
   */
  public FragmentGoodsKindBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clGameValue, ConstraintLayout clSearchTips, ConstraintLayout clSortTips,
      HorizontalScrollView hsvGameValue, ImageView ivClose, ImageView ivSortClose,
      LinearLayout llGame, LinearLayout llGameValue, RecyclerView rvGoodsList,
      SmartRefreshLayout srlGoodsList, TextView tvArrow, TextView tvSortArrow) {
    // _localFieldCount is passed straight to ViewDataBinding, which sizes its observer slots from
    // it.
    super(_bindingComponent, _root, _localFieldCount);
    this.clGameValue = clGameValue;
    this.clSearchTips = clSearchTips;
    this.clSortTips = clSortTips;
    this.hsvGameValue = hsvGameValue;
    this.ivClose = ivClose;
    this.ivSortClose = ivSortClose;
    this.llGame = llGame;
    this.llGameValue = llGameValue;
    this.rvGoodsList = rvGoodsList;
    this.srlGoodsList = srlGoodsList;
    this.tvArrow = tvArrow;
    this.tvSortArrow = tvSortArrow;
  }

  @NonNull
  public static FragmentGoodsKindBinding inflateFrom(@NonNull LayoutInflater inflater) {
    // Uses the default component, no parent, and no attaching.
    return inflateFromComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentGoodsKindBinding inflateFromAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as inflateFromAttachComponent, with the default component filled in.
    return inflateFromAttachComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGoodsKindBinding inflateFromAttachComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflates R.layout.fragment_goods_kind and returns its binding. When attachToRoot is false or
    // root is null, the caller must add the root view to a container itself.
    return ViewDataBinding.<FragmentGoodsKindBinding>inflateInternal(inflater, R.layout.fragment_goods_kind, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentGoodsKindBinding inflateFromComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentGoodsKindBinding>inflateInternal(inflater, R.layout.fragment_goods_kind, null, false, component);
  }

  public static FragmentGoodsKindBinding bindFromView(@NonNull View view) {
    // Delegates with the default component.
    return bindFromViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGoodsKindBinding bindFromViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the binding found for this layout id is a FragmentGoodsKindBinding; a
    // binding of any other class makes it throw ClassCastException.
    return (FragmentGoodsKindBinding)bind(component, view, R.layout.fragment_goods_kind);
  }
}
