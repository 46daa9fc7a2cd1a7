package com.valneria.base.base

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * Binds the item view lazily; the binding is null when the view cannot be bound.
 */
open class FixDataBindingViewHolder<BD : ViewDataBinding>
    (view: View) : BaseViewHolder(view) {
    /**
     * Binds on first access. If binding fails, null is cached and binding is never retried.
     */
    private val mDataBinding by lazy {
        try {
            DataBindingUtil.bind<ViewDataBinding>(view)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * BD is chosen by the caller. Under erasure, a mismatched type fails where the result is used,
     * not here.
     */
    fun <BD : ViewDataBinding> getDataBinding(): BD? =
        mDataBinding as? BD?
}
