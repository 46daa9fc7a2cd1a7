package com.valneria.mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewOnlyBinding;

/**
 * activity_change_personal_info: avatar, nickname and save.
 */
public abstract class ActivityChangePersonalInfoBinding extends ViewOnlyBinding {
  @NonNull public final com.valneria.base.widgets.TitleLayout titleLayout;
  @NonNull public final android.widget.ImageView ivAvatar;
  @NonNull public final android.widget.EditText etNickname;
  @NonNull public final android.widget.TextView tvCommit;

  protected ActivityChangePersonalInfoBinding(Object _bindingComponent, View _root, com.valneria.base.widgets.TitleLayout titleLayout, android.widget.ImageView ivAvatar, android.widget.EditText etNickname, android.widget.TextView tvCommit) {
    super(_bindingComponent, _root);
    this.titleLayout = titleLayout;
    this.ivAvatar = ivAvatar;
    this.etNickname = etNickname;
    this.tvCommit = tvCommit;
  }
}
