/*
 * Gives typed access to the views of the activity_upload_id_card layout: four images, a title bar
 * and a submit text view. The static inflate overloads build the view tree and its binding
 * together, while bind wraps a view tree that already exists. Overloads without a component
 * argument pass DataBindingUtil's default component to the deprecated overload that takes one.
 */
package com.valneria.sell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valneria.base.widgets.TitleLayout;
import com.valneria.sell.R;

public abstract class ActivityUploadIdCardBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAddress;

  @NonNull
  public final ImageView ivGone;

  @NonNull
  public final ImageView ivIdCardBack;

  @NonNull
  public final ImageView ivIdCardFront;

  @NonNull
  public final TitleLayout titleLayout;

  @NonNull
  public final TextView tvCommitToCheck;

  /**
   * Stores each view passed in as a final field, so callers reach views directly instead of
   * looking them up by id; the other three arguments go straight to ViewDataBinding.
   */
  public ActivityUploadIdCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAddress, ImageView ivGone, ImageView ivIdCardBack, ImageView ivIdCardFront,
      TitleLayout titleLayout, TextView tvCommitToCheck) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAddress = ivAddress;
    this.ivGone = ivGone;
    this.ivIdCardBack = ivIdCardBack;
    this.ivIdCardFront = ivIdCardFront;
    this.titleLayout = titleLayout;
    this.tvCommitToCheck = tvCommitToCheck;
  }

  @NonNull
  public static ActivityUploadIdCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUploadIdCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false for attachToRoot, so the new view tree has no parent until the
    // caller adds it.
    return ViewDataBinding.<ActivityUploadIdCardBinding>inflateInternal(inflater, R.layout.activity_upload_id_card, null, false, component);
  }

  @NonNull
  public static ActivityUploadIdCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUploadIdCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies layout parameters; attachToRoot decides whether the inflated tree
    // is also added to that root.
    return ViewDataBinding.<ActivityUploadIdCardBinding>inflateInternal(inflater, R.layout.activity_upload_id_card, root, attachToRoot, component);
  }

  public static ActivityUploadIdCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUploadIdCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind returns a plain ViewDataBinding for this layout id, so the cast narrows
    // it to this type.
    return (ActivityUploadIdCardBinding)bind(component, view, R.layout.activity_upload_id_card);
  }
}
