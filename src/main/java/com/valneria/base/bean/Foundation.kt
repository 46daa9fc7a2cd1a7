/*
 * Describes one form item with its value list, and reports type as its multi-item type so a list
 * adapter can choose a layout per entry.
 */
package com.valneria.base.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

data class Foundation(
    var game_id: Int,
    var game_item_id: Int,
    var id: Int,
    var is_multi_select: Int,
    var is_required: Int,
    var item_name: String,
    var subtitle: String,
    var title: String,
    var type: Int,
    var value_list: MutableList<Value>,
    var num: Int,
    var editNum: Int = -1
) : MultiItemEntity {
    /**
     * Reads type on each access, so changing type later changes the reported item type.
     */
    override val itemType: Int
        get() = type

}
