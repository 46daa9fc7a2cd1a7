/*
 * Wraps one nullable number, kept as a String rather than numeric.
 */
package com.valneria.base.bean

data class GoodsNum(
    var number: String? = null
)
