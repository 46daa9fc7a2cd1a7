/*
 * Binds home menu entries, loading each icon as a circle into ivMenu and setting the name.
 */
package com.valneria.home.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.valneria.base.bean.HomeDataBean
import com.valneria.base.utils.ImageUtils
import com.valneria.home.R
import com.valneria.home.databinding.HomeMenuItemLayoutBinding

class HomeMenuAdapter :
    BaseQuickAdapter<HomeDataBean.ItemDetail, BaseDataBindingHolder<HomeMenuItemLayoutBinding>>(R.layout.home_menu_item_layout) {

    override fun convert(holder: BaseDataBindingHolder<HomeMenuItemLayoutBinding>, item: HomeDataBean.ItemDetail) {
        holder.dataBinding?.run {
            //显示菜单图标
            item.img?.let {
                ImageUtils.loadImageWithCircle(context, it, ivMenu)
            }
            //显示菜单名称
            item.name?.let {
                tvName.text = it
            }
            //显示更多图标
            if(item.id == "more"){
                item.iconRes?.let {
                    ImageUtils.loadLocalImageWithCircle(context, it, ivMenu)
                }
            }
        }
    }
}
