/*
 * Fetches role data for goodsId, wzydId and serverArea from a new DataRepository and feeds the
 * result to the view model's handleRequest.
 */
package com.valneria.sell.activity.release

import com.valneria.base.ext.handleRequest
import com.valneria.base.http.DataRepository

class GameInfoViewModelGetRoleDatByWzId(
    private val goodsId: String,
    private val wzydId: String,
    private val serverArea: String,
    private val model:GameInfoViewModel
) {



    suspend fun invoke() {
        val result = DataRepository().getRoleDatByWzId(goodsId,wzydId, serverArea)
        model.handleRequest(result, {
           model.getRoleDatByWzIdResult(it)
        }, {
            // The second callback publishes its argument to applyResult and returns false as its
            // result.
            model.applyResult.value = it
            false
        })
    }
}
