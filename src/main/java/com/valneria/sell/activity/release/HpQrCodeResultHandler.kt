/*
 * Stores the response data from the QR code request into model.qrCodeValue unchanged;
 * HpQrCodeLoader builds this handler.
 */
package com.valneria.sell.activity.release

import com.valneria.base.bean.WZQrCodeBean
import com.valneria.base.http.ApiResult

internal class HpQrCodeResultHandler(
    private val model: GameInfoViewModel,
    private val response: ApiResult<WZQrCodeBean>,
) {
    operator fun invoke() {
        model.qrCodeValue.value = response.data
    }
}
