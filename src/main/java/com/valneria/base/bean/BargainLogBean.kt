package com.valneria.base.bean

/**
 * One bargain log record; only placeStatus is mutable, and price and created_at may be null.
 */
data class BargainLogBean(
    val id: Int = 0,
    val user_id: Int = 0,
    val seller_id:Int = 0,
    val goods_id:Int = 0,
    val price: String? = null,
    val created_at: String? = null,
    var placeStatus:Int = 0,
)
