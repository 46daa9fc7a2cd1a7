/*
 * Callback pair: selectAttribute delivers every chosen filter at once, while updateItemValueId
 * reports only changed item value ids.
 */
package com.valneria.base.listener

import com.valneria.base.bean.GameSelectOptionsBean

interface SelectAttributeClickListener {

    fun selectAttribute(selectCertificateIds : List<GameSelectOptionsBean.Certificate>, selectPriceId : String?,minPrice:String?,maxPrice:String?, itemValueId : List<String>,regionId: Int,serverId: Int)

    fun updateItemValueId(itemValueId : List<String>)
}
