/*
 * Writes the SubmitWZQrCodeBean carried by the response into model.wzydRoleDataValue, the same way
 * the other release handlers do.
 */
package com.valneria.sell.activity.release

import com.valneria.base.bean.SubmitWZQrCodeBean
import com.valneria.base.http.ApiResult

internal class WzydRoleDataHandler(
    private val model: GameInfoViewModel,
    private val response: ApiResult<SubmitWZQrCodeBean>,
) {
    operator fun invoke() {
        model.wzydRoleDataValue.value = response.data
    }
}
