package com.valneria.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewOnlyBinding;

/**
 * The views of dialog_float_msg: the floating message button and its red dot.
 */
public abstract class DialogFloatMsgBinding extends ViewOnlyBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clHomeMsg;

  @NonNull
  public final android.widget.TextView tvMsgRedPoint;

  protected DialogFloatMsgBinding(Object _bindingComponent, View _root,
      androidx.constraintlayout.widget.ConstraintLayout clHomeMsg,
      android.widget.TextView tvMsgRedPoint) {
    super(_bindingComponent, _root);
    this.clHomeMsg = clHomeMsg;
    this.tvMsgRedPoint = tvMsgRedPoint;
  }
}
