package com.valneria.home.adapter

import com.valneria.base.bean.HomeDataBean
import com.valneria.base.utils.ImageUtils
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder

/** Capsule banner of the home page: one image per item. */
class HomeBannerAdapter(list: List<HomeDataBean.ItemDetail>) : BannerImageAdapter<HomeDataBean.ItemDetail>(list) {

    override fun onBindView(holder: BannerImageHolder, data: HomeDataBean.ItemDetail, position: Int, size: Int) {
        ImageUtils.loadImageWithRound(holder.imageView.context, data.img, 8, holder.imageView)
    }
}
