/*
 * Concrete binding for the layout whose ids are listed in viewIdMap below, extending
 * ActivitySettingBinding. The public constructor fills a 10-slot array with mapBindings, and the
 * private one casts the slots into the parent's parameters, clears the root's tag, stores this
 * binding on the root and marks it dirty. Since no variables or observed fields exist, the only
 * state is pendingFlags: invalidateAll sets it, requestRebind schedules executeBindings, and
 * executeBindings clears it.
 */
package com.valneria.mine.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valneria.base.widgets.TitleLayout;
import com.valneria.mine.R;
import com.hjq.shape.view.ShapeTextView;

public class ActivitySettingBindingImpl extends ActivitySettingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Gives each view id a slot from 1 to 9; slot 0 is the root ConstraintLayout.
     */
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.title_layout, 1);
        viewIdMap.put(R.id.cl_personal, 2);
        viewIdMap.put(R.id.cl_change_phone, 3);
        viewIdMap.put(R.id.cl_juvenile_verify, 4);
        viewIdMap.put(R.id.cl_account, 5);
        viewIdMap.put(R.id.tv_version, 6);
        viewIdMap.put(R.id.cl_user_agreement, 7);
        viewIdMap.put(R.id.cl_privacy, 8);
        viewIdMap.put(R.id.tv_logout, 9);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public ActivitySettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root plus the nine mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includedLayouts, viewIdMap));
    }
    private ActivitySettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are passed in the parent's parameter order, not slot order. bindings[5], the
        // cl_account view, comes first and bindings[6], tv_version, last. Six of the ids are cast
        // to ConstraintLayout, title_layout to TitleLayout, tv_logout to ShapeTextView and
        // tv_version to TextView.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[5]
            , (ConstraintLayout) bindings[3]
            , (ConstraintLayout) bindings[4]
            , (ConstraintLayout) bindings[2]
            , (ConstraintLayout) bindings[8]
            , (ConstraintLayout) bindings[7]
            , (TitleLayout) bindings[1]
            , (ShapeTextView) bindings[9]
            , (TextView) bindings[6]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called last, so the views and root tag are in place before a rebind is scheduled.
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
            // The check runs under the same lock as the writers, so a flag set on another thread
            // is visible here.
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
        // No expressions are bound, so only the flag is reset.
        synchronized(this) {
            pendingFlags = 0;
        }
    }
    // dirty flag
    private  long pendingFlags = 0xffffffffffffffffL
;

}
