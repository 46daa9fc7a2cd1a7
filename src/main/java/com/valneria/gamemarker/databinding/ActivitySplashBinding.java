package com.valneria.gamemarker.databinding;

import android.view.View;
import androidx.databinding.ViewOnlyBinding;

/**
 * activity_splash has no bound views: only its root.
 */
public abstract class ActivitySplashBinding extends ViewOnlyBinding {
  protected ActivitySplashBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root);
  }
}
