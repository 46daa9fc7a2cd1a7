/*
 * Concrete binding for fragment_goods_kind. In one mapBindings pass the constructor finds the
 * twelve id-mapped views plus the root ConstraintLayout, hands the twelve to the parent in its
 * alphabetical parameter order, and keeps the root privately. With no variables or observed
 * fields, the rebind cycle only moves mDirtyFlags from 1 to 0.
 */
package com.valneria.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valneria.home.R;

public class FragmentGoodsKindBindingImpl extends FragmentGoodsKindBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  // root view of the layout
  @NonNull
  private final ConstraintLayout mboundView0;

  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot numbers run from 1 in the order the ids are listed here, and slot 0 is the root. Each
    // number must match the index the constructor reads, for example tv_sort_arrow at 12.
    sViewsWithIds.put(R.id.ll_game, 1);
    sViewsWithIds.put(R.id.cl_game_value, 2);
    sViewsWithIds.put(R.id.hsv_game_value, 3);
    sViewsWithIds.put(R.id.ll_game_value, 4);
    sViewsWithIds.put(R.id.srl_goods_list, 5);
    sViewsWithIds.put(R.id.rv_goods_list, 6);
    sViewsWithIds.put(R.id.cl_search_tips, 7);
    sViewsWithIds.put(R.id.iv_close, 8);
    sViewsWithIds.put(R.id.tv_arrow, 9);
    sViewsWithIds.put(R.id.cl_sort_tips, 10);
    sViewsWithIds.put(R.id.iv_sort_close, 11);
    sViewsWithIds.put(R.id.tv_sort_arrow, 12);
  }

  public FragmentGoodsKindBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The size 13 covers the root plus the twelve mapped ids, so any slot number of 13 or higher
    // would not fit in the array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private FragmentGoodsKindBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The casts follow the parent's parameter order, so slot 2 (cl_game_value) is passed first and
    // slot 1 (ll_game) is passed seventh.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
        , (android.widget.HorizontalScrollView) bindings[3]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.LinearLayout) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[6]
        , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[5]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[12]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks the binding dirty so that the first scheduled executeBindings runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }


  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // Clears the flag without touching any view, because there are no expressions to evaluate.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
