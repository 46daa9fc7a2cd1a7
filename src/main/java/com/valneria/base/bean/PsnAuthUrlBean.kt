package com.valneria.base.bean

data class PsnAuthUrlBean(var url: Url? = null) {
    data class Url(var authShortUrl: String? = null)
}
