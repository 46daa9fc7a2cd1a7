package com.valneria.mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewOnlyBinding;

/**
 * activity_feed_back: feedback kind, content and submit.
 */
public abstract class ActivityFeedBackBinding extends ViewOnlyBinding {
  @NonNull public final com.valneria.base.widgets.TitleLayout titleLayout;
  @NonNull public final android.widget.RadioGroup radioGroup;
  @NonNull public final android.widget.EditText etContent;
  @NonNull public final android.widget.TextView tvCommit;

  protected ActivityFeedBackBinding(Object _bindingComponent, View _root, com.valneria.base.widgets.TitleLayout titleLayout, android.widget.RadioGroup radioGroup, android.widget.EditText etContent, android.widget.TextView tvCommit) {
    super(_bindingComponent, _root);
    this.titleLayout = titleLayout;
    this.radioGroup = radioGroup;
    this.etContent = etContent;
    this.tvCommit = tvCommit;
  }
}
