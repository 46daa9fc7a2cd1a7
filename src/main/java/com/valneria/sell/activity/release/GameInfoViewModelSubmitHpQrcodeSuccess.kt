/*
 * Publishes the data of a SubmitWZQrCodeBean response to the view model's submitSuccess.
 */
package com.valneria.sell.activity.release

import com.valneria.base.bean.SubmitWZQrCodeBean
import com.valneria.base.http.ApiResult

class GameInfoViewModelSubmitHpQrcodeSuccess constructor(
    private val model: GameInfoViewModel,
    private val response: ApiResult<SubmitWZQrCodeBean>
) {
    suspend fun invoke() {
        // Unlike the failure handler, this returns nothing.
        model.submitSuccess.value = response.data
    }

}
