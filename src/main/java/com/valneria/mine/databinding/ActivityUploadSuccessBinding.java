package com.valneria.mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewOnlyBinding;

/**
 * activity_upload_success: audit pending / failed page.
 */
public abstract class ActivityUploadSuccessBinding extends ViewOnlyBinding {
  @NonNull public final android.widget.ImageView imageView;
  @NonNull public final android.widget.TextView uploadTitleText;
  @NonNull public final android.widget.TextView uploadContentText;
  @NonNull public final android.widget.TextView uploadFailReasonText;
  @NonNull public final android.widget.TextView knowText;
  @NonNull public final android.view.View failLayout;

  protected ActivityUploadSuccessBinding(Object _bindingComponent, View _root, android.widget.ImageView imageView, android.widget.TextView uploadTitleText, android.widget.TextView uploadContentText, android.widget.TextView uploadFailReasonText, android.widget.TextView knowText, android.view.View failLayout) {
    super(_bindingComponent, _root);
    this.imageView = imageView;
    this.uploadTitleText = uploadTitleText;
    this.uploadContentText = uploadContentText;
    this.uploadFailReasonText = uploadFailReasonText;
    this.knowText = knowText;
    this.failLayout = failLayout;
  }
}
