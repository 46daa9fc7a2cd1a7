package com.valneria.base.bean

/**
 * 发送短信验证码的请求体（JSON）
 */
data class SendCodeParams(var mobile: String? = "")
