/*
 * Every method except start sends one DataRepository request from inside launch and, inside the
 * handleRequest block, writes the outcome into the matching MutableLiveData that the detail screen
 * observes. Some methods publish the response data, others publish a fixed true as a success
 * signal, and setGoodsStatus publishes a value derived from its own argument. The only state kept
 * between calls is these LiveData fields, each holding the latest value written. modifyGoodsPrice
 * does not publish anything itself; it starts getGoodsDetail so the refreshed detail arrives
 * through goodsDetailValue.
 */
package com.valneria.home.activity.goods.detail

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.valneria.base.base.BaseViewModel
import com.valneria.base.bean.ConfigBean
import com.valneria.base.bean.CopyWritingBean
import com.valneria.base.bean.GoodsDetailBean
import com.valneria.base.bean.GoodsListBean
import com.valneria.base.bean.LibertyConfigBean
import com.valneria.base.bean.ShareBean
import com.valneria.base.ext.handleRequest
import com.valneria.base.ext.launch
import com.valneria.base.http.DataRepository

class GoodsDetailViewModel : BaseViewModel() {
    //收藏
    val collectValue = MutableLiveData<Boolean>()

    //取消收藏
    val collectDeleteValue = MutableLiveData<Boolean>()

    //设置商品状态
    val setGoodsStatusValue = MutableLiveData<Boolean>()

    //删除商品
    val deleteGoodsValue = MutableLiveData<Boolean>()

    //分享文案
    val shareUrlValue = MutableLiveData<ShareBean>()

    //客服
    var waiterValue = MutableLiveData<String>()

    //服务保障 配置信息
    val libertyConfigList = MutableLiveData<MutableList<LibertyConfigBean>>()

    //交易安全 配置信息
    val safeguardConfigValue = MutableLiveData<ConfigBean>()

    //推荐商品
    var recommendGoodsList = MutableLiveData<ArrayList<GoodsListBean>>()

    //提交还价成功
    val submitBargainSuccess = MutableLiveData<Boolean>()
    /**
     * Set to true after userConsultation's request goes through handleRequest; it carries no
     * response data.
     */
    val userConsultationValue = MutableLiveData<Boolean>()

    //指导方案
    val copyWritingConfigValue = MutableLiveData<CopyWritingBean>()

    //商品详情
    var goodsDetailValue = MutableLiveData<GoodsDetailBean>()

    //客服
    var initialWaiterValue = MutableLiveData<String>()

    //预估支付金额
    val reckonPayValue = MutableLiveData<String>()


    /**
     * Left empty, so creating this view model loads nothing; the screen has to call getGoodsDetail
     * and the other loaders itself.
     */
    override fun start() {}

    /**
     * Fills initialWaiterValue, which is separate from the waiterValue that getWaiter fills, so an
     * observer of one never receives the other's result.
     */
    fun goodsInitialWaiter(gameId:String) {
        launch{
            // A fresh DataRepository is built for each call here and in every method below; no
            // repository instance is kept on the view model.
            val result = DataRepository().goodsInitialWaiter(gameId)
            handleRequest(result) {
                initialWaiterValue.value = result.data
            }
        }
    }

    //详情
    fun getGoodsDetail(goodsId: String, type:String? = null) {
        // type defaults to null, and modifyGoodsPrice depends on that default when it reloads the
        // detail after a price change.
        launch {
            val result =DataRepository().getGoodsDetail(goodsId, type)
            handleRequest(result) {
                goodsDetailValue.value = result.data
            }
        }
    }
    //收藏
    fun userCollectCreate(goodsId:String) {
        launch {
            val result = DataRepository().userCollectCreate(goodsId)
            handleRequest(result) {
                collectValue.value = true
            }
        }
    }

    //取消收藏
    fun userCollectDelete(goodsId:String) {
        launch {
            val result = DataRepository().userCollectDelete(goodsId)
            handleRequest(result) {
                collectDeleteValue.value = true
            }
        }
    }

    //删除商品
    fun deleteUserGoods(goods_id: String) {
        launch {
            val result = DataRepository().deleteUserGoods(goods_id)
            handleRequest(result) {
                deleteGoodsValue.value = true
            }
        }
    }

    //修改商品状态
    fun setGoodsStatus(status: String,goods_id: String) {
        launch {
            val result = DataRepository().setGoodsStatus(status, goods_id)
            handleRequest(result) {
                // The flag comes from the requested status, not from the response: status "1"
                // posts true, and "0" or any other string posts false.
                setGoodsStatusValue.value = status == "1"
            }
        }
    }

    //分享
    fun shareUrl(goodsId: String) {
        launch {
            val result = DataRepository().shareUrl(goodsId)
            handleRequest(result) {
                shareUrlValue.value = result.data
            }
        }
    }

    //客服
    fun getWaiter(game_id: String) {
        launch {
            val result = DataRepository().getWaiter(game_id)
            handleRequest(result) {
                waiterValue.value = result.data
            }
        }
    }

    //交易保障 OR 服务保障
    fun getLibertyConfig(type: String) {
        launch {
            val result = DataRepository().getLibertyConfig(type)
            handleRequest(result) {
                libertyConfigList.value = result.data
            }
        }
    }

    //配置信息
    fun getConfig(key: String) {
        // Whatever key is requested, the result lands in safeguardConfigValue, so two getConfig
        // calls with different keys share one LiveData and observers keep whichever value was
        // written last.
        launch {
            val result = DataRepository().getConfig(key)
            handleRequest(result) {
                safeguardConfigValue.value = result.data
            }
        }
    }

    //推荐商品
    fun getRecommendGoods(gameId: Int) {
        launch {
            val result = DataRepository().getRecommendGoods(gameId)
            handleRequest(result) {
                recommendGoodsList.value = result.data
            }
        }
    }

    //提交还价
    fun submitBargain(goodsId: String, price: Float) {
        // price travels as a Float here, while modifyGoodsPrice and reckonPayAmount take price as
        // a String.
        launch {
            val result = DataRepository().submitBargain(goodsId, price)
            handleRequest(result) {
                submitBargainSuccess.value = true
            }
        }
    }

    //咨询卖家
    fun userConsultation(goods_id: String, buyer_consultation: String) {
        launch {
            val result = DataRepository().userConsultation(goods_id,buyer_consultation)
            handleRequest(result) {
                userConsultationValue.value = true
            }
        }
    }

    //指导方案
    fun getCopyWritingConfig(key: String) {
        launch {
            val result = DataRepository().getCopyWriting(key)
            handleRequest(result) {
                copyWritingConfigValue.value = result.data
            }
        }
    }

    //修改商品价格
    fun modifyGoodsPrice(price: String, goods_id: String) {
        launch {
            val result = DataRepository().modifyGoodsPrice(price,goods_id)
            handleRequest(result) {
                // Reloads the detail by goods_id alone, so type falls back to null even if the
                // screen first loaded with a type.
                getGoodsDetail(goods_id)
            }
        }
    }

    //预估支付金额
    fun reckonPayAmount(price: String, ) {
        launch {
            val result = DataRepository().reckonPayAmount(price)
            // Each call overwrites reckonPayValue, so an observer sees only the most recently
            // written estimate.
            handleRequest(result) {
                reckonPayValue.value = result.data
            }
        }
    }
    /**
     * Publishes no LiveData, so callers get no signal back when the request finishes.
     */
    fun setUserGamePool(gameId: String, goodsId: String,type: String) {
        launch {
            val result = DataRepository().setUserGamePool(goodsId,gameId,type)
            handleRequest(result) {
                Log.i("","")
            }
        }
    }
}
