/*
 * When the activity has a targetId, the confirm click shows loading and asks the view model to
 * send a buyChangingBinding remind message without account or password; otherwise it does nothing.
 */
package com.valneria.message.activity.group

import com.valneria.base.bean.ButtonType
import com.valneria.base.ext.showLoading
import com.valneria.message.common.ChangeConfirmClickListener

class BuyChangingBindingConfirmListener(private  val activity: GroupChatActivity) : ChangeConfirmClickListener{
    override fun confirmClick() {
        activity.targetId?.let {
            activity.showLoading()
            activity.mViewModel.sendRemindMessage(it, ButtonType.buyChangingBinding.types, null, null)
        }
    }
}
