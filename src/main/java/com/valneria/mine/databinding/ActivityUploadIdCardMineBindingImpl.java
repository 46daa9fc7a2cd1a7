package com.valneria.mine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.valneria.mine.R;

public class ActivityUploadIdCardMineBindingImpl extends ActivityUploadIdCardBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.et_email, 1);
        sViewsWithIds.put(R.id.et_other_phone, 2);
        sViewsWithIds.put(R.id.et_phone, 3);
        sViewsWithIds.put(R.id.et_qq, 4);
        sViewsWithIds.put(R.id.et_wechat, 5);
        sViewsWithIds.put(R.id.iv_back_watermark, 6);
        sViewsWithIds.put(R.id.iv_front_watermark, 7);
        sViewsWithIds.put(R.id.iv_id_card_back, 8);
        sViewsWithIds.put(R.id.iv_id_card_front, 9);
        sViewsWithIds.put(R.id.iv_img_back_close, 10);
        sViewsWithIds.put(R.id.iv_img_front_close, 11);
        sViewsWithIds.put(R.id.title_layout, 12);
        sViewsWithIds.put(R.id.tv_commit_to_check, 13);
        sViewsWithIds.put(R.id.tv_contact_star, 14);
        sViewsWithIds.put(R.id.tv_contact_tips_one, 15);
        sViewsWithIds.put(R.id.tv_contact_tips_two, 16);
        sViewsWithIds.put(R.id.tv_contact_title, 17);
        sViewsWithIds.put(R.id.tv_head_one, 18);
        sViewsWithIds.put(R.id.tv_head_two, 19);
        sViewsWithIds.put(R.id.tv_upload_card_tips, 20);
    }
    private boolean dirty = true;

    public ActivityUploadIdCardMineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, null, sViewsWithIds));
    }

    private ActivityUploadIdCardMineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (com.valneria.base.widgets.TitleLayout) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            );
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override public void invalidateAll() { synchronized (this) { dirty = true; } requestRebind(); }
    @Override public boolean hasPendingBindings() { synchronized (this) { return dirty; } }
    @Override public boolean setVariable(int variableId, @Nullable Object variable) { return true; }
    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
    @Override protected void executeBindings() { synchronized (this) { dirty = false; } }
}
