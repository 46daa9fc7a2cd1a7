/*
 * Submits the QR code parameters through a new DataRepository, then hands the result and its
 * success and failure actions to the view model's handleRequest.
 */
package com.valneria.sell.activity.release

import com.valneria.base.bean.WzQrcodeParam
import com.valneria.base.ext.handleRequest
import com.valneria.base.http.DataRepository
import kotlinx.coroutines.CoroutineScope

class SubmitWzQrcodeRequest(
    private val params: WzQrcodeParam,
    private val model: GameInfoViewModel
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val repository = DataRepository()
        val result = repository.submitWzQrcode(params)
        val successAction = SubmitWzQrcodeSuccessAction(model, result)
        val failureAction = SubmitWzQrcodeFailureAction(model, result)
        // Each lambda passes its own receiver to the action as its scope.
        model.handleRequest(result, { successAction(this) }, { failureAction(this) })
    }
}
