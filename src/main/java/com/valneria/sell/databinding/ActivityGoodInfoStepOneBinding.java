/*
 * Exposes nine views of activity_good_info_step_one as final fields: two icons, four text views, a
 * RecyclerView, a top ConstraintLayout and a bottom LinearLayout. Instances come either from the
 * static inflateView overloads, which create the view tree, or from bindView, which attaches to a
 * tree already inflated from this layout. Each overload without a component forwards
 * DataBindingUtil's default component to a deprecated overload that makes the actual call.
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

public abstract class ActivityGoodInfoStepOneBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final ImageView questionMarkIcon;

  @NonNull
  public final RecyclerView stepOneList;

  @NonNull
  public final TextView needKnowText;

  @NonNull
  public final TextView sloganText;

  @NonNull
  public final TextView stepOneText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ConstraintLayout topLayout;

  /**
   * Fields are set from the matching short-named parameters after super stores the component, root
   * and observed field count; for example, rvStepOne becomes stepOneList and tvNeedKnow becomes
   * needKnowText.
   */
  public ActivityGoodInfoStepOneBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clTop, ImageView ivBack, ImageView ivQuestionMark,
      LinearLayout llBottom, RecyclerView rvStepOne, TextView tvNeedKnow, TextView tvSlogan,
      TextView tvStepOne, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topLayout = clTop;
    this.backIcon = ivBack;
    this.questionMarkIcon = ivQuestionMark;
    this.bottomLayout = llBottom;
    this.stepOneList = rvStepOne;
    this.needKnowText = tvNeedKnow;
    this.sloganText = tvSlogan;
    this.stepOneText = tvStepOne;
    this.titleText = tvTitle;
  }

  @NonNull
  public static ActivityGoodInfoStepOneBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGoodInfoStepOneBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityGoodInfoStepOneBinding>inflateInternal(inflater, R.layout.activity_good_info_step_one, null, false, component);
  }

  @NonNull
  public static ActivityGoodInfoStepOneBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null. With attachToParent true the root is added to it; otherwise parent only
    // shapes the root's layout params.
    return inflateView(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGoodInfoStepOneBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityGoodInfoStepOneBinding>inflateInternal(inflater, R.layout.activity_good_info_step_one, parent, attachToParent, component);
  }

  public static ActivityGoodInfoStepOneBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGoodInfoStepOneBinding bindView(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for activity_good_info_step_one on the given root view and casts it to
    // this class.
    return (ActivityGoodInfoStepOneBinding)bind(component, view, R.layout.activity_good_info_step_one);
  }
}
