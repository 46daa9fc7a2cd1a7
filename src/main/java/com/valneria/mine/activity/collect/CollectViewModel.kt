package com.valneria.mine.activity.collect

import androidx.lifecycle.MutableLiveData
import com.valneria.base.base.BaseViewModel
import com.valneria.base.bean.ReducePriceBuy
import com.valneria.base.ext.handleRequest
import com.valneria.base.ext.launch
import com.valneria.base.http.DataRepository

class CollectViewModel : BaseViewModel() {
    val collectListValue = MutableLiveData<ArrayList<ReducePriceBuy>>()
    /** 取消收藏或清空成功 */
    val changedValue = MutableLiveData<Boolean>()

    override fun start() {}

    fun userCollectList(page: Int) = launch {
        val result = DataRepository().userCollectList(page, 10)
        handleRequest(result) { collectListValue.value = result.data }
    }

    fun userCollectDelete(goodsId: String) = launch {
        handleRequest(DataRepository().userCollectDelete(goodsId)) { changedValue.value = true }
    }

    fun userCollectClear() = launch {
        handleRequest(DataRepository().userCollectClear()) { changedValue.value = true }
    }
}
