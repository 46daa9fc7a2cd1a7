/*
 * Declares the typed handle for the fragment_mine2 layout: 28 final view fields, each set once by
 * the constructor, plus static factories. The inflate and bind overloads without a component fetch
 * DataBindingUtil's default component and forward to the deprecated ones. Those call
 * inflateInternal or ViewDataBinding.bind with R.layout.fragment_mine2. A subclass passes the
 * views in the constructor's parameter order, so the parameter list and the field set must change
 * together with FragmentMine2BindingImpl.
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

public abstract class FragmentMine2Binding extends ViewDataBinding {
  /**
   * Several fields with cl or ll prefixes are typed TextView, as is ivHasVerify. Callers should go
   * by the declared type, not the prefix, when choosing methods.
   */
  @NonNull
  public final TextView clAccountAppeal;

  @NonNull
  public final TextView clConnectOffice;

  @NonNull
  public final TextView clFeedback;

  @NonNull
  public final TextView clHelpCenter;

  @NonNull
  public final TextView clIdVerify;

  /**
   * clLogin, clManage, clReducePrice and llMyIssue are the ConstraintLayout fields, so they are
   * the ones that can hold child constraints.
   */
  @NonNull
  public final ConstraintLayout clLogin;

  @NonNull
  public final ConstraintLayout clManage;

  @NonNull
  public final TextView clMerchant;

  @NonNull
  public final TextView clMyEstimate;

  @NonNull
  public final ConstraintLayout clReducePrice;

  @NonNull
  public final TextView clSellService;

  /**
   * issuePoint and reducePoint are plain View, so only View methods reach them without a cast.
   */
  @NonNull
  public final View issuePoint;

  @NonNull
  public final TextView ivHasVerify;

  @NonNull
  public final ImageView ivIssue;

  @NonNull
  public final ImageView ivNoHead;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final LinearLayout llMyBuy;

  @NonNull
  public final TextView llMyCollect;

  @NonNull
  public final ConstraintLayout llMyIssue;

  @NonNull
  public final TextView llMyRecord;

  @NonNull
  public final LinearLayout llMySell;

  @NonNull
  public final TextView llMyWallet;

  @NonNull
  public final View reducePoint;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvManage;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvReducePriceContent;

  public FragmentMine2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView clAccountAppeal, TextView clConnectOffice, TextView clFeedback,
      TextView clHelpCenter, TextView clIdVerify, ConstraintLayout clLogin,
      ConstraintLayout clManage, TextView clMerchant, TextView clMyEstimate,
      ConstraintLayout clReducePrice, TextView clSellService, View issuePoint,
      TextView ivHasVerify, ImageView ivIssue, ImageView ivNoHead, ImageView ivSetting,
      LinearLayout ll2, LinearLayout llMyBuy, TextView llMyCollect, ConstraintLayout llMyIssue,
      TextView llMyRecord, LinearLayout llMySell, TextView llMyWallet, View reducePoint,
      TextView tvId, TextView tvManage, TextView tvName, TextView tvReducePriceContent) {
    // _localFieldCount tells ViewDataBinding how many observable fields to track, and the subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.clAccountAppeal = clAccountAppeal;
    this.clConnectOffice = clConnectOffice;
    this.clFeedback = clFeedback;
    this.clHelpCenter = clHelpCenter;
    this.clIdVerify = clIdVerify;
    this.clLogin = clLogin;
    this.clManage = clManage;
    this.clMerchant = clMerchant;
    this.clMyEstimate = clMyEstimate;
    this.clReducePrice = clReducePrice;
    this.clSellService = clSellService;
    this.issuePoint = issuePoint;
    this.ivHasVerify = ivHasVerify;
    this.ivIssue = ivIssue;
    this.ivNoHead = ivNoHead;
    this.ivSetting = ivSetting;
    this.ll2 = ll2;
    this.llMyBuy = llMyBuy;
    this.llMyCollect = llMyCollect;
    this.llMyIssue = llMyIssue;
    this.llMyRecord = llMyRecord;
    this.llMySell = llMySell;
    this.llMyWallet = llMyWallet;
    this.reducePoint = reducePoint;
    this.tvId = tvId;
    this.tvManage = tvManage;
    this.tvName = tvName;
    this.tvReducePriceContent = tvReducePriceContent;
  }

  @NonNull
  public static FragmentMine2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Behaves like the four-argument form, with the default component supplied.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMine2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the view comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMine2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates R.layout.fragment_mine2 and returns the binding created for it.
    return ViewDataBinding.<FragmentMine2Binding>inflateInternal(inflater, R.layout.fragment_mine2, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static FragmentMine2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentMine2Binding>inflateInternal(inflater, R.layout.fragment_mine2, null, false, bindingComponent);
  }

  @NonNull
  public static FragmentMine2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMine2Binding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Finds or creates the binding for a view already inflated from fragment_mine2, then casts it
    // to this type.
    return (FragmentMine2Binding) ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_mine2);
  }
}
