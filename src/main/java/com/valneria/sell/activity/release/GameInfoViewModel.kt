/*
 * ViewModel for a game-account release screen. Each public method launches a coroutine, calls a
 * new DataRepository and passes the response to handleRequest, whose block publishes response.data
 * to a LiveData that the screen observes. Some outputs are shared: both QR-code requests write
 * qrCodeValue, both guhao item requests write estimateRoleValue, and both submits write
 * submitSuccess. getConfig picks one of two LiveData by its type. The class does not order the
 * calls, so on a shared LiveData the last response to arrive replaces the earlier value.
 */
package com.valneria.sell.activity.release

import androidx.lifecycle.MutableLiveData
import com.valneria.base.base.BaseViewModel
import com.valneria.base.bean.ConfigBean
import com.valneria.base.bean.EstimateEditBean
import com.valneria.base.bean.GameIdParams
import com.valneria.base.bean.GameServerBean
import com.valneria.base.bean.GoodsExtraBean
import com.valneria.base.bean.GuidePriceBean
import com.valneria.base.bean.SubmitWZQrCodeBean
import com.valneria.base.bean.WZQrCodeBean
import com.valneria.base.bean.WzQrcodeParam
import com.valneria.base.ext.handleRequest
import com.valneria.base.ext.launch
import com.valneria.base.http.ApiResult
import com.valneria.base.http.DataRepository

/**
 * Open, with an open getConfig, so a subclass can change how config types are routed.
 */
open class GameInfoViewModel : BaseViewModel() {
    val campIdConfigValue = MutableLiveData<ConfigBean>()
    val qrCodeValue = MutableLiveData<WZQrCodeBean>()
    val submitSuccess = MutableLiveData<SubmitWZQrCodeBean>()
    val submitFail = MutableLiveData<String>()
    val estimateRoleValue = MutableLiveData<EstimateEditBean>()
    val wzydRoleDataValue = MutableLiveData<SubmitWZQrCodeBean>()
    val wzydRoleFail = MutableLiveData<String>()
    val guidePriceValue = MutableLiveData<GuidePriceBean>()
    val goodsExtraValue = MutableLiveData<GoodsExtraBean>()
    val guaranteeValue = MutableLiveData<ConfigBean>()
    var gameServerList = MutableLiveData<ArrayList<GameServerBean>>()
    val applyResult = MutableLiveData<ApiResult<SubmitWZQrCodeBean>>()
    /**
     * Builds a WzydRoleDataHandler from this ViewModel and the given result, calls it at once and
     * returns what that call returns.
     */
    fun getRoleDatByWzIdResult(result: ApiResult<SubmitWZQrCodeBean>) = WzydRoleDataHandler(this, result)()
    /**
     * Empty, so creating the ViewModel starts no request. Each load starts only when the screen
     * calls a method.
     */
    override fun start() {

    }

    /**
     * Requests config for any type, but only the two types below publish a result. For other types
     * the data is fetched and then dropped.
     */
    open fun getConfig(type: String) {
        launch {
            val response = DataRepository().getConfig(type)
            handleRequest(response) {
                if (type == "camp_id_course") {
                    // Assigning value rather than calling postValue needs the main thread. This
                    // relies on the launch and handleRequest block running there.
                    campIdConfigValue.value = response.data
                } else if (type == "submit_goods_guarantee") {
                    guaranteeValue.value = response.data
                }
            }
        }
    }

    fun getGoodsExtra() {
        launch {
            val response = DataRepository().getGoodsExtra()
            handleRequest(response) {
                goodsExtraValue.value = response.data
            }
        }
    }

    /**
     * All five arguments go to the repository unchanged and in the same order. Only the result is
     * kept here.
     */
    fun getGuidePrice(foundationList: String, moduleList: String, game_id: String, type: String, goods_id: String) {
        launch {
            val response = DataRepository().getGuidePrice(foundationList, moduleList, game_id, type, goods_id)
            handleRequest(response) {
                guidePriceValue.value = response.data
            }
        }
    }

    /**
     * Writes the same qrCodeValue as getWzQrCode, so observers cannot tell which request produced
     * the value.
     */
    fun getHpQrCode(gameId: String, accountType: Int, goodsId: String?, type: String?) {
        launch {
            val response = DataRepository().getHpQrCode(gameId, accountType, goodsId, type)
            handleRequest(response) {
                qrCodeValue.value = response.data
            }
        }
    }

    fun getHpjyGuhaoItem(game_id: String, role_id: String, estimate_id: String, type: String) {
        launch {
            val response = DataRepository().getHpjyGuhaoItem(game_id, role_id, estimate_id, type)
            handleRequest(response) {
                estimateRoleValue.value = response.data
            }
        }
    }

    /**
     * The result goes to wzydRoleDataValue, apart from the QR-code submit results in
     * submitSuccess.
     */
    fun getRoleDatByWzId(goods_id: String, wzydId: String, server_area: String) {
        launch {
            val response = DataRepository().getRoleDatByWzId(goods_id, wzydId, server_area)
            handleRequest(response) {
                wzydRoleDataValue.value = response.data
            }
        }
    }

    fun getWzQrCode(gameId: String, accountType: Int, goodsId: String?, type: String?) {
        launch {
            val response = DataRepository().getWzQrCode(gameId, accountType, goodsId, type)
            handleRequest(response) {
                qrCodeValue.value = response.data
            }
        }
    }

    /**
     * Shares estimateRoleValue with getHpjyGuhaoItem.
     */
    fun getWzryGuhaoItem(game_id: String, role_id: String, estimate_id: String, type: String) {
        launch {
            val response = DataRepository().getWzryGuhaoItem(game_id, role_id, estimate_id, type)
            handleRequest(response) {
                estimateRoleValue.value = response.data
            }
        }
    }

    fun submitHpQrcode(params: WzQrcodeParam) {
        launch {
            val response = DataRepository().submitHpQrcode(params)
            handleRequest(response) {
                submitSuccess.value = response.data
            }
        }
    }

    /**
     * Same flow as submitHpQrcode with a different repository call. Both publish to submitSuccess.
     */
    fun submitWzQrcode(params: WzQrcodeParam) {
        launch {
            val response = DataRepository().submitWzQrcode(params)
            handleRequest(response) {
                submitSuccess.value = response.data
            }
        }
    }

    fun getGameServerList(gameId: String) {
        launch {
            // The repository takes the game id wrapped in GameIdParams, not as a bare string.
            val params = GameIdParams(gameId)
            val response = DataRepository().getGameServerList(params)
            handleRequest(response) {
                gameServerList.value = response.data
            }
        }
    }
}
