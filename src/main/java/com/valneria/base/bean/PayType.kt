/*
 * Lists two payment methods, each carrying a lowercase string in types.
 */
package com.valneria.base.bean

enum class PayType(val types: String) {
    WeChat("wechat"),
    Alipay("alipay")
}
