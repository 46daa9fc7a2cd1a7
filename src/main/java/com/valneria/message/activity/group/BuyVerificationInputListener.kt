/*
 * Password-input callback that, for a non-null targetId, shows loading and sends a buyVerification
 * remind message carrying the entered account and password; the type parameter is ignored.
 */
package com.valneria.message.activity.group

import com.valneria.base.bean.ButtonType
import com.valneria.base.ext.showLoading
import com.valneria.message.common.InputPasswordListener

class BuyVerificationInputListener(private  val  activity: GroupChatActivity) :  InputPasswordListener{
    override fun input(account: String, password: String, type: String) {
        activity.targetId?.let {
            activity.showLoading()
            activity.mViewModel.sendRemindMessage(it, ButtonType.buyVerification.types, account, password)
        }
    }
}
