/*
 * Shows one RetrieveItem as a name and value pair with a colon added to the name, so the name
 * "Server" with the value "East" reads "Server:" then "East".
 */
package com.valneria.sell.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valneria.base.bean.RetrieveItem
import com.valneria.sell.R

class RetryAttrAdapter :
    BaseQuickAdapter<RetrieveItem, BaseViewHolder>(R.layout.item_retry_attr) {
    override fun convert(holder: BaseViewHolder, item: RetrieveItem) {
        val tvName = holder.getView<TextView>(R.id.tv_name)
        val tvValue = holder.getView<TextView>(R.id.tv_value)

        tvName.text = (item.name) + ":"
        tvValue.text = item.value
    }

}
