/*
 * Fetches estimate data for a role via getHpjyGuhaoItem, passing the game, role and estimate ids
 * and type; model.handleRequest receives the result and a lambda running
 * HpjyGuhaoItemResultHandler.
 */
package com.valneria.sell.activity.release

import com.valneria.base.ext.handleRequest
import com.valneria.base.http.DataRepository

class HpjyGuhaoItemLoader(
    private val gameId: String,
    private val roleId: String,
    private val estimateId: String,
    private val type: String,
    private val model: GameInfoViewModel,
) {
    suspend operator fun invoke() {
        val dataRepository = DataRepository()
        val result = dataRepository.getHpjyGuhaoItem(gameId, roleId, estimateId, type)
        model.handleRequest(result, { HpjyGuhaoItemResultHandler(model, result)() })
    }
}
