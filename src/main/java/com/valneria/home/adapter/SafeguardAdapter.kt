package com.valneria.home.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valneria.base.bean.LibertyConfigBean
import com.valneria.home.R

/**
 * Binds each LibertyConfigBean's title and content into one item row.
 */
class SafeguardAdapter : BaseQuickAdapter<LibertyConfigBean, BaseViewHolder>(R.layout.safeguard_item_layout){

    override fun convert(holder: BaseViewHolder, item: LibertyConfigBean) {
        val tvTitle : TextView = holder.getView(R.id.tv_title)
        val tvContent : TextView = holder.getView(R.id.tv_content)

        // Null fields are shown as empty text, so a reused row never keeps its previous text.
        tvTitle.setText(item.title ?: "")
        tvContent.setText(item.content ?: "")
    }
}
