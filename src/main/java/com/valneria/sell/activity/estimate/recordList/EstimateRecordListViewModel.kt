/*
 * Fetches one page of the user's estimate records from the repository and publishes it through
 * recordListValue. The list screen observes that value to fill or extend its list.
 */
package com.valneria.sell.activity.estimate.recordList

import androidx.lifecycle.MutableLiveData
import com.valneria.base.base.BaseViewModel
import com.valneria.base.bean.EstimateRecordListBean
import com.valneria.base.ext.handleRequest
import com.valneria.base.ext.launch
import com.valneria.base.http.DataRepository

class EstimateRecordListViewModel : BaseViewModel() {

    val recordListValue = MutableLiveData<MutableList<EstimateRecordListBean>>()

    /**
     * 查询用户估号记录列表
     */
    fun getEstimateRecordList(page: Int) {
        launch {
            val dataRepository = DataRepository()
            // The page size is fixed at 20. The screen treats any page shorter than 20 as the last
            // one.
            val result = dataRepository.getEstimateSubmitList(page, 20)
            handleRequest(result) {
                recordListValue.value = result.data
            }
        }
    }

    override fun start() {

    }
}
