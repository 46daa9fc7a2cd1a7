/*
 * Same flow as submitHpQrcode but calls submitWzQrcode, and it writes the same submitSuccess and
 * submitFail fields. Observers therefore cannot tell which of the two calls produced a value.
 */
package com.valneria.sell.activity.estimate

import androidx.lifecycle.viewModelScope
import com.valneria.base.bean.WzQrcodeParam
import com.valneria.base.ext.handleRequest
import com.valneria.base.http.DataRepository
import kotlinx.coroutines.launch

/**
 * 提交二维码参数，结果分别写入 submitSuccess / submitFail
 */
fun EstimateEditViewModel.submitWzQrcode(params: WzQrcodeParam) {
    viewModelScope.launch {
        val result = DataRepository().submitWzQrcode(params)
        handleRequest(result, { submitSuccess.value = result.data }, {
            submitFail.value = result.message
            false
        })
    }
}
