package com.valneria.sell.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class ActivityStepOptionsBindingImpl extends ActivityStepOptionsBinding {
    public ActivityStepOptionsBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        bindRoot(root);
    }
}
