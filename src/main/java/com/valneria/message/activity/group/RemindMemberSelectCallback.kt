package com.valneria.message.activity.group

import com.valneria.base.bean.GroupChatWaiterBean
import com.valneria.message.common.RemindMemberBottomPop
import com.valneria.message.databinding.ActivityRetrieveGroupChatBinding

/**
 *Describe: 提醒成员回调
 */
class RemindMemberSelectCallback(private val binding: ActivityRetrieveGroupChatBinding,
    private val activity: RetrieveGroupChatActivity): RemindMemberBottomPop.RemindMemberSelectListener {
    override fun checked(bean: GroupChatWaiterBean) {
        binding.c.append(bean.waiter_nickname)
        // The nickname is appended on every pick, but each id enters mMentionedList at most once.
        if (!activity.mMentionedList.contains(bean.id)){
            activity.mMentionedList.add(bean.id)
        }
        // Moves the cursor to the end of the text.
        binding.c.setSelection(binding.c.text.toString().length)
    }
}
