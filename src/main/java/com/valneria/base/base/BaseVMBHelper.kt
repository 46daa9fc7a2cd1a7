package com.valneria.base.base

import android.content.Context
import android.widget.Toast
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.valneria.base.R
import com.valneria.base.help.UserManager
import com.valneria.base.utils.ToastManager
import java.lang.reflect.ParameterizedType
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/**
 * ViewModel 取自子类声明的第一个泛型参数（子类需直接给出具体类型），创建后调用 start()
 */
@Suppress("UNCHECKED_CAST")
internal fun <VM : BaseViewModel> ViewModelStoreOwner.createViewModel(): VM =
    ViewModelProvider(this).get((javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<VM>)
        .also { it.start() }

/**
 * 网络异常与失败返回先交给 requestError，再弹出提示；服务端 7002 退出后清掉本地登录
 */
internal fun BaseViewModel.observeRequest(owner: LifecycleOwner, context: Context, requestError: (String?) -> Unit) {
    exception.observe(owner) {
        requestError(it.message)
        val msg = when (it) {
            is SocketTimeoutException -> context.getString(R.string.request_time_out)
            is ConnectException, is UnknownHostException -> context.getString(R.string.network_error)
            else -> it.message ?: context.getString(R.string.response_error)
        }
        ToastManager.instance?.showToast(msg, Toast.LENGTH_SHORT)
    }
    errorResponse.observe(owner) {
        requestError(it?.message)
        it?.message?.let { msg -> ToastManager.instance?.showToast(msg, Toast.LENGTH_SHORT) }
    }
    logoutValue7002.observe(owner) { if (it) UserManager.logout() }
}
