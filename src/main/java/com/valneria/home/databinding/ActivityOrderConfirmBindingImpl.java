package com.valneria.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.valneria.home.R;

/** Views only: no variables to bind. */
public class ActivityOrderConfirmBindingImpl extends ActivityOrderConfirmBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.cl_order_bottom, 1);
    sViewsWithIds.put(R.id.cl_safe_price, 2);
    sViewsWithIds.put(R.id.cl_safeguard, 3);
    sViewsWithIds.put(R.id.cl_safeguard_service, 4);
    sViewsWithIds.put(R.id.cl_time_reback, 5);
    sViewsWithIds.put(R.id.cl_transfer, 6);
    sViewsWithIds.put(R.id.hsv_safeguard, 7);
    sViewsWithIds.put(R.id.iv_bargain_close, 8);
    sViewsWithIds.put(R.id.iv_check_transfer, 9);
    sViewsWithIds.put(R.id.iv_close_tips, 10);
    sViewsWithIds.put(R.id.iv_goods_img, 11);
    sViewsWithIds.put(R.id.iv_goods_sn_copy, 12);
    sViewsWithIds.put(R.id.iv_safeguard_arrow, 13);
    sViewsWithIds.put(R.id.iv_seller_avatar, 14);
    sViewsWithIds.put(R.id.iv_time_tips, 15);
    sViewsWithIds.put(R.id.ll_bargain_bottom_tips, 16);
    sViewsWithIds.put(R.id.ll_confirm_order, 17);
    sViewsWithIds.put(R.id.ll_flag, 18);
    sViewsWithIds.put(R.id.ll_safeguard, 19);
    sViewsWithIds.put(R.id.ll_tips, 20);
    sViewsWithIds.put(R.id.rv_protection, 21);
    sViewsWithIds.put(R.id.rv_service_assurance, 22);
    sViewsWithIds.put(R.id.sl_content, 23);
    sViewsWithIds.put(R.id.title_layout, 24);
    sViewsWithIds.put(R.id.tv_attribute, 25);
    sViewsWithIds.put(R.id.tv_bargain_time, 26);
    sViewsWithIds.put(R.id.tv_bargain_tips_one, 27);
    sViewsWithIds.put(R.id.tv_bargain_two, 28);
    sViewsWithIds.put(R.id.tv_bottom_original_price, 29);
    sViewsWithIds.put(R.id.tv_bottom_price, 30);
    sViewsWithIds.put(R.id.tv_buy_tips, 31);
    sViewsWithIds.put(R.id.tv_confirm_order, 32);
    sViewsWithIds.put(R.id.tv_end, 33);
    sViewsWithIds.put(R.id.tv_game_server, 34);
    sViewsWithIds.put(R.id.tv_goods_desc, 35);
    sViewsWithIds.put(R.id.tv_goods_price, 36);
    sViewsWithIds.put(R.id.tv_goods_sn, 37);
    sViewsWithIds.put(R.id.tv_goods_sn_title, 38);
    sViewsWithIds.put(R.id.tv_is_certified, 39);
    sViewsWithIds.put(R.id.tv_is_face, 40);
    sViewsWithIds.put(R.id.tv_original_price, 41);
    sViewsWithIds.put(R.id.tv_price, 42);
    sViewsWithIds.put(R.id.tv_safeguard, 43);
    sViewsWithIds.put(R.id.tv_safeguard_price, 44);
    sViewsWithIds.put(R.id.tv_safeguard_title, 45);
    sViewsWithIds.put(R.id.tv_safeguard_title1, 46);
    sViewsWithIds.put(R.id.tv_seller_name, 47);
    sViewsWithIds.put(R.id.tv_start, 48);
    sViewsWithIds.put(R.id.tv_time, 49);
    sViewsWithIds.put(R.id.tv_time_end, 50);
    sViewsWithIds.put(R.id.tv_tips, 51);
    sViewsWithIds.put(R.id.tv_total_price, 52);
    sViewsWithIds.put(R.id.tv_transfer, 53);
    sViewsWithIds.put(R.id.view_flipper, 54);
  }
  private boolean dirty = true;

  public ActivityOrderConfirmBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 55, null, sViewsWithIds));
  }

  private ActivityOrderConfirmBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.HorizontalScrollView) bindings[7]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.ImageView) bindings[12]
        , (android.widget.ImageView) bindings[13]
        , (android.widget.ImageView) bindings[14]
        , (android.widget.ImageView) bindings[15]
        , (android.widget.LinearLayout) bindings[16]
        , (android.widget.LinearLayout) bindings[17]
        , (android.widget.LinearLayout) bindings[18]
        , (android.widget.LinearLayout) bindings[19]
        , (android.widget.LinearLayout) bindings[20]
        , (androidx.recyclerview.widget.RecyclerView) bindings[21]
        , (androidx.recyclerview.widget.RecyclerView) bindings[22]
        , (androidx.core.widget.NestedScrollView) bindings[23]
        , (com.valneria.base.widgets.TitleLayout) bindings[24]
        , (android.widget.TextView) bindings[25]
        , (android.widget.TextView) bindings[26]
        , (android.widget.TextView) bindings[27]
        , (android.widget.TextView) bindings[28]
        , (android.widget.TextView) bindings[29]
        , (android.widget.TextView) bindings[30]
        , (android.widget.TextView) bindings[31]
        , (android.widget.TextView) bindings[32]
        , (android.widget.TextView) bindings[33]
        , (android.widget.TextView) bindings[34]
        , (android.widget.TextView) bindings[35]
        , (android.widget.TextView) bindings[36]
        , (android.widget.TextView) bindings[37]
        , (android.widget.TextView) bindings[38]
        , (android.widget.TextView) bindings[39]
        , (android.widget.TextView) bindings[40]
        , (android.widget.TextView) bindings[41]
        , (android.widget.TextView) bindings[42]
        , (android.widget.TextView) bindings[43]
        , (android.widget.TextView) bindings[44]
        , (android.widget.TextView) bindings[45]
        , (android.widget.TextView) bindings[46]
        , (android.widget.TextView) bindings[47]
        , (android.widget.TextView) bindings[48]
        , (android.widget.TextView) bindings[49]
        , (android.widget.TextView) bindings[50]
        , (android.widget.TextView) bindings[51]
        , (android.widget.TextView) bindings[52]
        , (android.widget.TextView) bindings[53]
        , (android.widget.ViewFlipper) bindings[54]);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override public void invalidateAll() { synchronized (this) { dirty = true; } requestRebind(); }
  @Override public boolean hasPendingBindings() { synchronized (this) { return dirty; } }
  @Override public boolean setVariable(int variableId, @Nullable Object variable) { return true; }
  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
  @Override protected void executeBindings() { synchronized (this) { dirty = false; } }
}
