package com.valneria.sell.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class ActivitySinceritySellBindingImpl extends ActivitySinceritySellBinding {
    public ActivitySinceritySellBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        bindRoot(root);
    }
}
