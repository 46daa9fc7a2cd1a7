/*
 * Callback reporting a changed goods filter: sort, region, server, price range, item values and
 * certificate.
 */
package com.valneria.base.listener

interface GoodsSelectChangeListener {

    fun selectChange(sortId : Int,customSortId : String,selectRegionId : Int,selectServerId : Int,miniPrice : Int,maxPrice : Int,selectItemValueId:MutableList<String>,selectCertificateId : String?)

}
