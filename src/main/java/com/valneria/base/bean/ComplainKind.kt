/*
 * Holds one complaint kind with its sub-item options; isSelect is the only mutable field and
 * defaults to false.
 */
package com.valneria.base.bean

data class ComplainKind(
    val complaint_kind: String,  //显示在外面
    val complaint_subitem_kind: String, //子标签
    val complaint_subitem_kind_list: List<String>, //子标签的备选项
    val created_at: String,
    val id: Int, //当前标签的id
    val remark: String,
    val sort: Int,
    val updated_at: String,
    var isSelect:Boolean= false
)
