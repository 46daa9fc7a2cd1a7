package com.valneria.base.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class GoodsDetailBean(
    var id: String? = null,
    var type: Int = 0,
    var goods_sn: String? = null,
    var goods_title: String? = null,
    var title: String? = null,
    var subtitle: String? = null,
    var price: String? = null,
    var price_original: String? = null,
    var concessional_price: String? = null,
    var bargain_price: String? = null,
    var bargainInfo: BargainInfo? = null,
    var imgList: List<String>? = null,
    var img_list_str: MutableList<ImageListStr> = mutableListOf(),
    var introduction: String? = null,
    var goods_sparkle: String? = null,
    var game_id: String? = null,
    var game_name: String? = null,
    var game_icon: String? = null,
    var icon: String? = null,
    var img: String? = null,
    var game_area_service: String? = null,
    var goodsItemTitle: String? = null,
    var goodsItemKeyword: List<GoodsItemKeyword>? = null,
    var goodsItemList: MutableList<GoodsItemList>? = null,
    var goods_service_assurance: MutableList<ServiceAssurance>? = null,
    var protection_introduce: String? = null,
    var content: String? = null,
    var writing: Writing? = null,
    var seller_id: String? = null,
    var shelf_at: String? = null,
    var hot: Int = 0,
    var is_collect: String? = null,
    var is_discount: Int = 0,
    var is_reduction: Int = 0,
    var is_performance: Int = 0,
    var online_status: Int = 0,
    var offline_hour: Int = 0,
    var leisure_time_str: String? = null,
    var leisure_time_end_str: String? = null,
    var checkReport: CheckReport? = null,
    var activity: Map<String, DiscountBean?>? = null
) : Parcelable {
    @Parcelize
    data class BargainInfo(
        var status: Int = 0,
        var price: Float? = null,
        var usable_price: String? = null,
        var expire_time: Long = 0,
        var currentTime: Long = 0
    ) : Parcelable

    @Parcelize
    data class ImageListStr(var url: String? = null) : Parcelable

    @Parcelize
    data class GoodsItemKeyword(var name: String? = null, var value: String? = null) : Parcelable

    @Parcelize
    data class GoodsItemList(
        var item_name: String? = null,
        var item_value: String? = null,
        var item_value_list: List<GoodsItemKeyword>? = null
    ) : Parcelable

    @Parcelize
    data class ServiceAssurance(var title: String? = null, var content: String? = null, var icon: String? = null) : Parcelable

    @Parcelize
    data class CheckReport(
        var yingdi_id: String? = null,
        var created_at: String? = null,
        var thirdTitle: String? = null,
        var checkReportList: List<ReportItem>? = null,
        var skipUrl: String = ""
    ) : Parcelable

    @Parcelize
    data class ReportItem(var name: String? = null, var value: String? = null) : Parcelable

    @Parcelize
    data class DiscountBean(var title: String? = null, var subtitle: String? = null) : Parcelable

    // copy of the detail page: compensation strategy, detail tip, trade-process images (official / normal goods)
    @Parcelize
    data class Writing(
        var order_compensation_strategy: String? = null,
        var goods_detail: String? = null,
        var initial_goods_buy: String? = null,
        var goods_buy: String? = null
    ) : Parcelable
}
