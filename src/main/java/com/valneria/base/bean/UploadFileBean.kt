package com.valneria.base.bean

data class UploadFileBean(
    var url: String? = null
)
