package com.valneria.base.bean

data class EstimateReportDetailBean(
    var id: String? = null,
    var game_name: String? = null,
    var icon: String? = null,
    var game_area_service: String? = null,
    var valuation_price: String? = null
)
