/*
 * Specializes the shared chat content adapter for group conversations by mapping each chat item
 * type to a group layout and adding rendering for system notices. convert lets the parent bind the
 * row first, then fills in the notice text for system items only.
 */
package com.valneria.message.adapter

import android.app.Activity
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valneria.base.bean.GroupChatMessageContent
import com.valneria.base.ext.ChatItemType.*
import com.valneria.message.R
import io.rong.message.InformationNotificationMessage

class GroupChatContentAdapter(activity: Activity) :
    ChatContentAdapter<GroupChatMessageContent>(activity) {

    init {
        addItemType(CHAT_ITEM_TYPE_IMAGE_LEFT.value, R.layout.item_group_chat_image_left)
        addItemType(CHAT_ITEM_TYPE_TEXT_LEFT.value, R.layout.item_group_chat_text_left)
        addItemType(CHAT_ITEM_TYPE_VIDEO_LEFT.value, R.layout.item_group_chat_video_left)
        addItemType(CHAT_ITEM_TYPE_IMAGE_RIGHT.value, R.layout.item_group_chat_image_right)
        addItemType(CHAT_ITEM_TYPE_TEXT_RIGHT.value, R.layout.item_group_chat_text_right)
        addItemType(CHAT_ITEM_TYPE_VIDEO_RIGHT.value, R.layout.item_group_chat_video_right)
        addItemType(CHAT_ITEM_TYPE_EVALUATE_CUSTOMER.value, R.layout.item_chat_evaluate_customer)
        addItemType(CHAT_ITEM_TYPE_SALE_CARD_LEFT.value, R.layout.item_group_chat_sale_card_left)
        addItemType(CHAT_ITEM_TYPE_BUYER_READD.value, R.layout.item_group_chat_buyer_readd)
        // Buyer return reuses the buyer readd layout, so both types render with the same views.
        addItemType(CHAT_ITEM_TYPE_BUYER_RETURN.value, R.layout.item_group_chat_buyer_readd)
        addItemType(CHAT_ITEM_TYPE_RETRIEVE_REFUND.value, R.layout.item_group_chat_retrieve_refund)
        addItemType(CHAT_ITEM_TYPE_ESIGN_CARD.value, R.layout.item_group_chat_esign_card)
        addItemType(CHAT_ITEM_TYPE_ESIGN_FINISH.value, R.layout.item_group_chat_esign_finish)
        //图片长按事件
        addChildLongClickViewIds(R.id.iv_my_img)

    }

    /**
     * Shows the text of a system notice and does nothing when the item has no message; the cast
     * requires the content to be an InformationNotificationMessage and throws otherwise.
     */
    private fun builderSystemMessage(
        holder: BaseViewHolder,
        item: GroupChatMessageContent
    ) {
        item.message?.let { message ->
            val informationMessage = message.content as InformationNotificationMessage

            val tvSystemContent: TextView = holder.getView(R.id.tv_system_content)
            val text = informationMessage.message
            text?.let { tvSystemContent.text = it }

        }

    }

    override fun convert(holder: BaseViewHolder, item: GroupChatMessageContent) {
        // The parent binds the row first, so the system notice text is applied after whatever the
        // parent sets.
        super.convert(holder, item)
        if (item.type == CHAT_ITEM_TYPE_SYSTEM) {
            builderSystemMessage(holder, item)
        }
    }
}
