/*
 * Holds one browsed goods record as an immutable data class, reusing GoodsDetailBean's keyword and
 * service-assurance item types so each record carries the same item shapes as the detail model.
 */
package com.valneria.base.bean

/**
 * Every property is non-null with no default, so each must be supplied; the is_ fields are Int,
 * prices are String, and imgList and reduction_price_date are untyped Any.
 */
data class BrowseRecordDto(
    val discount_value: String,
    val game_area_service: String,
    val game_id: Int,
    val goodsListItemKeyword: List<GoodsDetailBean.GoodsItemKeyword>,
    val goodsListItemTitle: String,
    val goods_desc_simple: String,
    val goods_service_assurance: List<GoodsDetailBean.ServiceAssurance>,
    val goods_sparkle: String,
    val goods_title: String,
    val hot: Int,
    val icon: List<String>,
    val id: Int,
    val img: String,
    val imgList: List<Any>,
    val introduction: String,
    val is_discount: Int,
    val is_face: Int,
    val is_face_protection: Int,
    val is_performance: Int,
    val is_protection: Int,
    val is_reduction: Int,
    val is_tencent: Int,
    val performance_value: Int,
    val price: String,
    val price_original: String,
    val reduction_price_date: Any,
    val reduction_value: Int,
    val status: Int
)
