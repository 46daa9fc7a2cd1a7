package com.valneria.sell.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valneria.sell.R;

public class ActivityUploadIdCardBindingImpl extends ActivityUploadIdCardBinding {

    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_address, 1);
        sViewsWithIds.put(R.id.iv_gone, 2);
        sViewsWithIds.put(R.id.iv_id_card_back, 3);
        sViewsWithIds.put(R.id.iv_id_card_front, 4);
        sViewsWithIds.put(R.id.title_layout, 5);
        sViewsWithIds.put(R.id.tv_commit_to_check, 6);
    }
    public ActivityUploadIdCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private ActivityUploadIdCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (com.valneria.base.widgets.TitleLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override public void invalidateAll() { requestRebind(); }
    @Override public boolean hasPendingBindings() { return false; }
    @Override public boolean setVariable(int variableId, @Nullable Object variable) { return false; }
    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
    @Override protected void executeBindings() { }
}
