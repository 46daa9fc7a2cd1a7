package com.valneria.sell.activity.step.stepOne

import androidx.lifecycle.MutableLiveData
import com.valneria.base.base.BaseViewModel
import com.valneria.base.bean.AddsGoodsInfoBean
import com.valneria.base.bean.ConfigBean
import com.valneria.base.bean.EditGoodsInfoBean
import com.valneria.base.bean.GameServerBean
import com.valneria.base.bean.LibertyConfigBean
import com.valneria.base.http.DataRepository
import com.valneria.sell.activity.releaseCommodities.stepOptions.request

/** Step one of the oldest publish flow (step two extends it for the shared config requests). */
open class GoodInfoStepOneViewModel : BaseViewModel() {
    val goodsInfoValue = MutableLiveData<AddsGoodsInfoBean>()
    val editGoodsInfoValue = MutableLiveData<EditGoodsInfoBean>()
    val libertyConfigList = MutableLiveData<List<LibertyConfigBean>>()
    val gameServerList = MutableLiveData<MutableList<GameServerBean>?>()
    val reckonPayValue = MutableLiveData<String>()
    val configValue = MutableLiveData<ConfigBean>()

    override fun start() {}

    fun reckonPayAmount(price: String) = request({ DataRepository().reckonPayAmount(price) }) { reckonPayValue.value = it }
    fun getEditGoodsInfo(goodsId: String) = request({ DataRepository().getEditGoodsInfo(goodsId) }) { editGoodsInfoValue.value = it }
    fun getAddsGoodsInfo(gameId: String) = request({ DataRepository().getAddsGoodsInfo(gameId) }) { goodsInfoValue.value = it }
    fun getGameServerList(gameId: String) = request({ DataRepository().getGameServerList(gameId) }) { gameServerList.value = it }
    fun getLibertyConfig(type: String) = request({ DataRepository().getLibertyConfig(type) }) { libertyConfigList.value = it }
    fun getConfig(key: String) = request({ DataRepository().getConfig(key) }) { configValue.value = it }
}
