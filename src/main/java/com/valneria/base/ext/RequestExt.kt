package com.valneria.base.ext

import androidx.lifecycle.viewModelScope
import com.valneria.base.base.BaseViewModel
import com.valneria.base.help.UserManager
import com.valneria.base.help.router.RouterManager
import com.valneria.base.http.ApiResult
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * 在 viewModelScope（主线程）中执行请求，异常交给 exception
 */
fun BaseViewModel.launch(block: suspend CoroutineScope.() -> Unit): Job = viewModelScope.launch {
    try {
        block()
    } catch (e: Exception) {
        if (e is CancellationException) throw e
        exception.value = e
    }
}

/**
 * 只处理成功的情况，失败交给 errorResponse
 */
suspend fun <T> BaseViewModel.handleRequest(
    result: ApiResult<T>,
    block: suspend CoroutineScope.(ApiResult<T>) -> Unit = {}
) = handleRequest(result, block) { false }

/**
 * "1000" 执行 block；"7002" 退出登录并打开登录页；其余交给 error，error 返回 false 时再交给 errorResponse
 */
suspend fun <T> BaseViewModel.handleRequest(
    result: ApiResult<T>,
    block: suspend CoroutineScope.(ApiResult<T>) -> Unit,
    error: suspend CoroutineScope.(ApiResult<T>) -> Boolean
) = coroutineScope {
    when (result.status_code) {
        "1000" -> block(result)
        "7002" -> if (UserManager.isLogin()) {
            UserManager.logout()
            logout7002()
            RouterManager.getInstance().openLoginActivity()
        }
        else -> if (!error(result)) errorResponse.value = result
    }
}
