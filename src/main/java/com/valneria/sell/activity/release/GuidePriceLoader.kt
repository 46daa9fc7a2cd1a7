/*
 * Fetches a guide price through DataRepository using the five constructor strings and passes the
 * ApiResult to model.handleRequest, whose lambda runs GuidePriceResultHandler on it.
 */
package com.valneria.sell.activity.release

import com.valneria.base.ext.handleRequest
import com.valneria.base.http.DataRepository

class GuidePriceLoader(
    private val foundationList: String,
    private val moduleList: String,
    private val gameId: String,
    private val type: String,
    private val goodsId: String,
    private val model: GameInfoViewModel,
) {
    /**
     * A suspend function, so it must be called from a coroutine.
     */
    suspend operator fun invoke() {
        val dataRepository = DataRepository()
        val result = dataRepository.getGuidePrice(
            foundationList,
            moduleList,
            gameId,
            type,
            goodsId
        )
        model.handleRequest(result, { GuidePriceResultHandler(model, result)() })
    }
}
