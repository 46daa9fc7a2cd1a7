package com.valneria.base.bean

data class GameSelectOptionsBean(
    var itemList: MutableList<ItemList> = mutableListOf(),
    var certificateList: MutableList<Certificate>? = null,
    var price: MutableList<Price> = mutableListOf(),
    var sortValue: MutableList<SortValue>? = null
) {
    data class ItemList(
        var name: String? = null,
        var is_multi_select: String? = null,
        var isExpand: Boolean = false,
        var isAllSelect: Boolean = false,
        var itemValueList: MutableList<ItemValueList> = mutableListOf()
    ) {
        // type: 1 certificate, 2 region, 3 server
        data class ItemValueList(
            var value: String? = null,
            var name: String? = null,
            var item_value_id: String? = null,
            var type: Int = 0,
            var regionId: Int = 0,
            var isSelect: Boolean = false
        )
    }

    data class Certificate(var id: String? = null, var name: String? = null, var isSelect: Boolean = false)

    data class Price(
        var id: String? = null,
        var str: String? = null,
        var minPrice: String? = null,
        var maxPrice: String? = null,
        var isSelect: Boolean = false
    )

    data class SortValue(var id: String? = null, var name: String? = null, var sortSelect: Int = 0)
}
