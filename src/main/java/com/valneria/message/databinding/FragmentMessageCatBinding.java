/*
 * Declares the typed handle for the fragment_message_cat layout, holding its RecyclerView as a
 * final field and offering static ways to obtain one. The inflate overloads without a component
 * pass DataBindingUtil's default component to the deprecated overloads, which call inflateInternal
 * with R.layout.fragment_message_cat. bind does the same for a view that already exists.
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

public abstract class FragmentMessageCatBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvMessageCat;

  public FragmentMessageCatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvMessageCat) {
    // _localFieldCount is passed on unchanged, and FragmentMessageCatBindingImpl supplies 0 here.
    super(_bindingComponent, _root, _localFieldCount);
    // The field is assigned once and not null-checked, so the @NonNull promise rests on the
    // caller.
    this.rvMessageCat = rvMessageCat;
  }

  @NonNull
  public static FragmentMessageCatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMessageCatBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and attachToRoot false, so the returned root is not added to any ViewGroup.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMessageCatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentMessageCatBinding>inflateInternal(inflater, R.layout.fragment_message_cat, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static FragmentMessageCatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentMessageCatBinding>inflateInternal(inflater, R.layout.fragment_message_cat, null, false, bindingComponent);
  }

  @NonNull
  public static FragmentMessageCatBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout rather than creating new views.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMessageCatBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (FragmentMessageCatBinding) ViewDataBinding.<FragmentMessageCatBinding>bind(bindingComponent, view, R.layout.fragment_message_cat);
  }
}
