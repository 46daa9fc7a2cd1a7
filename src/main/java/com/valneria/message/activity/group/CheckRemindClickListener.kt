/*
 * On click with a non-null targetId, shows loading and asks the view model to send a check remind
 * message with no account or password; otherwise nothing happens.
 */
package com.valneria.message.activity.group

import android.view.View
import com.valneria.base.bean.ButtonType
import com.valneria.base.ext.showLoading
import com.valneria.base.utils.OnMultiClickListener

class CheckRemindClickListener(private  val  activity: GroupChatActivity) : OnMultiClickListener() {
    override fun onMultiClick(v: View?) {
        activity.targetId?.let {
            activity.showLoading()
            activity.mViewModel.sendRemindMessage(it, ButtonType.check.types, null, null)
        }
    }
}
