/*
 * Two-level selectable list: each group holds its own nullable, mutable list of servers, and each
 * server has its own isSelect flag.
 */
package com.valneria.base.bean

data class  GameServerBean(var id:Int = 0, var name:String? = null, var isSelect:Boolean = false, var server: MutableList<Server>? = null){

    data class  Server(var id:Int = 0, var name:String? = null, var isSelect:Boolean = false)

}
