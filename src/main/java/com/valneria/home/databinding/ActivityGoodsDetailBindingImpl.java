/*
 * Implements the goods-detail binding for a layout that has views but no binding variables or
 * observable fields. sViewsWithIds maps each view id to a slot index. mapBindings walks the root
 * view and fills a 40-slot array: slot 0 is the root ConstraintLayout and slots 1 to 39 are the
 * views with ids. The private constructor casts each slot and passes it to the parent in the
 * parent's parameter order. The dirty-flag methods follow ViewDataBinding's rebind cycle, but
 * executeBindings only clears the flag because there is nothing to bind.
 */
package com.valneria.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valneria.home.R;

public class ActivityGoodsDetailBindingImpl extends ActivityGoodsDetailBinding  {

    /**
     * No included layouts are mapped, so this stays null.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are slots in the bindings array. The slots run from 1 to 39
        // without gaps, and 0 is kept for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_layout, 1);
        sViewsWithIds.put(R.id.app_bar, 2);
        sViewsWithIds.put(R.id.tv_game_desc, 3);
        sViewsWithIds.put(R.id.cl_is_expend, 4);
        sViewsWithIds.put(R.id.tv_open, 5);
        sViewsWithIds.put(R.id.tv_close, 6);
        sViewsWithIds.put(R.id.gl_attribute, 7);
        sViewsWithIds.put(R.id.tv_support, 8);
        sViewsWithIds.put(R.id.tv_game_server, 9);
        sViewsWithIds.put(R.id.tv_game_price, 10);
        sViewsWithIds.put(R.id.tv_light_spot, 11);
        sViewsWithIds.put(R.id.tv_goods_sn, 12);
        sViewsWithIds.put(R.id.iv_copy, 13);
        sViewsWithIds.put(R.id.tv_sell_id, 14);
        sViewsWithIds.put(R.id.tv_create_at, 15);
        sViewsWithIds.put(R.id.cv_safeguard, 16);
        sViewsWithIds.put(R.id.cl_service_safeguard, 17);
        sViewsWithIds.put(R.id.tv_safeguard, 18);
        sViewsWithIds.put(R.id.ll_detail_verify, 19);
        sViewsWithIds.put(R.id.iv_safeguard, 20);
        sViewsWithIds.put(R.id.cl_compensate, 21);
        sViewsWithIds.put(R.id.tv_payment, 22);
        sViewsWithIds.put(R.id.iv_payment, 23);
        sViewsWithIds.put(R.id.radio_group, 24);
        sViewsWithIds.put(R.id.rb_game_img, 25);
        sViewsWithIds.put(R.id.rb_account_info, 26);
        sViewsWithIds.put(R.id.rb_transaction_process, 27);
        sViewsWithIds.put(R.id.vp_detail, 28);
        sViewsWithIds.put(R.id.cl_bottom, 29);
        sViewsWithIds.put(R.id.cl_buyer, 30);
        sViewsWithIds.put(R.id.ll_collect, 31);
        sViewsWithIds.put(R.id.iv_collect, 32);
        sViewsWithIds.put(R.id.tv_buy, 33);
        sViewsWithIds.put(R.id.tv_buy_contact, 34);
        sViewsWithIds.put(R.id.cl_seller, 35);
        sViewsWithIds.put(R.id.tv_delete, 36);
        sViewsWithIds.put(R.id.tv_up_goods, 37);
        sViewsWithIds.put(R.id.tv_down_goods, 38);
        sViewsWithIds.put(R.id.tv_edit_goods, 39);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * 40 is the size of the array: the root plus the 39 mapped ids. Adding a view to the map means
     * raising this count to match.
     */
    public ActivityGoodsDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }
    private ActivityGoodsDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each bindings index must agree with sViewsWithIds; for example, R.id.tv_buy maps to 33,
        // and bindings[33] is passed in the tvBuy position. The 0 means no observable local
        // fields.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[35]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.cardview.widget.CardView) bindings[16]
            , (android.widget.GridLayout) bindings[7]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.RadioGroup) bindings[24]
            , (android.widget.RadioButton) bindings[26]
            , (android.widget.RadioButton) bindings[25]
            , (android.widget.RadioButton) bindings[27]
            , (com.valneria.base.widgets.TitleLayout) bindings[1]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[37]
            , (androidx.viewpager.widget.ViewPager) bindings[28]
            );
        // Slot 0 holds the layout root, which has no entry in the id map.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // This clears the tag the root view carried during mapping, and setRootTag then associates
        // this binding with root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // invalidateAll sets the single dirty bit and schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every method in this class that touches mDirtyFlags holds the lock on this, so a rebind
        // running alongside sees a consistent value.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a rebind is due; with one flag, this stays true from
            // construction until executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so every id is reported as set and the value is
        // ignored.
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so nothing is observed and no change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to push into the views, and clearing the flag makes
            // hasPendingBindings return false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
