package com.valneria.sell.activity.releaseCommodities.stepOptions

import androidx.lifecycle.MutableLiveData
import com.valneria.base.base.BaseViewModel
import com.valneria.base.bean.ConfigBean
import com.valneria.base.bean.CopyWritingBean
import com.valneria.base.bean.EditGoodsUploadParams
import com.valneria.base.bean.PsnAuthUrlBean
import com.valneria.base.bean.RealNameBean
import com.valneria.base.bean.SimilarGoodsBean
import com.valneria.base.bean.SubmitBackBean
import com.valneria.base.bean.UserHeadInfoBean
import com.valneria.base.bean.WZQrCodeBean
import com.valneria.base.ext.handleRequest
import com.valneria.base.ext.launch
import com.valneria.base.http.ApiResult
import com.valneria.base.http.DataRepository
import com.valneria.sell.activity.release.GameInfoViewModel

/** Final step of the older publish flow: the QR/camp requests of GameInfoViewModel plus the form's configs and submit. */
class StepOptionsViewModel : GameInfoViewModel() {
    val reckonPayValue = MutableLiveData<String>()
    val releaseNotice = MutableLiveData<ConfigBean>()
    val saleAgreement = MutableLiveData<ConfigBean>()
    val sincerityValue = MutableLiveData<ConfigBean>()
    val ysPubCheckValue = MutableLiveData<ConfigBean>()
    val faceConfigValue = MutableLiveData<CopyWritingBean>()
    val piattaformatConfigValue = MutableLiveData<CopyWritingBean>()
    val realNameValue = MutableLiveData<RealNameBean>()
    val authUrlValue = MutableLiveData<PsnAuthUrlBean>()
    val userHeadInfoValue = MutableLiveData<UserHeadInfoBean>()
    val wzydValue = MutableLiveData<WZQrCodeBean>()
    val submitValue = MutableLiveData<SubmitBackBean>()
    val similarGoodsValue = MutableLiveData<SimilarGoodsBean>()

    override fun getConfig(type: String) {
        val target = when (type) {
            "release_notice" -> releaseNotice
            "sale_agreement" -> saleAgreement
            "is_sincere_selling" -> sincerityValue
            "ysPubCheck" -> ysPubCheckValue
            else -> return super.getConfig(type)
        }
        request({ DataRepository().getConfig(type) }) { target.value = it }
    }

    fun getConfigCopyWriting(key: String) = request({ DataRepository().getCopyWriting(key) }) {
        (if (key == "submit_face") faceConfigValue else piattaformatConfigValue).value = it
    }

    fun reckonPayAmount(price: String) = request({ DataRepository().reckonPayAmount(price) }) { reckonPayValue.value = it }

    fun getSingleWzQrCode(gameId: String, accountType: Int, goodsId: String, type: String) =
        request({ DataRepository().getWzQrCodeUrl(gameId, accountType, goodsId, type) }) { wzydValue.value = it }

    fun getUserById(userId: String) = request({ DataRepository().getUserById(userId) }) { userHeadInfoValue.value = it }

    fun getUserIDCardInfo() = request({ DataRepository().getUserIDCardInfo() }) { realNameValue.value = it }

    fun getPsnAuthUrl(account: String, name: String, idCard: String) =
        request({ DataRepository().psnAuthUrl(account, name, idCard) }) { authUrlValue.value = it }

    fun getSimilarSecondGoods(roleId: String, goodsId: String) =
        request({ DataRepository().similarSecondGoods(roleId, goodsId) }) { similarGoodsValue.value = it }

    fun submitGoods(params: EditGoodsUploadParams) = request({ DataRepository().submitGoods(params) }) { submitValue.value = it }
}

/** Runs [call] and hands its data to [post] on success (errors go the usual handleRequest way). */
internal fun <T> BaseViewModel.request(call: suspend () -> ApiResult<T>, post: (T?) -> Unit) {
    launch { val result = call(); handleRequest(result) { post(result.data) } }
}
