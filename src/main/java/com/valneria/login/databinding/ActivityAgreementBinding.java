package com.valneria.login.databinding;

import android.view.View;
import android.widget.TextView;
import com.valneria.base.widgets.TitleLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewOnlyBinding;

/**
 * The title bar and the agreement text of activity_agreement.
 */
public abstract class ActivityAgreementBinding extends ViewOnlyBinding {
  @NonNull
  public final TextView contentText;

  @NonNull
  public final TitleLayout titleLayout;

  protected ActivityAgreementBinding(Object _bindingComponent, View _root,
      TextView contentText,
      TitleLayout titleLayout) {
    super(_bindingComponent, _root);
    this.contentText = contentText;
    this.titleLayout = titleLayout;
  }
}
