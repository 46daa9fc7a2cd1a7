/*
 * Concrete binding for fragment_mine_game_buy. It assigns each of the 28 view ids a fixed slot,
 * lets ViewDataBinding.mapBindings walk the inflated tree into a 29-slot array, and hands the cast
 * slots to the parent constructor. Slot 0 holds the ConstraintLayout root, which is kept
 * privately. No variables are stored and no fields are observed, so the binding cycle reduces to
 * one dirty flag: invalidateAll sets it and schedules a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is set.
 */
package com.valneria.mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valneria.mine.R;

public class FragmentMineGameBuyBindingImpl extends FragmentMineGameBuyBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each R.id to its slot in the bindings array. For example, R.id.cl_feedback maps to 23,
     * so bindings[23] becomes clFeedback. Slot numbers must be unique and below the array size
     * passed to mapBindings.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts are tracked, so mapBindings receives null for them.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_login, 1);
        sViewsWithIds.put(R.id.iv_no_head, 2);
        sViewsWithIds.put(R.id.tv_name, 3);
        sViewsWithIds.put(R.id.tv_id, 4);
        sViewsWithIds.put(R.id.iv_has_verify, 5);
        sViewsWithIds.put(R.id.cl_manage, 6);
        sViewsWithIds.put(R.id.ll_my_buy, 7);
        sViewsWithIds.put(R.id.ll_my_sell, 8);
        sViewsWithIds.put(R.id.ll_my_issue, 9);
        sViewsWithIds.put(R.id.issue_point, 10);
        sViewsWithIds.put(R.id.ll_my_wallet, 11);
        sViewsWithIds.put(R.id.ll_my_collect, 12);
        sViewsWithIds.put(R.id.cl_reduce_price, 13);
        sViewsWithIds.put(R.id.reduce_point, 14);
        sViewsWithIds.put(R.id.cl_sell_service, 15);
        sViewsWithIds.put(R.id.iv_sell_service, 16);
        sViewsWithIds.put(R.id.cl_setting, 17);
        sViewsWithIds.put(R.id.iv_setting, 18);
        sViewsWithIds.put(R.id.cl_merchant, 19);
        sViewsWithIds.put(R.id.iv_merchant_icon, 20);
        sViewsWithIds.put(R.id.cl_id_verify, 21);
        sViewsWithIds.put(R.id.iv_id_icon, 22);
        sViewsWithIds.put(R.id.cl_feedback, 23);
        sViewsWithIds.put(R.id.iv_feedback, 24);
        sViewsWithIds.put(R.id.cl_help_center, 25);
        sViewsWithIds.put(R.id.iv_help_center, 26);
        sViewsWithIds.put(R.id.cl_transaction_protection, 27);
        sViewsWithIds.put(R.id.iv_transaction_protection, 28);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentMineGameBuyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 29 slots means slot 0 for the root plus slots 1 to 28 from sViewsWithIds. A new id
        // mapped to 29 would need this count raised too.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private FragmentMineGameBuyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable fields, then each slot cast to the type of the matching parent
        // parameter. For example, slot 13 for cl_reduce_price is cast to TextView, not
        // ConstraintLayout.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (android.widget.TextView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (android.view.View) bindings[10]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[14]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Slot 0 is the layout root; mapBindings places it there by its binding tag rather than by
        // id.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that marked the root for mapBindings, leaving the view's tag free for
        // other use.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so the library can later find the binding from that
        // view.
        setRootTag(root);
        // Runs after the field initializer has set mDirtyFlags to all ones; it lowers the flag to
        // 1 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending, and 0x1L is the only bit ever set here.
                mDirtyFlags = 0x1L;
        }
        // Schedules a pending rebind rather than running executeBindings inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flag under the same lock that invalidateAll and executeBindings use to write
        // it.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored for any variableId or value, null included, yet the method returns
        // true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false tells the base class that no field change calls for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // The layout has no binding expressions; only the dirty flags are cleared.
        synchronized(this) {
            // After this, hasPendingBindings returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
