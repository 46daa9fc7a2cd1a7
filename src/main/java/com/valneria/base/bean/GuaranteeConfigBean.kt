/*
 * Three integer settings, mobile, qq and weChat, each defaulting to 0.
 */
package com.valneria.base.bean

data class GuaranteeConfigBean(
    val mobile: Int = 0,
    val qq: Int = 0,
    val weChat: Int = 0
)
