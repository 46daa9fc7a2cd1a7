/*
 * Mutable holder of order and payment fields; every string defaults to empty and payOrderType to
 * zero.
 */
package com.valneria.base.bean

data class MiniParamsBean(
    var token:String?="",
    var order_no:String?="",
    var channel_key:String?="",
    var channel:String?="",
    var is_protection_type:String?="",
    var os:String?="",

    var payOrderType:Int =0,//支付渠道
    var kind:String?="",
    var amount:String?="",
    var remark:String?="",
    var msg_uid:String?="",
)
