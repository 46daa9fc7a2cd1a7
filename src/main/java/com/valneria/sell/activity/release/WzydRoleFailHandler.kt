package com.valneria.sell.activity.release

import com.valneria.base.bean.SubmitWZQrCodeBean
import com.valneria.base.http.ApiResult

/**
 * Takes the same response type as WzydRoleDataHandler but reads only its message.
 */
internal class WzydRoleFailHandler(
    private val model: GameInfoViewModel,
    private val response: ApiResult<SubmitWZQrCodeBean>,
) {
    // Publishes the failure message; returning false leaves the error unhandled by the default path.
    operator fun invoke(): Boolean {
        model.wzydRoleFail.value = response.message
        return false
    }
}
