package com.valneria.base.bean

//电子签名：{"amount":"","content":""}
data class ESignFinishBean(
    val amount:String?= null,
    val content:String?= null
)
