/*
 * One exposure group: a count and a date label over a mutable goods list.
 */
package com.valneria.base.bean

data class GoodsExposureList(val exposure_num: String,val date_str:String,val goods:MutableList<GoodsExposureListSub>)
