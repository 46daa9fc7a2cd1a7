/*
 * Fills the view fields of ActivityPaySuccess2Binding from an inflated activity_pay_success2 tree:
 * eight view IDs get slots 1 to 8, mapBindings fills a nine-slot array whose slot 0 is the root
 * ConstraintLayout, and the private constructor passes the eight views up. With no variables or
 * observed fields, the dirty flag only records a requested rebind, which executeBindings clears.
 */
package com.valneria.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valneria.home.R;

public class ActivityPaySuccess2BindingImpl extends ActivityPaySuccess2Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots follow this table, not the superclass parameter order: R.id.iv_logo takes slot 2
        // and bindings[2] is passed first as logo, while R.id.tv_finish takes slot 1 and becomes
        // finishText.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_finish, 1);
        sViewsWithIds.put(R.id.iv_logo, 2);
        sViewsWithIds.put(R.id.tv_pay_status, 3);
        sViewsWithIds.put(R.id.tv_desc, 4);
        sViewsWithIds.put(R.id.tv_pay_success_tips, 5);
        sViewsWithIds.put(R.id.tv_customer, 6);
        sViewsWithIds.put(R.id.tv_jump_order, 7);
        sViewsWithIds.put(R.id.tv_back_home, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityPaySuccess2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the eight ID slots plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityPaySuccess2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (org.sufficientlysecure.htmltextview.HtmlTextView) bindings[5]
            );
        // Slot 0 holds the root, which stays in this class instead of going to the superclass.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Comes after the root tag is set so the first rebind is requested for a complete binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag this class uses; hasPendingBindings reads it under the
                // same lock.
                mDirtyFlags = 0x1L;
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
        // Any id is accepted and its value discarded; nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flag is the whole pass; no view is updated.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
