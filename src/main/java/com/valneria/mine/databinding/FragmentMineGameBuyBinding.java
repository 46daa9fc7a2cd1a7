/*
 * Gives typed access to the 28 identified views of the fragment_mine_game_buy layout and provides
 * the static entry points that produce such a binding. The inflate overloads inflate that layout
 * through ViewDataBinding.inflateInternal. The bind overloads attach to a root view that was
 * already inflated from it. Either way, the result is a concrete subclass whose constructor fills
 * the public final fields. The overloads that take a component object are deprecated, and the
 * shorter forms pass them DataBindingUtil.getDefaultComponent().
 */
package com.valneria.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valneria.mine.R;

public abstract class FragmentMineGameBuyBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clFeedback;

  @NonNull
  public final ConstraintLayout clHelpCenter;

  @NonNull
  public final ConstraintLayout clIdVerify;

  @NonNull
  public final ConstraintLayout clLogin;

  @NonNull
  public final ConstraintLayout clManage;

  @NonNull
  public final ConstraintLayout clMerchant;

  /**
   * Declared as a TextView, unlike the neighbouring cl fields, which are ConstraintLayouts. The
   * subclass casts its slot to this type, so the layout element with this id must be a TextView or
   * construction throws ClassCastException.
   */
  @NonNull
  public final TextView clReducePrice;

  @NonNull
  public final ConstraintLayout clSellService;

  @NonNull
  public final ConstraintLayout clSetting;

  @NonNull
  public final ConstraintLayout clTransactionProtection;

  /**
   * Typed only as View, so callers can use View-level calls such as visibility on it without
   * casting.
   */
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
  public final ImageView ivMerchantIcon;

  @NonNull
  public final ImageView ivNoHead;

  @NonNull
  public final ImageView ivSellService;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final ImageView ivTransactionProtection;

  /**
   * The ll fields are TextViews in this layout, while the same names are LinearLayouts in
   * FragmentMineGameCatBinding, so code shared between the two screens cannot treat them as one
   * type.
   */
  @NonNull
  public final TextView llMyBuy;

  @NonNull
  public final TextView llMyCollect;

  @NonNull
  public final TextView llMyIssue;

  @NonNull
  public final TextView llMySell;

  @NonNull
  public final TextView llMyWallet;

  @NonNull
  public final View reducePoint;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvName;

  /**
   * Receives every view already resolved and cast by the subclass and only stores the references.
   * The argument order must match the subclass's call exactly, because many parameters share a
   * type: a swap would still compile but would bind the wrong view.
   */
  public FragmentMineGameBuyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clFeedback, ConstraintLayout clHelpCenter, ConstraintLayout clIdVerify,
      ConstraintLayout clLogin, ConstraintLayout clManage, ConstraintLayout clMerchant,
      TextView clReducePrice, ConstraintLayout clSellService, ConstraintLayout clSetting,
      ConstraintLayout clTransactionProtection, View issuePoint, ImageView ivFeedback,
      ImageView ivHasVerify, ImageView ivHelpCenter, ImageView ivIdIcon, ImageView ivMerchantIcon,
      ImageView ivNoHead, ImageView ivSellService, ImageView ivSetting,
      ImageView ivTransactionProtection, TextView llMyBuy, TextView llMyCollect, TextView llMyIssue,
      TextView llMySell, TextView llMyWallet, View reducePoint, TextView tvId, TextView tvName) {
    // _localFieldCount tells the base class how many observable fields to track; the subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.clFeedback = clFeedback;
    this.clHelpCenter = clHelpCenter;
    this.clIdVerify = clIdVerify;
    this.clLogin = clLogin;
    this.clManage = clManage;
    this.clMerchant = clMerchant;
    this.clReducePrice = clReducePrice;
    this.clSellService = clSellService;
    this.clSetting = clSetting;
    this.clTransactionProtection = clTransactionProtection;
    this.issuePoint = issuePoint;
    this.ivFeedback = ivFeedback;
    this.ivHasVerify = ivHasVerify;
    this.ivHelpCenter = ivHelpCenter;
    this.ivIdIcon = ivIdIcon;
    this.ivMerchantIcon = ivMerchantIcon;
    this.ivNoHead = ivNoHead;
    this.ivSellService = ivSellService;
    this.ivSetting = ivSetting;
    this.ivTransactionProtection = ivTransactionProtection;
    this.llMyBuy = llMyBuy;
    this.llMyCollect = llMyCollect;
    this.llMyIssue = llMyIssue;
    this.llMySell = llMySell;
    this.llMyWallet = llMyWallet;
    this.reducePoint = reducePoint;
    this.tvId = tvId;
    this.tvName = tvName;
  }

  @NonNull
  public static FragmentMineGameBuyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root's XML layout parameters are not
    // applied to any container. Use the three-argument form when they matter.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMineGameBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_mine_game_buy and returns the binding the data
    // binding library creates for its root.
    return ViewDataBinding.<FragmentMineGameBuyBinding>inflateInternal(inflater, R.layout.fragment_mine_game_buy, null, false, component);
  }

  @NonNull
  public static FragmentMineGameBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the inflated root is added to parent; with false, parent only
    // supplies layout parameters.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMineGameBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentMineGameBuyBinding>inflateInternal(inflater, R.layout.fragment_mine_game_buy, parent, attachToParent, component);
  }

  /**
   * No inflation happens here: view must already be the root of an inflated fragment_mine_game_buy
   * layout.
   */
  public static FragmentMineGameBuyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMineGameBuyBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind resolves a binding for this layout id, and the result is cast down to this
    // type.
    return (FragmentMineGameBuyBinding)bind(component, view, R.layout.fragment_mine_game_buy);
  }
}
