/*
 * Holds final references to the views of the activity_pay_success2 layout and offers static ways
 * to inflate that layout or bind an existing view to it. The plain inflate and bind overloads look
 * up DataBindingUtil's default component and forward to deprecated overloads, which name the
 * layout ID and call into ViewDataBinding; a subclass supplies the views through the constructor.
 */
package com.valneria.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valneria.home.R;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public abstract class ActivityPaySuccess2Binding extends ViewDataBinding {
  @NonNull
  public final TextView backHomeText;

  @NonNull
  public final TextView customerText;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView finishText;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView jumpOrderText;

  @NonNull
  public final TextView payStatusText;

  @NonNull
  public final HtmlTextView paySuccessTipsView;

  /**
   * Parameters come in a different order from the fields above, with logo first, and are matched
   * by position, so a caller passing the TextViews in field order would compile yet fill the wrong
   * fields.
   */
  public ActivityPaySuccess2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView logo, TextView backHomeText, TextView customerText, TextView descText,
      TextView finishText, TextView jumpOrderText, TextView payStatusText,
      HtmlTextView paySuccessTipsView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logo = logo;
    this.backHomeText = backHomeText;
    this.customerText = customerText;
    this.descText = descText;
    this.finishText = finishText;
    this.jumpOrderText = jumpOrderText;
    this.payStatusText = payStatusText;
    this.paySuccessTipsView = paySuccessTipsView;
  }

  /**
   * root gives the inflated view its layout parameters and, when attachToRoot is true, becomes its
   * parent.
   */
  @NonNull
  public static ActivityPaySuccess2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching; the caller adds the returned root view to a
   * container itself.
   */
  @NonNull
  public static ActivityPaySuccess2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * view must be the root of an inflated activity_pay_success2 layout.
   */
  public static ActivityPaySuccess2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("deprecation")
  public static ActivityPaySuccess2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPaySuccess2Binding>inflateInternal(inflater, R.layout.activity_pay_success2, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("deprecation")
  public static ActivityPaySuccess2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPaySuccess2Binding>inflateInternal(inflater, R.layout.activity_pay_success2, null, false, component);
  }

  @Deprecated
  @SuppressWarnings("deprecation")
  public static ActivityPaySuccess2Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the binding built for this layout is of this class.
    return (ActivityPaySuccess2Binding)bind(component, view, R.layout.activity_pay_success2);
  }
}
