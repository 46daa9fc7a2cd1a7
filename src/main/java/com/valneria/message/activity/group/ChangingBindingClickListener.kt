/*
 * On click, shows loading and sends a changingBinding remind message for the activity's targetId,
 * with both extra arguments null; a null targetId makes the click a no-op.
 */
package com.valneria.message.activity.group

import android.view.View
import com.valneria.base.bean.ButtonType
import com.valneria.base.ext.showLoading
import com.valneria.base.utils.OnMultiClickListener

class ChangingBindingClickListener(private  val activity: GroupChatActivity) : OnMultiClickListener() {
    override fun onMultiClick(v: View?) {
        activity.targetId?.let {
            activity.showLoading()
            activity.mViewModel.sendRemindMessage(it, ButtonType.changingBinding.types, null, null)
        }
    }
}
