/*
 * Binds the goods detail screen layout to its view references. It has no data variables of its own
 * and one included "dialog_float_msg" layout. Two static tables tell mapBindings where to put each
 * view in a 100-slot array: slot 0 is the root, slot 1 is the included layout, and slots 2 to 99
 * are views with ids. The constructor casts those slots into the superclass fields. mDirtyFlags
 * records whether a rebind is pending, and invalidation, pending checks, lifecycle owner and
 * execution are each passed on to the included binding.
 */
package com.valneria.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.valneria.home.R;

import app.databinding.variables.BR;

public class ActivityGoodsNewDetailBindingImpl extends ActivityGoodsNewDetailBinding {

    /**
     * Describes included layouts per parent slot: the view in slot 0 (the root) includes the
     * "dialog_float_msg" layout, and its binding goes into slot 1 of the bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id in the layout to a fixed slot in the bindings array; mapBindings looks up
     * every id it finds and stores the view at that slot.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 100 must equal the slot count passed to mapBindings: slot 0 for the root, slot 1 for
        // the include, and slots 2 through 99 for the ids below, so the highest index here must
        // stay below 100.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(100);
        // Parent tag 0 is the root view; the three parallel arrays give the include's layout name,
        // its target slot (1) and its layout resource, and they must keep equal lengths.
        sIncludes.setIncludes(0, 
            new String[] {"dialog_float_msg"},
            new int[] {1},
            new int[] {com.valneria.base.R.layout.dialog_float_msg});
        // Each slot number below is also the index the private constructor casts from. For
        // example, R.id.blur_view goes to slot 4, which becomes the ShapeBlurView argument, so
        // changing a number here means changing the matching cast.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.nsl_detail, 2);
        sViewsWithIds.put(R.id.detail_banner, 3);
        sViewsWithIds.put(R.id.blur_view, 4);
        sViewsWithIds.put(R.id.tv_banner_num, 5);
        sViewsWithIds.put(R.id.cl_safeguard, 6);
        sViewsWithIds.put(R.id.iv_safeguard_arrow, 7);
        sViewsWithIds.put(R.id.ll_safeguard, 8);
        sViewsWithIds.put(R.id.cl_game_detail, 9);
        sViewsWithIds.put(R.id.tv_price_icon, 10);
        sViewsWithIds.put(R.id.tv_price, 11);
        sViewsWithIds.put(R.id.tv_original_price, 12);
        sViewsWithIds.put(R.id.tv_online_status, 13);
        sViewsWithIds.put(R.id.tv_want_num, 14);
        sViewsWithIds.put(R.id.ll_discount, 15);
        sViewsWithIds.put(R.id.tv_reduction, 16);
        sViewsWithIds.put(R.id.tv_discount, 17);
        sViewsWithIds.put(R.id.tv_performance, 18);
        sViewsWithIds.put(R.id.tv_title, 19);
        sViewsWithIds.put(R.id.cl_discount, 20);
        sViewsWithIds.put(R.id.flipper_discount, 21);
        sViewsWithIds.put(R.id.ic_arrow, 22);
        sViewsWithIds.put(R.id.tv_game_desc, 23);
        sViewsWithIds.put(R.id.hcv_game_marker, 24);
        sViewsWithIds.put(R.id.ll_game_key_word, 25);
        sViewsWithIds.put(R.id.tv_online_time, 26);
        sViewsWithIds.put(R.id.tv_time_desc, 27);
        sViewsWithIds.put(R.id.tv_create_at, 28);
        sViewsWithIds.put(R.id.view_line_one, 29);
        sViewsWithIds.put(R.id.ll_game_safeguard, 30);
        sViewsWithIds.put(R.id.cl_deliver, 31);
        sViewsWithIds.put(R.id.tv_deliver, 32);
        sViewsWithIds.put(R.id.iv_deliver_arrow, 33);
        sViewsWithIds.put(R.id.tv_deliver_txt, 34);
        sViewsWithIds.put(R.id.cl_protection, 35);
        sViewsWithIds.put(R.id.tv_protection, 36);
        sViewsWithIds.put(R.id.iv_protection_arrow, 37);
        sViewsWithIds.put(R.id.iv_protection, 38);
        sViewsWithIds.put(R.id.cl_repay, 39);
        sViewsWithIds.put(R.id.tv_repay, 40);
        sViewsWithIds.put(R.id.iv_repay_arrow, 41);
        sViewsWithIds.put(R.id.tv_repay_text, 42);
        sViewsWithIds.put(R.id.cl_transaction, 43);
        sViewsWithIds.put(R.id.tv_transaction, 44);
        sViewsWithIds.put(R.id.iv_transaction_arrow, 45);
        sViewsWithIds.put(R.id.iv_transaction, 46);
        sViewsWithIds.put(R.id.cl_policy, 47);
        sViewsWithIds.put(R.id.tv_policy, 48);
        sViewsWithIds.put(R.id.iv_policy_arrow, 49);
        sViewsWithIds.put(R.id.tv_policy_text, 50);
        sViewsWithIds.put(R.id.view_line_two, 51);
        sViewsWithIds.put(R.id.ll_tab, 52);
        sViewsWithIds.put(R.id.tab_layout, 53);
        sViewsWithIds.put(R.id.fl_detail_container, 54);
        sViewsWithIds.put(R.id.rv_recommend, 55);
        sViewsWithIds.put(R.id.tv_reduce_price_pop, 56);
        sViewsWithIds.put(R.id.ll_tips, 57);
        sViewsWithIds.put(R.id.iv_close_tips, 58);
        sViewsWithIds.put(R.id.tv_tips, 59);
        sViewsWithIds.put(R.id.cl_bottom, 60);
        sViewsWithIds.put(R.id.cl_buyer, 61);
        sViewsWithIds.put(R.id.ll_collect, 62);
        sViewsWithIds.put(R.id.iv_collect, 63);
        sViewsWithIds.put(R.id.ll_bottom_customer, 64);
        sViewsWithIds.put(R.id.ll_bargain, 65);
        sViewsWithIds.put(R.id.iv_bargain, 66);
        sViewsWithIds.put(R.id.tv_consult_seller, 67);
        sViewsWithIds.put(R.id.tv_buy, 68);
        sViewsWithIds.put(R.id.cl_seller, 69);
        sViewsWithIds.put(R.id.tv_more_operate, 70);
        sViewsWithIds.put(R.id.tv_delete, 71);
        sViewsWithIds.put(R.id.tv_up_goods, 72);
        sViewsWithIds.put(R.id.tv_down_goods, 73);
        sViewsWithIds.put(R.id.tv_decrease_price, 74);
        sViewsWithIds.put(R.id.tv_edit_goods, 75);
        sViewsWithIds.put(R.id.tv_contact_account_business, 76);
        sViewsWithIds.put(R.id.iv_top, 77);
        sViewsWithIds.put(R.id.cl_detail_customer, 78);
        sViewsWithIds.put(R.id.iv_safeguard_close, 79);
        sViewsWithIds.put(R.id.cl_bar_title, 80);
        sViewsWithIds.put(R.id.iv_tool_back, 81);
        sViewsWithIds.put(R.id.ll_product, 82);
        sViewsWithIds.put(R.id.tv_product, 83);
        sViewsWithIds.put(R.id.view_product_line, 84);
        sViewsWithIds.put(R.id.ll_detail, 85);
        sViewsWithIds.put(R.id.tv_detail, 86);
        sViewsWithIds.put(R.id.view_detail_line, 87);
        sViewsWithIds.put(R.id.ll_recommend, 88);
        sViewsWithIds.put(R.id.tv_recommend, 89);
        sViewsWithIds.put(R.id.view_recommend_line, 90);
        sViewsWithIds.put(R.id.cl_title, 91);
        sViewsWithIds.put(R.id.iv_oval_back, 92);
        sViewsWithIds.put(R.id.iv_oval_customer, 93);
        sViewsWithIds.put(R.id.iv_oval_share, 94);
        sViewsWithIds.put(R.id.ll_bargain_bottom_tips, 95);
        sViewsWithIds.put(R.id.iv_bargain_close, 96);
        sViewsWithIds.put(R.id.tv_bargain_tips_one, 97);
        sViewsWithIds.put(R.id.tv_bargain_two, 98);
        // Slot 99 is the highest index used, which fits the 100-slot array.
        sViewsWithIds.put(R.id.tv_bargain_time, 99);
    }
    /**
     * The root ConstraintLayout from slot 0, kept here because it is not one of the views handed
     * to the superclass.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings walks the inflated view tree once, using both static tables to fill an
     * Object[100], and the private constructor then takes its views from that array.
     */
    public ActivityGoodsNewDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 100, sIncludes, sViewsWithIds));
    }
    private ActivityGoodsNewDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observed field, the included binding, which
        // onFieldChange handles as localFieldId 0. The casts are positional and must follow the
        // superclass constructor's parameter order exactly, or a view lands in the wrong field or
        // the cast fails.
        super(bindingComponent, root, 1
            , (net.center.blurview.ShapeBlurView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[80]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[60]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[61]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[78]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[47]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[35]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[39]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[69]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[91]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[43]
            , (com.youth.banner.Banner) bindings[3]
            , (android.widget.FrameLayout) bindings[54]
            , (android.widget.ViewFlipper) bindings[21]
            , (android.widget.HorizontalScrollView) bindings[24]
            , (android.widget.ImageView) bindings[22]
            , (com.valneria.base.databinding.DialogFloatMsgBinding) bindings[1]
            , (android.widget.ImageView) bindings[66]
            , (android.widget.ImageView) bindings[96]
            , (android.widget.ImageView) bindings[58]
            , (android.widget.ImageView) bindings[63]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[92]
            , (android.widget.ImageView) bindings[93]
            , (android.widget.ImageView) bindings[94]
            , (android.widget.ImageView) bindings[49]
            , (android.widget.TextView) bindings[38]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[79]
            , (android.widget.ImageView) bindings[81]
            , (android.widget.ImageView) bindings[77]
            , (android.widget.ImageView) bindings[46]
            , (android.widget.ImageView) bindings[45]
            , (android.widget.LinearLayout) bindings[65]
            , (android.widget.LinearLayout) bindings[95]
            , (android.widget.LinearLayout) bindings[64]
            , (android.widget.LinearLayout) bindings[62]
            , (android.widget.LinearLayout) bindings[85]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[82]
            , (android.widget.LinearLayout) bindings[88]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[52]
            , (android.widget.LinearLayout) bindings[57]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[55]
            , (com.google.android.material.tabs.TabLayout) bindings[53]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[99]
            , (android.widget.TextView) bindings[97]
            , (android.widget.TextView) bindings[98]
            , (android.widget.TextView) bindings[68]
            , (com.hjq.shape.view.ShapeTextView) bindings[67]
            , (android.widget.TextView) bindings[76]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[74]
            , (android.widget.TextView) bindings[71]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[86]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[73]
            , (android.widget.TextView) bindings[75]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[70]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[83]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[89]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[72]
            , (android.widget.TextView) bindings[14]
            , (android.view.View) bindings[87]
            , (android.view.View) bindings[29]
            , (android.view.View) bindings[51]
            , (android.view.View) bindings[84]
            , (android.view.View) bindings[90]
            );
        // Links the included dialog binding to this binding as its container.
        setContainedBinding(this.included);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root view's tag once mapping has finished with it.
        this.mboundView0.setTag(null);
        // setRootTag stores this binding on the root view, so the binding can later be looked up
        // from that view.
        setRootTag(root);
        // Marks everything dirty and schedules the first bind, so the included layout is bound
        // even if no change ever arrives.
        invalidateAll();
    }

    /**
     * Sets the flags to 0x2 rather than OR-ing, which also replaces the all-ones starting value of
     * mDirtyFlags. It then invalidates the included binding and calls requestRebind to schedule
     * executeBindings.
     */
    @Override
    public void invalidateAll() {
        // mDirtyFlags is read and written here, in hasPendingBindings, onChangeIncluded and
        // executeBindings, each time under this object's lock.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        included.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding's own flags are set or the included binding has any.
     * For example, after construction the flags are 0x2, so this returns true until
     * executeBindings clears them.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The included binding is asked only after the lock on this object has been released.
        if (included.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Accepts every variable id and value, stores nothing, and always returns true.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The included binding gets the same lifecycle owner, so both bindings work against one
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        included.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 (the included binding) is observed. Any other id returns false, which
        // leaves the dirty flags untouched.
        switch (localFieldId) {
            case 0 :
                return onChangeIncluded((com.valneria.base.databinding.DialogFloatMsgBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncluded(com.valneria.base.databinding.DialogFloatMsgBinding Included, int fieldId) {
        // Only a BR._all notification, meaning the whole included binding changed, sets bit 0x1.
        // For example, flags of 0x2 become 0x3. Any other field id returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * This binding sets no view properties itself. It resets every dirty bit to 0 and then runs
     * the included binding's pending bindings through executeBindingsOn.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(included);
    }
    // bit 0 (0x1L): included binding changed; bit 1 (0x2L): full rebind requested
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
