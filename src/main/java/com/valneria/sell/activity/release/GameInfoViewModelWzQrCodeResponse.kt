/*
 * Copies a WZQrCodeBean response's data into the view model's qrCodeValue, the same value
 * GameInfoViewModelGetWzQrCode sets inline.
 */
package com.valneria.sell.activity.release

import com.valneria.base.bean.WZQrCodeBean
import com.valneria.base.http.ApiResult

class GameInfoViewModelWzQrCodeResponse(
    private val model: GameInfoViewModel,
    private val response: ApiResult<WZQrCodeBean>
) {
    suspend fun invoke() {
        model.qrCodeValue.value = response.data
    }

}
