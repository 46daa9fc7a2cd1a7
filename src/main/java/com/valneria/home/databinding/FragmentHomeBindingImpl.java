/*
 * Binds a fragment layout that has no variables and no includes. The constructor finds 37 views by
 * id into a 38-slot array, with slot 0 as the root, and hands them to the superclass in its
 * parameter order. A single dirty bit, guarded by this object's lock, is the only state.
 * invalidateAll sets it and requests a rebind, and executeBindings clears it without touching any
 * view, since there are no expressions to evaluate.
 */
package com.valneria.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valneria.home.R;

public class FragmentHomeBindingImpl extends FragmentHomeBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // Maps each view id to its slot in the bindings array; for example cl_estimate is slot 13,
        // which the constructor casts and passes as the first view argument, so slots here and
        // casts below must change together.
        viewIdMap.put(R.id.srl_home, 1);
        viewIdMap.put(R.id.iv_home_top_bg, 2);
        viewIdMap.put(R.id.scrollerLayout, 3);
        viewIdMap.put(R.id.ll_home_slogan, 4);
        viewIdMap.put(R.id.iv_home_slogan, 5);
        viewIdMap.put(R.id.cl_search, 6);
        viewIdMap.put(R.id.ll_search, 7);
        viewIdMap.put(R.id.iv_home_top_customer, 8);
        viewIdMap.put(R.id.rv_game_item, 9);
        viewIdMap.put(R.id.scrollBar, 10);
        viewIdMap.put(R.id.cl_recycle, 11);
        viewIdMap.put(R.id.tv_account_recycle, 12);
        viewIdMap.put(R.id.cl_estimate, 13);
        viewIdMap.put(R.id.tv_account_estimate, 14);
        viewIdMap.put(R.id.home_banner, 15);
        viewIdMap.put(R.id.cl_letters, 16);
        viewIdMap.put(R.id.iv_letter, 17);
        viewIdMap.put(R.id.view_line, 18);
        viewIdMap.put(R.id.view_flipper, 19);
        viewIdMap.put(R.id.ll_tab, 20);
        viewIdMap.put(R.id.hcv_game_name, 21);
        viewIdMap.put(R.id.ll_game_name, 22);
        viewIdMap.put(R.id.ll_game, 23);
        viewIdMap.put(R.id.cl_game_value, 24);
        viewIdMap.put(R.id.hsv_game_value, 25);
        viewIdMap.put(R.id.ll_game_value, 26);
        viewIdMap.put(R.id.rv_home, 27);
        viewIdMap.put(R.id.iv_top, 28);
        viewIdMap.put(R.id.cl_home_customer, 29);
        viewIdMap.put(R.id.iv_home_customer, 30);
        viewIdMap.put(R.id.iv_customer_close, 31);
        viewIdMap.put(R.id.cl_search_tips, 32);
        viewIdMap.put(R.id.iv_close, 33);
        viewIdMap.put(R.id.tv_arrow, 34);
        viewIdMap.put(R.id.cl_select_tips, 35);
        viewIdMap.put(R.id.iv_select_close, 36);
        viewIdMap.put(R.id.tv_select_arrow, 37);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Starts at -1 so the binding counts as pending even before the constructor's invalidateAll;
     * after that only bit 0 is used.
     */
    private long dirtyFlags = -1L;

    public FragmentHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 38 is the slot count: the root at 0 plus the 37 mapped ids at 1 to 37.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, includedLayouts, viewIdMap));
    }
    private FragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable is registered; onFieldChange returns false in any
        // case.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[35]
            , (android.widget.HorizontalScrollView) bindings[21]
            , (com.youth.banner.Banner) bindings[15]
            , (android.widget.HorizontalScrollView) bindings[25]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[27]
            , (com.cathu.core.SmartScrollBar) bindings[10]
            , (com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout) bindings[3]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[37]
            , (android.widget.ViewFlipper) bindings[19]
            , (android.view.View) bindings[18]
            );
        // Slot 0 is the root; its tag, already read by mapBindings, is cleared, and setRootTag
        // links the root view to this binding.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called last so the first rebind is scheduled only after every view field is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag, and any nonzero value means pending.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so every id is reported as set and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no local fields, so no change ever requests a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the bit is the whole pass: there are no bound expressions, so the views are
        // left as they are.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
