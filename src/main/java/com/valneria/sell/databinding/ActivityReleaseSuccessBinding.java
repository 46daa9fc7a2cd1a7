/*
 * Exposes the views of the activity_release_success layout as typed, non-null fields and offers
 * static factories that either inflate that layout or wrap a view already inflated from it. Each
 * factory without a component argument forwards to its deprecated twin with DataBindingUtil's
 * default component. Those twins hand the layout id to ViewDataBinding, which creates the concrete
 * binding for it. The view fields are final and set once in the constructor, so a caller keeps the
 * same references for the binding's whole life.
 */
package com.valneria.sell.databinding;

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

import com.valneria.base.widgets.TitleLayout;
import com.valneria.sell.R;
import com.hjq.shape.view.ShapeTextView;

public abstract class ActivityReleaseSuccessBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivFastSell;

  @NonNull
  public final TitleLayout titleLayout;

  @NonNull
  public final ShapeTextView tvBackHome;

  @NonNull
  public final TextView tvClearDust;

  @NonNull
  public final TextView tvDecreasePrice;

  @NonNull
  public final ShapeTextView tvNext;

  @NonNull
  public final TextView tvTip1;

  @NonNull
  public final TextView tvTip2;

  @NonNull
  public final TextView tvTip3;

  /**
   * _localFieldCount tells the ViewDataBinding base how many observable fields it tracks. The
   * views arrive already located and are only stored, matched to fields by parameter position
   * rather than by type, so two TextViews passed in swapped order would silently trade places.
   */
  public ActivityReleaseSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clTop, ImageView iv, ImageView ivFastSell, TitleLayout titleLayout,
      ShapeTextView tvBackHome, TextView tvClearDust, TextView tvDecreasePrice,
      ShapeTextView tvNext, TextView tvTip1, TextView tvTip2, TextView tvTip3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTop = clTop;
    this.iv = iv;
    this.ivFastSell = ivFastSell;
    this.titleLayout = titleLayout;
    this.tvBackHome = tvBackHome;
    this.tvClearDust = tvClearDust;
    this.tvDecreasePrice = tvDecreasePrice;
    this.tvNext = tvNext;
    this.tvTip1 = tvTip1;
    this.tvTip2 = tvTip2;
    this.tvTip3 = tvTip3;
  }

  @NonNull
  public static ActivityReleaseSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityReleaseSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means the inflated root is not added to any ViewGroup
    // and takes no layout params from a parent. The caller must attach getRoot() itself, for
    // example through setContentView.
    return ViewDataBinding.<ActivityReleaseSuccessBinding>inflateInternal(inflater, R.layout.activity_release_success, null, false, component);
  }

  @NonNull
  public static ActivityReleaseSuccessBinding inflateAttached(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateAttached(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityReleaseSuccessBinding inflateAttached(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root at once. With false, root only
    // supplies the layout params and the caller still has to add the view.
    return ViewDataBinding.<ActivityReleaseSuccessBinding>inflateInternal(inflater, R.layout.activity_release_success, root, attachToRoot, component);
  }

  public static ActivityReleaseSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityReleaseSuccessBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_release_success layout. The cast assumes
    // that the binding ViewDataBinding returns for that layout id is this type.
    return (ActivityReleaseSuccessBinding)bind(component, view, R.layout.activity_release_success);
  }
}
