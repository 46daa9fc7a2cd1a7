/*
 * Shows evaluation info as key–value rows, one per entry. A null key or value skips its assignment
 * and leaves whatever text that view already holds.
 */
package com.valneria.sell.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valneria.base.bean.EvaluateInfoListBean
import com.valneria.sell.R

class EstimateInfoAdapter : BaseQuickAdapter<EvaluateInfoListBean, BaseViewHolder>(R.layout.estimate_info_item_layout) {

    override fun convert(holder: BaseViewHolder, item: EvaluateInfoListBean) {
        val tvKey = holder.getView<TextView>(R.id.tv_key)
        val tvValue = holder.getView<TextView>(R.id.tv_value)

        item.key?.apply {
            tvKey.text = this
        }

        item.value?.apply {
            tvValue.text = this
        }
    }
}
