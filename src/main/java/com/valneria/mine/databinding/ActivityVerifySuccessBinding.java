package com.valneria.mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewOnlyBinding;

/**
 * activity_verify_success: title and the back-to-mine button.
 */
public abstract class ActivityVerifySuccessBinding extends ViewOnlyBinding {
  @NonNull public final com.valneria.base.widgets.TitleLayout titleLayout;
  @NonNull public final android.widget.TextView commitFeedbackText;

  protected ActivityVerifySuccessBinding(Object _bindingComponent, View _root, com.valneria.base.widgets.TitleLayout titleLayout, android.widget.TextView commitFeedbackText) {
    super(_bindingComponent, _root);
    this.titleLayout = titleLayout;
    this.commitFeedbackText = commitFeedbackText;
  }
}
