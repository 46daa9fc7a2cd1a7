/*
 * Draws one goods entry inside an exposure record: a circular icon, the game name, its
 * area-service text and a short description. The parent adapter creates one instance per record
 * row and gives it that record's goods list.
 */
package com.valneria.sell.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valneria.base.bean.GoodsExposureListSub
import com.valneria.base.utils.ImageUtils
import com.valneria.sell.R

class AccountExposureSubAdapter : BaseQuickAdapter<GoodsExposureListSub, BaseViewHolder>(R.layout.item_exposure_record_sub) {
    override fun convert(holder: BaseViewHolder, item: GoodsExposureListSub) {
        val ivAvatar: ImageView = holder.getView(R.id.iv_avatar)
        val tvGoodsName: TextView = holder.getView(R.id.tv_goods_name)
        val tvGoodsTag: TextView = holder.getView(R.id.tv_goods_tag)
        val tvGoodsDesc: TextView = holder.getView(R.id.tv_goods_desc)

        if (!item.icon.isNullOrEmpty()) {
            ImageUtils.loadImageWithCircle(context, item.icon, ivAvatar)
        } else {
            ivAvatar.setImageDrawable(null)
        }

        tvGoodsName.text = item.game_name
        tvGoodsTag.text = item.game_area_service
        tvGoodsDesc.text = item.goods_desc_simple
    }
}
