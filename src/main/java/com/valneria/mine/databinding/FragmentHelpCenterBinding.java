/*
 * Gives typed access to two LinearLayouts of the help-center fragment, emptyLayout and
 * feedbackLayout, and creates the binding from an inflated view or by inflating
 * R.layout.fragment_help_center. The convenience factories supply DataBindingUtil's default
 * component and forward to deprecated overloads. Those overloads pass this layout id to the
 * ViewDataBinding helpers and cast the result back.
 */
package com.valneria.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valneria.mine.R;

public abstract class FragmentHelpCenterBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final LinearLayout feedbackLayout;

  public FragmentHelpCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llEmpty, LinearLayout llFeedback) {
    // Both arguments are LinearLayouts, so only their position tells them apart: swapping them
    // would still compile but would silently exchange emptyLayout and feedbackLayout.
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyLayout = llEmpty;
    this.feedbackLayout = llFeedback;
  }

  public static FragmentHelpCenterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHelpCenterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the helper building the binding that belongs to fragment_help_center for
    // this view.
    return (FragmentHelpCenterBinding)bind(component, view, R.layout.fragment_help_center);
  }

  @NonNull
  public static FragmentHelpCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHelpCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHelpCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Root and attachToRoot are forwarded unchanged.
    return (FragmentHelpCenterBinding)inflateInternal(inflater, R.layout.fragment_help_center, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentHelpCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns the tree unattached, and inflate(inflater)
    // reaches this overload.
    return (FragmentHelpCenterBinding)inflateInternal(inflater, R.layout.fragment_help_center, null, false, component);
  }
}
