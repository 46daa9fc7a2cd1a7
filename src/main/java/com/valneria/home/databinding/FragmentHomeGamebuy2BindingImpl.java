/*
 * Connects an already inflated view tree to the typed view fields of FragmentHomeGamebuy2Binding;
 * it declares no variables or expressions to evaluate. The static block gives each layout id a
 * slot number. The public constructor has mapBindings walk the tree into a 29-slot array, and the
 * private constructor casts each slot and hands it to the superclass. The only mutable state is
 * the dirty flag: invalidateAll sets it and schedules a rebind, hasPendingBindings reads it, and
 * executeBindings clears it, each under the instance lock.
 */
package com.valneria.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valneria.home.R;

public class FragmentHomeGamebuy2BindingImpl extends FragmentHomeGamebuy2Binding  {

    /**
     * Stays null because no included layouts are bound, so mapBindings has no include entries to
     * resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are slots in the bindings array. Slot 0 belongs to the
        // root, so the numbering runs from 1 to 28.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_top, 1);
        sViewsWithIds.put(R.id.tv_top_slogan, 2);
        sViewsWithIds.put(R.id.ll_search, 3);
        sViewsWithIds.put(R.id.cl_letters, 4);
        sViewsWithIds.put(R.id.iv_letter, 5);
        sViewsWithIds.put(R.id.view_line, 6);
        sViewsWithIds.put(R.id.view_flipper, 7);
        sViewsWithIds.put(R.id.srl_home, 8);
        sViewsWithIds.put(R.id.coordinator_layout, 9);
        sViewsWithIds.put(R.id.app_bar, 10);
        sViewsWithIds.put(R.id.toolbar_layout, 11);
        sViewsWithIds.put(R.id.ll_filter, 12);
        sViewsWithIds.put(R.id.ll_more, 13);
        sViewsWithIds.put(R.id.rv_game_item, 14);
        sViewsWithIds.put(R.id.hcv_game_name, 15);
        sViewsWithIds.put(R.id.ll_game_name, 16);
        sViewsWithIds.put(R.id.ll_sort, 17);
        sViewsWithIds.put(R.id.ll_game, 18);
        sViewsWithIds.put(R.id.hsv_game_value, 19);
        sViewsWithIds.put(R.id.ll_game_value, 20);
        sViewsWithIds.put(R.id.rv_home, 21);
        sViewsWithIds.put(R.id.iv_top, 22);
        sViewsWithIds.put(R.id.cl_search_tips, 23);
        sViewsWithIds.put(R.id.iv_close, 24);
        sViewsWithIds.put(R.id.tv_arrow, 25);
        sViewsWithIds.put(R.id.cl_select_tips, 26);
        sViewsWithIds.put(R.id.iv_select_close, 27);
        sViewsWithIds.put(R.id.tv_select_arrow, 28);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentHomeGamebuy2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 29 is slot 0 for the root plus the 28 ids mapped above. A new id mapped to slot
        // 29 would need this count raised, or the array would have no slot for it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private FragmentHomeGamebuy2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot the static map assigned. For example, bindings[10] holds the
        // view with id app_bar because of put(R.id.app_bar, 10). The argument order must match the
        // superclass constructor, and the 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[9]
            , (android.widget.HorizontalScrollView) bindings[15]
            , (android.widget.HorizontalScrollView) bindings[19]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.TextView) bindings[13]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[8]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[11]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[28]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ViewFlipper) bindings[7]
            , (android.view.View) bindings[6]
            );
        // Slot 0 is the layout's root ConstraintLayout. Its tag is cleared once lookup is done,
        // and setRootTag then stores this binding on root so later lookups of that view return
        // this object.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the new binding dirty, so a pass of executeBindings is scheduled right after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The write happens under the same instance lock that hasPendingBindings and
        // executeBindings use.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for a later frame rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flag is nonzero from construction or invalidateAll until executeBindings sets it
            // to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variables to store, so nothing is kept, and every variableId, known or not,
        // gets true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given zero local fields, so no observable is registered and this
        // always reports no change.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole update: with no variables or expressions, no view
            // state is written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
