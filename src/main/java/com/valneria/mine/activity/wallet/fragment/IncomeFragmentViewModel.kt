package com.valneria.mine.activity.wallet.fragment

import androidx.lifecycle.MutableLiveData
import com.valneria.base.base.BaseViewModel
import com.valneria.base.bean.FinanceBean
import com.valneria.base.bean.WithdrawBean
import com.valneria.base.ext.handleRequest
import com.valneria.base.ext.launch
import com.valneria.base.http.DataRepository

/**
 * 资金明细（收益、冻结）与提现记录，每页 10 条
 */
class IncomeFragmentViewModel : BaseViewModel() {
    val financeListValue = MutableLiveData<ArrayList<FinanceBean>>()
    val withdrawListValue = MutableLiveData<ArrayList<WithdrawBean>>()

    override fun start() {}

    fun financeList(type: Int, page: Int, out: Int) = launch {
        val result = DataRepository().financeList(type, page, 10, out)
        handleRequest(result) { financeListValue.value = result.data }
    }

    fun withdrawList(page: Int) = launch {
        val result = DataRepository().withdrawList(page, 10)
        handleRequest(result) { withdrawListValue.value = result.data }
    }
}
