/*
 * Puts the EstimateEditBean from the response into model.estimateRoleValue without changes;
 * HpjyGuhaoItemLoader constructs it inside handleRequest's lambda.
 */
package com.valneria.sell.activity.release

import com.valneria.base.bean.EstimateEditBean
import com.valneria.base.http.ApiResult

internal class HpjyGuhaoItemResultHandler(
    private val model: GameInfoViewModel,
    private val response: ApiResult<EstimateEditBean>,
) {
    operator fun invoke() {
        model.estimateRoleValue.value = response.data
    }
}
