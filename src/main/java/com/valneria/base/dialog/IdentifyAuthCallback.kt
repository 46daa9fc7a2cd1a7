package com.valneria.base.dialog

/**
 * 身份认证点击回调
 */
interface IdentifyAuthCallback {
    /**
     * Each click is reported once, right before the dialog dismisses.
     */
    fun onSureClick() //确定

    fun onCancelClick() //修改身份证信息

    fun onServerClick() //联系客服
}
