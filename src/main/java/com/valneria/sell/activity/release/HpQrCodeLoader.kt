/*
 * Requests a QR code URL with game id, account type, goods id and type, then lets
 * model.handleRequest decide whether HpQrCodeResultHandler runs on the result.
 */
package com.valneria.sell.activity.release

import com.valneria.base.ext.handleRequest
import com.valneria.base.http.DataRepository

class HpQrCodeLoader(
    private val gameId: String,
    private val accountType: Int,
    private val goodsId: String,
    private val type: String,
    private val model: GameInfoViewModel,
) {
    suspend operator fun invoke() {
        val dataRepository = DataRepository()
        val result = dataRepository.getHpQrCodeUrl(gameId, accountType, goodsId, type)
        model.handleRequest(result, { HpQrCodeResultHandler(model, result)() })
    }
}
