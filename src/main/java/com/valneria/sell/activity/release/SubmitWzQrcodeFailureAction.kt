/*
 * Handles a failed QR code submission by putting the response message into the view model's
 * submitFail value.
 */
package com.valneria.sell.activity.release

import com.valneria.base.bean.SubmitWZQrCodeBean
import com.valneria.base.http.ApiResult
import kotlinx.coroutines.CoroutineScope

class SubmitWzQrcodeFailureAction(
    private val model: GameInfoViewModel,
    private val response: ApiResult<SubmitWZQrCodeBean>
) {
    /**
     * Always returns false after setting that value.
     */
    suspend operator fun invoke(scope: CoroutineScope): Boolean {
        model.submitFail.value = response.message
        return false
    }
}
