/*
 * Timer task asking the view model for waiter-leave on targetId, run on the Timer's own thread.
 */
package com.valneria.message.activity.group

import java.util.TimerTask

class WaiterLeaveTask(private val activity: GroupChatActivity): TimerTask() {
    override fun run() {
        activity.mViewModel.getWaiterLeave(null, activity.targetId)

    }
}
