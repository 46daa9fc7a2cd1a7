package com.valneria.sell.activity.step.stepTwo

import androidx.lifecycle.MutableLiveData
import com.valneria.base.bean.EditGoodsUploadParams
import com.valneria.base.bean.User
import com.valneria.base.http.DataRepository
import com.valneria.sell.activity.releaseCommodities.stepOptions.request
import com.valneria.sell.activity.step.stepOne.GoodInfoStepOneViewModel

/** Step two: account data, proof-material status and the submit. */
class AccountInfoStepTwoViewModel : GoodInfoStepOneViewModel() {
    val submitValue = MutableLiveData<Any>()
    val userInfoValue = MutableLiveData<User?>()
    val idCardStatus = MutableLiveData<Int?>()

    fun getUserInfoByToken() = request({ DataRepository().getUserInfoByToken() }) { userInfoValue.value = it }
    fun queryIdCardStatus() = request({ DataRepository().getIdCardStatus() }) { idCardStatus.value = it }
    fun submitGoods(params: EditGoodsUploadParams) = request({ DataRepository().submitGoods(params) }) { submitValue.value = it ?: Any() }
}
