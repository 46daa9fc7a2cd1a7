/*
 * Sends the question chosen in the consult-seller dialog to the view model with the current goods
 * id, after logging an analytics event.
 */
package com.valneria.home.activity.goods.detail

import com.valneria.base.dialog.ConsultSellerClickCallback

class ConsultSellerCallback(private val activity: GoodsDetailActivity) : ConsultSellerClickCallback {
    override fun onSureClick(item: String) {
        activity.onUmengEvent("ask_question_click")
        activity.mGoodsId?.let {
            activity.mViewModel.userConsultation(it, item)
        }
    }
}
