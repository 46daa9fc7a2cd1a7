package com.valneria.home.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valneria.base.bean.GoodsDetailBean
import com.valneria.base.utils.ImageUtils
import com.valneria.home.R

/** Screenshots of an account, one under another. */
class GameImgListAdapter : BaseQuickAdapter<GoodsDetailBean.ImageListStr, BaseViewHolder>(R.layout.game_img_list_item_layout) {

    override fun convert(holder: BaseViewHolder, item: GoodsDetailBean.ImageListStr) {
        ImageUtils.loadImageWithPlace(context, item?.url, com.valneria.base.R.mipmap.ic_goods_placeholder, holder.getView<ImageView>(R.id.iv_img))
    }
}
