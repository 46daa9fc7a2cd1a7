/*
 * Publishes the submit response's message to the view model's submitFail value.
 */
package com.valneria.sell.activity.release

import com.valneria.base.bean.SubmitWZQrCodeBean
import com.valneria.base.http.ApiResult

class GameInfoViewModelSubmitHpQrcodeFailure constructor(
    private val model: GameInfoViewModel,
    private val response: ApiResult<SubmitWZQrCodeBean>
) {
    suspend fun invoke():Boolean {
        model.submitFail.value = response.message
        // Always false, and the calling lambda passes it back to handleRequest.
        return false
    }

}
