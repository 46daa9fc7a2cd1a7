/*
 * Mutable login request fields; mobile and code default to empty strings, the rest to null.
 */
package com.valneria.base.bean

data class LoginParams(
    var mobile: String? = "",
    var code: String? = "",
    var imei: String? = null,
    var oaid: String? = null,
    var reg_channel_code:String?=null,
)
