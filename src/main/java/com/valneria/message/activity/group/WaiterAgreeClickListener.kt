/*
 * On click with a non-null targetId, shows loading and sends a waiter_agree remind message with no
 * account or password; a null targetId makes the click a no-op.
 */
package com.valneria.message.activity.group

import android.view.View
import com.valneria.base.bean.ButtonType
import com.valneria.base.ext.showLoading
import com.valneria.base.utils.OnMultiClickListener

class WaiterAgreeClickListener(private  val  activity: GroupChatActivity) : OnMultiClickListener() {
    override fun onMultiClick(v: View?) {
        activity.targetId?.let {
            activity.showLoading()
            activity.mViewModel.sendRemindMessage(it, ButtonType.waiter_agree.types, null, null)
        }
    }
}
