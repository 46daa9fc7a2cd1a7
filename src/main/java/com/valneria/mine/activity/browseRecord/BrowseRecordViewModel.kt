package com.valneria.mine.activity.browseRecord

import androidx.lifecycle.MutableLiveData
import com.valneria.base.base.BaseViewModel
import com.valneria.base.bean.ReducePriceBuy
import com.valneria.base.ext.handleRequest
import com.valneria.base.ext.launch
import com.valneria.base.http.DataRepository
import java.util.ArrayList

/**
 * Fetches one page of browsing history through DataRepository inside launch and publishes
 * result.data to browseListValue from the block passed to handleRequest.
 */
class BrowseRecordViewModel : BaseViewModel() {

    /**
     * Receives each page's list in turn, so the activity tells pages apart only by its own page
     * counter.
     */
    val browseListValue = MutableLiveData<ArrayList<ReducePriceBuy>>()

    override fun start() {

    }

    fun userBrowseList(page: Int) {
        launch {
            val result = DataRepository().userBrowseList(page)
            handleRequest(result) {
                browseListValue.value = result.data
            }
        }
    }
}
