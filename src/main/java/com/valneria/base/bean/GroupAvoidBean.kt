/*
 * img, title and showflg can be reassigned, while url, time and toast_text are read-only.
 */
package com.valneria.base.bean

data class GroupAvoidBean(
    var img: String? = null,
    var title: String? = null,
    var showflg: Int = 0,
    val url: String? = null,
    val time: Int = 0,
    val toast_text: String? = null,  // 弹窗文案

)
