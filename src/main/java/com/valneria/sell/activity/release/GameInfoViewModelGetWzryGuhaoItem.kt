/*
 * Calls getWzryGuhaoItem with gameId, roleId, estimateId and type on a new DataRepository and
 * publishes the data to estimateRoleValue through handleRequest.
 */
package com.valneria.sell.activity.release

import com.valneria.base.ext.handleRequest
import com.valneria.base.http.DataRepository

class GameInfoViewModelGetWzryGuhaoItem(
    private val gameId: String,
    private val roleId: String,
    private val estimateId: String,
    private val type: String,
    private val model: GameInfoViewModel
) {
    suspend fun invoke() {
        val result = DataRepository().getWzryGuhaoItem(gameId, roleId, estimateId, type)
        model.handleRequest(result,
            {

                // Uses result.data directly rather than the callback's argument.
                model.estimateRoleValue.value = result.data

            })

    }
}
