/*
 * Holds a selectable option with an id and name, and isSelect starts false.
 */
package com.valneria.base.bean

data class Screen(
    val id: String,
    val name: String,
    var isSelect: Boolean = false
)
