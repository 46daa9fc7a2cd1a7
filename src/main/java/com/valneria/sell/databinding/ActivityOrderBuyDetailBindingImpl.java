/*
 * Builds the concrete binding for activity_order_buy_detail by mapping view ids to slots of an
 * array, then handing those slots to the abstract constructor in its parameter order. The root
 * ConstraintLayout is kept separately in mboundView0. Rebinding is tracked with one long of flags
 * guarded by the instance lock: invalidateAll marks it and asks for a rebind, hasPendingBindings
 * reads it, and executeBindings clears it without touching any view.
 */
package com.valneria.sell.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valneria.sell.R;

public class ActivityOrderBuyDetailBindingImpl extends ActivityOrderBuyDetailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array, from 1 to 36; slot 0 is left for
        // the root, which is why the array is sized 37. For example, R.id.cl_has_change maps to
        // 30, so bindings[30] becomes the first constructor argument, clHasChange, and ends up in
        // hasChangeLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_layout, 1);
        sViewsWithIds.put(R.id.tv_status, 2);
        sViewsWithIds.put(R.id.tv_flow_status, 3);
        sViewsWithIds.put(R.id.cv_product, 4);
        sViewsWithIds.put(R.id.cl_product, 5);
        sViewsWithIds.put(R.id.iv_img, 6);
        sViewsWithIds.put(R.id.tv_server_area, 7);
        sViewsWithIds.put(R.id.tv_price, 8);
        sViewsWithIds.put(R.id.tv_desc, 9);
        sViewsWithIds.put(R.id.cl_protection, 10);
        sViewsWithIds.put(R.id.view_compensation, 11);
        sViewsWithIds.put(R.id.tv_top, 12);
        sViewsWithIds.put(R.id.tv_protection_price, 13);
        sViewsWithIds.put(R.id.tv_order_no, 14);
        sViewsWithIds.put(R.id.iv_order_copy, 15);
        sViewsWithIds.put(R.id.tv_goods_no, 16);
        sViewsWithIds.put(R.id.iv_goods_copy, 17);
        sViewsWithIds.put(R.id.tv_create_at, 18);
        sViewsWithIds.put(R.id.tv_up_at, 19);
        sViewsWithIds.put(R.id.tv_seller_id, 20);
        sViewsWithIds.put(R.id.iv_seller_id_copy, 21);
        sViewsWithIds.put(R.id.tv_pay_at, 22);
        sViewsWithIds.put(R.id.ll_bottom, 23);
        sViewsWithIds.put(R.id.cl_wait_pay, 24);
        sViewsWithIds.put(R.id.tv_cancel_order, 25);
        sViewsWithIds.put(R.id.tv_pay_now, 26);
        sViewsWithIds.put(R.id.cl_wait_confirm, 27);
        sViewsWithIds.put(R.id.tv_apply_refund, 28);
        sViewsWithIds.put(R.id.tv_contact_customer, 29);
        sViewsWithIds.put(R.id.cl_has_change, 30);
        sViewsWithIds.put(R.id.tv_change_contact_customer, 31);
        sViewsWithIds.put(R.id.cl_refunding, 32);
        sViewsWithIds.put(R.id.tv_cancel_refund, 33);
        sViewsWithIds.put(R.id.tv_refunding, 34);
        sViewsWithIds.put(R.id.tv_refunding_contact_customer, 35);
        sViewsWithIds.put(R.id.tv_single_contact_customer, 36);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityOrderBuyDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills a 37-slot array, placing each view
        // whose id is in sViewsWithIds at its mapped index and the root at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    private ActivityOrderBuyDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero is the count of observed local fields. The casts follow the abstract constructor's
        // parameter order, not slot order, so slot 30 comes first and slot 11 last.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.LinearLayout) bindings[23]
            , (com.valneria.base.widgets.TitleLayout) bindings[1]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[19]
            , (android.widget.ImageView) bindings[11]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's view tag is cleared once mapping is done; setRootTag then attaches this
        // binding to root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and asks for the first rebind; by this point mDirtyFlags has
        // already started as all ones from its initializer.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Flags are written under the instance lock, matching the read in hasPendingBindings and
        // the clear in executeBindings; only bit 0x1 is ever set here.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the initial all-ones value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variable id is accepted and reported as set, yet nothing is stored, since this
        // binding holds no variable fields.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change notice ever asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole rebind: no view is written, and hasPendingBindings
            // returns false until invalidateAll sets the flag again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
