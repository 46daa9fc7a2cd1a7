package com.valneria.message.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewOnlyBinding;

/**
 * The private (service) conversation list.
 */
public abstract class FragmentServiceMessageBinding extends ViewOnlyBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  protected FragmentServiceMessageBinding(Object _bindingComponent, View _root,
      androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root);
    this.recyclerView = recyclerView;
  }
}
