package com.valneria.message.activity.consult

import androidx.lifecycle.MutableLiveData
import com.valneria.base.base.BaseViewModel
import com.valneria.base.bean.ConsultDetailBean
import com.valneria.base.ext.handleRequest
import com.valneria.base.ext.launch
import com.valneria.base.http.DataRepository

class ConsultDetailViewModel : BaseViewModel() {
    val consultDetailValue = MutableLiveData<ConsultDetailBean>()
    val sendValue = MutableLiveData<Boolean?>()

    override fun start() {}

    fun consultationList(goodsId: String, consultationId: String) {
        launch { handleRequest(DataRepository().consultationList(goodsId, consultationId)) { consultDetailValue.value = it.data } }
    }

    /** The buyer asks again about the goods; the seller answers the consultation. */
    fun send(isBuy: Boolean, goodsId: String, consultationId: String, text: String) {
        launch {
            val repo = DataRepository()
            handleRequest(if (isBuy) repo.userConsultation(goodsId, text) else repo.userConsultationReply(consultationId, text)) { sendValue.value = it.data }
        }
    }
}
