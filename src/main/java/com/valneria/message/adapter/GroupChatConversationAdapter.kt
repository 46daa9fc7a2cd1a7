package com.valneria.message.adapter

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valneria.base.bean.GroupTitleBean
import com.valneria.base.bean.NewGroupConversation
import com.valneria.base.bean.PeerMessageExtra
import com.valneria.base.ext.formatAgoStyleForWeChat
import com.valneria.base.help.UserManager
import com.valneria.base.utils.ImageUtils
import com.valneria.base.utils.ScreenUtil
import com.valneria.base.widgets.CustomNormalMessage
import com.valneria.message.R
import com.mcxtzhang.swipemenulib.SwipeMenuLayout
import com.google.gson.Gson
import io.rong.imlib.model.MessageContent
import io.rong.message.TextMessage

class GroupChatConversationAdapter :
    BaseQuickAdapter<NewGroupConversation, BaseViewHolder>(R.layout.item_group_chat) {

    init {
        // The swipe-menu buttons and the row body report through the item-child-click listener,
        // not item click.
        addChildClickViewIds(R.id.tv_topping, R.id.tv_close_session, R.id.cl_group_layout)
    }

    private fun setAvatarAndName(messageExtra: PeerMessageExtra, holder: BaseViewHolder) {
        messageExtra.groupInfo?.let {
            // A missing name is written as empty text so a recycled row does not keep the previous
            // group's name.
            if (it.groupName.isNullOrEmpty()) {
                holder.setText(R.id.tv_group_name, "")
            } else {
                holder.setText(R.id.tv_group_name, it.groupName)
            }
            it.groupAvatar?.let { url ->
                ImageUtils.loadImageWithCenterCropAndRound(
                    context,
                    url,
                    15,
                    holder.getView(R.id.iv_chat_icon)
                )
            }


        }
    }

    private fun setTitle(bean: GroupTitleBean, holder: BaseViewHolder) {
        bean.img?.let {
            ImageUtils.loadImageWithCenterCropAndRound(
                context,
                it,
                15,
                holder.getView(R.id.iv_chat_icon)
            )

        }
        val tvWxName = holder.getView<TextView>(R.id.tv_group_name)
        // Old titles always clear the right drawable. New ones show the guarantee badge when
        // either protection flag is 1, and clear it otherwise.
        if (bean.isOld) {
            tvWxName.text = bean.nick_title
            tvWxName.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        } else {
            tvWxName.text = bean.nick_title
            var drawable: Drawable? = null
            if (bean.is_face_protection == 1 || bean.is_protection == 1) {
                drawable = zoomImage(
                    R.mipmap.ic_guarantee_icon, ScreenUtil.dp2px(context, 42f)
                    , ScreenUtil.dp2px(context, 16f)
                )
                // This padding is in pixels, not dp.
                tvWxName.compoundDrawablePadding = 6
            }
            tvWxName.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
        }
    }

    /**
     * w and h are pixels; the caller converts 42 x 16 dp before passing them. The resource is
     * decoded and scaled again on every call.
     */
    fun zoomImage(resId: Int, w: Int, h: Int): Drawable {
        val res = context.resources
        val bitmap = BitmapFactory.decodeResource(res, resId)
        val scaleBitmap = Bitmap.createScaledBitmap(bitmap, w, h, true)
        return BitmapDrawable(res, scaleBitmap)
    }

    override fun convert(holder: BaseViewHolder, item: NewGroupConversation) {
        //侧滑布局
        val smlBg = holder.getView<SwipeMenuLayout>(R.id.sml_bg)
        //判断性质标签
        val ivTag = holder.getView<ImageView>(R.id.iv_retrieve_group_tag)
        // Both branches set visibility, so a recycled row never keeps the tag from another
        // conversation.
        item.conversation?.let {
            //targetId含ret时显示标签
            if (it.targetId.contains("ret")) {
                ivTag.visibility = View.VISIBLE
            } else {
                ivTag.visibility = View.GONE
            }
        }
        item.groupTitleBean?.let {
            setTitle(it, holder)
        }

        // From here on the conversation is required; a null value throws.
        val conversation = item.conversation!!
        val timeStamp = conversation.sentTime
        holder.setText(R.id.tv_msg_time, formatAgoStyleForWeChat(timeStamp))
        // The badge is capped: 150 unread shows "99+", 99 shows "99", and 0 hides it.
        if (conversation.unreadMessageCount > 0) {
            holder.setVisible(R.id.tv_unread_count, true)
            holder.setText(
                R.id.tv_unread_count,
                if (conversation.unreadMessageCount > 99) {
                    "99+"
                } else {
                    "${conversation.unreadMessageCount}"
                }
            )
        } else {
            holder.setVisible(R.id.tv_unread_count, false)
        }


        // Pinned rows get a grey background, and the menu label offers the opposite action.
        if (conversation.isTop) {
            holder.setText(R.id.tv_topping, "取消置顶")
            smlBg.setBackgroundColor(Color.parseColor("#F8F8F8"))
        } else {
            holder.setText(R.id.tv_topping, "置顶")
            smlBg.setBackgroundColor(Color.parseColor("#FFFFFF"))
        }

        val user = UserManager.getUser()
        val userId = user?.id
        val latestMessage = conversation.latestMessage
        //根据最新消息设置内容预览
        if (latestMessage != null) {
            // Without extra there is no sender to prefix, so only type labels are shown. Text,
            // image and video messages fall through to the upgrade prompt.
            if (latestMessage.extra == null || latestMessage.extra.isEmpty()) {
                //消息无extra时
                when (conversation.objectName) {
                    "CUS:EvaluateMsg" -> holder.setText(
                        R.id.tv_group_content, "[服务评价]"
                    )
                    "CUS:SaleCardMsg" -> holder.setText(
                        R.id.tv_group_content, "[销售名片]"
                    )
                    "CUS:RefundCard" -> holder.setText(
                        R.id.tv_group_content, "[买家金额返还]"
                    )
                    "CUS:AppendCard" -> holder.setText(
                        R.id.tv_group_content, "[买家追加付款]"
                    )
                    "CUS:ESignCard" -> holder.setText(
                        R.id.tv_group_content, "[签订协议]"
                    )
                    "CUS:RetrieveRefundCard" ->
                        (
                            holder.setText(R.id.tv_group_content, "[回收退款申请]")
                            )
                    "CUS:RetrieveOver" -> holder.setText(
                        R.id.tv_group_content,
                        "[签订协议完成]"
                    )
                    "RC:IWNormalMsg" -> {
                        setCustomNormalMessage(latestMessage, holder)
                    }
                    else -> holder.setText(
                        R.id.tv_group_content,
                        "[无法获取该消息，请升级到最新版本]"
                    )
                }


            } else {

                // If parsing gives null, fromUid and fromNick are null too, and the nickname
                // prints as "null" in the preview.
                val messageExtra =
                    Gson().fromJson(latestMessage.extra, PeerMessageExtra::class.java)
                val fromUid = messageExtra?.userInfo?.fromUid
                val fromNick = messageExtra?.userInfo?.fromNick
                when (conversation.objectName) {
                    "CUS:SaleCardMsg" -> holder.setText(
                        R.id.tv_group_content, "[销售名片]"
                    )
                    "CUS:RefundCard" -> holder.setText(
                        R.id.tv_group_content, "[买家金额返还]"
                    )
                    "CUS:AppendCard" -> holder.setText(
                        R.id.tv_group_content, "[买家追加付款]"
                    )
                    "CUS:ESignCard" -> holder.setText(
                        R.id.tv_group_content, "[签订协议]"
                    )
                    "CUS:RetrieveRefundCard" ->
                        (
                            holder.setText(R.id.tv_group_content, "[回收退款申请]")
                            )
                    "CUS:RetrieveOver" -> holder.setText(
                        R.id.tv_group_content,
                        "[签订协议完成]"
                    )
                    "RC:TxtMsg" -> {
                        // For RC:TxtMsg the latest message must be a TextMessage, or the cast
                        // throws.
                        val textMessage = latestMessage as TextMessage
                        holder.setTextColor(R.id.tv_group_content, Color.parseColor("#AAAAAA"))
                        val mentionedInfo = textMessage.mentionedInfo
                        if (mentionedInfo == null) {
                            holder.setText(
                                R.id.tv_group_content, "$fromNick:${textMessage.content}"
                            )
                        } else {
                            // A mention with a null or empty id list is shown like an unmentioned
                            // message.
                            if (mentionedInfo.mentionedUserIdList == null || mentionedInfo.mentionedUserIdList.isEmpty()) {
                                // When no user is logged in, userId is null. Any message with a
                                // known sender then shows that sender's nickname.
                                if (fromUid != userId) {
                                    holder.setText(
                                        R.id.tv_group_content,
                                        "$fromNick:${textMessage.content}"
                                    )
                                } else {
                                    holder.setText(
                                        R.id.tv_group_content,
                                        "我:${textMessage.content}"
                                    )
                                }
                            } else {

                                // Each id that is not the current user rewrites the plain preview.
                                // A matching id replaces it with the highlighted one, and break
                                // stops later ids from overwriting it.
                                for (id in mentionedInfo.mentionedUserIdList) {

                                    if (id == userId) {

                                        //自己被@，然后用spannable,给"[有人@我]"的6个字符前景色设置
                                        val spannable: Spannable = SpannableString.valueOf(
                                            "[有人@我]$fromNick:${textMessage.content}"
                                        )
                                        // With INCLUSIVE_EXCLUSIVE, text inserted before the tag
                                        // takes the colour, and text added right after it does
                                        // not.
                                        spannable.setSpan(
                                            ForegroundColorSpan(
                                                Color.parseColor(
                                                    "#FFB444"
                                                )
                                            ),
                                            0,
                                            6,
                                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                                        )
                                        holder.setText(R.id.tv_group_content, spannable)
                                        break
                                    } else {
                                        if (fromUid != userId) {
                                            holder.setText(
                                                R.id.tv_group_content,
                                                "$fromNick:${textMessage.content}"
                                            )
                                        } else {
                                            holder.setText(
                                                R.id.tv_group_content,
                                                "我:${textMessage.content}"
                                            )
                                        }

                                    }
                                }

                            }
                        }


                    }
                    "RC:ImgMsg" -> {
                        if (fromUid != userId) {
                            holder.setText(
                                R.id.tv_group_content, "$fromNick:[图片]"
                            )
                        } else {

                            holder.setText(R.id.tv_group_content, "我:[图片]")
                        }
                    }
                    "RC:SightMsg" -> {
                        if (fromUid != userId) {
                            holder.setText(
                                R.id.tv_group_content, "$fromNick:[视频]"
                            )
                        } else {

                            holder.setText(R.id.tv_group_content, "我:[视频]")
                        }
                    }
                    "RC:IWNormalMsg" -> {
                        setCustomNormalMessage(latestMessage, holder)
                    }
                    "RC:RcNtf" -> {
                        holder.setText(
                            R.id.tv_group_content, "系统消息"
                        )
                    }
                    "RC:InfoNtf" -> {
                        holder.setText(
                            R.id.tv_group_content, "系统消息"
                        )
                    }

                    else -> holder.setText(
                        R.id.tv_group_content,
                        "[无法获取该消息，请升级到最新版本]"
                    )
                }


            }

        }

    }

    /**
     * 判断业务气泡名
     */
    private fun setCustomNormalMessage(content: MessageContent, holder: BaseViewHolder) {
        // The content must be a CustomNormalMessage, or the cast throws. A null or other msgType
        // sets no text, so the view keeps what it last showed.
        val busType = (content as CustomNormalMessage).msgType
        if (busType != null) {
            if (busType == "CUS:EvaluateMsg") {
                holder.setText(R.id.tv_group_content, "[服务评价]")
            } else if (busType == "CUS:SaleCardMsg") {
                holder.setText(R.id.tv_group_content, "[销售名片]")
            }
        }
    }


}
