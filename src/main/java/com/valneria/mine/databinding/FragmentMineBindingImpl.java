/*
 * Concrete binding for fragment_mine. A static table maps view ids to slots, mapBindings fills a
 * 31-slot array from the inflated tree, and the constructor hands those slots to
 * FragmentMineBinding by position. Invalidation, pending checks, the lifecycle owner and execution
 * are all passed on to the included dialog_float_msg binding. No variables are bound, so a rebind
 * only clears the dirty bits and runs the include.
 */
package com.valneria.mine.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.valneria.base.databinding.DialogFloatMsgBinding;
import com.valneria.mine.R;

import app.databinding.variables.BR;

public class FragmentMineBindingImpl extends FragmentMineBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  /**
   * The root ConstraintLayout taken from slot 0, which has no public field in the base class.
   */
  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * Bit 0x1 marks a change reported by the include and bit 0x2 a full invalidation. The all-ones
   * start value makes the binding report pending work until the first executeBindings.
   */
  private long mDirtyFlags = -1L;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(31);
    // The include sits under the root (index 0) and takes slot 1, so slot 1 holds a
    // DialogFloatMsgBinding rather than a view.
    sIncludes.setIncludes(0, new String[] {"dialog_float_msg"}, new int[] {1}, new int[] {com.valneria.base.R.layout.dialog_float_msg});
    sViewsWithIds = new SparseIntArray();
    // Slots 2 to 30 follow and are read out of order by the constructor: cl_connect_office in slot
    // 28, for example, becomes the first view argument, connectOffice.
    sViewsWithIds.put(R.id.cl_login, 2);
    sViewsWithIds.put(R.id.iv_no_head, 3);
    sViewsWithIds.put(R.id.tv_name, 4);
    sViewsWithIds.put(R.id.tv_id, 5);
    sViewsWithIds.put(R.id.iv_has_verify, 6);
    sViewsWithIds.put(R.id.ll2, 7);
    sViewsWithIds.put(R.id.ll_my_collect, 8);
    sViewsWithIds.put(R.id.ll_my_record, 9);
    sViewsWithIds.put(R.id.ll_my_wallet, 10);
    sViewsWithIds.put(R.id.iv_setting, 11);
    sViewsWithIds.put(R.id.cl_manage, 12);
    sViewsWithIds.put(R.id.tv_manage, 13);
    sViewsWithIds.put(R.id.ll_my_buy, 14);
    sViewsWithIds.put(R.id.ll_my_issue, 15);
    sViewsWithIds.put(R.id.iv_issue, 16);
    sViewsWithIds.put(R.id.issue_point, 17);
    sViewsWithIds.put(R.id.ll_my_sell, 18);
    sViewsWithIds.put(R.id.cl_reduce_price, 19);
    sViewsWithIds.put(R.id.tv_reduce_price_content, 20);
    sViewsWithIds.put(R.id.reduce_point, 21);
    sViewsWithIds.put(R.id.cl_my_estimate, 22);
    sViewsWithIds.put(R.id.cl_merchant, 23);
    sViewsWithIds.put(R.id.cl_id_verify, 24);
    sViewsWithIds.put(R.id.cl_server_center, 25);
    sViewsWithIds.put(R.id.cl_feedback, 26);
    sViewsWithIds.put(R.id.cl_help_center, 27);
    sViewsWithIds.put(R.id.cl_connect_office, 28);
    sViewsWithIds.put(R.id.cl_sell_service, 29);
    sViewsWithIds.put(R.id.cl_my_retry, 30);
  }

  public FragmentMineBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
  }

  private FragmentMineBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1, (TextView) bindings[28], (TextView) bindings[26], (TextView) bindings[27], (TextView) bindings[24], (ConstraintLayout) bindings[2], (ConstraintLayout) bindings[12], (TextView) bindings[23], (TextView) bindings[22], (TextView) bindings[30], (ConstraintLayout) bindings[19], (TextView) bindings[29], (TextView) bindings[25], (DialogFloatMsgBinding) bindings[1], (View) bindings[17], (TextView) bindings[6], (ImageView) bindings[16], (ImageView) bindings[3], (ImageView) bindings[11], (LinearLayout) bindings[7], (LinearLayout) bindings[14], (TextView) bindings[8], (ConstraintLayout) bindings[15], (TextView) bindings[9], (LinearLayout) bindings[18], (TextView) bindings[10], (View) bindings[21], (TextView) bindings[5], (TextView) bindings[13], (TextView) bindings[4], (TextView) bindings[20]);
    // Makes this the containing binding of the include, so a rebind the include requests is
    // handled through this binding.
    setContainedBinding(this.dialogFloatMsg);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Removes the binding tag from the root once mapping is done, and setRootTag then ties the
    // root view to this binding.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This is an assignment, not an OR, so a pending 0x1 bit from the include is replaced by
        // the full-invalidation bit 0x2.
        mDirtyFlags = 0x2L;
    }
    dialogFloatMsg.invalidateAll();
    requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Gives the include the same owner, so both observe one lifecycle.
    dialogFloatMsg.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Even with no dirty bits of its own, this binding counts pending work in the include as
    // pending.
    if (dialogFloatMsg.hasPendingBindings()) {
        return true;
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
    switch (localFieldId) {
      case 0 :
        return markIncludedDirty((DialogFloatMsgBinding) object, fieldId);
    }
    return false;
  }
  private boolean markIncludedDirty(DialogFloatMsgBinding BindingComponent, int fieldId) {
    // Only a change to all fields (BR._all) sets bit 0x1 and returns true. Any other fieldId
    // returns false and leaves the flags unchanged.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // The flags are cleared under the lock before the include runs its own bindings, so a change
    // that arrives afterwards sets new bits for the next pass.
    executeBindingsOn(dialogFloatMsg);
  }
}
