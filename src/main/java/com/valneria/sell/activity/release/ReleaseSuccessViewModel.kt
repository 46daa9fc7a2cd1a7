/*
 * Backs the screen shown after a goods release. Each method launches a coroutine that calls a new
 * DataRepository, and through handleRequest posts the response data into its matching LiveData for
 * observers. The calls are independent and may run in any order.
 */
package com.valneria.sell.activity.release

import androidx.lifecycle.MutableLiveData
import com.valneria.base.base.BaseViewModel
import com.valneria.base.bean.GoodsToRetrieve
import com.valneria.base.ext.handleRequest
import com.valneria.base.ext.launch
import com.valneria.base.http.DataRepository

class ReleaseSuccessViewModel : BaseViewModel() {
    //降价
    val modifyPriceData: MutableLiveData<Any> = MutableLiveData()
    /**
     * Holds the amount that reckonPayAmount returns for a price string.
     */
    val reckonPayValue: MutableLiveData<String> = MutableLiveData()
    val goodsToRetrieveValue: MutableLiveData<GoodsToRetrieve> = MutableLiveData()
    val dustGoodsValue: MutableLiveData<Boolean> = MutableLiveData()



    /**
     * Has no startup work, so nothing loads until a method is called.
     */
    override fun start() {

    }

    fun goodsToRetrieve(goodsId: String) {
        launch {
            // The second argument is always 1 here.
            val result = DataRepository().goodsToRetrieve(goodsId, 1)
            // The value is set only inside the callback passed to handleRequest. When that
            // callback does not run, observers keep the previous value.
            handleRequest(result, {
                goodsToRetrieveValue.value = result.data
            })
        }
    }


    /**
     * 降价
     */
    fun modifyGoodsPrice(price: String, goods_id: String) {
        launch {
            val result = DataRepository().modifyGoodsPrice(price, goods_id)
            handleRequest(result, {
                modifyPriceData.value = result.data
            })
        }
    }

    fun reckonPayAmount(price: String) {
        launch {
            val result = DataRepository().reckonPayAmount(price)
            handleRequest(result, {
                reckonPayValue.value = result.data
            })
        }
    }

}
