/*
 * One goods item in an exposure group, with every field kept as a non-null string.
 */
package com.valneria.base.bean

data class GoodsExposureListSub(
    val id: String,
    val dust_at: String,
    val game_name: String,
    val icon: String,
    val is_dust: String,
    val goods_desc_simple:String,
    //服务范围
    val game_area_service:String,
    //价格
    val price:String)
