package com.valneria.home.activity.paysuccess

import androidx.lifecycle.MutableLiveData
import com.valneria.base.base.BaseViewModel
import com.valneria.base.bean.CopyWritingBean
import com.valneria.base.bean.CreateGroupChatInfoBean
import com.valneria.base.ext.handleRequest
import com.valneria.base.ext.launch
import com.valneria.base.http.DataRepository

class PaySuccessViewModel : BaseViewModel() {

    var copyWritingBean = MutableLiveData<CopyWritingBean>()
    var groupChatValue = MutableLiveData<CreateGroupChatInfoBean>()

    override fun start() {
    }

    fun getCopyWriting(key: String) {
        launch {
            val result = DataRepository().getCopyWriting(key)
            handleRequest(result) { copyWritingBean.value = result.data }
        }
    }

    /** 建立买家、卖家与客服的群聊 */
    fun createGroupChat(orderNo: String) {
        launch {
            val result = DataRepository().createGroupChat(orderNo)
            handleRequest(result) { groupChatValue.value = result.data }
        }
    }
}
