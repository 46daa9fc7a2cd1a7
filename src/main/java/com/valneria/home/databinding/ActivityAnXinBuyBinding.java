/*
 * Typed view access for the activity_an_xin_buy layout. The static inflate and bind factories hand
 * the layout id to the data-binding library. The resulting binding exposes the image and the title
 * bar as final fields, each set once in the constructor.
 */
package com.valneria.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valneria.base.widgets.TitleLayout;
import com.valneria.home.R;

public abstract class ActivityAnXinBuyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView anXinImage;

  @NonNull
  public final TitleLayout titleLayout;

  /**
   * Subclasses call this with views already found in the layout. The view passed as ivAnXin is
   * stored under the field name anXinImage, so trace it by field rather than by id.
   */
  public ActivityAnXinBuyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAnXin, TitleLayout titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.anXinImage = ivAnXin;
    this.titleLayout = titleLayout;
  }

  @NonNull
  public static ActivityAnXinBuyBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and goes through the component overload, which inflates with no
    // parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAnXinBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAnXinBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityAnXinBuyBinding)ViewDataBinding.<ActivityAnXinBuyBinding>inflateInternal(inflater, R.layout.activity_an_xin_buy, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityAnXinBuyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (ActivityAnXinBuyBinding)ViewDataBinding.<ActivityAnXinBuyBinding>inflateInternal(inflater, R.layout.activity_an_xin_buy, null, false, component);
  }

  public static ActivityAnXinBuyBinding bind(@NonNull View view) {
    // Attaches a binding to a view already inflated from this layout instead of inflating a new
    // one, again with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAnXinBuyBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAnXinBuyBinding)bind(component, view, R.layout.activity_an_xin_buy);
  }
}
