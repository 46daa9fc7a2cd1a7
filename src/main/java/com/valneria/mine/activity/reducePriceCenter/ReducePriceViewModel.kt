package com.valneria.mine.activity.reducePriceCenter

import androidx.lifecycle.MutableLiveData
import com.valneria.base.base.BaseViewModel
import com.valneria.base.bean.BargainLogBean
import com.valneria.base.bean.GoodsStatus
import com.valneria.base.bean.ReducePriceBuy
import com.valneria.base.ext.handleRequest
import com.valneria.base.ext.launch
import com.valneria.base.http.DataRepository

class ReducePriceViewModel : BaseViewModel() {
    val userBargainListValue = MutableLiveData<ArrayList<ReducePriceBuy>>()
    val buyerBargainListValue = MutableLiveData<ArrayList<ReducePriceBuy>>()
    val dealBargainValue = MutableLiveData<String?>()
    val deleteBargainValue = MutableLiveData<String?>()
    val submitBargainValue = MutableLiveData<Any?>()
    val goodStatusValue = MutableLiveData<GoodsStatus>()
    val bargainLogListValue = MutableLiveData<ArrayList<BargainLogBean>>()

    override fun start() {}

    fun userBargainList(page: Int, status: Int) = launch {
        val result = DataRepository().userBargainList(page, status)
        handleRequest(result) { userBargainListValue.value = result.data }
    }

    fun buyerBargainList(page: Int, status: Int) = launch {
        val result = DataRepository().buyerBargainList(page, status)
        handleRequest(result) { buyerBargainListValue.value = result.data }
    }

    /** status 1 同意，2 拒绝 */
    fun dealBargain(bargainId: String, status: Int, price: String) = launch {
        val result = DataRepository().dealBargainNew(bargainId, status, price)
        handleRequest(result) { dealBargainValue.value = result.data }
    }

    fun deleteBargain(bargainId: String) = launch {
        val result = DataRepository().deleteBargain(bargainId)
        handleRequest(result) { deleteBargainValue.value = result.data }
    }

    fun submitBargain(goodsId: String, price: Float) = launch {
        val result = DataRepository().submitBargain(goodsId, price)
        handleRequest(result) { submitBargainValue.value = result.data }
    }

    fun getGoodsStatus(goodsId: String) = launch {
        val result = DataRepository().getGoodsStatus(goodsId)
        handleRequest(result) { goodStatusValue.value = result.data }
    }

    fun getBargainLogList(goodsId: String) = launch {
        val result = DataRepository().getUserBargainLogList(goodsId)
        handleRequest(result) { bargainLogListValue.value = result.data }
    }
}
