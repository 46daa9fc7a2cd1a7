/*
 * Issues the network calls for the wallet ID-card screens. Each public method starts a coroutine
 * with launch and delivers its result into one of the four LiveData fields, which the bound
 * activity observes. start() is empty, so nothing is requested until a screen calls a method
 * itself.
 */
package com.valneria.mine.activity.wallet.checkImg

import androidx.lifecycle.MutableLiveData

import com.valneria.base.base.BaseViewModel
import com.valneria.base.bean.ConfigBean
import com.valneria.base.bean.CopyWritingBean
import com.valneria.base.ext.handleRequest
import com.valneria.base.ext.launch
import com.valneria.base.http.DataRepository

/**
 * 上传图片
 */
class UploadIdCardViewModel : BaseViewModel() {

    /**
     * Typed Any, but this class only ever sets it to true, from the success branch of
     * submitIdCardImg.
     */
    val uploadValue = MutableLiveData<Any>()
    val withDrawSuccess = MutableLiveData<Boolean>()
    val configBean = MutableLiveData<ConfigBean>()
    val copyWritingBean = MutableLiveData<CopyWritingBean>()

    override fun start() {

    }

    fun getConfig(key: String) {
        launch {
            requestConfig(key, configBean)
        }
    }

    fun getCopyWriting(key: String) {
        launch {
            requestCopyWriting(key, copyWritingBean)
        }
    }

    /**
     * 上传照片
     */
    fun submitIdCardImg(
        idCardFront: String,
        idCardBack: String,
        mobile_first: String?,
        wechat: String?,
        mobile_second: String?,
        family_name: String?,
        family_mobile: String?,
    ) {
        launch {
            // A fresh DataRepository is created for each submission, and the trailing "1" is a
            // fixed argument passed after the seven caller values.
            val result =
                DataRepository().submitIdCardImg(
                    idCardFront,
                    idCardBack,
                    mobile_first,
                    wechat,
                    mobile_second,
                    family_name,
                    family_mobile,
                    "1",
                )
            handleRequest(
                result,
                {
                    toast("提交成功")
                    uploadValue.value = true
                }
            )
        }
    }

    fun withdrawApply(amount: String, alipayAccount: String) {
        launch {
            requestWithdrawApply(amount, alipayAccount, withDrawSuccess)
        }
    }
}
