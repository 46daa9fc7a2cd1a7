/*
 * Concrete binding behind FragmentHomeGameCatBinding. The constructor collects the root and 25
 * id-mapped views into a 26-slot array and passes them to the superclass in its parameter order.
 * With no variables, includes or observed fields, the only state is one dirty bit under this
 * object's lock. invalidateAll sets that bit, and executeBindings clears it without updating any
 * view.
 */
package com.valneria.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valneria.home.R;

public class FragmentHomeGameCatBindingImpl extends FragmentHomeGameCatBinding {

    /**
     * Null because this layout embeds no included binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to a slot; for example cl_home_customer is slot 17, which the
        // constructor casts and passes as clHomeCustomer, the first view argument, so a renumbered
        // slot must be matched in the casts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_top, 1);
        sViewsWithIds.put(R.id.tv_top_slogan, 2);
        sViewsWithIds.put(R.id.cl_search, 3);
        sViewsWithIds.put(R.id.hsv_game_value, 4);
        sViewsWithIds.put(R.id.ll_game_value, 5);
        sViewsWithIds.put(R.id.cl_letters, 6);
        sViewsWithIds.put(R.id.iv_letter, 7);
        sViewsWithIds.put(R.id.view_line, 8);
        sViewsWithIds.put(R.id.view_flipper, 9);
        sViewsWithIds.put(R.id.tv_more, 10);
        sViewsWithIds.put(R.id.hsv_recommend_game, 11);
        sViewsWithIds.put(R.id.ll_recommend_game, 12);
        sViewsWithIds.put(R.id.ll_game, 13);
        sViewsWithIds.put(R.id.srl_home, 14);
        sViewsWithIds.put(R.id.rv_home, 15);
        sViewsWithIds.put(R.id.iv_top, 16);
        sViewsWithIds.put(R.id.cl_home_customer, 17);
        sViewsWithIds.put(R.id.iv_home_customer, 18);
        sViewsWithIds.put(R.id.iv_customer_close, 19);
        sViewsWithIds.put(R.id.cl_search_tips, 20);
        sViewsWithIds.put(R.id.iv_close, 21);
        sViewsWithIds.put(R.id.tv_arrow, 22);
        sViewsWithIds.put(R.id.cl_select_tips, 23);
        sViewsWithIds.put(R.id.iv_select_close, 24);
        sViewsWithIds.put(R.id.tv_select_arrow, 25);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * -1 counts as pending until invalidateAll narrows it to bit 0.
     */
    private long mDirtyFlags = -1L;

    public FragmentHomeGameCatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 slots: the root at 0 and the 25 mapped ids at 1 to 25.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private FragmentHomeGameCatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, since nothing is observed.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.HorizontalScrollView) bindings[4]
            , (android.widget.HorizontalScrollView) bindings[11]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[14]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ViewFlipper) bindings[9]
            , (android.view.View) bindings[8]
            );
        // The root at slot 0 has its tag cleared and is then linked to this binding by setRootTag.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, so the rebind it requests comes after every field is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // No variables: any id reports true and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change requests a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the bit is all the pass does; no view is updated.
            mDirtyFlags = 0;
        }
    }
}
