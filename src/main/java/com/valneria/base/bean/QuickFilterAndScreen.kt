package com.valneria.base.bean

data class QuickFilterAndScreen(
    var itemList: MutableList<GameQuickFilterBean> = mutableListOf(),
    var screenList: MutableList<Screen> = mutableListOf()
)
