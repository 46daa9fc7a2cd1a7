/*
 * An immutable group summary holding its id, img and title strings.
 */
package com.valneria.base.bean

data class GroupBean(
    val id: String,
    val img: String,
    val title: String,
)
