package com.valneria.base.bean

data class GameIdParams(
    var gameId: String? = null
)
