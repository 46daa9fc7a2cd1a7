/*
 * Single-method callback that DeleteRetryGoodsDialog invokes when its delete-record button is
 * tapped.
 */
package com.valneria.sell.popup

interface DeleteRetryGoodsCallBack {

    fun onDeleteRecord()
}
