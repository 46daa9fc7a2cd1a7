package com.valneria.home.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valneria.base.bean.QGroupBean
import com.valneria.home.R

/** Official QQ groups of a game: name and number, with copy and join buttons. */
class QQGroupAdapter : BaseQuickAdapter<QGroupBean, BaseViewHolder>(R.layout.qq_group_item_layout) {

    override fun convert(holder: BaseViewHolder, item: QGroupBean) {
        holder.setText(R.id.tv_name, item.name).setText(R.id.tv_qq_no, item.qq_no)
    }
}
