package com.valneria.mine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.valneria.mine.R;

public class ActivityWalletBindingImpl extends ActivityWalletBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title_layout, 1);
        sViewsWithIds.put(R.id.tv_amount, 2);
        sViewsWithIds.put(R.id.tv_frozen_amount, 3);
        sViewsWithIds.put(R.id.tv_tips3, 4);
        sViewsWithIds.put(R.id.tv_tips4, 5);
        sViewsWithIds.put(R.id.et_withdrawal_amount, 6);
        sViewsWithIds.put(R.id.et_alipay_account, 7);
        sViewsWithIds.put(R.id.tv_commit_withdrawal, 8);
        sViewsWithIds.put(R.id.tv_income_detail, 9);
        sViewsWithIds.put(R.id.tv_frozen_detail, 10);
        sViewsWithIds.put(R.id.tv_withdraw_record, 11);
    }

    public ActivityWalletBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private ActivityWalletBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.valneria.base.widgets.TitleLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[7]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[11]
            );
        bindRoot(root);
    }
}
