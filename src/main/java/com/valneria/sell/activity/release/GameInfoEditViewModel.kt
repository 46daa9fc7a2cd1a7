/*
 * Loads data for a goods-editing screen and publishes each result through its own LiveData field.
 * Every public method launches a coroutine, creates a fresh DataRepository, makes one request and
 * passes the result to handleRequest. The success callback of handleRequest writes the response's
 * data into the matching field. Observers therefore see a value only after its request completes.
 * Only submitGoods also supplies a failure callback.
 */
package com.valneria.sell.activity.release

import androidx.lifecycle.MutableLiveData
import com.valneria.base.base.BaseViewModel
import com.valneria.base.bean.ConfigBean
import com.valneria.base.bean.EditGoodsUploadParams
import com.valneria.base.bean.PsnAuthUrlBean
import com.valneria.base.bean.RealNameBean
import com.valneria.base.bean.SimilarGoodsBean
import com.valneria.base.bean.SubmitBackBean
import com.valneria.base.bean.UserHeadInfoBean
import com.valneria.base.ext.handleRequest
import com.valneria.base.ext.launch
import com.valneria.base.http.ApiResult
import com.valneria.base.http.DataRepository

class GameInfoEditViewModel : BaseViewModel() {


    override fun start() {

    }

    /**
     * These three fields are filled only by getConfig, each under its own key string; for example,
     * "fast_sell_tips" feeds fastSellTipsValue.
     */
    val releaseNotice: MutableLiveData<ConfigBean> = MutableLiveData()
    val saleAgreement: MutableLiveData<ConfigBean> = MutableLiveData()
    val fastSellTipsValue: MutableLiveData<ConfigBean> = MutableLiveData()

    val userHeadInfoValue: MutableLiveData<UserHeadInfoBean> = MutableLiveData()

    /**
     * Filled by getConfig("ysPubCheck").
     */
    val ysPubCheckValue: MutableLiveData<ConfigBean> = MutableLiveData()

    // 更新商品详细信息提交
    val submitValue: MutableLiveData<SubmitBackBean> = MutableLiveData()

    /**
     * Set only by submitGoods when its request fails, and it holds the whole ApiResult rather than
     * its data.
     */
    val submitErrorResponse: MutableLiveData<ApiResult<*>> = MutableLiveData()

    //实名认证的信息
    val realNameValue: MutableLiveData<RealNameBean> = MutableLiveData()
    val authUrlValue: MutableLiveData<PsnAuthUrlBean> = MutableLiveData()

    // 获取相似商品
    val similarGoodsValue: MutableLiveData<SimilarGoodsBean> = MutableLiveData()


    /**
     * 获取全局配置
     *
     * @param type 配置key的键id
     */
    fun getConfig(type: String) {
        launch {
            val baseUrl = DataRepository().getConfig(type)
            handleRequest(baseUrl, {
                // The key picks the target field, so getConfig("release_notice") updates
                // releaseNotice. A key outside these four still sends the request but updates no
                // field.
                when (type) {
                    "fast_sell_tips" -> fastSellTipsValue.value = it.data
                    "sale_agreement" -> saleAgreement.value = it.data
                    "release_notice" -> releaseNotice.value = it.data
                    "ysPubCheck" -> ysPubCheckValue.value = it.data
                }
            })
        }
    }

    /**
     * The three account and identity values go unchanged to psnAuthUrl, and the reply lands in
     * authUrlValue.
     */
    fun getPsnAuthUrl(psnAccount: String, psnName: String, psnIDCardNum: String) {
        launch {
            val baseUrl = DataRepository().psnAuthUrl(psnAccount, psnName, psnIDCardNum)
            handleRequest(baseUrl, {
                authUrlValue.value = it.data
            })
        }
    }

    fun getSimilarSecondGoods(role_id: String, goods_id: String) {
        launch {
            val baseUrl = DataRepository().similarSecondGoods(role_id, goods_id)
            handleRequest(baseUrl, {
                similarGoodsValue.value = it.data
            })
        }
    }

    fun getUserById(userId: String) {
        launch {
            var baseUrl = DataRepository().getUserById(userId)
            handleRequest(baseUrl, {
                userHeadInfoValue.value = it.data
            })
        }
    }

    fun getUserIDCardInfo() {
        launch {
            val baseUrl = DataRepository().getUserIDCardInfo()
            handleRequest(baseUrl, {
                realNameValue.value = it.data
            })
        }

    }

    fun submitGoods(params: EditGoodsUploadParams) {
        launch {
            val baseUrl = DataRepository().submitGoods(params)

            handleRequest(
                baseUrl, {
                    submitValue.value = it.data
                }, {
                    // The failure callback publishes the entire result to submitErrorResponse and
                    // returns true to handleRequest.
                    submitErrorResponse.value = it
                    true
                })
        }
    }


}
