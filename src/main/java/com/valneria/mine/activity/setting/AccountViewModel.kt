package com.valneria.mine.activity.setting

import androidx.lifecycle.MutableLiveData
import com.valneria.base.base.BaseViewModel
import com.valneria.base.bean.SendCodeParams
import com.valneria.base.bean.User
import com.valneria.base.ext.handleRequest
import com.valneria.base.ext.launch
import com.valneria.base.help.UserManager
import com.valneria.base.http.DataRepository

/**
 * 个人信息与更换手机号；成功后保存最新的用户信息
 */
class AccountViewModel : BaseViewModel() {
    val codeSentValue = MutableLiveData<Boolean>()
    val savedValue = MutableLiveData<User>()

    override fun start() {}

    fun userEdit(nickname: String, avatar: String) = launch {
        handleRequest(DataRepository().userEdit(nickname, avatar)) { refreshUser() }
    }

    fun sendCode(mobile: String) = launch {
        handleRequest(DataRepository().sendCode(SendCodeParams(mobile))) { codeSentValue.value = true }
    }

    fun changeMobile(mobile: String, code: String) = launch {
        handleRequest(DataRepository().changeMobile(mobile, code)) { refreshUser() }
    }

    private suspend fun refreshUser() {
        val result = DataRepository().getUserInfoByToken()
        handleRequest(result) {
            result.data?.let {
                UserManager.saveUser(it)
                savedValue.value = it
            }
        }
    }
}
