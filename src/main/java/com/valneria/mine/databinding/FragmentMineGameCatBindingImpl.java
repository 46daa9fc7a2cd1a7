/*
 * Concrete binding for fragment_mine_game_cat, whose root is a ScrollView held in slot 0. Each of
 * the 30 view ids is given a fixed slot. mapBindings fills a 31-element array from the inflated
 * tree, and the constructor casts each slot and passes it to the parent constructor. No variables
 * or observable fields are bound, so state is a single dirty flag: invalidateAll sets it to 1 and
 * requests a rebind, executeBindings resets it to 0, and hasPendingBindings reports whether it is
 * nonzero.
 */
package com.valneria.mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valneria.mine.R;

public class FragmentMineGameCatBindingImpl extends FragmentMineGameCatBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Id-to-slot table read by mapBindings. For example, R.id.ll_my_issue maps to 9, and
     * bindings[9] is later cast to ConstraintLayout for llMyIssue. Slots run from 1 to 30 with no
     * repeats.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts are tracked, so mapBindings gets null for them.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_login, 1);
        sViewsWithIds.put(R.id.iv_no_head, 2);
        sViewsWithIds.put(R.id.tv_name, 3);
        sViewsWithIds.put(R.id.tv_id, 4);
        sViewsWithIds.put(R.id.iv_has_verify, 5);
        sViewsWithIds.put(R.id.ll_top_menu, 6);
        sViewsWithIds.put(R.id.ll_my_buy, 7);
        sViewsWithIds.put(R.id.ll_my_sell, 8);
        sViewsWithIds.put(R.id.ll_my_issue, 9);
        sViewsWithIds.put(R.id.iv_issue, 10);
        sViewsWithIds.put(R.id.issue_point, 11);
        sViewsWithIds.put(R.id.ll_bottom_menu, 12);
        sViewsWithIds.put(R.id.ll_my_collect, 13);
        sViewsWithIds.put(R.id.ll_my_wallet, 14);
        sViewsWithIds.put(R.id.ll_sell_service, 15);
        sViewsWithIds.put(R.id.ll_mine_center, 16);
        sViewsWithIds.put(R.id.cl_id_verify, 17);
        sViewsWithIds.put(R.id.iv_id_icon, 18);
        sViewsWithIds.put(R.id.cl_reduce_price, 19);
        sViewsWithIds.put(R.id.iv_reduce_price, 20);
        sViewsWithIds.put(R.id.tv_reduce_price_content, 21);
        sViewsWithIds.put(R.id.reduce_point, 22);
        sViewsWithIds.put(R.id.cl_help_center, 23);
        sViewsWithIds.put(R.id.iv_help_center, 24);
        sViewsWithIds.put(R.id.cl_feedback, 25);
        sViewsWithIds.put(R.id.iv_feedback, 26);
        sViewsWithIds.put(R.id.cl_merchant, 27);
        sViewsWithIds.put(R.id.iv_merchant_icon, 28);
        sViewsWithIds.put(R.id.cl_setting, 29);
        sViewsWithIds.put(R.id.iv_setting, 30);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public FragmentMineGameCatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 31 is the root slot 0 plus the 30 mapped slots; any new slot number must stay below this
        // count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private FragmentMineGameCatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match both the real view type in the layout and the parent parameter at
        // that position. For example, slot 25 (cl_feedback) goes first because clFeedback is the
        // first view parameter.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (android.view.View) bindings[11]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[6]
            , (android.view.View) bindings[22]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[21]
            );
        // The root is a ScrollView here, not a ConstraintLayout as in the Buy layout, so this
        // field's type differs between the two bindings.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Removes the marker tag mapBindings relied on, freeing the root's tag.
        this.mboundView0.setTag(null);
        // Records this binding on the root view so it can be looked up from the view.
        setRootTag(root);
        // Runs after mDirtyFlags has been initialised to all ones, leaving it at 1 and scheduling
        // the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used; any nonzero value counts as pending.
                mDirtyFlags = 0x1L;
        }
        // Requests a rebind through the base class instead of calling executeBindings directly.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Synchronized on the same monitor as the writes in invalidateAll and executeBindings, so
        // a concurrent clear is seen consistently.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored, whatever the id or value, yet true is returned.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // false means no field change ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // The layout has no binding expressions; only the dirty flags are cleared.
        synchronized(this) {
            // Once cleared, the binding reports no pending work until invalidateAll is called
            // again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
