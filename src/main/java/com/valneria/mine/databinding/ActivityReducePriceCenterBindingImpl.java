/*
 * Builds the concrete binding for activity_reduce_price_center. The public constructor walks the
 * inflated tree once through mapBindings, and the private constructor hands the views it found to
 * the parent in the parent's parameter order. The layout binds no variables and observes no
 * fields, so pendingFlags is the only state; the rebind cycle of invalidateAll, requestRebind and
 * executeBindings only sets and clears it.
 */
package com.valneria.mine.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.flyco.tablayout.SlidingTabLayout;
import com.valneria.base.widgets.NoScrollViewPager;
import com.valneria.mine.R;

public class ActivityReducePriceCenterBindingImpl extends ActivityReducePriceCenterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so the
     * three views take slots 1 to 3.
     */
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.iv_back, 1);
        viewIdMap.put(R.id.stl_tab, 2);
        viewIdMap.put(R.id.viewpager, 3);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public ActivityReducePriceCenterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 sizes the array as the root plus the three mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap));
    }
    private ActivityReducePriceCenterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observables are watched. The casts depend on the slot
        // order in viewIdMap; for example, slot 2 must hold the SlidingTabLayout.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (SlidingTabLayout) bindings[2]
            , (NoScrollViewPager) bindings[3]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's own tag, then setRootTag stores this binding on the root, so a later
        // bind on the same view can find this instance.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting the flag to 1 marks the binding dirty, and requestRebind then schedules
                // executeBindings.
                pendingFlags = 1l;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (pendingFlags != 0) {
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
            // No expressions are bound, so clearing the flag is all that rebinding does.
            pendingFlags = 0;
        }
    }
    // dirty flag
    private  long pendingFlags = 0xffffffffffffffffL
;

}
