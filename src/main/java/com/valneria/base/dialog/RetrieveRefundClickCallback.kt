/*
 * Receives the cancel and refund button taps from RetrieveRefundDialog.
 */
package com.valneria.base.dialog

interface RetrieveRefundClickCallback {
    fun onCancelClick()

    fun onSureClick()

}
