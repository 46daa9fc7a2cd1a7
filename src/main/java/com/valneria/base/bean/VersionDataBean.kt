package com.valneria.base.bean

data class VersionDataBean(
    var version: String? = null,
    var is_force_upgrade: Int = 0,
    var request_url: String? = null,
    var upgrade_content: String? = null,
    var url: String? = null
)
