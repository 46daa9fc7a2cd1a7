/*
 * Read-only fields pair one GoodsInfo with a list of ListX entries.
 */
package com.valneria.base.bean

data class ConsultDetailBean(
    val goodsInfo: GoodsInfo,
    val list: List<ListX>
)
