/*
 * Loads data for a game selection screen in a sell and recycle flow. Each public method sends one
 * DataRepository request inside launch and passes the response to handleRequest. The success
 * callback writes response.data into one MutableLiveData that the screen observes. The methods
 * share nothing but these fields, so they can be called in any order, and whichever callback runs
 * last sets a shared field.
 */
package com.valneria.sell.activity.issueAndRecycle

import androidx.lifecycle.MutableLiveData
import com.valneria.base.base.BaseViewModel
import com.valneria.base.bean.ConfigBean
import com.valneria.base.bean.CopyWritingBean
import com.valneria.base.bean.GameListBean
import com.valneria.base.bean.GameListParams
import com.valneria.base.bean.HomeDataBean
import com.valneria.base.bean.LibertyConfigBean
import com.valneria.base.ext.handleRequest
import com.valneria.base.ext.launch
import com.valneria.base.http.DataRepository

class SellGameSelectViewModel : BaseViewModel() {
    /**
     * Only getIndexData_2 sets this field.
     */
    var indexData: MutableLiveData<HomeDataBean> = MutableLiveData()

    //回收自由选购服务配置项
    val libertyConfigList = MutableLiveData<MutableList<LibertyConfigBean>>()

    //全部游戏列表
    var gameListData: MutableLiveData<MutableList<GameListBean>> = MutableLiveData()

    //手机游戏列表
    var mobileGameListData: MutableLiveData<MutableList<GameListBean>> = MutableLiveData()

    //电脑游戏列表
    var computerGameListData: MutableLiveData<MutableList<GameListBean>> = MutableLiveData()

    //文案信息
    val copyWritingConfigValue = MutableLiveData<CopyWritingBean>()

    //游戏回收-氛围设置
    var atmosphereConfigValue = MutableLiveData<ConfigBean>()

    //游戏回收-流程指引
    var processGuideConfigValue = MutableLiveData<ConfigBean>()

    //游戏回收-出售账号注意事项
    var accountFaqConfigValue = MutableLiveData<ConfigBean>()

    //回收常见问题
    var normalQuestionConfigValue = MutableLiveData<ConfigBean>()

    /**
     * 发送想回收的游戏
     */
    val sendWantRetrieveValue = MutableLiveData<Boolean?>()

    /**
     * Left empty, so nothing loads until the screen calls one of the getters.
     */
    override fun start() {
    }

    /**
     * 根据key值获取不同的配置内容
     */
    fun getConfig(key: String) {
        launch({
            // A new DataRepository is created on every call, and the same key also picks the
            // target field below.
            val response = DataRepository().getConfig(key)
            handleRequest(response, {
                // A key outside these four still sends the request but updates no field, so
                // getConfig("x") leaves all four unchanged.
                when (key) {
                    "sell_account_faq" -> accountFaqConfigValue.value = response.data
                    "recycling_atmosphere" -> atmosphereConfigValue.value = response.data
                    "recycle_process_guide" -> processGuideConfigValue.value = response.data
                    "recycle_normal_question" -> normalQuestionConfigValue.value = response.data
                }
            })
        })
    }

    /**
     * 根据key值获取文案信息
     */
    fun getCopyWritingConfig(key: String) {
        launch({
            val response = DataRepository().getCopyWriting(key)
            handleRequest(response, {
                // Every key writes to this one field, so calls with two different keys overwrite
                // each other.
                copyWritingConfigValue.value = response.data
            })
        })
    }

    /**
     * 获取多传游戏回收列表
     */
    fun getGameRetrieveList(page: Int, type: Int) {
        launch({
            val hashMap = GameListParams(page, type)
            val response = DataRepository().getGameRetrieveList(hashMap)

            handleRequest(response, {
                // Type 0 fills the all-games list, 1 the mobile list and 2 the computer list. Any
                // other type, such as 3, is fetched and then dropped. Each page replaces the
                // stored list rather than appending to it, so page 2 replaces page 1.
                when (type) {
                    0 -> gameListData.value = response.data
                    1 -> mobileGameListData.value = response.data
                    2 -> computerGameListData.value = response.data
                }
            })
        })
    }

    /**
     * 根据游戏类型获取自由选购服务展开先名称
     */
    fun getLibertyConfig(type: String) {
        launch({
            val response = DataRepository().getLibertyConfig(type)
            handleRequest(response, {
                // The whole list is replaced on each successful call.
                libertyConfigList.value = response.data
            })
        })
    }

    /**
     * 发送没找到想回收的游戏
     */
    fun sendWantRetrieveGame(gameName: String) {
        launch({
            val response = DataRepository().wantRetrieveGame(gameName)
            handleRequest(response, {
                // This field is only ever set to true, and the response data is ignored.
                sendWantRetrieveValue.value = true
            })
        })
    }

    /**
     * 获取回收游戏列表
     */
    fun getGameListData(page: Int, type: Int) {
        launch({
            val hashMap = GameListParams(page, type)
            val response = DataRepository().getGameListData(hashMap)
            handleRequest(response, {
                // This uses the same three targets as getGameRetrieveList, so results from both
                // endpoints land in the same fields.
                when (type) {
                    0 -> gameListData.value = response.data
                    1 -> mobileGameListData.value = response.data
                    2 -> computerGameListData.value = response.data
                }
            })
        })
    }

    /**
     * 获取首页数据
     */
    fun getIndexData_2(){
        launch({
            val response = DataRepository().getHomeData()
            handleRequest(response, {
                indexData.value = response.data
            })
        })
    }

}
