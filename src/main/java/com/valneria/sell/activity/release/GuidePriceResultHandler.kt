/*
 * Writes the ApiResult's data, as received, into the model's guidePriceValue; GuidePriceLoader
 * creates this handler per request.
 */
package com.valneria.sell.activity.release

import com.valneria.base.bean.GuidePriceBean
import com.valneria.base.http.ApiResult

internal class GuidePriceResultHandler(
    private val model: GameInfoViewModel,
    private val response: ApiResult<GuidePriceBean>,
) {
    operator fun invoke() {
        model.guidePriceValue.value = response.data
    }
}
