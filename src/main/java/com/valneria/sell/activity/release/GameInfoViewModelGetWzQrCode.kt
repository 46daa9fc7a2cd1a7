/*
 * Requests a QR code URL from a new DataRepository and publishes it to the view model's
 * qrCodeValue through handleRequest.
 */
package com.valneria.sell.activity.release

import com.valneria.base.ext.handleRequest
import com.valneria.base.http.DataRepository

class GameInfoViewModelGetWzQrCode(
    private val gameId: String,
    private val accountType: Int,
    private val goodsId: String,
    private val type: String,
    private val model: GameInfoViewModel
) {
    suspend fun invoke() {
        val result = DataRepository().getWzQrCodeUrl(gameId, accountType, goodsId, type)
        model.handleRequest(result,
            {

                // Reads data from the captured result, not from the callback's argument.
                model.qrCodeValue.value = result.data

            })

    }
}
