/*
 * Binds GoodsDetailBean.ServiceAssurance entries into item_service_assurance, showing only each
 * entry's title.
 */
package com.valneria.base.adapter

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valneria.base.R
import com.valneria.base.bean.GoodsDetailBean

class ServiceAssuranceAdapter : BaseQuickAdapter<GoodsDetailBean.ServiceAssurance, BaseViewHolder>(R.layout.item_service_assurance) {

    override fun convert(holder: BaseViewHolder, item: GoodsDetailBean.ServiceAssurance) {

        val tv_title = holder.getView<TextView>(R.id.tv_title)

        // A null title leaves the TextView's current text in place rather than clearing it.
        item.title?.let { tv_title.text = it }

    }

}
