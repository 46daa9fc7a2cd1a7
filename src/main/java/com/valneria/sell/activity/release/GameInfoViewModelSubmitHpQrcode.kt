/*
 * Submits a WzQrcodeParam through a new DataRepository and passes the result to handleRequest with
 * two handlers that each wrap the full result.
 */
package com.valneria.sell.activity.release

import com.valneria.base.bean.WzQrcodeParam
import com.valneria.base.ext.handleRequest
import com.valneria.base.http.DataRepository

class GameInfoViewModelSubmitHpQrcode(
    private val params: WzQrcodeParam,
    private val model: GameInfoViewModel
) {
    suspend fun invoke() {
        val result = DataRepository().submitHpQrcode(params)
        // The second handler's invoke returns false, which becomes that lambda's return value.
        model.handleRequest(
            result,
            { GameInfoViewModelSubmitHpQrcodeSuccess(model, result).invoke() },
            { GameInfoViewModelSubmitHpQrcodeFailure(model, result).invoke() }
        )
    }

}
