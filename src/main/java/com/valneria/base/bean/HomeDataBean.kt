package com.valneria.base.bean

data class HomeDataBean(
    var indexDetail: IndexDetail? = null,
    var indexGame: MutableList<IndexGame>? = null,
    var hotGame: MutableList<HotGame>? = null,
    var recentOrder: MutableList<RecentOrder>? = null,
    var hotSearch: MutableList<String>? = null,
    var imSensitiveWord: MutableList<String>? = null
) {
    data class IndexDetail(
        var game: MutableList<ItemDetail>? = null,
        var guide: MutableList<ItemDetail>? = null,
        var capsule: MutableList<ItemDetail>? = null
    )

    // skip_type: 0/1/2 open url, 4 open the game's goods list; iconRes: local icon of the "more" entry
    data class ItemDetail(
        var img: String? = null,
        var icon: String? = null,
        var name: String? = null,
        var id: String? = null,
        var url: String? = null,
        var color: String? = null,
        var skip_type: Int = 0,
        var game_id: String? = null,
        var title: String? = null,
        var type: String? = null,
        var iconRes: Int? = null
    )

    data class IndexGame(
        var id: String? = null,
        var name: String? = null,
        var icon: String? = null,
        var color: String? = null,
        var isSelect: Boolean = false
    )

    data class HotGame(var id: String? = null, var name: String? = null, var icon: String? = null)

    data class RecentOrder(
        var nickname: String? = null,
        var game_name: String? = null,
        var goodsItemTitle: String? = null,
        var pay_amount: String? = null
    )
}
