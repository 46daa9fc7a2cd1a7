package com.valneria.message.fragment

import androidx.lifecycle.MutableLiveData
import com.valneria.base.base.BaseViewModel
import com.valneria.base.bean.UnReadMessCountBean
import com.valneria.base.bean.UserMessageBean
import com.valneria.base.ext.handleRequest
import com.valneria.base.ext.launch
import com.valneria.base.http.DataRepository

class SystemNoticeViewModel : BaseViewModel() {
    override fun start() {}
    val userMessageList: MutableLiveData<MutableList<UserMessageBean>> = MutableLiveData()
    val setMessageCallBack: MutableLiveData<Any?> = MutableLiveData()

    fun getUserMessage(page: Int) {
        launch { handleRequest(DataRepository().getUserMessage(page)) { userMessageList.value = it.data ?: mutableListOf() } }
    }

    fun setMessageRead(id: String, type: String) {
        launch { handleRequest(DataRepository().setMessageRead(id, type)) { setMessageCallBack.value = it.data } }
    }

    /** Unread counts of the server; its messageNum counts the unread notices. */
    val unReadMessCountValue: MutableLiveData<UnReadMessCountBean> = MutableLiveData()

    fun getUnReadMessCount() {
        launch { handleRequest(DataRepository().getUnreadMessCount()) { unReadMessCountValue.value = it.data } }
    }
}
