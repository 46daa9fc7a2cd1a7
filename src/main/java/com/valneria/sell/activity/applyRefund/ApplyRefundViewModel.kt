package com.valneria.sell.activity.applyRefund

import androidx.lifecycle.MutableLiveData
import com.valneria.base.base.BaseViewModel
import com.valneria.base.bean.RefundReason
import com.valneria.base.ext.handleRequest
import com.valneria.base.ext.launch
import com.valneria.base.http.DataRepository

class ApplyRefundViewModel : BaseViewModel() {
    val refundValue = MutableLiveData<Any?>()
    val newRefundValue = MutableLiveData<Any?>()
    val refundReasonValue = MutableLiveData<MutableList<RefundReason>>()

    override fun start() {
    }

    fun refundReasonData() {
        launch {
            val response = DataRepository().refundReasonData()
            handleRequest(response) { refundReasonValue.value = response.data }
        }
    }

    /**
     * 提交退款申请（原因 + 原因 id）
     */
    fun refundTreasurer(orderNo: String, refundReason: String, reasonId: Int) {
        launch {
            val response = DataRepository().refundTreasurer(orderNo, refundReason, reasonId)
            handleRequest(response) { newRefundValue.value = response.data }
        }
    }
}
