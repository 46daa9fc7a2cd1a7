package com.valneria.message.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valneria.base.bean.UserMessageBean
import com.valneria.message.R

/** System notice rows: title, text, time, and a red point while unread ("0"). */
class MessageAdapter : BaseQuickAdapter<UserMessageBean, BaseViewHolder>(R.layout.item_system_notice) {
    override fun convert(holder: BaseViewHolder, item: UserMessageBean) {
        holder.setText(R.id.tv_title, item.title).setText(R.id.tv_content, item.content)
            .setText(R.id.tv_send_time, item.created_at).setVisible(R.id.tv_index, item.is_read == "0")
    }
}
