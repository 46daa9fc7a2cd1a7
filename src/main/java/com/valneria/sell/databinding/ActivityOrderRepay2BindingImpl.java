/*
 * Builds the concrete binding for activity_order_repay2. A static table maps each view id to a
 * slot in an array, and mapBindings fills that array from the inflated tree. The private
 * constructor then passes the slots, in fixed order, to the parent constructor, which stores them
 * in its public fields. There are no bound variables or expressions, so the binding cycle is
 * bookkeeping only: invalidateAll marks the binding dirty and asks for a rebind, and
 * executeBindings just clears the flag. Every read and write of the flags happens inside
 * synchronized(this).
 */
package com.valneria.sell.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valneria.sell.R;

public class ActivityOrderRepay2BindingImpl extends ActivityOrderRepay2Binding  {

    /**
     * Null, so mapBindings gets no included-layout table and creates no nested bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to its index in the bindings array; index 0 is absent because mapBindings
     * puts the top view there. Example: R.id.cl_face maps to 31, bindings[31] is the first view
     * argument to the parent constructor, and so it lands in faceLayout. Likewise
     * R.id.tv_total_price maps to 44, the last argument, and lands in totalPriceText.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Indices run from 1 to 79 with no repeats. A new view id needs the next free index, a
        // matching increase of the array size passed to mapBindings, and a matching constructor
        // argument in the right position.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_title, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv_refunding, 4);
        sViewsWithIds.put(R.id.tv_order_status, 5);
        sViewsWithIds.put(R.id.tv_order_status_pre, 6);
        sViewsWithIds.put(R.id.tv_collect_user, 7);
        sViewsWithIds.put(R.id.sl_content, 8);
        sViewsWithIds.put(R.id.iv_seller_avatar, 9);
        sViewsWithIds.put(R.id.tv_seller_name, 10);
        sViewsWithIds.put(R.id.ll_flag, 11);
        sViewsWithIds.put(R.id.tv_is_face, 12);
        sViewsWithIds.put(R.id.tv_is_certified, 13);
        sViewsWithIds.put(R.id.cl_goods_detail, 14);
        sViewsWithIds.put(R.id.iv_goods_img, 15);
        sViewsWithIds.put(R.id.tv_goods_desc, 16);
        sViewsWithIds.put(R.id.tv_game_server, 17);
        sViewsWithIds.put(R.id.rv_service_assurance, 18);
        sViewsWithIds.put(R.id.tv_price, 19);
        sViewsWithIds.put(R.id.cl_safeguard, 20);
        sViewsWithIds.put(R.id.tv_safeguard, 21);
        sViewsWithIds.put(R.id.iv_safeguard_arrow, 22);
        sViewsWithIds.put(R.id.hsv_safeguard, 23);
        sViewsWithIds.put(R.id.ll_safeguard, 24);
        sViewsWithIds.put(R.id.cl_safeguard_service, 25);
        sViewsWithIds.put(R.id.tv_safeguard_title1, 26);
        sViewsWithIds.put(R.id.tv_safeguard_title, 27);
        sViewsWithIds.put(R.id.ll_has_safeguard, 28);
        sViewsWithIds.put(R.id.ll_repay, 29);
        sViewsWithIds.put(R.id.tv_repay_tips, 30);
        sViewsWithIds.put(R.id.cl_face, 31);
        sViewsWithIds.put(R.id.tv_face_title, 32);
        sViewsWithIds.put(R.id.tv_face_desc, 33);
        sViewsWithIds.put(R.id.cl_return_time, 34);
        sViewsWithIds.put(R.id.tv_return_title, 35);
        sViewsWithIds.put(R.id.iv_return_time_switch, 36);
        sViewsWithIds.put(R.id.ll_return_tips_one, 37);
        sViewsWithIds.put(R.id.tv_return_tips, 38);
        sViewsWithIds.put(R.id.ll_return_tips_two, 39);
        sViewsWithIds.put(R.id.ll_no_safeguard, 40);
        sViewsWithIds.put(R.id.tv_goods_price, 41);
        sViewsWithIds.put(R.id.cl_safe_price, 42);
        sViewsWithIds.put(R.id.tv_safeguard_price, 43);
        sViewsWithIds.put(R.id.tv_total_price, 44);
        sViewsWithIds.put(R.id.tv_goods_sn_title, 45);
        sViewsWithIds.put(R.id.tv_goods_sn, 46);
        sViewsWithIds.put(R.id.iv_goods_sn_copy, 47);
        sViewsWithIds.put(R.id.tv_order_no_title, 48);
        sViewsWithIds.put(R.id.iv_order_no_copy, 49);
        sViewsWithIds.put(R.id.tv_order_no, 50);
        sViewsWithIds.put(R.id.tv_create_at_title, 51);
        sViewsWithIds.put(R.id.tv_create_at, 52);
        sViewsWithIds.put(R.id.tv_shelf_at_title, 53);
        sViewsWithIds.put(R.id.tv_shelf_at, 54);
        sViewsWithIds.put(R.id.tv_seller_id_title, 55);
        sViewsWithIds.put(R.id.tv_seller_id, 56);
        sViewsWithIds.put(R.id.iv_seller_id_copy, 57);
        sViewsWithIds.put(R.id.tv_pay_at_title, 58);
        sViewsWithIds.put(R.id.tv_pay_at, 59);
        sViewsWithIds.put(R.id.tv_pay_type_title, 60);
        sViewsWithIds.put(R.id.tv_pay_type, 61);
        sViewsWithIds.put(R.id.ll_tips, 62);
        sViewsWithIds.put(R.id.iv_close_tips, 63);
        sViewsWithIds.put(R.id.tv_tips, 64);
        sViewsWithIds.put(R.id.ll_bottom, 65);
        sViewsWithIds.put(R.id.tv_complain, 66);
        sViewsWithIds.put(R.id.cl_wait_pay, 67);
        sViewsWithIds.put(R.id.tv_cancel_order, 68);
        sViewsWithIds.put(R.id.tv_pay_now, 69);
        sViewsWithIds.put(R.id.cl_wait_confirm, 70);
        sViewsWithIds.put(R.id.tv_apply_refund, 71);
        sViewsWithIds.put(R.id.tv_contact_customer, 72);
        sViewsWithIds.put(R.id.cl_has_change, 73);
        sViewsWithIds.put(R.id.tv_apply_refund2, 74);
        sViewsWithIds.put(R.id.tv_change_contact_customer, 75);
        sViewsWithIds.put(R.id.cl_refunding, 76);
        sViewsWithIds.put(R.id.tv_cancel_refund, 77);
        sViewsWithIds.put(R.id.tv_refunding_contact_customer, 78);
        sViewsWithIds.put(R.id.tv_single_contact_customer, 79);
    }
    /**
     * Starts with every bit set, so hasPendingBindings is already true before the constructor
     * reaches invalidateAll; 0x1 is the only bit invalidateAll sets.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings walks root and returns an array of 80 slots: slot 0 for the top view and slots 1
     * to 79 from sViewsWithIds. The private constructor then unpacks that array.
     */
    public ActivityOrderRepay2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 80, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast must match the view's real type in the inflated tree, or a ClassCastException is
     * thrown here at construction. The 0 is the observable local-field count, since no fields are
     * tracked.
     */
    private ActivityOrderRepay2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[73]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[76]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[42]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[70]
            , (android.widget.LinearLayout) bindings[67]
            , (android.widget.HorizontalScrollView) bindings[23]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[63]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[49]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[57]
            , (android.widget.LinearLayout) bindings[65]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[40]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[62]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (androidx.core.widget.NestedScrollView) bindings[8]
            , (android.widget.TextView) bindings[71]
            , (android.widget.TextView) bindings[74]
            , (android.widget.TextView) bindings[68]
            , (android.widget.TextView) bindings[77]
            , (android.widget.TextView) bindings[75]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[66]
            , (android.widget.TextView) bindings[72]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[58]
            , (android.widget.TextView) bindings[69]
            , (android.widget.TextView) bindings[61]
            , (android.widget.TextView) bindings[60]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[78]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[79]
            , (android.widget.TextView) bindings[64]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[44]
            );
        // Slot 0 holds the top view of the mapped tree.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the top view's plain tag, which identified it while the tree was being mapped.
        this.mboundView0.setTag(null);
        // Records this binding on the root so that a later lookup of the binding for that view,
        // such as DataBindingUtil.getBinding, returns this instance.
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings, even though there is
        // nothing to write to the views.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Clears all flags; no expression reads a variable, so no view is updated and the pass
        // ends here.
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        // Replaces whatever flags are set, including the initial all-bits value, with the single
        // bit 0x1. requestRebind then asks the base class to schedule executeBindings instead of
        // running it inline.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Example: right after invalidateAll the flags are 0x1, so this returns true; after
        // executeBindings they are 0, so it returns false.
        synchronized(this) {
            if (mDirtyFlags != 0) {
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
        // No observable objects are registered, because the local-field count passed up is 0, so a
        // change notification never leads to a rebind.
        return false;
    }

}
