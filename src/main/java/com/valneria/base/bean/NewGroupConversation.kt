/*
 * Mutable holder pairing an optional Rong IM Conversation with an optional GroupTitleBean; both
 * default to null.
 */
package com.valneria.base.bean

import io.rong.imlib.model.Conversation

data class NewGroupConversation(
    var conversation: Conversation? = null,
    var groupTitleBean: GroupTitleBean? = null
)
