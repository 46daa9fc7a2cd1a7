package com.valneria.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewOnlyBinding;

/** Views of fragment_game_account_info. */
public abstract class FragmentGameAccountInfoBinding extends ViewOnlyBinding {
  @NonNull public final android.widget.LinearLayout introLayout;
  @NonNull public final android.widget.TextView introText;
  @NonNull public final android.widget.LinearLayout itemContainer;

  protected FragmentGameAccountInfoBinding(Object _bindingComponent, View _root, android.widget.LinearLayout introLayout, android.widget.TextView introText, android.widget.LinearLayout itemContainer) {
    super(_bindingComponent, _root);
    this.introLayout = introLayout;
    this.introText = introText;
    this.itemContainer = itemContainer;
  }
}
