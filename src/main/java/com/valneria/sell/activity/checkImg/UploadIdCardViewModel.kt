/*
 * Sends two repository requests inside launch and publishes their results through LiveData; each
 * call builds its own DataRepository, so the requests share no repository state.
 */
package com.valneria.sell.activity.checkImg

import androidx.lifecycle.MutableLiveData
import com.valneria.base.base.BaseViewModel
import com.valneria.base.bean.EditGoodsUploadParams
import com.valneria.base.ext.handleRequest
import com.valneria.base.ext.launch
import com.valneria.base.http.DataRepository

class UploadIdCardViewModel : BaseViewModel() {

    /**
     * Receives result.data from the ID card upload, assigned inside handleRequest's block.
     */
    val uploadValue = MutableLiveData<Any>()

    /**
     * The code here only ever assigns true, so observers react to a value arriving rather than to
     * its content.
     */
    val submitValue = MutableLiveData<Boolean>()


    //上传图片接口
    fun submitIdCardImg(idCardFront:String,idCardBack:String, addressImg:String) {
        launch {
            val repository = DataRepository()

            val result = repository.submitIdCardImg(idCardFront,idCardBack,addressImg)

            handleRequest(result) {
                uploadValue.value = result.data
            }

        }
    }

    //提交商品信息
    fun submitGoods(params: EditGoodsUploadParams) {
        launch {

            val repository = DataRepository()

            val result = repository.submitGoods(params)

            handleRequest(result) {
                submitValue.value = true
            }
        }
    }

    override fun start() {}

}
