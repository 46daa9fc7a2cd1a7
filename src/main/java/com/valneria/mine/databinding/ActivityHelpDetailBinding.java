package com.valneria.mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewOnlyBinding;

/**
 * activity_help_detail: a = title, b = HTML answer.
 */
public abstract class ActivityHelpDetailBinding extends ViewOnlyBinding {
  @NonNull public final com.valneria.base.widgets.TitleLayout a;
  @NonNull public final org.sufficientlysecure.htmltextview.HtmlTextView b;

  protected ActivityHelpDetailBinding(Object _bindingComponent, View _root, com.valneria.base.widgets.TitleLayout a, org.sufficientlysecure.htmltextview.HtmlTextView b) {
    super(_bindingComponent, _root);
    this.a = a;
    this.b = b;
  }
}
