/*
 * Binds home menu entries to a circular icon and a title, using an empty title when name is null.
 */
package com.valneria.home.adapter

import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valneria.base.bean.HomeDataBean
import com.valneria.base.utils.ImageUtils
import com.valneria.home.R

class V2HomeMenuAdapter : BaseQuickAdapter<HomeDataBean.ItemDetail, BaseViewHolder>(R.layout.home_menu_item_layout2) {

    override fun convert(holder: BaseViewHolder, item: HomeDataBean.ItemDetail) {
        val ivMenu = holder.getView<ImageView>(R.id.iv_menu)
        val tvTitle = holder.getView<TextView>(R.id.tv_title)

        ImageUtils.loadImageWithCircle(context, item.img, ivMenu)
        tvTitle.text = item.name ?: ""

        // For the entry with id "more", its local iconRes is loaded into the same view after the
        // remote image request.
        if ("more" == item.id) {
            item.iconRes?.let { ImageUtils.loadLocalImageWithCircle(context, it, ivMenu) }
        }
    }
}
