/*
 * Binds the activity_conversation layout to a typed object that exposes its RecyclerView, either
 * by wrapping an existing view or by inflating the layout. Each factory without a component
 * argument passes DataBindingUtil's default component to a deprecated overload, which casts the
 * ViewDataBinding returned by bind or inflateInternal to this type.
 */
package com.valneria.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valneria.message.R;

public abstract class ActivityConversationBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvGroupChat;

  /**
   * Passes the root view and local field count to ViewDataBinding, then stores the layout's
   * RecyclerView once in the final field.
   */
  public ActivityConversationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvGroupChat) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvGroupChat = rvGroupChat;
  }

  public static ActivityConversationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityConversationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells bind which layout the view belongs to, so the cast to this type matches
    // that layout.
    return (ActivityConversationBinding)bind(component, view, R.layout.activity_conversation);
  }

  @NonNull
  public static ActivityConversationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityConversationBinding)inflateInternal(inflater, R.layout.activity_conversation, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller must add the returned root view to a
    // container.
    return (ActivityConversationBinding)inflateInternal(inflater, R.layout.activity_conversation, null, false, component);
  }
}
