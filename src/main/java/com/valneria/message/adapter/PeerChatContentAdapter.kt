/*
 * Binds peer chat messages to list rows. The init block maps each ChatItemType value to a row
 * layout. After the superclass's binding, convert sends goods order, goods info and system rows to
 * builder methods. Each goods builder first picks one of two payload shapes by the message's
 * object name. "RC:IWNormalMsg" means a CustomNormalMessage whose msgFields hold JSON content and
 * extra; any other name means a GoodsInfoMessage or GoodsOrderMessage with content and extras.
 * Gson parses that JSON into a card bean, and the bean's fields fill the row together with the
 * send time, read state, icon and name.
 */
package com.valneria.message.adapter

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.HtmlCompat
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valneria.base.bean.ChatMessageContent
import com.valneria.base.bean.GoodsInfoCardBean
import com.valneria.base.bean.GoodsOrderCardBean
import com.valneria.base.bean.PeerMessageExtra
import com.valneria.base.ext.ChatItemType
import com.valneria.base.help.html.HtmlTagHandler
import com.valneria.base.help.html.HtmlTagUtil
import com.valneria.base.utils.ImageUtils
import com.valneria.base.widgets.CustomNormalMessage
import com.valneria.base.widgets.GoodsInfoMessage
import com.valneria.base.widgets.GoodsOrderMessage
import com.valneria.message.R
import com.google.gson.Gson
import io.rong.imlib.model.Message
import io.rong.message.InformationNotificationMessage

/**
 * The activity is only passed on to ChatContentAdapter; image loading uses the adapter's context.
 */
