package com.valneria.base.bean

//电子签名：{"url":"","content":""}
data class ESignCardBean(
    val url:String?= null,
    val content:String?= null
)
