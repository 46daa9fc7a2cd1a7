package com.valneria.message.activity.complain

import androidx.lifecycle.MutableLiveData
import com.valneria.base.base.BaseViewModel
import com.valneria.base.bean.ComplainKind
import com.valneria.base.bean.ComplainParams
import com.valneria.base.ext.handleRequest
import com.valneria.base.ext.launch
import com.valneria.base.http.DataRepository

class ComplainViewModel : BaseViewModel() {
    val kindListValue = MutableLiveData<List<ComplainKind>>()
    val complainValue = MutableLiveData<Any?>()

    override fun start() {}

    fun complaintKindList() {
        launch { handleRequest(DataRepository().complaintKindList()) { kindListValue.value = it.data ?: listOf() } }
    }

    fun complaintWaiter(params: ComplainParams) {
        launch { handleRequest(DataRepository().complaintWaiter(params)) { complainValue.value = it.data } }
    }
}
