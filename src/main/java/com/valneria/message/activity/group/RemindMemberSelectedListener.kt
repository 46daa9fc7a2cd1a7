/*
 * When a member is picked from the remind pop-up, appends their nickname to the binding's s,
 * records their id for mentions and moves the selection to the end of the text.
 */
package com.valneria.message.activity.group

import com.valneria.base.bean.GroupChatWaiterBean
import com.valneria.message.common.RemindMemberBottomPop
import com.valneria.message.databinding.ActivityGroupChatBinding

class RemindMemberSelectedListener(
    private val activity: GroupChatActivity,
    private val binding: ActivityGroupChatBinding
) : RemindMemberBottomPop.RemindMemberSelectListener {
    override fun checked(bean: GroupChatWaiterBean) {
        // Members for whom isFrequentAtServer is true are skipped entirely.
        if (!activity.isFrequentAtServer(bean.groupMemberType) ){
            binding.s.append(bean.waiter_nickname)
            // Picking the same member twice appends the name again, but the id is stored once.
            if (!activity.mMentionedList.contains(bean.id)){
                activity.mMentionedList.add(bean.id)
            }
            binding.s.setSelection(binding.s.text.toString().length)
        }

    }
}
