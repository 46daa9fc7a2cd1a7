/*
 * Each method in this view model launches a coroutine that calls a new DataRepository for one
 * request about the user's published goods. It then passes to handleRequest a block that writes
 * the response, or a flag, into a matching MutableLiveData field for the screen to observe. The
 * class keeps no state besides these fields, so each new success overwrites the last value.
 */
package com.valneria.sell.activity.issue.fragment

import androidx.lifecycle.MutableLiveData
import com.valneria.base.base.BaseViewModel
import com.valneria.base.bean.GoodsExposureData
import com.valneria.base.bean.GoodsToRetrieve
import com.valneria.base.bean.IssueBean
import com.valneria.base.ext.handleRequest
import com.valneria.base.ext.launch
import com.valneria.base.http.DataRepository

class IssueRecordViewModel : BaseViewModel() {
    val publishListValue = MutableLiveData<ArrayList<IssueBean>>()
    val setGoodsStatusValue = MutableLiveData<Boolean>()
    val deleteGoodsValue = MutableLiveData<Boolean>()


    /**
     * Filled by getSingleData rather than getUserPublishList, so reloading one goods_sn never
     * replaces the value observers of publishListValue hold.
     */
    val singleData = MutableLiveData<ArrayList<IssueBean>>()
    /**
     * Empty, so nothing loads until a caller invokes one of the request methods.
     */
    override fun start() {

    }

    val downAllGoods= MutableLiveData<Boolean>()
    val upAllGoods= MutableLiveData<Boolean>()
    fun batchDownUserGoods() {
        launch {
            val result = DataRepository().batchDownUserGoods()
            handleRequest(result, {
                // Only true is ever written here, so observers learn of a success but get no false
                // value from this method.
                downAllGoods.value = true
            })
        }
    }

    fun batchUpUserGoods() {
        launch {  val result = DataRepository().batchUpUserGoods()
            handleRequest(result, {
                upAllGoods.value = true
            }) }
    }

    val modifyPriceData = MutableLiveData<Any?>()
    val reckonPayValue = MutableLiveData<String>()

    val exposureDataValue = MutableLiveData<GoodsExposureData>()


    fun deleteUserGoods(goods_id:String) {
        launch {
            val result = DataRepository().deleteUserGoods(goods_id)
            handleRequest(result) {
                deleteGoodsValue.value = true
            }
        }
    }

    fun setGoodsStatus(status:String,goods_id:String) {
        launch {
            val result = DataRepository().setGoodsStatus(status,goods_id)
            handleRequest(result) {
                // Records which state was set: status "1" gives true, and any other string, such
                // as "0", gives false.
                setGoodsStatusValue.value = status == "1"
            }
        }
    }

    /**
     * Status, page and goods_sn are forwarded unchanged, so null filters reach the repository as
     * null.
     */
    fun getUserPublishList(status:String?,page:Int,goods_sn:String?){
        launch {
            val result = DataRepository().getUserPublishList(status,page,goods_sn)
            handleRequest(result) {
                publishListValue.value = result.data
            }
        }
    }

    fun getSingleData(status:String?,goods_sn:String){
        launch {
            // Always asks for page 1 of the list narrowed by goods_sn.
            val result = DataRepository().getUserPublishList(status,1,goods_sn)
            handleRequest(result) {
                singleData.value = result.data
            }
        }
    }
    val dustGoodsValue = MutableLiveData<Boolean>()
    fun dustGoods(goodsId: String) {
        launch {
            val result = DataRepository().dustGoods(goodsId)
            handleRequest(result) {
                dustGoodsValue.value = true
            }
        }
    }
    fun modifyGoodsPrice(price: String,goods_id: String) {
        launch {
            val result = DataRepository().modifyGoodsPrice(price,goods_id)
            handleRequest(result) {
                // The field is typed Any?, so it takes whatever result.data holds, null included.
                modifyPriceData.value = result.data
            }
        }
    }

    fun reckonPayAmount(price: String) {
        launch {
            val result = DataRepository().reckonPayAmount(price)
            handleRequest(result) {
                reckonPayValue.value = result.data
            }
        }
    }

    val goodsToRetrieveValue = MutableLiveData<GoodsToRetrieve>()
    fun goodsToRetrieve(goodsId: String) {
        launch {
            // The second argument is fixed at 1 for every call.
            val result = DataRepository().goodsToRetrieve(goodsId,1)
            handleRequest(result) {
                goodsToRetrieveValue.value = result.data
            }
        }
    }

    fun getExposureData() {
        launch {
            // Takes no arguments, so each call fetches the same overall exposure data.
            val result = DataRepository().getExposureData()
            handleRequest(result) {
                exposureDataValue.value = result.data
            }
        }
    }
}
