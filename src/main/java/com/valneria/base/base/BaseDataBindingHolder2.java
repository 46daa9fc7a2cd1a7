/*
 * Row holder for the adapter library that keeps its own data binding for the item view and returns
 * it from getBinding.
 */
package com.valneria.base.base;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

public class BaseDataBindingHolder2<BD extends ViewDataBinding> extends BaseDataBindingHolder<BD> {

    public BD binding;

    public BaseDataBindingHolder2(@NonNull View view) {
        super(view);
        // Only String-tagged views are bound; for any other view, binding and getBinding's result
        // stay null.
        if (view.getTag() instanceof String) {
            binding = DataBindingUtil.bind(view);
        }
    }

    public BD getBinding() {
        return binding;
    }
}
