package com.valneria.message.adapter

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.valneria.base.bean.PeerMessageExtra
import com.valneria.base.ext.formatAgoStyleForWeChat
import com.valneria.base.help.UserManager
import com.valneria.base.utils.ImageUtils
import com.valneria.base.widgets.GoodsInfoMessage
import com.valneria.base.widgets.GoodsOrderMessage
import com.valneria.message.R
import io.rong.imlib.model.Conversation
import io.rong.message.ImageMessage
import io.rong.message.SightMessage
import io.rong.message.TextMessage

/** Private (service) conversations: the other side's name and avatar from the message extras, preview, time, unread, pin. */
class PeerChatConversationAdapter : BaseQuickAdapter<Conversation, BaseViewHolder>(R.layout.item_peer_chat_conversation) {
    init {
        addChildClickViewIds(R.id.tv_topping, R.id.tv_close_session, R.id.cl_layout)
    }

    override fun convert(holder: BaseViewHolder, item: Conversation) {
        val latest = item.latestMessage
        val extras = when (latest) {
            is GoodsInfoMessage -> latest.extras
            is GoodsOrderMessage -> latest.extras
            else -> latest?.extra
        }
        val user = runCatching { Gson().fromJson(extras, PeerMessageExtra::class.java)?.userInfo }.getOrNull()
        val mine = user?.fromUid == UserManager.user?.id
        holder.setText(R.id.tv_group_name, (if (mine) user?.toNick else user?.fromNick) ?: item.targetId)
        ImageUtils.loadImageWithCircle(context, if (mine) user?.toAvatar else user?.fromAvatar, holder.getView(R.id.iv_chat_icon))
        holder.setText(R.id.tv_group_content, when (latest) {
            is TextMessage -> latest.content
            is ImageMessage -> "[图片]"
            is SightMessage -> "[视频]"
            is GoodsInfoMessage -> "[商品]"
            is GoodsOrderMessage -> "[订单]"
            else -> ""
        })
        holder.setText(R.id.tv_msg_time, formatAgoStyleForWeChat(item.sentTime))
        holder.setGone(R.id.tv_unread_count, item.unreadMessageCount <= 0)
            .setText(R.id.tv_unread_count, if (item.unreadMessageCount > 99) "99+" else "${item.unreadMessageCount}")
        holder.setText(R.id.tv_topping, if (item.isTop) "取消置顶" else "置顶")
        holder.getView<android.view.View>(R.id.sml_bg).setBackgroundColor(Color.parseColor(if (item.isTop) "#F8F8F8" else "#FFFFFF"))
    }
}
