/*
 * Binds the goods detail layout's views to fields once, during construction, and has no
 * data-binding expressions. The public constructor lets mapBindings walk the inflated tree and
 * fill an 86-slot array. sViewsWithIds decides which slot each view with an id goes into, and the
 * root takes slot 0. The private constructor then casts those slots into the superclass's view
 * fields. The dirty-flag methods share mDirtyFlags under the object's monitor: invalidateAll marks
 * it and schedules a rebind, hasPendingBindings reads it, and executeBindings only clears it,
 * because there are no variables or observed fields to push into views.
 */
package com.valneria.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valneria.home.R;

public class ActivityGoodsNewDetail2BindingImpl extends ActivityGoodsNewDetail2Binding {

    /**
     * No included layouts are mapped, so mapBindings receives null here and only resolves the ids
     * listed in sViewsWithIds.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view's resource id to its slot in the bindings array. Slots run from 1 to 85 with
     * no gaps, and slot 0 is kept for the root. Adding a view needs three changes: a new unique
     * slot here, a larger count passed to mapBindings, and a cast of that slot in the constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.nsl_detail, 1);
        sViewsWithIds.put(R.id.detail_banner, 2);
        sViewsWithIds.put(R.id.blur_view, 3);
        sViewsWithIds.put(R.id.tv_banner_num, 4);
        sViewsWithIds.put(R.id.cl_safeguard, 5);
        sViewsWithIds.put(R.id.iv_safeguard_arrow, 6);
        sViewsWithIds.put(R.id.ll_safeguard, 7);
        sViewsWithIds.put(R.id.cl_game_detail, 8);
        sViewsWithIds.put(R.id.tv_price_icon, 9);
        sViewsWithIds.put(R.id.tv_price, 10);
        sViewsWithIds.put(R.id.tv_original_price, 11);
        sViewsWithIds.put(R.id.tv_want_num, 12);
        sViewsWithIds.put(R.id.ll_discount, 13);
        sViewsWithIds.put(R.id.tv_reduction, 14);
        sViewsWithIds.put(R.id.tv_discount, 15);
        sViewsWithIds.put(R.id.tv_performance, 16);
        sViewsWithIds.put(R.id.tv_title, 17);
        sViewsWithIds.put(R.id.cl_discount, 18);
        sViewsWithIds.put(R.id.flipper_discount, 19);
        sViewsWithIds.put(R.id.ic_arrow, 20);
        sViewsWithIds.put(R.id.tv_game_desc, 21);
        sViewsWithIds.put(R.id.hcv_game_marker, 22);
        sViewsWithIds.put(R.id.ll_game_key_word, 23);
        sViewsWithIds.put(R.id.tv_online_time, 24);
        sViewsWithIds.put(R.id.tv_time_desc, 25);
        sViewsWithIds.put(R.id.tv_create_at, 26);
        sViewsWithIds.put(R.id.view_line_one, 27);
        sViewsWithIds.put(R.id.ll_game_safeguard, 28);
        sViewsWithIds.put(R.id.cl_repay, 29);
        sViewsWithIds.put(R.id.tv_repay, 30);
        sViewsWithIds.put(R.id.iv_repay_arrow, 31);
        sViewsWithIds.put(R.id.tv_repay_text, 32);
        sViewsWithIds.put(R.id.cl_transaction, 33);
        sViewsWithIds.put(R.id.tv_transaction, 34);
        sViewsWithIds.put(R.id.iv_transaction_arrow, 35);
        sViewsWithIds.put(R.id.iv_transaction, 36);
        sViewsWithIds.put(R.id.cl_policy, 37);
        sViewsWithIds.put(R.id.tv_policy, 38);
        sViewsWithIds.put(R.id.iv_policy_arrow, 39);
        sViewsWithIds.put(R.id.tv_policy_text, 40);
        sViewsWithIds.put(R.id.view_line_two, 41);
        sViewsWithIds.put(R.id.ll_tab, 42);
        sViewsWithIds.put(R.id.tab_layout, 43);
        sViewsWithIds.put(R.id.fl_detail_container, 44);
        sViewsWithIds.put(R.id.rv_recommend, 45);
        sViewsWithIds.put(R.id.tv_reduce_price_pop, 46);
        sViewsWithIds.put(R.id.cl_bottom, 47);
        sViewsWithIds.put(R.id.cl_buyer, 48);
        sViewsWithIds.put(R.id.ll_collect, 49);
        sViewsWithIds.put(R.id.iv_collect, 50);
        sViewsWithIds.put(R.id.ll_bottom_customer, 51);
        sViewsWithIds.put(R.id.ll_bargain, 52);
        sViewsWithIds.put(R.id.iv_bargain, 53);
        sViewsWithIds.put(R.id.tv_buy, 54);
        sViewsWithIds.put(R.id.cl_seller, 55);
        sViewsWithIds.put(R.id.tv_more_operate, 56);
        sViewsWithIds.put(R.id.tv_delete, 57);
        sViewsWithIds.put(R.id.tv_up_goods, 58);
        sViewsWithIds.put(R.id.tv_down_goods, 59);
        sViewsWithIds.put(R.id.tv_decrease_price, 60);
        sViewsWithIds.put(R.id.tv_edit_goods, 61);
        sViewsWithIds.put(R.id.tv_contact_account_business, 62);
        sViewsWithIds.put(R.id.iv_top, 63);
        sViewsWithIds.put(R.id.cl_detail_customer, 64);
        sViewsWithIds.put(R.id.iv_safeguard_close, 65);
        sViewsWithIds.put(R.id.cl_bar_title, 66);
        sViewsWithIds.put(R.id.iv_tool_back, 67);
        sViewsWithIds.put(R.id.ll_product, 68);
        sViewsWithIds.put(R.id.tv_product, 69);
        sViewsWithIds.put(R.id.view_product_line, 70);
        sViewsWithIds.put(R.id.ll_detail, 71);
        sViewsWithIds.put(R.id.tv_detail, 72);
        sViewsWithIds.put(R.id.view_detail_line, 73);
        sViewsWithIds.put(R.id.ll_recommend, 74);
        sViewsWithIds.put(R.id.tv_recommend, 75);
        sViewsWithIds.put(R.id.view_recommend_line, 76);
        sViewsWithIds.put(R.id.cl_title, 77);
        sViewsWithIds.put(R.id.iv_oval_back, 78);
        sViewsWithIds.put(R.id.iv_oval_customer, 79);
        sViewsWithIds.put(R.id.iv_oval_share, 80);
        sViewsWithIds.put(R.id.ll_bargain_bottom_tips, 81);
        sViewsWithIds.put(R.id.iv_bargain_close, 82);
        sViewsWithIds.put(R.id.tv_bargain_tips_one, 83);
        sViewsWithIds.put(R.id.tv_bargain_two, 84);
        sViewsWithIds.put(R.id.tv_bargain_time, 85);
    }
    /**
     * The root ConstraintLayout, taken from slot 0 and held so that its tag can be cleared during
     * construction.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityGoodsNewDetail2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 86 is the array size: the root at index 0 plus the 85 indexed views. For example, the
        // view with id blur_view lands in bindings[3] because sViewsWithIds maps it to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 86, sIncludes, sViewsWithIds));
    }
    private ActivityGoodsNewDetail2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local observable fields and then each view cast from its slot. The argument
        // order must match the superclass constructor's parameter order, not the slot order. For
        // example, bindings[3] (blur_view) comes first as a ShapeBlurView, while bindings[1]
        // (nsl_detail) appears much later as a NestedScrollView. A cast whose type disagrees with
        // the inflated view throws ClassCastException.
        super(bindingComponent, root, 0
            , (net.center.blurview.ShapeBlurView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[66]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[47]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[48]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[64]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[37]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[55]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[77]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
            , (com.youth.banner.Banner) bindings[2]
            , (android.widget.FrameLayout) bindings[44]
            , (android.widget.ViewFlipper) bindings[19]
            , (android.widget.HorizontalScrollView) bindings[22]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[53]
            , (android.widget.ImageView) bindings[82]
            , (android.widget.ImageView) bindings[50]
            , (android.widget.ImageView) bindings[78]
            , (android.widget.ImageView) bindings[79]
            , (android.widget.ImageView) bindings[80]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[65]
            , (android.widget.ImageView) bindings[67]
            , (android.widget.ImageView) bindings[63]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.LinearLayout) bindings[52]
            , (android.widget.LinearLayout) bindings[81]
            , (android.widget.LinearLayout) bindings[51]
            , (android.widget.LinearLayout) bindings[49]
            , (android.widget.LinearLayout) bindings[71]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[68]
            , (android.widget.LinearLayout) bindings[74]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[42]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[45]
            , (com.google.android.material.tabs.TabLayout) bindings[43]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[85]
            , (android.widget.TextView) bindings[83]
            , (android.widget.TextView) bindings[84]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[62]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[60]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[72]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[61]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[69]
            , (android.widget.TextView) bindings[75]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[58]
            , (android.widget.TextView) bindings[12]
            , (android.view.View) bindings[73]
            , (android.view.View) bindings[27]
            , (android.view.View) bindings[41]
            , (android.view.View) bindings[70]
            , (android.view.View) bindings[76]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag the root carried into mapBindings. setRootTag then stores this binding on
        // the root, so the root view can later be resolved back to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with a rebind pending. The mDirtyFlags field initializer already ran after super
        // returned, and this call replaces its all-ones value with 1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Sets the single dirty bit while holding the object's lock. requestRebind is called only
        // after the lock is released.
        synchronized(this) {
                mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true from construction or invalidateAll until executeBindings clears the flags.
        // There are no included bindings whose pending state would also need checking.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so nothing is stored. The method reports true for
        // every variableId and ignores the value, including null.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field is registered and no change
        // notification can mark this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        // Only clears the flags. No expression writes to any view, so running this just ends the
        // pending state that hasPendingBindings reports.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Holds all bits set until the constructor body runs. After that, only 0 (nothing pending) or
     * 1 (rebind pending) is stored, and those writes happen under the object's lock.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
