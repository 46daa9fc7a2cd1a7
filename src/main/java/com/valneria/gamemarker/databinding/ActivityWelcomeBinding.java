package com.valneria.gamemarker.databinding;

import android.view.View;
import androidx.databinding.ViewOnlyBinding;

/**
 * activity_welcome has no bound views: only its root.
 */
public abstract class ActivityWelcomeBinding extends ViewOnlyBinding {
  protected ActivityWelcomeBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root);
  }
}
