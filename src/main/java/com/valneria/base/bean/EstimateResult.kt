package com.valneria.base.bean

data class EstimateResult(
    var estimate_id: String? = null
)
