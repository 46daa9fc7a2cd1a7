/*
 * Connects a layout's inflated views to the fields declared by its binding superclass. A static
 * table gives each of 61 view IDs a slot from 1 to 61, mapBindings fills a 62-slot array from the
 * root view, and the private constructor passes slots 1 to 61 to the superclass constructor while
 * keeping slot 0, the root ConstraintLayout, for itself. No variables are declared and no fields
 * are observed, so the dirty flag only records whether a rebind has been requested, and
 * executeBindings clears it without updating any view. The constructor tags the root before
 * calling invalidateAll, so the first rebind request comes after all references exist.
 */
package com.valneria.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valneria.home.R;

public class ActivityOrderConfirm2BindingImpl extends ActivityOrderConfirm2Binding  {

    /**
     * Null because no included layout in this view tree gets a binding of its own; mapBindings
     * receives it as is.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view ID to its slot in the bindings array; slots run 1 to 61 with no gaps and slot
     * 0 is left for the root, so a new entry needs the next free slot and a larger count in the
     * mapBindings call.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // For example R.id.title_layout gets slot 1, and the constructor casts bindings[1] to
        // TitleLayout; R.id.view_flipper gets slot 2, which becomes the last argument, a
        // ViewFlipper.
        sViewsWithIds.put(R.id.title_layout, 1);
        sViewsWithIds.put(R.id.view_flipper, 2);
        sViewsWithIds.put(R.id.sl_content, 3);
        sViewsWithIds.put(R.id.iv_seller_avatar, 4);
        sViewsWithIds.put(R.id.tv_seller_name, 5);
        sViewsWithIds.put(R.id.ll_flag, 6);
        sViewsWithIds.put(R.id.tv_is_face, 7);
        sViewsWithIds.put(R.id.tv_is_certified, 8);
        sViewsWithIds.put(R.id.iv_goods_img, 9);
        sViewsWithIds.put(R.id.tv_goods_desc, 10);
        sViewsWithIds.put(R.id.tv_game_server, 11);
        sViewsWithIds.put(R.id.tv_attribute, 12);
        sViewsWithIds.put(R.id.rv_service_assurance, 13);
        sViewsWithIds.put(R.id.tv_price, 14);
        sViewsWithIds.put(R.id.tv_original_price, 15);
        sViewsWithIds.put(R.id.cl_safeguard, 16);
        sViewsWithIds.put(R.id.tv_safeguard, 17);
        sViewsWithIds.put(R.id.iv_safeguard_arrow, 18);
        sViewsWithIds.put(R.id.hsv_safeguard, 19);
        sViewsWithIds.put(R.id.ll_safeguard, 20);
        sViewsWithIds.put(R.id.tv_goods_sn_title, 21);
        sViewsWithIds.put(R.id.tv_goods_sn, 22);
        sViewsWithIds.put(R.id.iv_goods_sn_copy, 23);
        sViewsWithIds.put(R.id.cl_safeguard_service, 24);
        sViewsWithIds.put(R.id.tv_safeguard_title1, 25);
        sViewsWithIds.put(R.id.tv_safeguard_title, 26);
        sViewsWithIds.put(R.id.cl_account, 27);
        sViewsWithIds.put(R.id.tv_account_title, 28);
        sViewsWithIds.put(R.id.tv_repay_tips, 29);
        sViewsWithIds.put(R.id.tv_safe_price, 30);
        sViewsWithIds.put(R.id.view_compensation, 31);
        sViewsWithIds.put(R.id.cl_face, 32);
        sViewsWithIds.put(R.id.tv_face_title, 33);
        sViewsWithIds.put(R.id.tv_face_desc, 34);
        sViewsWithIds.put(R.id.tv_face_price, 35);
        sViewsWithIds.put(R.id.iv_face_check, 36);
        sViewsWithIds.put(R.id.tv_return_title, 37);
        sViewsWithIds.put(R.id.iv_return_check, 38);
        sViewsWithIds.put(R.id.tv_return_desc, 39);
        sViewsWithIds.put(R.id.cl_input_time, 40);
        sViewsWithIds.put(R.id.ll_reduce, 41);
        sViewsWithIds.put(R.id.ll_add, 42);
        sViewsWithIds.put(R.id.tv_return_time, 43);
        sViewsWithIds.put(R.id.tv_goods_price, 44);
        sViewsWithIds.put(R.id.cl_safe_price, 45);
        sViewsWithIds.put(R.id.tv_safeguard_price, 46);
        sViewsWithIds.put(R.id.tv_total_price, 47);
        sViewsWithIds.put(R.id.cl_order_bottom, 48);
        sViewsWithIds.put(R.id.cl_transfer, 49);
        sViewsWithIds.put(R.id.iv_check_transfer, 50);
        sViewsWithIds.put(R.id.tv_transfer, 51);
        sViewsWithIds.put(R.id.tv_buy_tips, 52);
        sViewsWithIds.put(R.id.ll_confirm_order, 53);
        sViewsWithIds.put(R.id.tv_confirm_order, 54);
        sViewsWithIds.put(R.id.tv_bottom_price, 55);
        sViewsWithIds.put(R.id.tv_bottom_original_price, 56);
        sViewsWithIds.put(R.id.ll_bargain_bottom_tips, 57);
        sViewsWithIds.put(R.id.iv_bargain_close, 58);
        sViewsWithIds.put(R.id.tv_bargain_tips_one, 59);
        sViewsWithIds.put(R.id.tv_bargain_two, 60);
        sViewsWithIds.put(R.id.tv_bargain_time, 61);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * 62 is the array size: the 61 ID slots plus slot 0 for the root, so every value in
     * sViewsWithIds must stay below it.
     */
    public ActivityOrderConfirm2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 62, sIncludes, sViewsWithIds));
    }
    /**
     * The casts follow the superclass constructor's parameter order, not slot order: bindings[27],
     * the cl_account view, comes first and bindings[2] last, so each cast must match the parameter
     * at its position. Slots that mapBindings never fills stay null, as in any new Object array,
     * and are passed on unchanged.
     */
    private ActivityOrderConfirm2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields, which is why onFieldChange has nothing to
        // handle.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[40]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[48]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[45]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[49]
            , (android.widget.HorizontalScrollView) bindings[19]
            , (android.widget.ImageView) bindings[58]
            , (android.widget.ImageView) bindings[50]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[42]
            , (android.widget.LinearLayout) bindings[57]
            , (android.widget.LinearLayout) bindings[53]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[41]
            , (android.widget.LinearLayout) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (com.valneria.base.widgets.TitleLayout) bindings[1]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[61]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[60]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[51]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ViewFlipper) bindings[2]
            );
        // Slot 0 is not in the ID table; it holds the layout root, which is kept here rather than
        // passed up.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's view tag now that the view has been placed in slot 0.
        this.mboundView0.setTag(null);
        // Records this binding on root so that binding lookups on the same view find this object.
        setRootTag(root);
        // Runs last so the flag is set and a rebind requested only once every reference is in
        // place.
        invalidateAll();
    }

    /**
     * Sets only bit 0, the one flag this class uses, under the same lock that hasPendingBindings
     * and executeBindings take, then requests the rebind outside the lock.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reports true from construction until the first executeBindings, since the initial all-ones
     * value and invalidateAll both leave the flag nonzero.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts any variableId and discards the value, returning true every time; no variable is
     * stored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * No field is observed, so a change never marks this binding dirty.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only resets the flag: no view depends on a variable, so nothing is set, and
     * hasPendingBindings then reports false until the next invalidateAll.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
