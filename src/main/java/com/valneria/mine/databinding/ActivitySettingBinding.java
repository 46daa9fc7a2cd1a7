package com.valneria.mine.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.view.ShapeTextView;
import com.valneria.base.widgets.TitleLayout;

/**
 * The views of activity_setting (title_layout as titleBar, tv_version as tvAppVersion).
 */
public abstract class ActivitySettingBinding extends ViewDataBinding {
  @NonNull public final ConstraintLayout clAccount, clChangePhone, clJuvenileVerify, clPersonal, clPrivacy, clUserAgreement;
  @NonNull public final TitleLayout titleBar;
  @NonNull public final ShapeTextView tvLogout;
  @NonNull public final TextView tvAppVersion;

  protected ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clAccount, ConstraintLayout clChangePhone, ConstraintLayout clJuvenileVerify,
      ConstraintLayout clPersonal, ConstraintLayout clPrivacy, ConstraintLayout clUserAgreement,
      TitleLayout titleLayout, ShapeTextView tvLogout, TextView tvVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clAccount = clAccount;
    this.clChangePhone = clChangePhone;
    this.clJuvenileVerify = clJuvenileVerify;
    this.clPersonal = clPersonal;
    this.clPrivacy = clPrivacy;
    this.clUserAgreement = clUserAgreement;
    this.titleBar = titleLayout;
    this.tvLogout = tvLogout;
    this.tvAppVersion = tvVersion;
  }
}
