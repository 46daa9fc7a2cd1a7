/*
 * Binds a layout's views to typed fields without any data variables. A static table gives each
 * view id a slot, and mapBindings walks the view tree once into a 10-slot array. Those slots are
 * handed to the parent constructor. After that, a single dirty-flag word, guarded by the instance
 * lock, is set on invalidation and cleared by executeBindings, which writes nothing to the views.
 */
package com.valneria.sell.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valneria.sell.R;

public class ActivityMySellBindingImpl extends ActivityMySellBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root layout, so ids take slots 1 to 9; because 9 is the highest slot,
        // mapBindings is asked for an array of 10.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_layout, 1);
        sViewsWithIds.put(R.id.scv_sell_group, 2);
        sViewsWithIds.put(R.id.rg_sell, 3);
        sViewsWithIds.put(R.id.rb_all, 4);
        sViewsWithIds.put(R.id.rb_already_pay, 5);
        sViewsWithIds.put(R.id.rb_already_change_bind, 6);
        sViewsWithIds.put(R.id.rb_already_complete, 7);
        sViewsWithIds.put(R.id.rb_cancel, 8);
        sViewsWithIds.put(R.id.vp_sell, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityMySellBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityMySellBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order: the first is
        // slot 4 (R.id.rb_all), then slots 6, 7 and 5. Same-typed RadioButton casts succeed
        // whichever slot is passed, so a swap here still compiles and runs but binds the wrong
        // button.
        super(bindingComponent, root, 0
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioGroup) bindings[3]
            , (android.widget.HorizontalScrollView) bindings[2]
            , (com.valneria.base.widgets.TitleLayout) bindings[1]
            , (androidx.viewpager.widget.ViewPager) bindings[9]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because no variable exists; any nonzero value makes
                // hasPendingBindings return true until executeBindings clears it.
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
