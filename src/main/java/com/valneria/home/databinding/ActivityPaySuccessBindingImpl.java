package com.valneria.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.valneria.home.R;

public class ActivityPaySuccessBindingImpl extends ActivityPaySuccessBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.html_tip, 1);
    sViewsWithIds.put(R.id.tv_back_home, 2);
    sViewsWithIds.put(R.id.tv_customer, 3);
    sViewsWithIds.put(R.id.tv_finish, 4);
    sViewsWithIds.put(R.id.tv_jump_order, 5);
    sViewsWithIds.put(R.id.tv_tip, 6);
  }

  public ActivityPaySuccessBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }

  private ActivityPaySuccessBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (org.sufficientlysecure.htmltextview.HtmlTextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]);
    bindRoot(root);
  }
}
