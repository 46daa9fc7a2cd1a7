/*
 * Mutable option record; every field is non-null with no default, so each must be given at
 * construction, including the ValueX list.
 */
package com.valneria.base.bean

data class Option(
    var is_count: Int,
    var is_multi_select: Int,
    var is_subitem: Int,
    var name: String,
    var option_id: Int,
    var subtitle: String,
    var symbol: Int,
    var value: String,
    var value_list: List<ValueX>,
    var num: Int
)
