/*
 * Loads help-center data through DataRepository inside coroutines started by launch and publishes
 * the results to LiveData for the screen to observe. Each fetch creates a new DataRepository, and
 * a value is set only inside the callback passed to handleRequest.
 */
package com.valneria.mine.activity.helpCenter

import androidx.lifecycle.MutableLiveData
import com.valneria.base.base.BaseViewModel
import com.valneria.base.bean.ProblemColumnBean
import com.valneria.base.ext.handleRequest
import com.valneria.base.ext.launch
import com.valneria.base.http.DataRepository

class ServerCenterViewModel : BaseViewModel() {
    /**
     * 当前页面所有用到的数据
     */
    val problemColumnsValue = MutableLiveData<ArrayList<ProblemColumnBean>>()
    var waiterValue = MutableLiveData<String>()

    /**
     * Empty, so nothing loads until a caller invokes getProblemColumn or getWaiter.
     */
    override fun start() {
    }

    fun getProblemColumn() {
        launch(block = {
            DataRepository().problemColumn().let { response ->
                handleRequest(response, {
                    problemColumnsValue.value = response.data
                })
            }
        })
    }

    /**
     * game_id is passed unchanged to the repository, and every completed call replaces the
     * previous waiterValue.
     */
    fun getWaiter(game_id: String) {
        launch(block = {
            DataRepository().getWaiter(game_id).let { response ->
                handleRequest(response, {
                    waiterValue.value = response.data
                })
            }
        })
    }

}
