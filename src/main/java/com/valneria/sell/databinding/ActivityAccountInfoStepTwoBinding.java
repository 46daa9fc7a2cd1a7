/*
 * Exposes ten views of activity_account_info_step_two as final fields: three icons, four text
 * views, a RecyclerView, a top ConstraintLayout and a bottom LinearLayout. Callers get an instance
 * either by inflating the layout through one of the static inflateView overloads or by binding a
 * view already inflated from it. The overloads without a component supply DataBindingUtil's
 * default component and delegate to the deprecated forms, which call inflateInternal or bind.
 */
package com.valneria.sell.databinding;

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
import androidx.recyclerview.widget.RecyclerView;

import com.valneria.sell.R;

public abstract class ActivityAccountInfoStepTwoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final ImageView checkIcon;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final ImageView questionMarkIcon;

  @NonNull
  public final RecyclerView stepTwoList;

  @NonNull
  public final TextView agreementText;

  @NonNull
  public final TextView commitText;

  @NonNull
  public final TextView sloganText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ConstraintLayout topLayout;

  /**
   * Each view parameter is assigned to its field once, after super receives the component, root
   * and observed field count. The parameters are ordered by their short names, so clTop comes
   * first yet lands in topLayout.
   */
  public ActivityAccountInfoStepTwoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clTop, ImageView ivBack, ImageView ivCheck,
      ImageView ivQuestionMark, LinearLayout llBottom, RecyclerView rvStepTwo,
      TextView tvAgreement, TextView tvCommit, TextView tvSlogan, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topLayout = clTop;
    this.backIcon = ivBack;
    this.checkIcon = ivCheck;
    this.questionMarkIcon = ivQuestionMark;
    this.bottomLayout = llBottom;
    this.stepTwoList = rvStepTwo;
    this.agreementText = tvAgreement;
    this.commitText = tvCommit;
    this.sloganText = tvSlogan;
    this.titleText = tvTitle;
  }

  @NonNull
  public static ActivityAccountInfoStepTwoBinding inflateView(@NonNull LayoutInflater inflater) {
    // Same as calling the two-argument form with the default component, which yields a root with
    // no parent.
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAccountInfoStepTwoBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAccountInfoStepTwoBinding>inflateInternal(inflater, R.layout.activity_account_info_step_two, null, false, component);
  }

  @NonNull
  public static ActivityAccountInfoStepTwoBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateView(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAccountInfoStepTwoBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent true the root is added to parent; otherwise parent, if not null, only
    // shapes the root's layout params.
    return ViewDataBinding.<ActivityAccountInfoStepTwoBinding>inflateInternal(inflater, R.layout.activity_account_info_step_two, parent, attachToParent, component);
  }

  public static ActivityAccountInfoStepTwoBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAccountInfoStepTwoBinding bindView(@NonNull View view,
      @Nullable Object component) {
    // bind resolves the binding for the activity_account_info_step_two id from the given root
    // view, and the result is cast to this abstract class.
    return (ActivityAccountInfoStepTwoBinding)bind(component, view, R.layout.activity_account_info_step_two);
  }
}
