/*
 * Titled, sorted group of options; all required fields lack defaults, and only isSelect defaults
 * to false.
 */
package com.valneria.base.bean

  data class ModuleNew(
    var game_id: Int,
    var id: Int,
    var is_multi_select: Int,
    var is_required: Int,
    var option_list: MutableList<Option>,
    var sort: Int,
    var title: String,
    var isSelect:Boolean = false
)
