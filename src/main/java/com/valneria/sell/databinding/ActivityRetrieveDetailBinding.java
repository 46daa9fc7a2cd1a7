/*
 * Holds the ten views of the activity_retrieve_detail layout, such as its title bar, images, text
 * lines and a divider, as final non-null fields. It provides static ways to inflate that layout or
 * bind an existing view of it. Every short overload supplies DataBindingUtil's default component
 * to a deprecated overload. That overload asks ViewDataBinding to build the concrete binding for
 * R.layout.activity_retrieve_detail.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valneria.base.widgets.TitleLayout;
import com.valneria.sell.R;

public abstract class ActivityRetrieveDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final ImageView ivRetrieve;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final TitleLayout titleLayout;

  @NonNull
  public final TextView tvHasDeposit;

  @NonNull
  public final TextView tvRetrieveGameSlogan;

  @NonNull
  public final TextView tvRetrieveName;

  @NonNull
  public final TextView tvRetrieveTitle;

  @NonNull
  public final TextView tvSavePic;

  @NonNull
  public final View viewLine;

  /**
   * viewLine is typed as a plain View, so only View methods are available on it. All arguments are
   * stored by position; passing two TextViews in swapped order would silently mislabel them.
   */
  public ActivityRetrieveDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivPic, ImageView ivRetrieve, LinearLayout llBottom,
      TitleLayout titleLayout, TextView tvHasDeposit, TextView tvRetrieveGameSlogan,
      TextView tvRetrieveName, TextView tvRetrieveTitle, TextView tvSavePic, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPic = ivPic;
    this.ivRetrieve = ivRetrieve;
    this.llBottom = llBottom;
    this.titleLayout = titleLayout;
    this.tvHasDeposit = tvHasDeposit;
    this.tvRetrieveGameSlogan = tvRetrieveGameSlogan;
    this.tvRetrieveName = tvRetrieveName;
    this.tvRetrieveTitle = tvRetrieveTitle;
    this.tvSavePic = tvSavePic;
    this.viewLine = viewLine;
  }

  @NonNull
  public static ActivityRetrieveDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRetrieveDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the caller gets a detached root and is responsible for
    // adding it to a window or container.
    return ViewDataBinding.<ActivityRetrieveDetailBinding>inflateInternal(inflater, R.layout.activity_retrieve_detail, null, false, component);
  }

  @NonNull
  public static ActivityRetrieveDetailBinding inflateAttached(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateAttached(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRetrieveDetailBinding inflateAttached(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the layout is added to root as part of inflation. Otherwise root
    // only contributes layout params.
    return ViewDataBinding.<ActivityRetrieveDetailBinding>inflateInternal(inflater, R.layout.activity_retrieve_detail, root, attachToRoot, component);
  }

  public static ActivityRetrieveDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRetrieveDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root of an activity_retrieve_detail layout. The cast relies on that layout id
    // yielding this binding type.
    return (ActivityRetrieveDetailBinding)bind(component, view, R.layout.activity_retrieve_detail);
  }
}
