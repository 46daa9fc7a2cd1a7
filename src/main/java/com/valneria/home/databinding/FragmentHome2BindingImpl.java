/*
 * Binds one fragment layout that embeds an included float message layout. The constructor finds 26
 * views by id into a slot array, passes them to the superclass in its parameter order, and
 * registers the include as a contained binding. One dirtyFlags word, guarded by this object's
 * lock, records pending work. invalidateAll marks a full rebind and also invalidates the include,
 * onFieldChange marks the include as changed, and executeBindings clears the flags and runs the
 * include's bindings. No layout variables exist, so there are no expressions of its own to
 * evaluate.
 */
package com.valneria.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valneria.base.databinding.DialogFloatMsgBinding;
import com.valneria.home.R;

import app.databinding.variables.BR;

public class FragmentHome2BindingImpl extends FragmentHome2Binding {
    /**
     * Size 26 is the length of the slot array: slot 0 is the root, slot 1 the include, and slots 2
     * to 25 the id-mapped views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(26);
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // The include sits inside the view at slot 0 (the root), its binding goes into slot 1, and
        // its layout comes from the base module's resources; the name and slot must stay in step
        // with the cast of bindings[1] in the constructor.
        includedLayouts.setIncludes(0, new String[] {"dialog_float_msg"}, new int[] {1},
                new int[] {com.valneria.base.R.layout.dialog_float_msg});
        // Each entry maps a view id to its slot; for example cl_estimate goes to slot 15, which
        // the constructor casts and passes as the first view argument, so renumbering here means
        // changing the casts too.
        viewIdMap.put(R.id.srl_home, 2);
        viewIdMap.put(R.id.iv_home_top_bg, 3);
        viewIdMap.put(R.id.scrollerLayout, 4);
        viewIdMap.put(R.id.view, 5);
        viewIdMap.put(R.id.ll_home_slogan, 6);
        viewIdMap.put(R.id.iv_home_slogan, 7);
        viewIdMap.put(R.id.cl_search, 8);
        viewIdMap.put(R.id.ll_search, 9);
        viewIdMap.put(R.id.iv_home_top_customer, 10);
        viewIdMap.put(R.id.rv_game_item, 11);
        viewIdMap.put(R.id.scrollBar, 12);
        viewIdMap.put(R.id.cl_recycle, 13);
        viewIdMap.put(R.id.tv_account_recycle, 14);
        viewIdMap.put(R.id.cl_estimate, 15);
        viewIdMap.put(R.id.tv_account_estimate, 16);
        viewIdMap.put(R.id.home_banner, 17);
        viewIdMap.put(R.id.cl_letters, 18);
        viewIdMap.put(R.id.iv_letter, 19);
        viewIdMap.put(R.id.view_line, 20);
        viewIdMap.put(R.id.view_flipper, 21);
        viewIdMap.put(R.id.tabLayout, 22);
        viewIdMap.put(R.id.consecutiveViewPager2, 23);
        viewIdMap.put(R.id.cl_home_customer, 24);
        viewIdMap.put(R.id.iv_customer_close, 25);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    // bit 0: included float message binding changed, bit 1: full rebind requested
    private long dirtyFlags = -1L;

    public FragmentHome2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, includedLayouts, viewIdMap));
    }
    private FragmentHome2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field id 0 for the include, which is the id
        // onFieldChange dispatches on.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (com.donkingliang.consecutivescroller.ConsecutiveViewPager2) bindings[23]
            , (com.youth.banner.Banner) bindings[17]
            , (DialogFloatMsgBinding) bindings[1]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (com.cathu.core.SmartScrollBar) bindings[12]
            , (com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout) bindings[4]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            , (com.google.android.material.tabs.TabLayout) bindings[22]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[14]
            , (android.view.View) bindings[5]
            , (android.widget.ViewFlipper) bindings[21]
            , (android.view.View) bindings[20]
            );
        // This must follow super, which stores included. It registers the include so its
        // changes reach onFieldChange and its bindings run with this one.
        setContainedBinding(this.included);
        // Slot 0 is the root constraint layout; its tag is cleared after mapBindings has read it,
        // and setRootTag then links the root view to this binding.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs last, after every field is assigned, so the first pass binds everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, leaving only bit 1 set; executeBindings does not
                // inspect individual bits.
                dirtyFlags = 2;
        }
        // Called outside the lock so the include marks its own dirty state, and requestRebind then
        // schedules the pass.
        included.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while this binding's flags are nonzero, otherwise defers to the include, so work
        // queued only in the include still counts as pending.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (included.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so any id is reported as accepted and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarded so the include observes with the same lifecycle owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        included.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Id 0 is the include; any other id returns false and so requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onIncludedFieldChanged((DialogFloatMsgBinding) object, fieldId);
        }
        return false;
    }
    private boolean onIncludedFieldChanged(DialogFloatMsgBinding FloatMsg, int fieldId) {
        // Only a change reported as BR._all marks bit 0 and returns true to request a rebind; a
        // specific field id returns false here.
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are cleared under the lock before the include runs, so a change arriving during
        // executeBindingsOn sets fresh bits instead of being wiped.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        executeBindingsOn(included);
    }
}
