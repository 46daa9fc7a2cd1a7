/*
 * Each of three account actions creates a new DataRepository inside launch, sends its request and
 * passes the result to handleRequest, whose block sets that action's LiveData to true for
 * observers.
 */
package com.valneria.mine.activity.setting

import androidx.lifecycle.MutableLiveData
import com.valneria.base.base.BaseViewModel
import com.valneria.base.ext.handleRequest
import com.valneria.base.ext.launch
import com.valneria.base.http.DataRepository

class SettingViewModel : BaseViewModel() {
    override fun start() {
    }
    /**
     * Only ever set to true, so observers act on the event, not the value.
     */
    val logoutValue = MutableLiveData<Boolean>()
    fun logout() {
        launch {
            val result = DataRepository().userLogout()//发送请求
            handleRequest(result) {//对请求数据进行处理
                logoutValue.value = true
            }
        }
    }
     val userOffValue = MutableLiveData<Boolean>()
    fun userOff() {
        launch {
            val result = DataRepository().userOff()//发送请求
            handleRequest(result) {//对请求数据进行处理
                userOffValue.value = true
            }
        }
    }
     /**
      * Typed Any yet set only to true; the three arguments go to userRevampApp unchanged.
      */
     val userRevampValue = MutableLiveData<Any>()
    fun userRevampApp(identity_card_number: String, img: String, real_name: String) {
        launch {
            val result = DataRepository().userRevampApp(identity_card_number,img,real_name)//发送请求
            handleRequest(result) {
                userRevampValue.value = true
            }
            }
        }
    }
