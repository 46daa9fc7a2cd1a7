/*
 * Three non-null string contact fields, with no defaults.
 */
package com.valneria.base.bean

data class GoodsExtraBean(
    val mobile:String,
    val qq:String,
    val weChat:String)
