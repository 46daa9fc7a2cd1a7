/*
 * Pairs a name with a mutable isSelect flag that defaults to false.
 */
package com.valneria.base.bean

data class ComplainKindSub(val name:String, var isSelect:Boolean= false)
