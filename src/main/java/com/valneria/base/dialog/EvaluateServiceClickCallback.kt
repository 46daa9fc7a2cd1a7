package com.valneria.base.dialog

/**
 * onSureClick gets the text the user wrote.
 */
interface EvaluateServiceClickCallback {
    fun onCancelClick()

    fun onSureClick(desc: String)
}
