package com.valneria.message.fragment

import androidx.lifecycle.MutableLiveData
import com.valneria.base.base.BaseViewModel
import com.valneria.base.bean.GroupTitleBean
import com.valneria.base.ext.handleRequest
import com.valneria.base.ext.launch
import com.valneria.base.http.DataRepository

class BusinessGroupViewModel : BaseViewModel() {
    override fun start() {}
    val groupListInfoValue: MutableLiveData<Map<String, GroupTitleBean>> = MutableLiveData()

    /** Server titles of the given trade groups, keyed by group id (ids sent comma-joined). */
    fun getGroupListInfo(normalGroupIdList: List<String>) {
        launch {
            handleRequest(DataRepository().getGroupListInfo(normalGroupIdList.joinToString(","))) {
                groupListInfoValue.value = it.data ?: mapOf()
            }
        }
    }
}
