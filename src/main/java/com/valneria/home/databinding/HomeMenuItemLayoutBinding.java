package com.valneria.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewOnlyBinding;

/** Views of home_menu_item_layout. */
public abstract class HomeMenuItemLayoutBinding extends ViewOnlyBinding {
  @NonNull public final android.widget.ImageView ivMenu;
  @NonNull public final android.widget.TextView tvName;

  protected HomeMenuItemLayoutBinding(Object _bindingComponent, View _root, android.widget.ImageView ivMenu, android.widget.TextView tvName) {
    super(_bindingComponent, _root);
    this.ivMenu = ivMenu;
    this.tvName = tvName;
  }
}
