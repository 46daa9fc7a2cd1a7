package com.valneria.home.adapter

import com.valneria.base.bean.GoodsDetailBean
import com.valneria.base.utils.ImageUtils
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder

/** Screenshots of a goods in the detail banner. */
class GoodsBannerAdapter(list: List<GoodsDetailBean.ImageListStr>) : BannerImageAdapter<GoodsDetailBean.ImageListStr>(list) {

    override fun onBindView(holder: BannerImageHolder, data: GoodsDetailBean.ImageListStr, position: Int, size: Int) {
        ImageUtils.loadImageWithPlace(holder.imageView.context, data.url, com.valneria.base.R.mipmap.ic_goods_placeholder, holder.imageView)
    }
}
