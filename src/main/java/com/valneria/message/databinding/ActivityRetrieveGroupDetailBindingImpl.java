package com.valneria.message.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.valneria.message.R;

public class ActivityRetrieveGroupDetailBindingImpl extends ActivityRetrieveGroupDetailBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.cl_report, 1);
        sViewsWithIds.put(R.id.iv_top_switch, 2);
        sViewsWithIds.put(R.id.title_layout, 3);
    }

    public ActivityRetrieveGroupDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ActivityRetrieveGroupDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.view.View) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (com.valneria.base.widgets.TitleLayout) bindings[3]
            );
        bindRoot(root);
    }
}
