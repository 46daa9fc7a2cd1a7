/*
 * Concrete binding for fragment_game_type_sub. Here the root view is the SmartRefreshLayout
 * itself, so no separate root field is kept. The constructor maps the tree once, passes slot 1 as
 * the list and slot 0 as the refresh layout, then marks the binding dirty. executeBindings only
 * clears the flag, because there are no variables or observed fields.
 */
package com.valneria.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valneria.home.R;

public class FragmentGameTypeSubBindingImpl extends FragmentGameTypeSubBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only the list needs an id entry, since the root takes slot 0 without one.
    sViewsWithIds.put(R.id.rv_game_list, 1);
  }

  public FragmentGameTypeSubBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The size 2 gives slot 0 to the root refresh layout and slot 1 to the list.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private FragmentGameTypeSubBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[0]
        );
    // Clears the tag on the root, which in this layout is srlGameList itself.
    this.srlGameList.setTag(null);
    setRootTag(root);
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
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
