package com.valneria.sell.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class ActivityBaseInfoBindingImpl extends ActivityBaseInfoBinding {
    public ActivityBaseInfoBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        bindRoot(root);
    }
}
