/*
 * Concrete binding for activity_server_center. mapBindings walks the inflated tree once and fills
 * a 15-slot array. The private constructor then casts the slots into the parent's fields,
 * reordered from slot order to parameter order, tags the root and marks the binding dirty. The
 * layout has no variables or observed fields, so pendingFlags is the only state, and
 * executeBindings does nothing but clear it.
 */
package com.valneria.mine.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.valneria.base.widgets.TitleLayout;
import com.valneria.mine.R;
import com.google.android.material.tabs.TabLayout;

public class ActivityServerCenterBindingImpl extends ActivityServerCenterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Slot numbers follow the order of the views in the layout, 1 to 14; slot 0 is the root
     * ConstraintLayout.
     */
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.title_layout, 1);
        viewIdMap.put(R.id.iv_top, 2);
        viewIdMap.put(R.id.tv1, 3);
        viewIdMap.put(R.id.cl_self_server, 4);
        viewIdMap.put(R.id.tv_self_server, 5);
        viewIdMap.put(R.id.cl_id_verify, 6);
        viewIdMap.put(R.id.cl_feedback, 7);
        viewIdMap.put(R.id.cl_account_appeal, 8);
        viewIdMap.put(R.id.cl_sell_service, 9);
        viewIdMap.put(R.id.cl_tab, 10);
        viewIdMap.put(R.id.tabLayout, 11);
        viewIdMap.put(R.id.viewPager, 12);
        viewIdMap.put(R.id.ll_bottom, 13);
        viewIdMap.put(R.id.tv_contact_customer, 14);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public ActivityServerCenterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen slots: the root plus the fourteen ids in viewIdMap.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, includedLayouts, viewIdMap));
    }
    private ActivityServerCenterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments are reordered to match the parent's parameters. For example, bindings[8],
        // the cl_account_appeal view, is passed first, and bindings[1], the title_layout view, is
        // tenth. Adding a view means updating viewIdMap, this count and the position here
        // together.
        super(bindingComponent, root, 0
            , (TextView) bindings[8]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (ConstraintLayout) bindings[4]
            , (TextView) bindings[9]
            , (LinearLayout) bindings[10]
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[13]
            , (TabLayout) bindings[11]
            , (TitleLayout) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[14]
            , (TextView) bindings[5]
            , (ViewPager2) bindings[12]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The root's own tag is cleared, and setRootTag then stores this binding on it for a later
        // bind to find.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting the flag to 1 marks the binding dirty; requestRebind then schedules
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
            // Nothing is bound by expressions, so resetting the flag is the whole rebind.
            pendingFlags = 0;
        }
    }
    // dirty flag
    private  long pendingFlags = 0xffffffffffffffffL
;

}
