/*
 * Gives typed access to the 30 identified views of the fragment_mine_game_cat layout and provides
 * static factories that inflate that layout or bind to an already inflated root. Many names match
 * FragmentMineGameBuyBinding, but several declared types differ. For example, clReducePrice is a
 * ConstraintLayout here, and most ll fields are LinearLayouts. The public final fields are set
 * once by the constructor, which a concrete subclass calls with views already cast. Overloads that
 * take a component object are deprecated, and the plain forms supply
 * DataBindingUtil.getDefaultComponent().
 */
package com.valneria.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valneria.mine.R;

public abstract class FragmentMineGameCatBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clFeedback;

  @NonNull
  public final ConstraintLayout clHelpCenter;

  @NonNull
  public final ConstraintLayout clIdVerify;

  @NonNull
  public final ConstraintLayout clLogin;

  @NonNull
  public final ConstraintLayout clMerchant;

  /**
   * A ConstraintLayout in this layout, while the field of the same name in
   * FragmentMineGameBuyBinding is a TextView.
   */
  @NonNull
  public final ConstraintLayout clReducePrice;

  @NonNull
  public final ConstraintLayout clSetting;

  @NonNull
  public final View issuePoint;

  @NonNull
  public final ImageView ivFeedback;

  @NonNull
  public final ImageView ivHasVerify;

  @NonNull
  public final ImageView ivHelpCenter;

  @NonNull
  public final ImageView ivIdIcon;

  @NonNull
  public final ImageView ivIssue;

  @NonNull
  public final ImageView ivMerchantIcon;

  @NonNull
  public final ImageView ivNoHead;

  @NonNull
  public final ImageView ivReducePrice;

  @NonNull
  public final ImageView ivSetting;

  /**
   * Container views such as llBottomMenu, llMineCenter and llTopMenu are exposed alongside the
   * items inside them, so both a group and its children can be reached directly.
   */
  @NonNull
  public final LinearLayout llBottomMenu;

  @NonNull
  public final LinearLayout llMineCenter;

  @NonNull
  public final LinearLayout llMyBuy;

  @NonNull
  public final LinearLayout llMyCollect;

  /**
   * Declared as a ConstraintLayout even though the other ll item fields are LinearLayouts. The
   * subclass's cast of its slot must match this type.
   */
  @NonNull
  public final ConstraintLayout llMyIssue;

  @NonNull
  public final LinearLayout llMySell;

  @NonNull
  public final LinearLayout llMyWallet;

  @NonNull
  public final LinearLayout llSellService;

  @NonNull
  public final LinearLayout llTopMenu;

  @NonNull
  public final View reducePoint;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvName;

  /**
   * A TextView inside the clReducePrice row, exposed separately so its text can be set without
   * searching the row.
   */
  @NonNull
  public final TextView tvReducePriceContent;

  /**
   * Stores the views passed in, in declaration order. Many parameters share a type, so the
   * subclass must pass them in exactly this order: a swapped pair compiles but binds the wrong
   * view.
   */
  public FragmentMineGameCatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clFeedback, ConstraintLayout clHelpCenter, ConstraintLayout clIdVerify,
      ConstraintLayout clLogin, ConstraintLayout clMerchant, ConstraintLayout clReducePrice,
      ConstraintLayout clSetting, View issuePoint, ImageView ivFeedback, ImageView ivHasVerify,
      ImageView ivHelpCenter, ImageView ivIdIcon, ImageView ivIssue, ImageView ivMerchantIcon,
      ImageView ivNoHead, ImageView ivReducePrice, ImageView ivSetting, LinearLayout llBottomMenu,
      LinearLayout llMineCenter, LinearLayout llMyBuy, LinearLayout llMyCollect,
      ConstraintLayout llMyIssue, LinearLayout llMySell, LinearLayout llMyWallet,
      LinearLayout llSellService, LinearLayout llTopMenu, View reducePoint, TextView tvId,
      TextView tvName, TextView tvReducePriceContent) {
    // The base class uses _localFieldCount to size its observable field tracking; the subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.clFeedback = clFeedback;
    this.clHelpCenter = clHelpCenter;
    this.clIdVerify = clIdVerify;
    this.clLogin = clLogin;
    this.clMerchant = clMerchant;
    this.clReducePrice = clReducePrice;
    this.clSetting = clSetting;
    this.issuePoint = issuePoint;
    this.ivFeedback = ivFeedback;
    this.ivHasVerify = ivHasVerify;
    this.ivHelpCenter = ivHelpCenter;
    this.ivIdIcon = ivIdIcon;
    this.ivIssue = ivIssue;
    this.ivMerchantIcon = ivMerchantIcon;
    this.ivNoHead = ivNoHead;
    this.ivReducePrice = ivReducePrice;
    this.ivSetting = ivSetting;
    this.llBottomMenu = llBottomMenu;
    this.llMineCenter = llMineCenter;
    this.llMyBuy = llMyBuy;
    this.llMyCollect = llMyCollect;
    this.llMyIssue = llMyIssue;
    this.llMySell = llMySell;
    this.llMyWallet = llMyWallet;
    this.llSellService = llSellService;
    this.llTopMenu = llTopMenu;
    this.reducePoint = reducePoint;
    this.tvId = tvId;
    this.tvName = tvName;
    this.tvReducePriceContent = tvReducePriceContent;
  }

  @NonNull
  public static FragmentMineGameCatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout parameters from XML are not applied to any
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMineGameCatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_mine_game_cat and returns the binding created for
    // its root.
    return ViewDataBinding.<FragmentMineGameCatBinding>inflateInternal(inflater, R.layout.fragment_mine_game_cat, null, false, component);
  }

  @NonNull
  public static FragmentMineGameCatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is false, parent only supplies layout parameters; when it is true, the
    // root is also added to parent.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMineGameCatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentMineGameCatBinding>inflateInternal(inflater, R.layout.fragment_mine_game_cat, parent, attachToParent, component);
  }

  /**
   * Performs no inflation; view must be the root of an inflated fragment_mine_game_cat layout.
   */
  public static FragmentMineGameCatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMineGameCatBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding resolved for this layout id is cast down to FragmentMineGameCatBinding.
    return (FragmentMineGameCatBinding)bind(component, view, R.layout.fragment_mine_game_cat);
  }
}
