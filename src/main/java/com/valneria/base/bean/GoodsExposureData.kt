/*
 * Summary totals, all as strings, plus the list of exposure groups.
 */
package com.valneria.base.bean

data class GoodsExposureData(val dustNum: String,val todayExposureNum: String,val totalExposureNum: String,val exposureList:List<GoodsExposureList>)
