package com.valneria.mine.activity.wallet

import androidx.lifecycle.MutableLiveData
import com.valneria.base.base.BaseViewModel
import com.valneria.base.bean.RealNameBean
import com.valneria.base.bean.User
import com.valneria.base.ext.handleRequest
import com.valneria.base.ext.launch
import com.valneria.base.http.DataRepository

class WalletViewModel : BaseViewModel() {
    val userInfoValue = MutableLiveData<User?>()
    val withDrawSuccess = MutableLiveData<Boolean>()
    val realNameValue = MutableLiveData<RealNameBean?>()
    /** 提现资料审核状态：0 审核中，2 失败，3 未提交，其他 通过 */
    val idCardStatus = MutableLiveData<Int>()

    override fun start() {}

    fun getUserInfoByToken() = launch {
        val result = DataRepository().getUserInfoByToken()
        handleRequest(result) { userInfoValue.value = result.data }
    }

    fun getUserIDCardInfo() = launch {
        val result = DataRepository().getUserIDCardInfo()
        handleRequest(result) { realNameValue.value = result.data }
    }

    fun getIdCardStatus_2() = launch {
        val result = DataRepository().getIdCardStatus()
        handleRequest(result) { idCardStatus.value = result.data }
    }

    fun withdrawApply(amount: String, account: String) = launch {
        requestWithdrawApply(amount, account, withDrawSuccess)
    }
}
