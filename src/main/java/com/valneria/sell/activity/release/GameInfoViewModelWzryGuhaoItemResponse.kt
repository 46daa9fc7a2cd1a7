/*
 * Copies an EstimateEditBean response's data into estimateRoleValue, the same value
 * GameInfoViewModelGetWzryGuhaoItem sets inline.
 */
package com.valneria.sell.activity.release

import com.valneria.base.bean.EstimateEditBean
import com.valneria.base.http.ApiResult

class GameInfoViewModelWzryGuhaoItemResponse constructor(
    private val model: GameInfoViewModel,
    private val response: ApiResult<EstimateEditBean>
) {
    suspend fun invoke() {
        model.estimateRoleValue.value = response.data
    }

}
