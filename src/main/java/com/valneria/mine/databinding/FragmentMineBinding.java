/*
 * Gives typed access to the views of the mine fragment layout, which are TextViews,
 * ConstraintLayouts, ImageViews, LinearLayouts and plain Views. It also holds the binding of an
 * included dialog_float_msg layout. The binding is created from an inflated tree or by inflating
 * R.layout.fragment_mine. FragmentMineBindingImpl finds the views once and passes them through the
 * constructor, and every field stays final afterwards. Factories without a component argument add
 * DataBindingUtil's default component and forward to deprecated overloads, which call the
 * ViewDataBinding helpers with this layout id and cast the result.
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

import com.valneria.base.databinding.DialogFloatMsgBinding;
import com.valneria.mine.R;

public abstract class FragmentMineBinding extends ViewDataBinding {
  @NonNull
  public final TextView connectOffice;

  @NonNull
  public final TextView feedback;

  @NonNull
  public final TextView helpCenter;

  @NonNull
  public final TextView idVerify;

  @NonNull
  public final ConstraintLayout login;

  @NonNull
  public final ConstraintLayout manage;

  @NonNull
  public final TextView merchant;

  @NonNull
  public final TextView myEstimate;

  @NonNull
  public final TextView myRetry;

  @NonNull
  public final ConstraintLayout reducePrice;

  @NonNull
  public final TextView sellService;

  @NonNull
  public final TextView serverCenter;

  /**
   * This is a nested binding for the included dialog_float_msg layout rather than a view, so its
   * views are reached through that binding's own fields.
   */
  @NonNull
  public final DialogFloatMsgBinding dialogFloatMsg;

  /**
   * Declared as a plain View, so without a cast only View methods such as setVisibility are
   * available.
   */
  @NonNull
  public final View issuePoint;

  /**
   * Typed as a TextView even though its constructor argument is named ivHasVerify.
   */
  @NonNull
  public final TextView hasVerify;

  @NonNull
  public final ImageView issueIcon;

  @NonNull
  public final ImageView noHeadIcon;

  @NonNull
  public final ImageView settingIcon;

  @NonNull
  public final LinearLayout ll2Layout;

  @NonNull
  public final LinearLayout myBuy;

  @NonNull
  public final TextView myCollect;

  @NonNull
  public final ConstraintLayout myIssue;

  @NonNull
  public final TextView myRecord;

  @NonNull
  public final LinearLayout mySell;

  @NonNull
  public final TextView myWallet;

  /**
   * Also a plain View, like issuePoint.
   */
  @NonNull
  public final View reducePoint;

  @NonNull
  public final TextView idText;

  @NonNull
  public final TextView manageText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView reducePriceContent;

  /**
   * Many parameters share a type; for example, most of those named cl... are TextViews. The
   * compiler therefore cannot catch a reordering, because FragmentMineBindingImpl passes views
   * strictly by position. Moving a parameter would silently wire one view into another field. For
   * instance, the view from slot 28, meant for connectOffice, could end up in feedback.
   */
  public FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView clConnectOffice, TextView clFeedback, TextView clHelpCenter, TextView clIdVerify,
      ConstraintLayout clLogin, ConstraintLayout clManage, TextView clMerchant,
      TextView clMyEstimate, TextView clMyRetry, ConstraintLayout clReducePrice,
      TextView clSellService, TextView clServerCenter, DialogFloatMsgBinding included,
      View issuePoint, TextView ivHasVerify, ImageView ivIssue, ImageView ivNoHead,
      ImageView ivSetting, LinearLayout ll2, LinearLayout llMyBuy, TextView llMyCollect,
      ConstraintLayout llMyIssue, TextView llMyRecord, LinearLayout llMySell, TextView llMyWallet,
      View reducePoint, TextView tvId, TextView tvManage, TextView tvName,
      TextView tvReducePriceContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.connectOffice = clConnectOffice;
    this.feedback = clFeedback;
    this.helpCenter = clHelpCenter;
    this.idVerify = clIdVerify;
    this.login = clLogin;
    this.manage = clManage;
    this.merchant = clMerchant;
    this.myEstimate = clMyEstimate;
    this.myRetry = clMyRetry;
    this.reducePrice = clReducePrice;
    this.sellService = clSellService;
    this.serverCenter = clServerCenter;
    // Stores the included binding, which FragmentMineBindingImpl registers as a contained binding
    // right after this constructor returns.
    this.dialogFloatMsg = included;
    this.issuePoint = issuePoint;
    this.hasVerify = ivHasVerify;
    this.issueIcon = ivIssue;
    this.noHeadIcon = ivNoHead;
    this.settingIcon = ivSetting;
    this.ll2Layout = ll2;
    this.myBuy = llMyBuy;
    this.myCollect = llMyCollect;
    this.myIssue = llMyIssue;
    this.myRecord = llMyRecord;
    this.mySell = llMySell;
    this.myWallet = llMyWallet;
    this.reducePoint = reducePoint;
    this.idText = tvId;
    this.manageText = tvManage;
    this.nameText = tvName;
    this.reducePriceContent = tvReducePriceContent;
  }

  public static FragmentMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMineBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the helper building the binding that belongs to fragment_mine.
    return (FragmentMineBinding)bind(component, view, R.layout.fragment_mine);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and passes the caller's root and attachToRoot through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentMineBinding)inflateInternal(inflater, R.layout.fragment_mine, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns the tree unattached, and inflate(inflater)
    // reaches this overload.
    return (FragmentMineBinding)inflateInternal(inflater, R.layout.fragment_mine, null, false, component);
  }
}
