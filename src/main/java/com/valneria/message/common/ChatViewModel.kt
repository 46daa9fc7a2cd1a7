package com.valneria.message.common

import androidx.lifecycle.MutableLiveData
import com.valneria.base.base.BaseViewModel
import com.valneria.base.bean.EvaluateParams
import com.valneria.base.bean.EvaluateTag
import com.valneria.base.ext.handleRequest
import com.valneria.base.ext.launch
import com.valneria.base.http.DataRepository

/** What the group and peer chats share: waiter evaluation (tags, submit). */
open class ChatViewModel : BaseViewModel() {
    val evaluateValue: MutableLiveData<Any?> = MutableLiveData()
    val evaluateTagsValue: MutableLiveData<EvaluateTag> = MutableLiveData()

    override fun start() {}

    fun evaluateWaiter(params: EvaluateParams) {
        launch { handleRequest(DataRepository().evaluateWaiter(params)) { evaluateValue.value = it.data } }
    }

    fun evaluateWaiterTags() {
        launch { handleRequest(DataRepository().evaluateWaiterTags()) { evaluateTagsValue.value = it.data } }
    }

}
