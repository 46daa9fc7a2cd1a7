/*
 * Wraps a mutable list of group ids, which is empty by default.
 */
package com.valneria.base.bean

data class GroupTitleParams(
    var group_ids: List<String> = ArrayList()
)
