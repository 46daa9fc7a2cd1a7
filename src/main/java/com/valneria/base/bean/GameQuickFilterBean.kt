/*
 * Holds one selectable filter option tied to a game_id; every field has a zero, empty or false
 * default.
 */
package com.valneria.base.bean

data class GameQuickFilterBean(var id:Int = 0,var value:String = "",var isSelect:Boolean = false,var game_id:Int = 0)
