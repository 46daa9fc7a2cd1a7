package com.valneria.sell.activity.estimate

import androidx.lifecycle.MutableLiveData
import com.valneria.base.base.BaseViewModel
import com.valneria.base.bean.EstimateReportDetailBean
import com.valneria.base.ext.handleRequest
import com.valneria.base.ext.launch
import com.valneria.base.http.DataRepository

class EstimateReportViewModel : BaseViewModel() {
    val reportValue = MutableLiveData<EstimateReportDetailBean>()

    override fun start() {
    }

    fun getReport(id: String) {
        launch {
            val response = DataRepository().getEstimateSubmitDetail(id)
            handleRequest(response) { reportValue.value = response.data }
        }
    }
}
