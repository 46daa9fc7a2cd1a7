/*
 * Holds one game's id, name and icon, plus a mutable isSelect flag; resId and both marks default
 * to 0.
 */
package com.valneria.base.bean

data class GameListBean(
    var id: String? = null,
    var name: String? = null,
    var icon: String? = null,
    var resId: Int = 0,
    var isSelect: Boolean = false,
    //tencent type mark
    var is_tencent:Int = 0,
    //recovery mark
    var is_retrieve:Int = 0,
)
