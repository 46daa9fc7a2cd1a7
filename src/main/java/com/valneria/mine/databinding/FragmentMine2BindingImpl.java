/*
 * Fills the 28 view fields of FragmentMine2Binding from an inflated fragment_mine2 tree; the
 * layout declares no variables or expressions. The static block assigns each view id a slot. The
 * public constructor lets mapBindings fill a 29-slot array, and the private one casts every slot
 * into the superclass's alphabetical parameter order. A dirty flag is the only mutable state:
 * invalidateAll sets it and requests a rebind, hasPendingBindings reads it, and executeBindings
 * clears it, all under the instance lock.
 */
package com.valneria.mine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valneria.mine.R;

public class FragmentMine2BindingImpl extends FragmentMine2Binding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Stays null since no included layouts carry bindings.
    sIncludes = null;
    // Slot numbers follow the layout's id list from 1 to 28, and slot 0 is kept for the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cl_login, 1);
    sViewsWithIds.put(R.id.iv_no_head, 2);
    sViewsWithIds.put(R.id.tv_name, 3);
    sViewsWithIds.put(R.id.tv_id, 4);
    sViewsWithIds.put(R.id.iv_has_verify, 5);
    sViewsWithIds.put(R.id.ll2, 6);
    sViewsWithIds.put(R.id.ll_my_collect, 7);
    sViewsWithIds.put(R.id.ll_my_record, 8);
    sViewsWithIds.put(R.id.ll_my_wallet, 9);
    sViewsWithIds.put(R.id.iv_setting, 10);
    sViewsWithIds.put(R.id.cl_manage, 11);
    sViewsWithIds.put(R.id.tv_manage, 12);
    sViewsWithIds.put(R.id.ll_my_buy, 13);
    sViewsWithIds.put(R.id.ll_my_issue, 14);
    sViewsWithIds.put(R.id.iv_issue, 15);
    sViewsWithIds.put(R.id.issue_point, 16);
    sViewsWithIds.put(R.id.ll_my_sell, 17);
    sViewsWithIds.put(R.id.cl_reduce_price, 18);
    sViewsWithIds.put(R.id.tv_reduce_price_content, 19);
    sViewsWithIds.put(R.id.reduce_point, 20);
    sViewsWithIds.put(R.id.cl_my_estimate, 21);
    sViewsWithIds.put(R.id.cl_merchant, 22);
    sViewsWithIds.put(R.id.cl_id_verify, 23);
    sViewsWithIds.put(R.id.cl_feedback, 24);
    sViewsWithIds.put(R.id.cl_help_center, 25);
    sViewsWithIds.put(R.id.cl_connect_office, 26);
    sViewsWithIds.put(R.id.cl_sell_service, 27);
    sViewsWithIds.put(R.id.cl_account_appeal, 28);
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  public FragmentMine2BindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The size 29 is the root at slot 0 plus ids 1 through 28. A new id needs both a map entry and
    // a larger count.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
  }

  private FragmentMine2BindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot numbers jump because the arguments follow field names alphabetically. clAccountAppeal
    // takes bindings[28] and clConnectOffice takes bindings[26]. A wrong index would hand over the
    // wrong view, and could throw ClassCastException when the types differ, since slot 1 is a
    // ConstraintLayout and slot 3 a TextView.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[28]
        , (android.widget.TextView) bindings[26]
        , (android.widget.TextView) bindings[24]
        , (android.widget.TextView) bindings[25]
        , (android.widget.TextView) bindings[23]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
        , (android.widget.TextView) bindings[22]
        , (android.widget.TextView) bindings[21]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
        , (android.widget.TextView) bindings[27]
        , (android.view.View) bindings[16]
        , (android.widget.TextView) bindings[5]
        , (android.widget.ImageView) bindings[15]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.LinearLayout) bindings[13]
        , (android.widget.TextView) bindings[7]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
        , (android.widget.TextView) bindings[8]
        , (android.widget.LinearLayout) bindings[17]
        , (android.widget.TextView) bindings[9]
        , (android.view.View) bindings[20]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[19]
    );
    // Slot 0 is the root ConstraintLayout. Its tag is cleared once lookup is done.
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Stores this binding on root so a later bind call on that view returns this object.
    setRootTag(root);
    // Leaves the binding dirty, so one binding pass is scheduled after construction.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // The flag is set to 1 under the same lock that hasPendingBindings and executeBindings hold.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // The flag is nonzero from construction or invalidateAll until executeBindings resets it.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // There are no variables, so every id, known or not, gets true and nothing is kept.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields were registered, since the local field count is 0, so this never
    // reports a change.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      // With nothing to evaluate, resetting the flag is the entire binding pass.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
