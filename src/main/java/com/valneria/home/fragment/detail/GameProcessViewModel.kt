package com.valneria.home.fragment.detail

import androidx.lifecycle.MutableLiveData
import com.valneria.base.base.BaseViewModel
import com.valneria.base.bean.QGroupBean
import com.valneria.base.ext.handleRequest
import com.valneria.base.ext.launch
import com.valneria.base.http.DataRepository

class GameProcessViewModel : BaseViewModel() {

    var qGroupValue = MutableLiveData<MutableList<QGroupBean>>()

    override fun start() {
    }

    /** 游戏的官方QQ群 */
    fun getOfficialGroupList(gameId: String) {
        launch {
            val result = DataRepository().getOfficialGroupList(gameId)
            handleRequest(result) { qGroupValue.value = result.data }
        }
    }
}

/** The image and account-info tabs read the goods cached by the detail page and request nothing. */
class GameImgListViewModel : BaseViewModel() {
    override fun start() {
    }
}

class GameAccountInfoViewModel : BaseViewModel() {
    override fun start() {
    }
}