class PeerChatContentAdapter(activity: Activity) :
    ChatContentAdapter<ChatMessageContent>(activity) {

    /**
     * Goods orders get only a right-side layout, which matches the order builders: they always
     * show the user's own icon and read state.
     */
    init {
        addItemType(
            ChatItemType.CHAT_ITEM_TYPE_IMAGE_LEFT.value,
            R.layout.item_chat_image_left
        )
        addItemType(
            ChatItemType.CHAT_ITEM_TYPE_TEXT_LEFT.value,
            R.layout.item_chat_text_left
        )
        addItemType(
            ChatItemType.CHAT_ITEM_TYPE_VIDEO_LEFT.value,
            R.layout.item_chat_video_left
        )
        addItemType(
            ChatItemType.CHAT_ITEM_TYPE_IMAGE_RIGHT.value,
            R.layout.item_chat_image_right
        )
        addItemType(
            ChatItemType.CHAT_ITEM_TYPE_TEXT_RIGHT.value,
            R.layout.item_chat_text_right
        )
        addItemType(
            ChatItemType.CHAT_ITEM_TYPE_VIDEO_RIGHT.value,
            R.layout.item_chat_video_right
        )
        addItemType(
            ChatItemType.CHAT_ITEM_TYPE_GOODS_ORDER_RIGHT.value,
            R.layout.item_chat_goods_order_right
        )
        addItemType(
            ChatItemType.CHAT_ITEM_TYPE_GOODS_INFO_RIGHT.value,
            R.layout.item_chat_goods_info_right
        )
        addItemType(
            ChatItemType.CHAT_ITEM_TYPE_GOODS_INFO_LEFT.value,
            R.layout.item_chat_goods_info_left
        )
        addItemType(
            ChatItemType.CHAT_ITEM_TYPE_EVALUATE_CUSTOMER.value,
            R.layout.item_chat_evaluate_customer
        )
        addItemType(
            ChatItemType.CHAT_ITEM_TYPE_SALE_CARD_LEFT.value,
            R.layout.item_group_chat_sale_card_left
        )
    }

    override fun convert(holder: BaseViewHolder, item: ChatMessageContent) {
        // super.convert runs first, so the type-specific builders below can overwrite what it
        // binds. Image, text, video, evaluation and sale-card rows get nothing beyond it here.
        super.convert(holder, item)
        when(item.type) {
            ChatItemType.CHAT_ITEM_TYPE_GOODS_ORDER_RIGHT -> {
                // A null message compares unequal, so it takes the old path, which returns after
                // setting the send time.
                if (item.message?.objectName == "RC:IWNormalMsg") {  //新消息
                    builderNewGoodsOrderMessage(holder, item)
                } else {
                    builderGoodsOrderMessage(holder, item)
                }
            }
            ChatItemType.CHAT_ITEM_TYPE_GOODS_INFO_RIGHT -> {
                if (item.message?.objectName == "RC:IWNormalMsg") {  //新消息
                    // true marks the card as the current user's own, so read state and the user's
                    // own icon are shown instead of the peer's.
                    builderNewGoodsInfoMessage(holder, item, true)
                } else {
                    builderGoodsInfoMessage(holder, item, true)
                }
            }
            ChatItemType.CHAT_ITEM_TYPE_GOODS_INFO_LEFT -> {
                if (item.message?.objectName == "RC:IWNormalMsg") {  //新消息
                    builderNewGoodsInfoMessage(holder, item, false)
                } else {
                    builderGoodsInfoMessage(holder, item, false)
                }
            }
            ChatItemType.CHAT_ITEM_TYPE_SYSTEM -> {  //系统消息
                builderSystemMessage(holder, item)
            }
            else -> {}
        }
    }

    //旧方式构建商品消息
    private fun builderGoodsInfoMessage(holder: BaseViewHolder, item: ChatMessageContent, isMyself: Boolean) {
        // The send time is set before the null check, so a row whose message is null still shows
        // its time.
        showSendTime(holder, item)
        val message = item.message ?: return
        // The cast throws ClassCastException for any other content type, so this path needs every
        // non-"RC:IWNormalMsg" goods info row to carry a GoodsInfoMessage.
        val goodsInfoMessage = message.content as GoodsInfoMessage
        // Gson returns null for null or empty JSON, so every later read of the bean uses a
        // null-safe call.
        val goodsInfoCardBean = Gson().fromJson(goodsInfoMessage.content, GoodsInfoCardBean::class.java)
        if (isMyself) {
            showMyIconAndName(holder)
            // Only READ counts as read; every other sent status shows the unread label.
            if (message.sentStatus == Message.SentStatus.READ) {
                setReadState(true, holder, "已读")
            } else {
                setReadState(false, holder, "未读")
            }
        } else {
            // The peer's icon and name come from the extras JSON; when extras are null or empty,
            // those views are not updated.
            if (!goodsInfoMessage.extras.isNullOrEmpty()) {
                val messageExtra: PeerMessageExtra =
                    Gson().fromJson(goodsInfoMessage.extras, PeerMessageExtra::class.java)
                showOtherIconAndName(messageExtra, holder)
            }
        }
        //设置标题
        goodsInfoCardBean?.showTitle?.let {
            // A null title skips this call and leaves tv_goods_content_info as it was.
            showGoodsTitle(holder, it)
        }
        holder.setText(R.id.tv_goods_order_num, "商品编号：${goodsInfoCardBean?.goods_sn}")
        holder.setText(R.id.tv_info_price, "¥${goodsInfoCardBean?.price}")

        goodsInfoCardBean?.avatar?.let {
            ImageUtils.loadImage(context, it, holder.getView(R.id.iv_goods_img_info))
        }

        val goodsNimTV = holder.getView<TextView>(R.id.tv_goods_num)
        val goodsNumLL = holder.getView<ConstraintLayout>(R.id.ll_goods_num)

        // INVISIBLE rather than GONE keeps the quantity block's space, so cards with and without a
        // count keep the same layout.
        if (goodsInfoCardBean?.goodsNum.isNullOrEmpty()) {
            goodsNumLL.visibility = View.INVISIBLE
        } else {
            goodsNumLL.visibility = View.VISIBLE
            goodsNimTV.text = goodsInfoCardBean?.goodsNum
        }
    }

    //旧方式构建订单消息
    private fun builderGoodsOrderMessage(holder: BaseViewHolder, item: ChatMessageContent) {
        showSendTime(holder, item)
        val message = item.message ?: return
        // The old order path requires a GoodsOrderMessage here; any other content type fails the
        // cast.
        val goodsOrderMessage = message.content as GoodsOrderMessage
        val goodsOrderCardBean = Gson().fromJson(goodsOrderMessage.content, GoodsOrderCardBean::class.java)
        holder.setText(R.id.tv_goods_content, goodsOrderCardBean?.goods_desc_simple)
        holder.setText(R.id.tv_order_num, "订单编号：${goodsOrderCardBean?.order_no}")
        holder.setText(R.id.tv_order_price, "¥${goodsOrderCardBean?.pay_amount}")
        // goods_img wins, and icon is used only when goods_img is null or empty. For example,
        // goods_img "" with icon set loads icon.
        if (goodsOrderCardBean?.goods_img.isNullOrEmpty()) {
            goodsOrderCardBean?.icon?.let {
                ImageUtils.loadImage(context, it, holder.getView(R.id.iv_goods_img))
            }
        } else {
            goodsOrderCardBean?.goods_img?.let {
                ImageUtils.loadImage(context, it, holder.getView(R.id.iv_goods_img))
            }
        }
        // Order cards have no peer branch; they are always drawn as the user's own message.
        showMyIconAndName(holder)
        if (message.sentStatus == Message.SentStatus.READ) {
            setReadState(true, holder, "已读")
        } else {
            setReadState(false, holder, "未读")
        }
    }
    //新方式构建商品消息
    private fun builderNewGoodsInfoMessage(holder: BaseViewHolder, item: ChatMessageContent, isMyself: Boolean) {
        showSendTime(holder, item)
        val message = item.message ?: return
        // A CustomNormalMessage without msgFields leaves the row with only its send time bound.
        val msgFields = (message.content as CustomNormalMessage).msgFields ?: return
        val goodsInfoCardBean = Gson().fromJson(msgFields.content, GoodsInfoCardBean::class.java)
        if (isMyself) {
            showMyIconAndName(holder)
            if (message.sentStatus == Message.SentStatus.READ) {
                setReadState(true, holder, "已读")
            } else {
                setReadState(false, holder, "未读")
            }
        } else {
            // This mirrors the old path, but the peer details are read from msgFields.extra
            // instead of the message's extras.
            if (!msgFields.extra.isNullOrEmpty()) {
                val messageExtra: PeerMessageExtra =
                    Gson().fromJson(msgFields.extra, PeerMessageExtra::class.java)
                showOtherIconAndName(messageExtra, holder)
            }
        }
        //设置标题
        goodsInfoCardBean?.showTitle?.let {
            showGoodsTitle(holder, it)
        }
        holder.setText(R.id.tv_goods_order_num, "商品编号：${goodsInfoCardBean?.goods_sn}")
        holder.setText(R.id.tv_info_price, "¥${goodsInfoCardBean?.price}")

        goodsInfoCardBean?.avatar?.let {
            ImageUtils.loadImage(context, it, holder.getView(R.id.iv_goods_img_info))
        }

        val goodsNimTV = holder.getView<TextView>(R.id.tv_goods_num)
        val goodsNumLL = holder.getView<ConstraintLayout>(R.id.ll_goods_num)

        if (goodsInfoCardBean?.goodsNum.isNullOrEmpty()) {
            goodsNumLL.visibility = View.INVISIBLE
        } else {
            goodsNumLL.visibility = View.VISIBLE
            goodsNimTV.text = goodsInfoCardBean?.goodsNum
        }
    }

    //新方式构建订单消息
    private fun builderNewGoodsOrderMessage(holder: BaseViewHolder, item: ChatMessageContent) {
        showSendTime(holder, item)
        val message = item.message ?: return
        val msgFields = (message.content as CustomNormalMessage).msgFields ?: return
        // The order JSON sits in msgFields.content; the field handling below matches
        // builderGoodsOrderMessage.
        val goodsOrderCardBean = Gson().fromJson(msgFields.content, GoodsOrderCardBean::class.java)
        holder.setText(R.id.tv_goods_content, goodsOrderCardBean?.goods_desc_simple)
        holder.setText(R.id.tv_order_num, "订单编号：${goodsOrderCardBean?.order_no}")
        holder.setText(R.id.tv_order_price, "¥${goodsOrderCardBean?.pay_amount}")
        if (goodsOrderCardBean?.goods_img.isNullOrEmpty()) {
            goodsOrderCardBean?.icon?.let {
                ImageUtils.loadImage(context, it, holder.getView(R.id.iv_goods_img))
            }
        } else {
            goodsOrderCardBean?.goods_img?.let {
                ImageUtils.loadImage(context, it, holder.getView(R.id.iv_goods_img))
            }
        }
        showMyIconAndName(holder)
        if (message.sentStatus == Message.SentStatus.READ) {
            setReadState(true, holder, "已读")
        } else {
            setReadState(false, holder, "未读")
        }
    }


    private fun builderSystemMessage(holder: BaseViewHolder, item: ChatMessageContent) {
        val message = item.message ?: return
        // System rows must carry an InformationNotificationMessage. Its text is shown as plain
        // text, and a null text leaves the TextView unchanged.
        val notificationMessage = message.content as InformationNotificationMessage
        val systemContent: TextView = holder.getView(R.id.tv_system_content)
        notificationMessage.message?.let {
            systemContent.text = it
        }
    }

    private fun showGoodsTitle(holder: BaseViewHolder, title: String) {
        try {
            // replaceSpan rewrites the title before parsing, and HtmlTagHandler, named "newSpan",
            // is passed as the tag handler for tags the framework parser does not handle itself.
            // COMPACT mode separates block elements with single newlines.
            val spanned = HtmlCompat.fromHtml(
                HtmlTagUtil.replaceSpan(title),
                HtmlCompat.FROM_HTML_MODE_COMPACT, null,
                HtmlTagHandler("newSpan", context)
            )
            // The parsed text can end in a newline after a block element; removing one trailing
            // "\n" keeps an empty last line out of the view.
            holder.setText(R.id.tv_goods_content_info, spanned.removeSuffix("\n"))
        } catch (e: Exception) {
            // A failure while parsing or setting the title is only logged, and the rest of the row
            // stays bound.
            e.printStackTrace()
        }
    }
}
