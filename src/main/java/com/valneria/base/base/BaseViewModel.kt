/*
 * Gives screen view models a shared base: subclasses implement start, and each helper builds a new
 * DataRepository, hands its result to handleRequest and publishes through MutableLiveData.
 * logout7002 and shareSalesWaiter start their own coroutine with launch, while the suspend request
 * helpers must run inside a caller's coroutine and write into a LiveData the caller passes in.
 */
package com.valneria.base.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.valneria.base.bean.ConfigBean
import com.valneria.base.bean.CopyWritingBean
import com.valneria.base.ext.handleRequest
import com.valneria.base.ext.launch
import com.valneria.base.http.ApiResult
import com.valneria.base.http.DataRepository
import com.valneria.base.utils.ToastUtil

abstract class BaseViewModel : ViewModel() {
    var shareSalesWaiterValue = MutableLiveData<String>()
    val exception = MutableLiveData<Exception>()

    //错误返回数据对象
    val errorResponse = MutableLiveData<ApiResult<*>>()

    //退出登录
    val logoutValue7002=MutableLiveData<Boolean>()


    //初始化
    abstract fun start()

    //退出登录
    fun logout7002() {
        launch({
            val result = DataRepository().userLogout()
            handleRequest(result, {
                logoutValue7002.value=true
            })
        })
    }

    //分享销售
    fun shareSalesWaiter(game_id: String, type: String, kind: String) {
        launch({
            val result = DataRepository().shareSalesWaiter(game_id, type, kind)
            handleRequest(result, {
                // Takes result.data from the enclosing result variable, whereas the helpers below
                // read it from the lambda parameter.
                shareSalesWaiterValue.value = result.data
            })
        })
    }

    //配置、文案、提现：在 launch 中调用，成功后写入 target
    suspend fun requestConfig(key: String, target: MutableLiveData<ConfigBean>) =
        handleRequest(DataRepository().getConfig(key), { target.value = it.data })

    suspend fun requestCopyWriting(key: String, target: MutableLiveData<CopyWritingBean>) =
        handleRequest(DataRepository().getCopyWriting(key), { target.value = it.data })

    /**
     * Publishes a fixed true rather than any response data.
     */
    suspend fun requestWithdrawApply(amount: String, account: String, target: MutableLiveData<Boolean>) =
        handleRequest(DataRepository().withdrawApply(amount, account), { target.value = true })

    fun toast(msg: String) = ToastUtil.showShort(msg)
}
