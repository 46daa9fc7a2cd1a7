package com.valneria.mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewOnlyBinding;

/**
 * activity_juvenile_verify: ID number, name, photo grid, example link and submit.
 */
public abstract class ActivityJuvenileVerifyBinding extends ViewOnlyBinding {
  @NonNull public final com.valneria.base.widgets.TitleLayout titleBar;
  @NonNull public final android.view.View tvLook;
  @NonNull public final android.view.View tvCommitFeedback;
  @NonNull public final androidx.recyclerview.widget.RecyclerView recyclerView;
  @NonNull public final android.widget.EditText idCardInput;
  @NonNull public final android.widget.EditText nameInput;

  protected ActivityJuvenileVerifyBinding(Object _bindingComponent, View _root, com.valneria.base.widgets.TitleLayout titleBar, android.view.View tvLook, android.view.View tvCommitFeedback, androidx.recyclerview.widget.RecyclerView recyclerView, android.widget.EditText idCardInput, android.widget.EditText nameInput) {
    super(_bindingComponent, _root);
    this.titleBar = titleBar;
    this.tvLook = tvLook;
    this.tvCommitFeedback = tvCommitFeedback;
    this.recyclerView = recyclerView;
    this.idCardInput = idCardInput;
    this.nameInput = nameInput;
  }
}
