/*
 * Holds the twenty named views of the activity_upload_id_card_mine layout as public final fields.
 * These are five EditTexts, six ImageViews, one TitleLayout and eight TextViews. Each static
 * inflate and bind method passes R.layout.activity_upload_id_card_mine to ViewDataBinding, which
 * returns the concrete subclass that finds the views and passes them to the constructor here. The
 * overloads without a component supply DataBindingUtil.getDefaultComponent() and delegate to the
 * ones with a component, so callers normally use the short forms.
 */
package com.valneria.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valneria.base.widgets.TitleLayout;
import com.valneria.mine.R;

public abstract class ActivityUploadIdCardBinding extends ViewDataBinding {
  /**
   * The five EditText fields come first, in the same order as the constructor's parameters.
   */
  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etOtherPhone;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etQq;

  @NonNull
  public final EditText etWechat;

  /**
   * Six ImageView fields follow. The binding only holds them, and any images or click handling are
   * set by whatever code uses this binding.
   */
  @NonNull
  public final ImageView ivBackWatermark;

  @NonNull
  public final ImageView ivFrontWatermark;

  @NonNull
  public final ImageView ivIdCardBack;

  @NonNull
  public final ImageView ivIdCardFront;

  @NonNull
  public final ImageView ivImgBackClose;

  @NonNull
  public final ImageView ivImgFrontClose;

  @NonNull
  public final TitleLayout titleLayout;

  /**
   * The eight TextView fields end the list, and the constructor assigns them in this same order.
   */
  @NonNull
  public final TextView tvCommitToCheck;

  @NonNull
  public final TextView tvContactStar;

  @NonNull
  public final TextView tvContactTipsOne;

  @NonNull
  public final TextView tvContactTipsTwo;

  @NonNull
  public final TextView tvContactTitle;

  @NonNull
  public final TextView tvHeadOne;

  @NonNull
  public final TextView tvHeadTwo;

  @NonNull
  public final TextView tvUploadCardTips;

  /**
   * The parameters follow the field order, so a subclass must pass each found view in its matching
   * position. Any argument given here becomes the field's value as it is, with no type or id check
   * beyond the declared parameter types.
   */
  public ActivityUploadIdCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etEmail, EditText etOtherPhone, EditText etPhone,
      EditText etQq, EditText etWechat, ImageView ivBackWatermark, ImageView ivFrontWatermark,
      ImageView ivIdCardBack, ImageView ivIdCardFront, ImageView ivImgBackClose,
      ImageView ivImgFrontClose, TitleLayout titleLayout, TextView tvCommitToCheck,
      TextView tvContactStar, TextView tvContactTipsOne, TextView tvContactTipsTwo,
      TextView tvContactTitle, TextView tvHeadOne, TextView tvHeadTwo,
      TextView tvUploadCardTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etEmail = etEmail;
    this.etOtherPhone = etOtherPhone;
    this.etPhone = etPhone;
    this.etQq = etQq;
    this.etWechat = etWechat;
    this.ivBackWatermark = ivBackWatermark;
    this.ivFrontWatermark = ivFrontWatermark;
    this.ivIdCardBack = ivIdCardBack;
    this.ivIdCardFront = ivIdCardFront;
    this.ivImgBackClose = ivImgBackClose;
    this.ivImgFrontClose = ivImgFrontClose;
    this.titleLayout = titleLayout;
    this.tvCommitToCheck = tvCommitToCheck;
    this.tvContactStar = tvContactStar;
    this.tvContactTipsOne = tvContactTipsOne;
    this.tvContactTipsTwo = tvContactTipsTwo;
    this.tvContactTitle = tvContactTitle;
    this.tvHeadOne = tvHeadOne;
    this.tvHeadTwo = tvHeadTwo;
    this.tvUploadCardTips = tvUploadCardTips;
  }

  @NonNull
  public static ActivityUploadIdCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the tree is added to root; with false, root is used only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUploadIdCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id ends in _mine, which differs from the class name. Renaming the layout means
    // changing it here, in the other inflate that names it and in bind.
    return (ActivityUploadIdCardBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.activity_upload_id_card_mine, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUploadIdCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, giving a tree that is not attached to
    // anything.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUploadIdCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityUploadIdCardBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.activity_upload_id_card_mine, null, false, component);
  }

  public static ActivityUploadIdCardBinding bind(@NonNull View view) {
    // Wraps an existing view of this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUploadIdCardBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses the same layout id as both inflate methods that name it, so all three must stay in
    // step.
    return (ActivityUploadIdCardBinding) ViewDataBinding.bind(component, view, R.layout.activity_upload_id_card_mine);
  }
}
