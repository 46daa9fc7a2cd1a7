/*
 * Concrete binding for activity_sell_service. Its public constructor runs mapBindings over the
 * inflated tree. The private constructor then casts the resulting slots into the parent's fields,
 * tags the root and marks the binding dirty. With no variables and no observed fields,
 * pendingFlags is the only state; invalidateAll sets it and executeBindings clears it.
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

import com.valneria.base.widgets.TitleLayout;
import com.valneria.mine.R;

public class ActivitySellServiceBindingImpl extends ActivitySellServiceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Slot numbers for the two views; slot 0 holds the root ConstraintLayout.
     */
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.title_layout, 1);
        viewIdMap.put(R.id.iv_sell_service, 2);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public ActivitySellServiceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root plus title_layout and iv_sell_service.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap));
    }
    private ActivitySellServiceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are passed out of order to match the parent's parameters: bindings[2], the
        // iv_sell_service view, goes first as ivSellService, and bindings[1] follows as
        // titleLayout.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (TitleLayout) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs after the views are stored, so the first scheduled rebind sees a complete binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                pendingFlags = 1l;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flag is read under the same lock its writers use, so a value set on another
            // thread is seen here.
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
            pendingFlags = 0;
        }
    }
    // dirty flag
    private  long pendingFlags = 0xffffffffffffffffL
;

}
