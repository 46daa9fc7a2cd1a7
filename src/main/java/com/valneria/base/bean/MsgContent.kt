/*
 * Base chat list entry carrying an IM Message, its send status, times and optional video URLs,
 * with isGroup set through the constructor.
 */
package com.valneria.base.bean

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.valneria.base.ext.ChatItemType
import io.rong.imlib.model.Message

abstract class MsgContent(
    var isGroup: Boolean = false
) : MultiItemEntity {
    var type: ChatItemType? = null
    var message: Message? = null
    var sendStatus: Message.SentStatus? = null
    var sentTime: Long = 0
    var receivedTime: Long = 0
    var videoThumbUrl: String? = null
    var videoUrl: String? = null

    /**
     * Reads type's value, so type must be set before the adapter asks for the item type.
     */
    override val itemType: Int
        get() = type!!.value
}
