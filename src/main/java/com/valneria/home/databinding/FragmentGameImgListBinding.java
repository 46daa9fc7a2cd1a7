package com.valneria.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewOnlyBinding;

/** Views of fragment_game_img_list. */
public abstract class FragmentGameImgListBinding extends ViewOnlyBinding {
  @NonNull public final androidx.recyclerview.widget.RecyclerView rvImgList;

  protected FragmentGameImgListBinding(Object _bindingComponent, View _root, androidx.recyclerview.widget.RecyclerView rvImgList) {
    super(_bindingComponent, _root);
    this.rvImgList = rvImgList;
  }
}
