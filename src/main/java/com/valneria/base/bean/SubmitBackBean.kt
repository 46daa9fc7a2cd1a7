/*
 * Holds a single nullable goods_id, which defaults to null.
 */
package com.valneria.base.bean

data class SubmitBackBean(var goods_id: String? = null)
