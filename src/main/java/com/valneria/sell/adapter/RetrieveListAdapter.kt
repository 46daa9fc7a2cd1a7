/*
 * Binds a RetrieveListBean into each row: an image with corners rounded at 6, the nickname, the
 * slogan and a deposit badge. A null image, nickname or statement_title skips its setter, so that
 * view keeps what it showed before.
 */
package com.valneria.sell.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valneria.base.bean.RetrieveListBean
import com.valneria.base.utils.ImageUtils
import com.valneria.sell.R

class RetrieveListAdapter :
    BaseQuickAdapter<RetrieveListBean, BaseViewHolder>(R.layout.retrieve_list_item_layout) {

    override fun convert(holder: BaseViewHolder, item: RetrieveListBean) {
        val ivRetrieve = holder.getView<ImageView>(R.id.iv_retrieve)
        val tvRetrieveName = holder.getView<TextView>(R.id.tv_retrieve_name)
        val tvRetrieveSlogan = holder.getView<TextView>(R.id.tv_retrieve_slogan)
        val tvHasDeposit = holder.getView<TextView>(R.id.tv_has_deposit)

        item.img?.let {
            ImageUtils.loadImageWithRound(context, it, 6, ivRetrieve)
        }
        item.nickname?.let {
            tvRetrieveName.text = it
        }
        item.statement_title?.let {
            tvRetrieveSlogan.text = it
        }

        // The badge shows only when deposit_status equals 1; any other value hides it with GONE,
        // and the row closes up that space.
        if (item.deposit_status == 1) {
            tvHasDeposit.visibility = View.VISIBLE
        } else {
            tvHasDeposit.visibility = View.GONE
        }
    }

}
