/*
 * Declares the typed handle for the fragment_mine_cat layout: 37 final view fields, assigned once
 * in the constructor, plus static factories. The inflate and bind overloads without a component
 * fetch DataBindingUtil's default component and hand off to the deprecated overloads. Those call
 * inflateInternal or ViewDataBinding.bind with R.layout.fragment_mine_cat. Several field names
 * match FragmentMine2Binding, but their types do not always match, so code shared between the two
 * layouts cannot rely on one field type.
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

public abstract class FragmentMineCatBinding extends ViewDataBinding {
  /**
   * clLogin, clManage, clMyBuy and clMySell are ConstraintLayout here. clLogin and clManage have
   * the same names and types in FragmentMine2Binding.
   */
  @NonNull
  public final ConstraintLayout clLogin;

  @NonNull
  public final ConstraintLayout clManage;

  @NonNull
  public final ConstraintLayout clMyBuy;

  @NonNull
  public final ConstraintLayout clMySell;

  /**
   * issuePoint, lineTop and reducePoint are typed as plain View, so only View methods apply
   * without a cast.
   */
  @NonNull
  public final View issuePoint;

  @NonNull
  public final ImageView ivBalance;

  /**
   * ivHasVerify is an ImageView here but a TextView in FragmentMine2Binding, so text calls made on
   * the other binding's field will not compile against this one.
   */
  @NonNull
  public final ImageView ivHasVerify;

  @NonNull
  public final ImageView ivMyBuyIcon;

  @NonNull
  public final ImageView ivMySellIcon;

  @NonNull
  public final ImageView ivMyServiceMore;

  @NonNull
  public final ImageView ivNoHead;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final View lineTop;

  @NonNull
  public final LinearLayout llMineCollectRecord;

  /**
   * llMineIssue is a ConstraintLayout despite the ll prefix, whereas llMineCollectRecord,
   * llMineTopArea, llSellBuy and llTopService are LinearLayout.
   */
  @NonNull
  public final ConstraintLayout llMineIssue;

  @NonNull
  public final LinearLayout llMineTopArea;

  @NonNull
  public final LinearLayout llSellBuy;

  @NonNull
  public final LinearLayout llTopService;

  @NonNull
  public final View reducePoint;

  /**
   * The remaining fields from tvBalancePrice to tvName are all TextView. tvId and tvName have the
   * same names and types in FragmentMine2Binding.
   */
  @NonNull
  public final TextView tvBalancePrice;

  @NonNull
  public final TextView tvBalanceTitle;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvLookBalance;

  @NonNull
  public final TextView tvMineAuth;

  @NonNull
  public final TextView tvMineBargainCenter;

  @NonNull
  public final TextView tvMineCollectNum;

  @NonNull
  public final TextView tvMineCommonProblem;

  @NonNull
  public final TextView tvMineExposure;

  @NonNull
  public final TextView tvMineFeedback;

  @NonNull
  public final TextView tvMineHelpCenter;

  @NonNull
  public final TextView tvMineIssueNum;

  @NonNull
  public final TextView tvMineIssueTitle;

  @NonNull
  public final TextView tvMineSellService;

  @NonNull
  public final TextView tvMineTransactionProtection;

  @NonNull
  public final TextView tvMyBuyNum;

  @NonNull
  public final TextView tvMySellNum;

  @NonNull
  public final TextView tvName;

  /**
   * The 37 views are expected in alphabetical order of field name, from clLogin to tvName. Any
   * subclass must pass them in exactly that order, because several neighbouring parameters share a
   * type and a swap would still compile.
   */
  public FragmentMineCatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clLogin, ConstraintLayout clManage, ConstraintLayout clMyBuy,
      ConstraintLayout clMySell, View issuePoint, ImageView ivBalance, ImageView ivHasVerify,
      ImageView ivMyBuyIcon, ImageView ivMySellIcon, ImageView ivMyServiceMore, ImageView ivNoHead,
      ImageView ivSetting, View lineTop, LinearLayout llMineCollectRecord,
      ConstraintLayout llMineIssue, LinearLayout llMineTopArea, LinearLayout llSellBuy,
      LinearLayout llTopService, View reducePoint, TextView tvBalancePrice, TextView tvBalanceTitle,
      TextView tvId, TextView tvLookBalance, TextView tvMineAuth, TextView tvMineBargainCenter,
      TextView tvMineCollectNum, TextView tvMineCommonProblem, TextView tvMineExposure,
      TextView tvMineFeedback, TextView tvMineHelpCenter, TextView tvMineIssueNum,
      TextView tvMineIssueTitle, TextView tvMineSellService, TextView tvMineTransactionProtection,
      TextView tvMyBuyNum, TextView tvMySellNum, TextView tvName) {
    // _localFieldCount is handed to ViewDataBinding unchanged and sets how many observable fields
    // it tracks.
    super(_bindingComponent, _root, _localFieldCount);
    // None of the views is null-checked, so each @NonNull field depends on the caller passing a
    // real view.
    this.clLogin = clLogin;
    this.clManage = clManage;
    this.clMyBuy = clMyBuy;
    this.clMySell = clMySell;
    this.issuePoint = issuePoint;
    this.ivBalance = ivBalance;
    this.ivHasVerify = ivHasVerify;
    this.ivMyBuyIcon = ivMyBuyIcon;
    this.ivMySellIcon = ivMySellIcon;
    this.ivMyServiceMore = ivMyServiceMore;
    this.ivNoHead = ivNoHead;
    this.ivSetting = ivSetting;
    this.lineTop = lineTop;
    this.llMineCollectRecord = llMineCollectRecord;
    this.llMineIssue = llMineIssue;
    this.llMineTopArea = llMineTopArea;
    this.llSellBuy = llSellBuy;
    this.llTopService = llTopService;
    this.reducePoint = reducePoint;
    this.tvBalancePrice = tvBalancePrice;
    this.tvBalanceTitle = tvBalanceTitle;
    this.tvId = tvId;
    this.tvLookBalance = tvLookBalance;
    this.tvMineAuth = tvMineAuth;
    this.tvMineBargainCenter = tvMineBargainCenter;
    this.tvMineCollectNum = tvMineCollectNum;
    this.tvMineCommonProblem = tvMineCommonProblem;
    this.tvMineExposure = tvMineExposure;
    this.tvMineFeedback = tvMineFeedback;
    this.tvMineHelpCenter = tvMineHelpCenter;
    this.tvMineIssueNum = tvMineIssueNum;
    this.tvMineIssueTitle = tvMineIssueTitle;
    this.tvMineSellService = tvMineSellService;
    this.tvMineTransactionProtection = tvMineTransactionProtection;
    this.tvMyBuyNum = tvMyBuyNum;
    this.tvMySellNum = tvMySellNum;
    this.tvName = tvName;
  }

  @NonNull
  public static FragmentMineCatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMineCatBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and attachToRoot false, so the returned root is not attached to any
    // ViewGroup.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMineCatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates R.layout.fragment_mine_cat and returns the binding created for it.
    return ViewDataBinding.<FragmentMineCatBinding>inflateInternal(inflater, R.layout.fragment_mine_cat, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static FragmentMineCatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // The same as the four-argument form with a null parent, so layout params come only from the
    // inflated root itself.
    return ViewDataBinding.<FragmentMineCatBinding>inflateInternal(inflater, R.layout.fragment_mine_cat, null, false, bindingComponent);
  }

  @NonNull
  public static FragmentMineCatBinding bind(@NonNull View view) {
    // Adds the default component and delegates, for a view already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMineCatBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Looks up or creates the binding for the existing view under R.layout.fragment_mine_cat, then
    // casts it to this type.
    return (FragmentMineCatBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_mine_cat);
  }
}
