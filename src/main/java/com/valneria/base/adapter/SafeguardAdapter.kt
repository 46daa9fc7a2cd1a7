/*
 * Binds GoodsDetailBean.ServiceAssurance entries into a layout the caller chooses. Each entry
 * shows a title, content text and an optional icon.
 */
package com.valneria.base.adapter

import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.LayoutRes

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valneria.base.R
import com.valneria.base.bean.GoodsDetailBean
import com.valneria.base.utils.ImageUtils

/**
 * Whatever layout is passed in must contain tv_title, tv_content and iv_icon, because getView
 * looks up each of them by id.
 */
class SafeguardAdapter(@LayoutRes private val layoutResId: Int) : BaseQuickAdapter<GoodsDetailBean.ServiceAssurance, BaseViewHolder>(layoutResId) {

    override fun convert(holder: BaseViewHolder, item: GoodsDetailBean.ServiceAssurance) {

        val tv_title = holder.getView<TextView>(R.id.tv_title)
        val tv_content = holder.getView<TextView>(R.id.tv_content)
        val iv_icon = holder.getView<ImageView>(R.id.iv_icon)

        // Assigning "" rather than skipping the call clears text that a reused row showed for an
        // earlier entry.
        tv_title.text = item.title ?: ""

        tv_content.text = item.content ?: ""

        // Null title or content shows empty text; the icon is applied only when non-null.
        item.icon?.let { ImageUtils.loadImage(context, it, iv_icon) }

    }

}
