/*
 * Concrete binding for activity_order_repay with no data variables. A static table gives each of
 * 85 view ids a slot from 1 to 85, and the public constructor has mapBindings walk the view tree
 * into an 86-entry array. The private constructor casts each slot and passes it to the parent in
 * the parent's parameter order, keeping slot 0 as the root layout. After construction a single
 * dirty-flag word, read and written under the instance lock, is the only state: invalidateAll sets
 * it and requests a rebind, and executeBindings just clears it.
 */
package com.valneria.sell.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.valneria.sell.R;

public class ActivityOrderRepayBindingImpl extends ActivityOrderRepayBinding {

  /**
   * Null tells mapBindings there are no included layouts to map.
   */
  @Nullable
  private static final IncludedLayouts sIncludes;

  /**
   * Keys are view ids; values are slot indices into the bindings array that mapBindings fills.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots must be unique and below the array size passed to mapBindings. Adding a view means
    // adding an entry here, raising 86, and inserting its cast into the super call at the matching
    // parameter position.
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
    sViewsWithIds.put(R.id.tv_protection_title, 29);
    sViewsWithIds.put(R.id.iv_protection_icon, 30);
    sViewsWithIds.put(R.id.iv_recommend_icon, 31);
    sViewsWithIds.put(R.id.tv_protection_price, 32);
    sViewsWithIds.put(R.id.tv_protection_desc, 33);
    sViewsWithIds.put(R.id.ll_no_safeguard, 34);
    sViewsWithIds.put(R.id.ll_update_safeguard, 35);
    sViewsWithIds.put(R.id.tv_goods_price, 36);
    sViewsWithIds.put(R.id.cl_safe_price, 37);
    sViewsWithIds.put(R.id.tv_safeguard_price, 38);
    sViewsWithIds.put(R.id.cl_time_reback, 39);
    sViewsWithIds.put(R.id.tv_start, 40);
    sViewsWithIds.put(R.id.tv_time, 41);
    sViewsWithIds.put(R.id.tv_end, 42);
    sViewsWithIds.put(R.id.iv_time_tips, 43);
    sViewsWithIds.put(R.id.iv_return_time_switch, 44);
    sViewsWithIds.put(R.id.tv_price_record, 45);
    sViewsWithIds.put(R.id.tv_total_price, 46);
    sViewsWithIds.put(R.id.cl_game_account, 47);
    sViewsWithIds.put(R.id.tv_game_account_title, 48);
    sViewsWithIds.put(R.id.tv_game_account, 49);
    sViewsWithIds.put(R.id.iv_game_account_copy, 50);
    sViewsWithIds.put(R.id.tv_goods_sn_title, 51);
    sViewsWithIds.put(R.id.tv_goods_sn, 52);
    sViewsWithIds.put(R.id.iv_goods_sn_copy, 53);
    sViewsWithIds.put(R.id.tv_order_no_title, 54);
    sViewsWithIds.put(R.id.iv_order_no_copy, 55);
    sViewsWithIds.put(R.id.tv_order_no, 56);
    sViewsWithIds.put(R.id.tv_shelf_at_title, 57);
    sViewsWithIds.put(R.id.tv_shelf_at, 58);
    sViewsWithIds.put(R.id.tv_create_at_title, 59);
    sViewsWithIds.put(R.id.tv_create_at, 60);
    sViewsWithIds.put(R.id.tv_pay_at_title, 61);
    sViewsWithIds.put(R.id.tv_pay_at, 62);
    sViewsWithIds.put(R.id.tv_pay_type_title, 63);
    sViewsWithIds.put(R.id.tv_pay_type, 64);
    sViewsWithIds.put(R.id.tv_seller_id_title, 65);
    sViewsWithIds.put(R.id.tv_seller_id, 66);
    sViewsWithIds.put(R.id.iv_seller_id_copy, 67);
    sViewsWithIds.put(R.id.ll_tips, 68);
    sViewsWithIds.put(R.id.iv_close_tips, 69);
    sViewsWithIds.put(R.id.tv_tips, 70);
    sViewsWithIds.put(R.id.ll_bottom, 71);
    sViewsWithIds.put(R.id.tv_complain, 72);
    sViewsWithIds.put(R.id.cl_wait_pay, 73);
    sViewsWithIds.put(R.id.tv_cancel_order, 74);
    sViewsWithIds.put(R.id.tv_pay_now, 75);
    sViewsWithIds.put(R.id.cl_wait_confirm, 76);
    sViewsWithIds.put(R.id.tv_apply_refund, 77);
    sViewsWithIds.put(R.id.tv_contact_customer, 78);
    sViewsWithIds.put(R.id.cl_has_change, 79);
    sViewsWithIds.put(R.id.tv_apply_refund2, 80);
    sViewsWithIds.put(R.id.tv_change_contact_customer, 81);
    sViewsWithIds.put(R.id.cl_refunding, 82);
    sViewsWithIds.put(R.id.tv_cancel_refund, 83);
    sViewsWithIds.put(R.id.tv_refunding_contact_customer, 84);
    // 85 is the highest slot, which is why the public constructor asks mapBindings for 86 entries:
    // slot 0 plus slots 1 to 85.
    sViewsWithIds.put(R.id.tv_single_contact_customer, 85);
  }

  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Maps the whole tree before delegating, so every view is looked up once, here, and the private
   * constructor only casts.
   */
  public ActivityOrderRepayBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 86, sIncludes, sViewsWithIds));
  }

  /**
   * bindings holds the views mapBindings found, indexed by slot.
   */
  private ActivityOrderRepayBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Argument order follows the parent's parameters, not slot order: the first argument is slot
    // 47, which the table gives to R.id.cl_game_account, matching clGameAccount. Likewise
    // ivGameAccountCopy receives slot 50 (R.id.iv_game_account_copy) cast to TextView, so that XML
    // view must be a TextView or construction throws ClassCastException.
    super(bindingComponent, root, 0,
        (androidx.constraintlayout.widget.ConstraintLayout) bindings[47],
        (androidx.constraintlayout.widget.ConstraintLayout) bindings[14],
        (androidx.constraintlayout.widget.ConstraintLayout) bindings[79],
        (androidx.constraintlayout.widget.ConstraintLayout) bindings[82],
        (androidx.constraintlayout.widget.ConstraintLayout) bindings[37],
        (androidx.constraintlayout.widget.ConstraintLayout) bindings[20],
        (androidx.constraintlayout.widget.ConstraintLayout) bindings[25],
        (androidx.constraintlayout.widget.ConstraintLayout) bindings[39],
        (androidx.constraintlayout.widget.ConstraintLayout) bindings[1],
        (androidx.constraintlayout.widget.ConstraintLayout) bindings[76],
        (android.widget.LinearLayout) bindings[73], (android.widget.HorizontalScrollView) bindings[23],
        (android.widget.ImageView) bindings[2], (android.widget.ImageView) bindings[69],
        (android.widget.TextView) bindings[50], (android.widget.ImageView) bindings[15],
        (android.widget.TextView) bindings[53], (android.widget.TextView) bindings[55],
        (android.widget.ImageView) bindings[30], (android.widget.ImageView) bindings[31],
        (android.widget.ImageView) bindings[44], (android.widget.ImageView) bindings[22],
        (android.widget.ImageView) bindings[9], (android.widget.TextView) bindings[67],
        (android.widget.ImageView) bindings[43], (android.widget.LinearLayout) bindings[71],
        (android.widget.LinearLayout) bindings[11], (androidx.constraintlayout.widget.ConstraintLayout) bindings[28],
        (android.widget.LinearLayout) bindings[34], (android.widget.LinearLayout) bindings[24],
        (android.widget.LinearLayout) bindings[68], (android.widget.LinearLayout) bindings[35],
        (androidx.recyclerview.widget.RecyclerView) bindings[18], (androidx.core.widget.NestedScrollView) bindings[8],
        (android.widget.TextView) bindings[77], (android.widget.TextView) bindings[80],
        (android.widget.TextView) bindings[74], (android.widget.TextView) bindings[83],
        (android.widget.TextView) bindings[81], (android.widget.TextView) bindings[7],
        (android.widget.TextView) bindings[72], (android.widget.TextView) bindings[78],
        (android.widget.TextView) bindings[60], (android.widget.TextView) bindings[59],
        (android.widget.TextView) bindings[42], (android.widget.TextView) bindings[49],
        (android.widget.TextView) bindings[48], (android.widget.TextView) bindings[17],
        (android.widget.TextView) bindings[16], (android.widget.TextView) bindings[36],
        (android.widget.TextView) bindings[52], (android.widget.TextView) bindings[51],
        (android.widget.TextView) bindings[13], (android.widget.TextView) bindings[12],
        (android.widget.TextView) bindings[56], (android.widget.TextView) bindings[54],
        (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[6],
        (android.widget.TextView) bindings[62], (android.widget.TextView) bindings[61],
        (android.widget.TextView) bindings[75], (android.widget.TextView) bindings[64],
        (android.widget.TextView) bindings[63], (android.widget.TextView) bindings[19],
        (android.widget.TextView) bindings[45], (android.widget.TextView) bindings[33],
        (android.widget.TextView) bindings[32], (android.widget.TextView) bindings[29],
        (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[84],
        (android.widget.TextView) bindings[21], (android.widget.TextView) bindings[38],
        (android.widget.TextView) bindings[27], (android.widget.TextView) bindings[26],
        (android.widget.TextView) bindings[66], (android.widget.TextView) bindings[65],
        (android.widget.TextView) bindings[10], (android.widget.TextView) bindings[58],
        (android.widget.TextView) bindings[57], (android.widget.TextView) bindings[85],
        (android.widget.TextView) bindings[40], (android.widget.TextView) bindings[41],
        (android.widget.TextView) bindings[70], (android.widget.TextView) bindings[3],
        (android.widget.TextView) bindings[46]);
    // Slot 0 is the root view itself, which is why no table entry uses 0.
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears whatever tag the root layout carried. setRootTag then stores this binding against
    // root, so later lookups from that view find this object.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Marks the binding dirty straight away, so hasPendingBindings is true and a rebind has been
    // requested before any caller touches it.
    invalidateAll();
  }

  /**
   * Sets the flag to 1 rather than all bits: with no variables, one bit is the only state, and any
   * nonzero value counts as pending.
   */
  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    // requestRebind runs after the lock is released, so the lock is held only while the flag is
    // written.
    requestRebind();
  }

  /**
   * Reads the flag under the same lock that invalidateAll and executeBindings use, so a concurrent
   * set or clear is seen whole. For example, right after construction it returns true, and after
   * executeBindings runs it returns false.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * Accepts any id and object, stores nothing and requests no rebind, returning true in every
   * case.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  /**
   * Always false: the local field count passed to the parent is 0, so there is no observed field
   * to report a change for.
   */
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
  }

  /**
   * The only work is clearing the flag; no view is written, so text and visibility are whatever
   * the owning code sets directly through the fields.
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
