/*
 * Handles a successful QR code submission by putting the response data into the view model's
 * submitSuccess value.
 */
package com.valneria.sell.activity.release

import com.valneria.base.bean.SubmitWZQrCodeBean
import com.valneria.base.http.ApiResult
import kotlinx.coroutines.CoroutineScope

class SubmitWzQrcodeSuccessAction(
    private val model: GameInfoViewModel,
    private val response: ApiResult<SubmitWZQrCodeBean>
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        model.submitSuccess.value = response.data
    }
}
