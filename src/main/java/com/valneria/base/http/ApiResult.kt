package com.valneria.base.http

/**
 * 接口返回的统一外层：status_code "1000" 为成功
 */
data class ApiResult<T>(val status_code: String? = null, val message: String? = null, val data: T? = null)
