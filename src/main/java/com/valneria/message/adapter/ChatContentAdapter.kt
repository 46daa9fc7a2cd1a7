/*
 * Binds chat rows for a RongIM conversation list. convert picks a builder from the item's
 * ChatItemType; each builder casts the item's Message content to a concrete message class, parses
 * its JSON strings with Gson into beans and fills the row's views. The builders share helpers for
 * send time, avatars and names, sender role and read receipts. Adapter-wide state (the evaluation
 * tag catalogue, the view model with its order number, and the click listener) comes in through
 * setters and is read at bind or tap time, so setViewModel and setEvaluateTags must be called
 * before a user rates or submits. Evaluation cards keep the user's draft inside the message's own
 * extras; on submit they go through ChatViewModel and then mark and sync the message expansion
 * through RongIMClient.
 */
package com.valneria.message.adapter

import android.app.Activity
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valneria.base.bean.BuyerAddMessageBean
import com.valneria.base.bean.ESignCardBean
import com.valneria.base.bean.ESignFinishBean
import com.valneria.base.bean.EvaluateParams
import com.valneria.base.bean.EvaluateTag
import com.valneria.base.bean.GroupChatMessageContent
import com.valneria.base.bean.MsgContent
import com.valneria.base.bean.PeerMessageExtra
import com.valneria.base.bean.RetrieveRefundBean
import com.valneria.base.bean.SaleCardMessageBean
import com.valneria.base.bean.TagSelect
import com.valneria.base.dialog.EvaluateServiceClickCallback
import com.valneria.base.dialog.showEvaluateServiceDialog
import com.valneria.base.ext.ChatItemType
import com.valneria.base.ext.chatTextMessageContent
import com.valneria.base.ext.format2DateString
import com.valneria.base.ext.hideLoading
import com.valneria.base.ext.showLoading
import com.valneria.base.help.UserManager
import com.valneria.base.utils.ImageUtils
import com.valneria.base.utils.ScreenUtil
import com.valneria.base.widgets.BuyerReaddMessage
import com.valneria.base.widgets.BuyerRefundMessage
import com.valneria.base.widgets.CustomNormalMessage
import com.valneria.base.widgets.ESignFinishMessage
import com.valneria.base.widgets.ESignMessage
import com.valneria.base.widgets.EvaluateMessage
import com.valneria.base.widgets.RetrieveRefundMessage
import com.valneria.base.widgets.SaleCardMessage
import com.valneria.message.R
import com.valneria.message.common.ChatViewModel
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.hjq.shape.view.ShapeTextView
import com.google.gson.Gson
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Message
import io.rong.message.ImageMessage
import io.rong.message.SightMessage
import io.rong.message.TextMessage

/**
 * 聊天内容适配器
 */
abstract class ChatContentAdapter<T : MsgContent>(activity: Activity) :
    BaseMultiItemQuickAdapter<T, BaseViewHolder>(null) {
    /**
     * Tag catalogue keyed by star score. It is read only inside the rating-change listeners; while
     * it is null, changing the rating keeps the current tag list instead of rebuilding it.
     */
    private var evaluateTags: EvaluateTag? = null
    /**
     * Stays null until setViewModel runs. Every use goes through a safe call, so a submit made
     * before that point sends no evaluation and registers no observer.
     */
    private var mViewModel: ChatViewModel? = null
    /**
     * Order number stored by setViewModel and copied into the evaluation params only for group
     * chats.
     */
    private var orderno: String? = null
    /**
     * Labels indexed by the whole-number rating minus one: a rating of 4.0 becomes 4 - 1 = 3,
     * which selects "满意". A rating of 0 shows no label.
     */
    private val evaluateLevel = arrayOf("非常不满意", "不满意", "一般", "满意", "非常满意")

    /**
     * Receives the buttons of the retrieve-refund card and the e-sign card each time those rows
     * bind.
     */
    private var onChatContentClickListener: OnChatContentClickListener? = null

    //接口
    interface OnChatContentClickListener {
        //去支付
        fun onChatContentClick(tv: ShapeTextView)

        //退单复议
        fun onRetrieveRefundClick(tv: ShapeTextView, orderno: String?)
    }


    /**
     * Only the system item type gets a layout registered here; no other ChatItemType is mapped to
     * a layout in this class.
     */
    init {
        addItemType(
            ChatItemType.CHAT_ITEM_TYPE_SYSTEM.value,
            //CHAT_ITEM_TYPE_SYSTEM
            R.layout.item_group_chat_gray_system_layout
        )

    }

    /**
     * Activity used to change the window's soft-input mode around the feedback dialog and, through
     * isDestroyed, to skip image loads once it has been destroyed.
     */
    var mActivity: Activity = activity

    /**
     * May be set or replaced at any time; the new catalogue takes effect the next time a rating
     * changes on any evaluation row.
     */
    fun setEvaluateTags(evaluateTags: EvaluateTag?) {
        this.evaluateTags = evaluateTags
    }

    /**
     * Passing null stops the card builders from handing their buttons to anyone.
     */
    fun setOnChatContentClickListener(onChatContentClickListener: OnChatContentClickListener?) {
        this.onChatContentClickListener = onChatContentClickListener
    }


    /**
     * Dispatches on item.type. The left/right variants of text, image and video call the same
     * builder and only flip the isMySendMessage flag. Any type without a branch, including the
     * system type registered in init, falls into the empty else and binds nothing here.
     */
    override fun convert(holder: BaseViewHolder, item: T) {
        when (item.type) {
            //聊天评价
            ChatItemType.CHAT_ITEM_TYPE_EVALUATE_CUSTOMER -> {
                // The object name decides which content class the builder casts to.
                // "RC:IWNormalMsg" means a CustomNormalMessage whose msgFields carry the JSON; any
                // other name is cast to EvaluateMessage, and a different class there would throw
                // ClassCastException.
                if (item.message?.objectName == "RC:IWNormalMsg" ){
                    builderNewEvaluateCustomerMessage(holder, item)
                }else{
                    builderEvaluateCustomerMessage(holder, item)
                }

            }
            //商品
            ChatItemType.CHAT_ITEM_TYPE_SALE_CARD_LEFT -> {
                // Same split as the evaluation card: "RC:IWNormalMsg" reads msgFields from
                // CustomNormalMessage; otherwise the content must be a SaleCardMessage.
                if (item.message?.objectName == "RC:IWNormalMsg" ){
                    builderNewSaleCardMessage(holder, item, false)
                }else{
                    builderSaleCardMessage(holder, item, false)
                }
            }
                //文本消息
            ChatItemType.CHAT_ITEM_TYPE_TEXT_LEFT -> {
                // false marks a message from the other party, so its sender avatar, name and role
                // are shown.
                builderTextMessage(holder, item, false)
            }

            ChatItemType.CHAT_ITEM_TYPE_TEXT_RIGHT -> {
                // true marks the user's own message, so the builder shows the local user's avatar
                // and the read state.
                builderTextMessage(holder, item, true)
            }

            //图片
            ChatItemType.CHAT_ITEM_TYPE_IMAGE_LEFT -> {
                builderImageMessage(holder, item, false)
            }
            ChatItemType.CHAT_ITEM_TYPE_IMAGE_RIGHT -> {
                builderImageMessage(holder, item, true)
            }

                //视频
            ChatItemType.CHAT_ITEM_TYPE_VIDEO_LEFT -> {
                builderVideoMessage(holder, item, false)
            }
            ChatItemType.CHAT_ITEM_TYPE_VIDEO_RIGHT -> {
                builderVideoMessage(holder, item, true)
            }

           // 买家追加
            ChatItemType.CHAT_ITEM_TYPE_BUYER_READD -> {
                // The buyer add-payment, buyer refund, retrieve-refund and e-sign cards are always
                // bound as incoming, with false.
                builderBuyerReaddMessage(holder, item, false)

            }
              // 买家退款
            ChatItemType.CHAT_ITEM_TYPE_BUYER_RETURN -> {
                builderBuyerRefundMessage(holder, item, false)

            }
                //退单复议
            ChatItemType.CHAT_ITEM_TYPE_RETRIEVE_REFUND -> {
                builderRetrieveRefundMessage(holder, item, false)
            }


            //e签宝合同卡片
            ChatItemType.CHAT_ITEM_TYPE_ESIGN_CARD -> {
                builderEsignCardMessage(holder, item, false)
            }
            //e签宝打款成功消息
            ChatItemType.CHAT_ITEM_TYPE_ESIGN_FINISH -> {
                builderEsignFinishMessage(holder, item, false)
            }
            else -> {
            }


        }

    }

    /**
     * 特殊自定义消息-退单复议
     */
    private fun builderRetrieveRefundMessage(holder: BaseViewHolder, item: T, b: Boolean) {
        // The button colour and enabled state come only from the message expansion. It is enabled
        // with main_color when order_refund equals "0"; a missing expansion, a missing key or any
        // other value greys it with color_f2 and disables it.
        val isGroup = item.isGroup
        val message = item.message
        if (message != null) {
            // The content must be a RetrieveRefundMessage for this type; any other class throws
            // here.
            val retrieveRefundMessage = message.content as RetrieveRefundMessage
            val tv_retrieve_refund = holder.getView<ShapeTextView>(R.id.tv_retrieve_refund)

            if (message.expansion != null) {

                // Only the exact string "0" enables the button; a value such as "1", or no key at
                // all, disables it.
                if (message.expansion["order_refund"] == "0") {
                    //可点击
                    tv_retrieve_refund.shapeDrawableBuilder
                        .setSolidColor(context.resources.getColor(R.color.main_color))
                        .intoBackground()
                    //设置可以点击状态
                    tv_retrieve_refund.isEnabled = true
                } else {
                    //不可点击
                    tv_retrieve_refund.shapeDrawableBuilder
                        .setSolidColor(context.resources.getColor(R.color.color_f2))
                        .intoBackground()
                    //设置不能点击状态
                    tv_retrieve_refund.isEnabled = false
                }
            } else {
                //不可点击
                tv_retrieve_refund.shapeDrawableBuilder
                    .setSolidColor(context.resources.getColor(R.color.color_f2))
                    .intoBackground()
                //设置不能点击状态
                tv_retrieve_refund.isEnabled = false

            }

            // The order number comes from the content JSON. The listener is called on every bind,
            // not on a tap, and receives the button view together with that order number.
            val messageBean =
                Gson().fromJson(retrieveRefundMessage.content, RetrieveRefundBean::class.java)

            //退单复议点击

            onChatContentClickListener?.onRetrieveRefundClick(
                tv_retrieve_refund,
                messageBean.order_no
            )

        }
    }


    /**
     * 特殊自定义消息 e签宝打款成功消息
     */
    private fun builderEsignFinishMessage(holder: BaseViewHolder, item: T, b: Boolean) {
        // The amount is taken from the content JSON and put into the
        // money_auto_into_account_balance string resource. Nothing else on the card is set here.
        val message = item.message
        if (message != null) {
            val tv_price = holder.getView<TextView>(R.id.tv_price)
            val eSignFinishMessage = message.content as ESignFinishMessage
            val messageBean = Gson().fromJson(eSignFinishMessage.content, ESignFinishBean::class.java)
            val contractAmount = messageBean.amount
            // The amount goes through getString as a format argument, so the resource's
            // placeholder decides how it is rendered.
            tv_price.text = context.getString(R.string.money_auto_into_account_balance,contractAmount)
        }
    }

    /**
     * 特殊自定义消息 e签宝合同卡片
     */
    private fun builderEsignCardMessage(holder: BaseViewHolder, item: T, b: Boolean) {
        // The content must be an ESignMessage; it is cast, and its JSON is parsed, before the
        // button is handed on.
        val message = item.message
        if (message != null) {
            val eSignMessage = message.content as ESignMessage
            val messageBean = Gson().fromJson(eSignMessage.content, ESignCardBean::class.java)

            val tv_content = holder.getView<TextView>(R.id.tv_esign_contract_content)
            // The contract button goes to onChatContentClick on every bind of this row, so any
            // handling of a tap lives with the listener.
            val tv_price = holder.getView<ShapeTextView>(R.id.tv_esign_contract)

            //去支付点击

            onChatContentClickListener?.onChatContentClick(
                tv_price
            )


        }
    }

    /**
     * 特殊自定义消息 支付卡片
     */
    private fun builderBuyerReaddMessage(holder: BaseViewHolder, item: T, isMySendMessage: Boolean) {
        //是否是群消息
        val isGroup = item.isGroup
        // Fills a payment card with fixed titles, the amounts from the content JSON and a pay
        // button. The button's state comes from the message expansion.
        val message = item.message
        if (message != null) {
            val buyerReaddMessage = message.content as BuyerReaddMessage
            val tv_price = holder.getView<TextView>(R.id.tv_price)
            val tv_pay = holder.getView<ShapeTextView>(R.id.tv_pay)
            val tv_content = holder.getView<TextView>(R.id.tv_content)
            val tv_sale_name = holder.getView<TextView>(R.id.tv_sale_name)
            val tv_price_title = holder.getView<TextView>(R.id.tv_price_title)
            tv_sale_name.text = "买家追加付款"
            tv_price_title.text = "支付金额："

            // With an expansion present, the button is disabled only when is_append equals "1".
            // For example, {"is_append":"0"} and an empty map both give a null-or-other value and
            // enable the button. A null expansion disables it.
            if (message.expansion != null) {
                if (message.expansion["is_append"] == "1") {
                    //不可点击
                    tv_pay.shapeDrawableBuilder
                        .setSolidColor(context.resources.getColor(R.color.black_d8))
                        .intoBackground()
                    //设置不能点击状态
                    tv_pay.isEnabled = false
                } else {
                    // Enabled state: main_color background and isEnabled true. The listener is not
                    // called from this card.
                    tv_pay.shapeDrawableBuilder
                        .setSolidColor(context.resources.getColor(R.color.main_color))
                        .intoBackground()
                    //设置可以点击状态
                    tv_pay.isEnabled = true

                }

            } else {
                //不可点击
                tv_pay.shapeDrawableBuilder
                    .setSolidColor(context.resources.getColor(R.color.black_d8))
                    .intoBackground()
                //设置不能点击状态
                tv_pay.isEnabled = false

            }
            // The extras are parsed only when they are non-empty, so an empty string never reaches
            // Gson here.
            val base64str = buyerReaddMessage.extras

            val userBean: PeerMessageExtra
            if (base64str != null && base64str.isNotEmpty()) {
                userBean = Gson().fromJson(
                    buyerReaddMessage.extras,
                    PeerMessageExtra::class.java
                )
            }
            // Content JSON such as pay_amount and final_net_amount is read into
            // BuyerAddMessageBean.
            val messageBean =
                Gson().fromJson(buyerReaddMessage.content, BuyerAddMessageBean::class.java)
            // When the bean is null, the pay button's visibility and the texts are left as the
            // recycled holder had them.
            if (messageBean != null) {
                tv_pay.visibility = View.VISIBLE
                // Both amounts are passed as format arguments to buyer_add_price_content, in the
                // order pay_amount then final_net_amount.
                tv_content.text = context.getString(
                    R.string.buyer_add_price_content,
                    messageBean.pay_amount,
                    messageBean.final_net_amount
                )
                // The price is shown as "￥" followed by pay_amount, as a plain string with no
                // number formatting.
                tv_price.text =  "￥"+messageBean.pay_amount
            }


        }
    }

    /**
     * 特殊自定义消息 买家退款卡片
     */
    private fun builderBuyerRefundMessage(holder: BaseViewHolder, item: T, isMySendMessage: Boolean) {
        //是否是群消息
        val isGroup = item.isGroup
        // Uses the same card layout as the add-payment card, but with refund titles and no active
        // pay button. The refund_type field picks the body text.
        val message = item.message
        if (message != null) {
            // The content must be a BuyerRefundMessage; its JSON is read with the same
            // BuyerAddMessageBean class for amount and refund_type.
            val buyerReaddMessage = message.content as BuyerRefundMessage
            val tv_price = holder.getView<TextView>(R.id.tv_price)
            val tv_pay = holder.getView<ShapeTextView>(R.id.tv_pay)
            val tv_content = holder.getView<TextView>(R.id.tv_content)
            val tv_sale_name = holder.getView<TextView>(R.id.tv_sale_name)
            val tv_price_title = holder.getView<TextView>(R.id.tv_price_title)
            tv_sale_name.text = "买家金额返还"
            tv_price_title.text = "返还金额总计："
            // As in the add-payment card, the extras are parsed only when non-empty.
            val base64str = buyerReaddMessage.extras

            val userBean: PeerMessageExtra
            if (base64str != null && base64str.isNotEmpty()) {
                userBean = Gson().fromJson(
                    buyerReaddMessage.extras,
                    PeerMessageExtra::class.java
                )
            }
            val messageBean =
                Gson().fromJson(buyerReaddMessage.content, BuyerAddMessageBean::class.java)
            if (messageBean != null) {
                // INVISIBLE keeps the pay button's space in the layout, so the card keeps the same
                // size as the add-payment card.
                tv_pay.visibility = View.INVISIBLE
                // The total shown is amount with a "￥" prefix; for example, amount 30 shows "￥30".
                tv_price.text = "￥"+messageBean.amount

                // refund_type 1 picks buyer_return_price_content, 2 picks
                // buyer_return_price_content2, and any other value clears the body text.
                if (messageBean.refund_type==1){
                    tv_content.text = context.getString(
                        R.string.buyer_return_price_content,
                        messageBean.amount
                    )

                }else if (messageBean.refund_type==2){
                    tv_content.text = context.getString(
                        R.string.buyer_return_price_content2,
                        messageBean.amount
                    )

                }else{
                    // Clearing the text explicitly stops a recycled row from keeping an earlier
                    // card's body.
                    tv_content.text = ""

                }

            }


        }
    }

    //评价消息
    private fun builderEvaluateCustomerMessage(holder: BaseViewHolder, item: T) {
        //是否是群消息
        val isGroup = item.isGroup
        // Builds the service-evaluation card. Before submission it restores the draft (rating,
        // feedback text, tags) from the message's extras; once is_evaluate is "1" it shows the
        // result panel. Every edit re-serialises the draft into the same Message object, so
        // rebinding the row shows it again.
        val message: Message? = item.message

        if (message != null) {
            // The user id is captured at bind time and sent as from_user_id when the user submits.
            val userId = UserManager.getUser()?.id

            // For this path the content must be an EvaluateMessage; the new-format variant is
            // handled by builderNewEvaluateCustomerMessage.
            val evaluateMessage = message.content as EvaluateMessage

            // peerChatInfo is the draft the listeners below mutate and re-serialise. It also
            // supplies the waiter id that is sent on submit.
            val peerChatInfo = Gson().fromJson(
                evaluateMessage.extras,
                PeerMessageExtra::class.java
            )

            // Reads the flag written after a successful submit; a null expansion gives null and
            // counts as not yet evaluated.
            val isEvaluate = message.expansion?.get("is_evaluate")
            val ratingBar = holder.getView<RatingBar>(R.id.rb_score)
            val llContent = holder.getView<ConstraintLayout>(R.id.ll_content)
            val recyclerView = holder.getView<RecyclerView>(R.id.recyclerView)
            val tvScore = holder.getView<TextView>(R.id.tv_score)
            val llEvaluating = holder.getView<LinearLayout>(R.id.ll_evaluating)
            val llEvaluateResult = holder.getView<LinearLayout>(R.id.ll_evaluate_result)
            val tvFeedbackContent = holder.getView<TextView>(R.id.tv_feedback_content)
            val tvCommit = holder.getView<TextView>(R.id.tv_commit)
            // A fresh layout manager and tag adapter are attached on each bind. FlexDirection.ROW
            // lays the tags left to right and wraps them.
            val layoutManager = FlexboxLayoutManager(context)
            layoutManager.flexDirection = FlexDirection.ROW
            recyclerView.layoutManager = layoutManager
            // tagSelects is a new list but holds the same TagSelect objects as peerChatInfo.tags,
            // so toggling a tag changes the draft's objects directly.
            val tagSelects = ArrayList<TagSelect>()
            if (peerChatInfo.tags != null) {
                tagSelects.addAll(peerChatInfo.tags!!)
            }
            val tagAdapter = EvaluateTagAdapter(tagSelects)
            recyclerView.adapter = tagAdapter
            // The evaluated branch only switches the panels; the rating, tags and listeners below
            // are not set up for it.
            if (isEvaluate == "1") {
                llEvaluating.visibility = View.GONE
                llEvaluateResult.visibility = View.VISIBLE
            } else {
                llEvaluating.visibility = View.VISIBLE
                llEvaluateResult.visibility = View.GONE
                // Restores the draft rating. A rating of 1 or 2 opens the feedback area, 3 to 5
                // hides it, and 0 hides it and disables commit at 0.4 alpha.
                ratingBar.rating = peerChatInfo.rating
                if (peerChatInfo.rating > 0) {
                    // Exact float comparison works because the draft stores whatever the RatingBar
                    // reported, for example 2.0.
                    if (peerChatInfo.rating == 1f || peerChatInfo.rating == 2f) {
                        llContent.visibility = View.VISIBLE
                    } else {
                        llContent.visibility = View.GONE
                    }
                    tvCommit.isEnabled = true
                    tvCommit.alpha = 1f
                } else {
                    llContent.visibility = View.GONE
                    tvCommit.isEnabled = false
                    tvCommit.alpha = 0.4f
                }

                //反馈文本
                if (peerChatInfo.desc != null) {
                    tvFeedbackContent.text = peerChatInfo.desc
                }

                //标签选择
                if (peerChatInfo.tags != null) {
                    recyclerView.visibility = View.VISIBLE
                } else {
                    recyclerView.visibility = View.GONE
                }

                // The window is set to ADJUST_NOTHING while the feedback dialog is open. Both
                // callbacks switch it back to ADJUST_RESIZE after a 1000 ms delay on the main
                // looper.
                tvFeedbackContent.setOnClickListener {
                    mActivity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
                    showEvaluateServiceDialog(context,
                        tvFeedbackContent.text.toString(),
                        object : EvaluateServiceClickCallback {
                            override fun onCancelClick() {
                                val handler = Handler(Looper.getMainLooper())
                                handler.postDelayed({
                                    mActivity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                                }, 1000)
                            }

                            // Confirming a feedback text writes it into the view and the draft,
                            // then re-serialises the extras and stores the message back on the
                            // item, so a later bind restores it.
                            override fun onSureClick(desc: String) {
                                val handler = Handler(Looper.getMainLooper())
                                handler.postDelayed({
                                    mActivity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                                }, 1000)
                                // The delayed mode reset above is only posted; this text update
                                // runs right away, before the 1000 ms elapse.
                                tvFeedbackContent.text = desc
                                peerChatInfo.desc = desc
                                evaluateMessage.extras = Gson().toJson(peerChatInfo)
                                message.content = evaluateMessage
                                item.message = message
                            }
                        })
                }

                // A tap flips the tag's isSelect flag, re-serialises the draft and refreshes only
                // that tag's cell in the tag adapter.
                tagAdapter.setOnItemClickListener { adapter, _, position ->
                    val tag = adapter.getItem(position) as TagSelect
                    tag.isSelect = !tag.isSelect
                    peerChatInfo.tags = tagSelects
                    evaluateMessage.extras = Gson().toJson(peerChatInfo)
                    message.content = evaluateMessage
                    item.message = message
                    adapter.notifyItemChanged(position)
                }

                // A new rating throws away the feedback text and rebuilds the tag list. Each later
                // edit is written back into the message's extras so the draft survives rebinding.
                ratingBar.onRatingBarChangeListener =
                    RatingBar.OnRatingBarChangeListener { ratingBar, rating, fromUser ->
                        tvFeedbackContent.text = ""
                        // Any rating change enables commit and shows the tag list, including a
                        // change back to 0.
                        tvCommit.isEnabled = true
                        tvCommit.alpha = 1f
                        recyclerView.visibility = View.VISIBLE
                        // The feedback area opens only for ratings of 1 or 2; for example,
                        // changing from 2 to 4 hides it.
                        if (rating == 1f || rating == 2f) {
                            llContent.visibility = View.VISIBLE
                        } else {
                            llContent.visibility = View.GONE
                        }

                        // The tag list is rebuilt from every catalogue entry whose score equals
                        // the whole-number rating. For example, a rating of 3.0 gives ratingInt 3,
                        // so the tags of all entries with score 3 are joined in catalogue order.
                        // Clearing tagSelects in place keeps the list the adapter already holds.
                        if (evaluateTags != null) {
                            val ratingInt = rating.toInt()
                            val tagsList = ArrayList<String>()
                            for (tag in evaluateTags!!.star_tags) {
                                if (ratingInt == tag.score) {
                                    tagsList.addAll(tag.tags)
                                }
                            }
                            // Earlier selections are dropped because the TagSelect objects are
                            // created anew from the catalogue strings.
                            tagSelects.clear()
                            for (tagItem in tagsList) {
                                val tag = TagSelect(tagItem)
                                tagSelects.add(tag)
                            }
                            peerChatInfo.tags = tagSelects
                            tagAdapter.notifyDataSetChanged()
                        }

                        // A rating of 5.0 shows evaluateLevel[4]; a rating of 0 clears the label.
                        if (rating.toInt() > 0) {
                            tvScore.text = evaluateLevel[rating.toInt() - 1]
                        } else {
                            tvScore.text = ""
                        }
                        // The new rating is stored and desc is blanked, matching the cleared
                        // feedback view, before the draft is serialised.
                        peerChatInfo.rating = rating
                        peerChatInfo.desc = ""

                        evaluateMessage.extras = Gson().toJson(peerChatInfo)
                        message.content = evaluateMessage
                        item.message = message
                    }

                // context must be an AppCompatActivity, because it serves both for showLoading and
                // as the LiveData lifecycle owner below.
                tvCommit.setOnClickListener {
                    val mActivity = context as AppCompatActivity
                    mActivity.showLoading()

                    // Joins the selected tags with commas, adding a comma after each one that is
                    // not at the last index. For example, with tags [A, B, C] where A and C are
                    // selected, the result is "A," and then "C", giving "A,C".
                    val stringBuffer = StringBuffer()
                    tagSelects.forEachIndexed { index, tagSelect ->
                        if (tagSelect.isSelect) {
                            if (index == tagSelects.size - 1) {
                                stringBuffer.append(tagSelect.tag)
                            } else {
                                stringBuffer.append(tagSelect.tag)
                                stringBuffer.append(",")
                            }
                        }
                    }
                    val params = EvaluateParams()
                    // The type is "3" for a group chat and "1" for a private chat. Group submits
                    // also carry the order number set through setViewModel.
                    val type = if (isGroup) "3" else "1"
                    params.type = type
                    params.from_user_id = userId
                    // The evaluated waiter is the sender uid stored in the draft's userInfo; a
                    // missing userInfo sends null.
                    params.to_waiter_id = peerChatInfo.userInfo?.fromUid
                    if (isGroup) {
                        params.order_no = orderno
                    }

                    // The star value is the RatingBar's float as text, for example "4.0", read at
                    // submit time rather than from the draft.
                    params.evaluate_star = ratingBar.rating.toString()
                    params.evaluate_tag = stringBuffer.toString()
                    params.evaluate_content = tvFeedbackContent.text.toString()
                    if (isGroup) {
                        // For groups, the message's targetId is sent as the group id. msg_uid is
                        // sent in every case.
                        params.im_group_id = message.targetId
                    }
                    params.msg_uid = message.uId
                    mViewModel?.evaluateWaiter(params)
                    // One observer at a time. A result left from an earlier submit is replayed
                    // as soon as it is observed and is skipped, so only this submit's answer
                    // marks the row.
                    mViewModel?.evaluateValue?.removeObservers(mActivity)
                    // LiveData hands an existing value to a new observer that is already active
                    // during observe itself, so the flag is still true at that moment. It is set
                    // to false only after observe returns.
                    var replaying = true
                    mViewModel?.evaluateValue?.observe(mActivity) {
                        if (replaying) return@observe
                        // Any value emitted by evaluateValue counts as success; its content is not
                        // inspected before the row is marked.
                        hideLoading()
                        //新增一个字段标记是否评价
                        val expansion = message.expansion ?: HashMap<String, String>().also { message.expansion = it }
                        expansion.put("is_evaluate", "1")
                        // Rebinding the row reads is_evaluate as "1" and switches to the result
                        // panel. This uses the holder's current layout position at the time the
                        // result arrives.
                        notifyItemChanged(holder.layoutPosition)


                        // The local map is already changed before this call, so if the server
                        // update fails the row stays marked as evaluated; onError does nothing.
                        RongIMClient.getInstance()
                            .updateMessageExpansion(
                                expansion,
                                message.uId,
                                object : RongIMClient.OperationCallback() {
                                    override fun onSuccess() {
                                        Log.i("onSuccess", "成功")
                                    }

                                    override fun onError(errorCode: RongIMClient.ErrorCode?) {
                                        //忽略更新失败
                                    }
                                })
                    }
                    replaying = false
                }
            }

        }
    }

    //评价消息
    private fun builderNewEvaluateCustomerMessage(holder: BaseViewHolder, item: T) {
        //是否是群消息
        val isGroup = item.isGroup
        // Same card and flow as builderEvaluateCustomerMessage, but the draft lives in
        // CustomNormalMessage.msgFields.extra. When msgFields is null, nothing on the row is
        // bound.
        val message: Message? = item.message

        if (message != null) {
            val userId = UserManager.getUser()?.id

            val evaluateMessage = message.content as CustomNormalMessage
            // Every edit below writes the serialised draft into this msgFields object and sets it
            // back on the message content.
            val msgFields = evaluateMessage.msgFields
            if (msgFields!=null){
                val peerChatInfo = Gson().fromJson(
                    msgFields.extra,
                    PeerMessageExtra::class.java
                )

                // As in the older card, only the exact value "1" counts as evaluated.
                val isEvaluate = message.expansion?.get("is_evaluate")
                val ratingBar = holder.getView<RatingBar>(R.id.rb_score)
                val llContent = holder.getView<ConstraintLayout>(R.id.ll_content)
                val recyclerView = holder.getView<RecyclerView>(R.id.recyclerView)
                val tvScore = holder.getView<TextView>(R.id.tv_score)
                val llEvaluating = holder.getView<LinearLayout>(R.id.ll_evaluating)
                val llEvaluateResult = holder.getView<LinearLayout>(R.id.ll_evaluate_result)
                val tvFeedbackContent = holder.getView<TextView>(R.id.tv_feedback_content)
                val tvCommit = holder.getView<TextView>(R.id.tv_commit)
                // Tag layout and adapter are rebuilt per bind exactly as in the older card.
                val layoutManager = FlexboxLayoutManager(context)
                layoutManager.flexDirection = FlexDirection.ROW
                recyclerView.layoutManager = layoutManager
                val tagSelects = ArrayList<TagSelect>()
                if (peerChatInfo.tags != null) {
                    tagSelects.addAll(peerChatInfo.tags!!)
                }
                val tagAdapter = EvaluateTagAdapter(tagSelects)
                recyclerView.adapter = tagAdapter
                // Only the panels change for an evaluated card; rating, tags and listeners are set
                // up only on the else branch.
                if (isEvaluate == "1") {
                    llEvaluating.visibility = View.GONE
                    llEvaluateResult.visibility = View.VISIBLE
                } else {
                    llEvaluating.visibility = View.VISIBLE
                    llEvaluateResult.visibility = View.GONE
                    // Same restore rules: 1 or 2 opens the feedback area, any positive rating
                    // enables commit, 0 disables it at 0.4 alpha.
                    ratingBar.rating = peerChatInfo.rating
                    if (peerChatInfo.rating > 0) {
                        if (peerChatInfo.rating == 1f || peerChatInfo.rating == 2f) {
                            llContent.visibility = View.VISIBLE
                        } else {
                            llContent.visibility = View.GONE
                        }
                        tvCommit.isEnabled = true
                        tvCommit.alpha = 1f
                    } else {
                        llContent.visibility = View.GONE
                        tvCommit.isEnabled = false
                        tvCommit.alpha = 0.4f
                    }

                    //反馈文本
                    if (peerChatInfo.desc != null) {
                        tvFeedbackContent.text = peerChatInfo.desc
                    }

                    //标签选择
                    if (peerChatInfo.tags != null) {
                        recyclerView.visibility = View.VISIBLE
                    } else {
                        recyclerView.visibility = View.GONE
                    }

                    // The same soft-input switch as the older card: ADJUST_NOTHING while open, and
                    // ADJUST_RESIZE restored 1000 ms after either button.
                    tvFeedbackContent.setOnClickListener {
                        mActivity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
                        showEvaluateServiceDialog(context,
                            tvFeedbackContent.text.toString(),
                            object : EvaluateServiceClickCallback {
                                override fun onCancelClick() {
                                    val handler = Handler(Looper.getMainLooper())
                                    handler.postDelayed({
                                        mActivity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                                    }, 1000)
                                }

                                // The confirmed text goes into msgFields.extra instead of the
                                // EvaluateMessage extras.
                                override fun onSureClick(desc: String) {
                                    val handler = Handler(Looper.getMainLooper())
                                    handler.postDelayed({
                                        mActivity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                                    }, 1000)
                                    tvFeedbackContent.text = desc
                                    peerChatInfo.desc = desc
                                    msgFields.extra = Gson().toJson(peerChatInfo)

                                    evaluateMessage.msgFields = msgFields
                                    message.content = evaluateMessage
                                    item.message = message
                                }
                            })
                    }

                    // Toggling a tag re-serialises the draft into msgFields and refreshes only the
                    // tapped cell.
                    tagAdapter.setOnItemClickListener { adapter, _, position ->
                        val tag = adapter.getItem(position) as TagSelect
                        tag.isSelect = !tag.isSelect
                        peerChatInfo.tags = tagSelects
                        msgFields.extra = Gson().toJson(peerChatInfo)
                        evaluateMessage.msgFields = msgFields
                        message.content = evaluateMessage
                        item.message = message
                        adapter.notifyItemChanged(position)
                    }

                    // Same rating logic as the older card: reset the feedback text, rebuild the
                    // tags from the catalogue when one is set, update the label, and store the
                    // rating with an empty desc.
                    ratingBar.onRatingBarChangeListener =
                        RatingBar.OnRatingBarChangeListener { ratingBar, rating, fromUser ->
                            tvFeedbackContent.text = ""
                            tvCommit.isEnabled = true
                            tvCommit.alpha = 1f
                            recyclerView.visibility = View.VISIBLE
                            if (rating == 1f || rating == 2f) {
                                llContent.visibility = View.VISIBLE
                            } else {
                                llContent.visibility = View.GONE
                            }

                            if (evaluateTags != null) {
                                val ratingInt = rating.toInt()
                                val tagsList = ArrayList<String>()
                                // Entries are matched on their integer score against the truncated
                                // rating, so a 4.0 rating collects the tags of every entry with
                                // score 4.
                                for (tag in evaluateTags!!.star_tags) {
                                    if (ratingInt == tag.score) {
                                        tagsList.addAll(tag.tags)
                                    }
                                }
                                tagSelects.clear()
                                for (tagItem in tagsList) {
                                    val tag = TagSelect(tagItem)
                                    tagSelects.add(tag)
                                }
                                peerChatInfo.tags = tagSelects
                                tagAdapter.notifyDataSetChanged()
                            }

                            if (rating.toInt() > 0) {
                                // Indexing by rating minus one maps 1 to 5 onto the five labels.
                                tvScore.text = evaluateLevel[rating.toInt() - 1]
                            } else {
                                tvScore.text = ""
                            }
                            peerChatInfo.rating = rating
                            peerChatInfo.desc = ""

                            msgFields.extra = Gson().toJson(peerChatInfo)
                            evaluateMessage.msgFields = msgFields
                            message.content = evaluateMessage
                            item.message = message

                        }


                    // Builds and sends the same EvaluateParams as the older card; only the
                    // location of the draft differs.
                    tvCommit.setOnClickListener {
                        val mActivity = context as AppCompatActivity
                        mActivity.showLoading()

                        val stringBuffer = StringBuffer()
                        // Same comma join of selected tags: with [A, B, C] and only B selected, B
                        // is not the last index, so the result is "B,".
                        tagSelects.forEachIndexed { index, tagSelect ->
                            if (tagSelect.isSelect) {
                                if (index == tagSelects.size - 1) {
                                    stringBuffer.append(tagSelect.tag)
                                } else {
                                    stringBuffer.append(tagSelect.tag)
                                    stringBuffer.append(",")
                                }
                            }
                        }
                        val params = EvaluateParams()
                        // The same "3" for group and "1" for private type split; orderno and
                        // im_group_id are added only for groups.
                        val type = if (isGroup) "3" else "1"
                        params.type = type
                        params.from_user_id = userId
                        params.to_waiter_id = peerChatInfo.userInfo?.fromUid
                        if (isGroup) {
                            params.order_no = orderno
                        }

                        params.evaluate_star = ratingBar.rating.toString()
                        params.evaluate_tag = stringBuffer.toString()
                        params.evaluate_content = tvFeedbackContent.text.toString()
                        if (isGroup) {
                            params.im_group_id = message.targetId
                        }
                        params.msg_uid = message.uId
                        mViewModel?.evaluateWaiter(params)
                        // One observer at a time. A result left from an earlier submit is replayed
                        // as soon as it is observed and is skipped, so only this submit's answer
                        // marks the row.
                        mViewModel?.evaluateValue?.removeObservers(mActivity)
                        // The flag stays true only while observe runs, so a value that observe
                        // delivers at once is dropped.
                        var replaying = true
                        mViewModel?.evaluateValue?.observe(mActivity) {
                            if (replaying) return@observe
                            hideLoading()
                            //新增一个字段标记是否评价
                            val expansion = message.expansion ?: HashMap<String, String>().also { message.expansion = it }
                            expansion.put("is_evaluate", "1")
                            notifyItemChanged(holder.layoutPosition)


                            // The local flag is set whether or not this server update succeeds;
                            // errors are ignored.
                            RongIMClient.getInstance()
                                .updateMessageExpansion(
                                    expansion,
                                    message.uId,
                                    object : RongIMClient.OperationCallback() {
                                        override fun onSuccess() {
                                            Log.i("onSuccess", "成功")
                                        }

                                        override fun onError(errorCode: RongIMClient.ErrorCode?) {
                                            //忽略更新失败
                                        }
                                    })
                        }
                        replaying = false
                    }
                }
            }


        }
    }

    //文本消息
    private fun builderTextMessage(holder: BaseViewHolder, item: T, isMySendMessage: Boolean) {

        //显示消息发送时间
        showSendTime(holder, item)

        //是否是群消息
        val isGroup = item.isGroup
        // Shows the send time, sets the text content and then either the failed-send state or the
        // sender details. The sender details are drawn only when the message has non-empty extra
        // JSON.
        val message = item.message
        if (message != null) {
            val textMessage = message.content as TextMessage
            val tv_content = holder.getView<TextView>(R.id.tv_content)
            // A null content leaves tv_content with whatever the recycled holder showed.
            if (textMessage.content != null) {
                var content = textMessage.content as String
                // Turns the two-character sequence backslash-n into a real line break. For
                // example, the stored text a\nb shows as "a" and "b" on separate lines.
                if (content.contains("\\n")){
                    content = content.replace("\\n", "\n")

                }
                // The result of chatTextMessageContent is shown with LinkMovementMethod, which
                // makes any clickable spans in it respond to taps.
                val builder = chatTextMessageContent(content, context)
                tv_content.movementMethod = LinkMovementMethod.getInstance();
                tv_content.text = builder
            }
            // Own failed messages hide the read state and show the resend icon. For incoming
            // failed messages nothing extra is set, and the name and avatar are not refreshed.
            if (item.sendStatus == Message.SentStatus.FAILED) {
                if (isMySendMessage) {
                    holder.getView<TextView>(R.id.tv_read_state).visibility = View.GONE
                    holder.getView<ImageView>(R.id.iv_message_repeat).visibility = View.VISIBLE

                    showMyIconAndName(holder)
                }

            } else {
                // With empty or null extra, neither the peer details nor the own read state are
                // set for this bind.
                val base64str = textMessage.extra

                val userBean: PeerMessageExtra
                if (base64str != null && base64str.isNotEmpty()) {
                    userBean =
                        Gson().fromJson(textMessage.extra, PeerMessageExtra::class.java)

                    // Incoming rows show the peer's name and avatar, plus role and online dot in
                    // groups; own rows show the local user and the read receipt.
                    if (!isMySendMessage) {
                        //展示对方头像和名字
                        showOtherIconAndName(userBean, holder)

                        //显示消息发送角色和在售咨询私聊是否在线
                        if (isGroup) {
                            //群聊天获取用户的角色和在线状态
                            showOtherRoleAndOnlineStatus(
                                holder,
                                item as GroupChatMessageContent,
                                userBean
                            )
                        }

                    } else {
                        //展示自己的头像和名字
                        showMyIconAndName(holder)

                        //显示消息是否已读
                        showMyMsgIsRead(holder, item)
                    }
                }

            }
        }
    }


    //图片消息
    private fun builderImageMessage(
        holder: BaseViewHolder,
        item: T,
        isMySendMessage: Boolean
    ) {
        //显示消息发送时间
        showSendTime(holder, item)

        //是否是群消息
        val isGroup = item.isGroup
        // Images are sized to 150 dp converted to pixels. A failed own send loads from localPath;
        // every other case loads from mediaUrl, and then shows sender details when extra is
        // present.
        val message = item.message
        if (message != null) {
            val imageView = holder.getView<ImageView>(R.id.iv_image)

            val imageMessage = message.content as ImageMessage

            // One square bound, in pixels, is passed to the image loader for both the failed and
            // the sent case.
            val imageSize = ScreenUtil.dp2px(context, 150f)

            val localUri = imageMessage.localUri // 图片本地资源信息
            val remoteUri = imageMessage.remoteUri // 图片在服务器端的资源信息
            val localPath = imageMessage.localPath // 图片本地路径
            val mediaUrl = imageMessage.mediaUrl // 发送到服务端的URL

            // Only own failed images show the failure overlay and load the local file; an incoming
            // failed image loads nothing here.
            if (item.sendStatus == Message.SentStatus.FAILED) {
                if (isMySendMessage) {
                    holder.getView<TextView>(R.id.tv_read_state).visibility = View.GONE
                    holder.getView<ImageView>(R.id.iv_message_repeat).visibility = View.VISIBLE
                    holder.getView<ConstraintLayout>(R.id.cl_image_fail).visibility = View.VISIBLE

                    showMyIconAndName(holder)

                    // Image loads are skipped once the activity is destroyed.
                    if (!mActivity.isDestroyed) {
                        ImageUtils.loadIMChatImage(mActivity, imageMessage.localPath, imageSize, imageView)
                    }
                }

            } else {
                //加载图片
                if (!mActivity.isDestroyed) {
                    // Sent and incoming images load from mediaUrl.
                    ImageUtils.loadIMChatImage(mActivity, imageMessage.mediaUrl, imageSize, imageView)
                }

                val base64str = imageMessage.extra

                val userBean: PeerMessageExtra
                if (base64str != null && base64str.isNotEmpty()) {
                    userBean =
                        Gson().fromJson(imageMessage.extra, PeerMessageExtra::class.java)

                    if (!isMySendMessage) {
                        //展示对方头像和名字
                        showOtherIconAndName(userBean, holder)
                        //显示消息发送角色和在售咨询私聊是否在线
                        if (isGroup) {

                            //群聊天获取用户的角色和在线状态
                            showOtherRoleAndOnlineStatus(
                                holder,
                                item as GroupChatMessageContent,
                                userBean
                            )

                        }
                    } else {
                        // The failure overlay is hidden again only on own rows with non-empty
                        // extra; otherwise a recycled row keeps its previous overlay state.
                        holder.getView<ConstraintLayout>(R.id.cl_image_fail).visibility = View.GONE
                        //展示自己的头像和名字
                        showMyIconAndName(holder)

                        //显示消息是否已读
                        showMyMsgIsRead(holder, item)
                    }
                }

            }
        }
    }

    //视频消息
    private fun builderVideoMessage(
        holder: BaseViewHolder,
        item: T,
        isMySendMessage: Boolean
    ) {

        //是否是群消息
        val isGroup = item.isGroup
        // The thumbnail comes from item.videoThumbUrl, not from the SightMessage, and loads with a
        // corner value of 5 only while the activity is alive.
        val imageView = holder.getView<ImageView>(R.id.iv_video_image)

        //显示消息发送时间
        showSendTime(holder, item)

        val message = item.message
        if (message != null) {
            // The content must be a SightMessage; its extra supplies the sender details.
            val sightMessage = message.content as SightMessage


            if (!mActivity.isDestroyed) {
                val videoThumbUrl = item.videoThumbUrl
                if (videoThumbUrl != null) {
                    ImageUtils.loadImageWithRound(mActivity, videoThumbUrl, 5, imageView)
                }
            }

            // Own failed videos hide the read state and the play icon and show the resend icon and
            // failure overlay.
            if (item.sendStatus == Message.SentStatus.FAILED) {
                if (isMySendMessage) {
                    holder.getView<TextView>(R.id.tv_read_state).visibility = View.GONE
                    holder.getView<ImageView>(R.id.iv_video_start).visibility = View.GONE
                    holder.getView<ImageView>(R.id.iv_message_repeat).visibility = View.VISIBLE
                    holder.getView<ConstraintLayout>(R.id.cl_image_fail).visibility = View.VISIBLE

                    showMyIconAndName(holder)
                }

            } else {
                // As with text and images, the sender details appear only when the extra JSON is
                // non-empty.
                val base64str = sightMessage.extra

                val userBean: PeerMessageExtra
                if (base64str != null && base64str.isNotEmpty()) {
                    userBean =
                        Gson().fromJson(sightMessage.extra, PeerMessageExtra::class.java)

                    if (!isMySendMessage) {
                        //展示对方头像和名字
                        showOtherIconAndName(userBean, holder)

                        //显示消息发送角色和在售咨询私聊是否在线
                        if (isGroup) {
                            //群聊天获取用户的角色和在线状态
                            showOtherRoleAndOnlineStatus(
                                holder,
                                item as GroupChatMessageContent,
                                userBean
                            )
                        }
                    } else {
                        // On own sent videos the failure overlay is hidden and the play icon shown
                        // again, undoing the failed-state changes on recycled holders.
                        holder.getView<ConstraintLayout>(R.id.cl_image_fail).visibility = View.GONE
                        holder.getView<ImageView>(R.id.iv_video_start).visibility = View.VISIBLE
                        //展示自己的头像和名字
                        showMyIconAndName(holder)

                        //显示消息是否已读
                        showMyMsgIsRead(holder, item)
                    }
                }

            }
        }
    }

    /**
     * 设置消息已读状态
     * 对方（买家）有角色已读全都算已读
     */
    private fun showMyMsgIsRead(holder: BaseViewHolder, item: T) {
        // The read text is made visible and the resend icon hidden first. In private chats the
        // state comes from sentStatus; in group chats it comes from the read-receipt user list,
        // checked against one peer id.
        val isGroup = item.isGroup

        val message = item.message
        if (message != null) {
            //显示文字
            holder.getView<TextView>(R.id.tv_read_state).visibility = View.VISIBLE
            //隐藏按钮
            holder.getView<ImageView>(R.id.iv_message_repeat).visibility = View.GONE

            //群聊
            if (isGroup) {
                //对方的所有角色
                val groupChatMessage = item as GroupChatMessageContent

                //这条消息的ReadReceiptInfo对象为空，则直接显示 未读
                if (message.readReceiptInfo == null) {
                    // Without receipt info, the row is unread. buyerType 1 gets the plain "未读";
                    // otherwise roleID picks the seller or buyer wording.
                    if (groupChatMessage.roleID == null) {
                        setReadState(
                            false,
                            holder,
                            if (groupChatMessage.buyerType == 1) "未读" else "卖家未读"
                        )
                    } else {
                        setReadState(
                            false,
                            holder,
                            if (groupChatMessage.buyerType == 1) "未读" else "买家未读"
                        )
                    }


                } else {
                    //群消息
                    if (groupChatMessage.roleID == null) {
                        //卖家向群发送了一条消息

                        //默认显示未读
                        setReadState(
                            false,
                            holder,
                            if (groupChatMessage.buyerType == 1) "未读" else "卖家未读"
                        )

                        //ReadReceiptInfo保存了消息的已读用户ID
                        val readReceiptInfo = message.readReceiptInfo
                        // A null roleID means the expected reader is sellerId. The unread label is
                        // set first and is replaced only if sellerId appears among the receipt
                        // keys.
                        if (readReceiptInfo != null) {
                            //消息回执的内容
                            val responseUserList = readReceiptInfo.respondUserIdList

                            //查看群聊是否有人已读（responseUserList不为空）
                            if (responseUserList != null) {
                                //遍历responseUserList中的key（已读用户ID，值是回执时间），
                                // 查看是否有该卖家的ID
                                for (receiver in responseUserList) {
                                    //群消息是否有卖家已读
                                    if (receiver.key == groupChatMessage.sellerId) {
                                        //卖家已读
                                        setReadState(
                                            true,
                                            holder,
                                            if (groupChatMessage.buyerType == 1) "已读" else "卖家已读"
                                        )
                                    }

                                }
                            } else {
                                //没有回执列表，显示未读
                                setReadState(
                                    false,
                                    holder,
                                    if (groupChatMessage.buyerType == 1) "未读" else "卖家未读"
                                )
                            }

                        } else {

                            setReadState(
                                false,
                                holder,
                                if (groupChatMessage.buyerType == 1) "未读" else "卖家未读"
                            )

                        }


                    } else {
                        //买家向群发送了一条消息

                        //默认显示未读
                        setReadState(
                            false,
                            holder,
                            if (groupChatMessage.buyerType == 1) "未读" else "买家未读"
                        )

                        //ReadReceiptInfo保存了消息的已读用户ID
                        val readReceiptInfo = message.readReceiptInfo
                        // With a roleID, the expected reader is buyerId. For example, with
                        // buyerType 2 and buyerId among the respondUserIdList keys, the label
                        // becomes "买家已读".
                        if (readReceiptInfo != null) {
                            //消息回执的内容
                            val responseUserList = readReceiptInfo.respondUserIdList
                            //查看群聊是否有人已读（responseUserList不为空）
                            if (responseUserList != null) {
                                //遍历responseUserList中的key（已读用户ID，值是回执时间），
                                // 查看是否有该买家的ID
                                for (receiver in responseUserList) {
                                    //已读
                                    if (receiver.key == groupChatMessage.buyerId) {
                                        //买家已读
                                        setReadState(
                                            true,
                                            holder,
                                            if (groupChatMessage.buyerType == 1) "已读" else "买家已读"
                                        )
                                    }


                                }
                            } else {
                                //没有回执列表，显示未读
                                setReadState(
                                    false,
                                    holder,
                                    if (groupChatMessage.buyerType == 1) "未读" else "买家未读"
                                )
                            }

                        } else {
                            //否则显示未读
                            setReadState(
                                false,
                                holder,
                                if (groupChatMessage.buyerType == 1) "未读" else "买家未读"
                            )

                        }

                    }
                }


            } else {
                // Private chats rely on the message's own sent status; only READ counts as read.
                if (message.sentStatus == Message.SentStatus.READ) {
                    //已读
                    setReadState(true, holder, "已读")
                } else {
                    //未读
                    setReadState(false, holder, "未读")
                }
            }

        }


    }

    /**
     * 设置消息已读状态
     */
    fun setReadState(isRead: Boolean, holder: BaseViewHolder, role: String) {
        // Read labels are drawn in #AAAAAA and unread labels in #ff00a8ff; the text is the role
        // string passed in either way.
        if (isRead) {
            //已读
            holder.setTextColor(R.id.tv_read_state, Color.parseColor("#AAAAAA"))
            holder.setText(R.id.tv_read_state, role)
        } else {
            //未读
            holder.setTextColor(R.id.tv_read_state, Color.parseColor("#ff00a8ff"))
            holder.setText(R.id.tv_read_state, role)
        }
    }


    //设置订单编号
    fun setViewModel(mViewModel: ChatViewModel, orderno: String? = null) {
        // Sets both values together; calling it without an order number stores null, which is what
        // group submits then send.
        this.mViewModel = mViewModel
        this.orderno = orderno
    }

    /**
     * 群聊天获取用户的角色和在线状态
     */
    private fun showOtherRoleAndOnlineStatus(
        holder: BaseViewHolder,
        item: GroupChatMessageContent,
        userBean: PeerMessageExtra
    ) {
        // Chooses the sender's role label and online dot. The checks run in order: sender uid in
        // the waiter list, then equal to saleID, then null roleID for a seller, otherwise buyer or
        // the buyerType 1 label.
        val tvRole = holder.getView<TextView>(R.id.tv_role)
        val statusView = holder.getView<ImageView>(R.id.iv_online_state)
        // The background is reset on each bind because the buyerType 1 branch swaps it; without
        // the reset, a recycled row would keep the swapped background.
        tvRole.setBackgroundResource(R.drawable.shape_4_round_a8ff_bg)
        //展示终端名称
        if (item.isGroup) {
            tvRole.visibility = View.VISIBLE
        } else {
            tvRole.visibility = View.GONE
        }
        val currentWaiterId = userBean.userInfo?.fromUid

        val currentWaiterList = item.waiterID?.filter {
            it.id == currentWaiterId
        }

        // A match in the waiter list shows the office_server label, with the dot shown only when
        // waiterOnlineState is 1.
        if (currentWaiterList != null && currentWaiterList.isNotEmpty()) {
            //获取在售客服
            tvRole.text = context.getString(R.string.office_server)

            statusView.visibility = if (item.waiterOnlineState == 1) View.VISIBLE else View.INVISIBLE
        } else {
            // A sender equal to saleID gets the same label, but the dot is always hidden.
            if (item.saleID == currentWaiterId) {
                //获取在售客服
                tvRole.text = context.getString(R.string.office_server)


                //显示消息终端是否在线
                statusView.visibility = View.INVISIBLE
            } else {
                if (item.roleID == null) {
                    tvRole.text = "卖家"

                    //显示消息终端是否在线
                    statusView.visibility = if (item.sellerOnlineState == 1) View.VISIBLE else View.INVISIBLE

                } else {
                    // buyerType 1 shows "号商" with its own background; other buyer types show "买家".
                    // Both use sellerOnlineState for the dot.
                    if (item.buyerType == 1) {
                        tvRole.text = "号商"
                        tvRole.setBackgroundResource(R.drawable.shape_4r_a414_bb42_ce66_bg)
                    } else {
                        tvRole.text = "买家"
                    }


                    //显示消息终端是否在线
                    statusView.visibility = if (item.sellerOnlineState == 1) View.VISIBLE else View.INVISIBLE

                }
            }


        }



    }

    /**
     * 显示消息发送时间
     */
    fun showSendTime(holder: BaseViewHolder, item: T) {
        // The send time is formatted as month-day and 24-hour time with seconds, for example
        // "03-07 14:05:09".
        holder.setText(
            R.id.tv_send_time,
            format2DateString(item.sentTime, "MM-dd HH:mm:ss")
        )
    }

    /**
     * 设置自己的头像和名字
     */
    fun showMyIconAndName(holder: BaseViewHolder) {
        // The name is always the literal "我". The avatar loads only when a current user with a
        // non-null avatar exists and the activity is alive.
        holder.setText(R.id.tv_name, "我")
        val currentUser = com.valneria.base.help.UserManager.getUser()
        //设置头像
        if (!mActivity.isDestroyed) {
            currentUser?.let {
                val avatar = it.avatar
                if (avatar != null) {
                    ImageUtils.loadImageWithCircle(
                        mActivity,
                        avatar,
                        holder.getView(R.id.iv_my_img)
                    )
                }
            }
        }
    }


    /**
     * 设置用户的头像
     */
    fun showOtherIconAndName(peerChatInfo: PeerMessageExtra, holder: BaseViewHolder) {
        //展示名字
        holder.setText(R.id.tv_name, peerChatInfo.userInfo?.fromNick)
        //展示头像
        if (!mActivity.isDestroyed) {
            // The peer's nickname is set even when null. The avatar goes into the same iv_my_img
            // view as the own avatar and loads only when userInfo and fromAvatar are both present.
            if (peerChatInfo.userInfo != null) {
                val avatar = peerChatInfo.userInfo?.fromAvatar
                if (avatar != null) {
                    ImageUtils.loadImageWithCircle(
                        mActivity,
                        avatar,
                        holder.getView(R.id.iv_my_img)
                    )
                }
            }
        }
    }


    //显示商品卡片消息
    private fun builderSaleCardMessage(holder: BaseViewHolder, item: T, isMySendMessage: Boolean) {
        //是否是群消息
        val isGroup = item.isGroup

        //展示消息发送时间
        showSendTime(holder, item)

        // Any exception during binding, such as a wrong content class or malformed JSON, is
        // printed, and the row keeps whatever was bound before the failure.
        try {
            val message = item.message
            if (message != null) {
                val ivSaleHead = holder.getView<ImageView>(R.id.iv_sale_head)
                val tvSaleName = holder.getView<TextView>(R.id.tv_sale_name)

                val saleCardMessage = message.content as SaleCardMessage
                val base64str = saleCardMessage.extras
                val userBean: PeerMessageExtra
                // The sender details depend on non-empty extras, and the card's own avatar and
                // nickname depend on the content JSON; each works without the other.
                if (base64str != null && base64str.length != 0) {
                    userBean =
                        Gson().fromJson(
                            saleCardMessage.extras,
                            PeerMessageExtra::class.java
                        )
                    if (!isMySendMessage) {

                        //展示对方头像和名字
                        showOtherIconAndName(userBean, holder)

                        //显示消息发送角色和在售咨询私聊是否在线
                        if (isGroup) {
                            //群聊天获取用户的角色和在线状态
                            showOtherRoleAndOnlineStatus(
                                holder,
                                item as GroupChatMessageContent,
                                userBean
                            )
                        }
                    } else {
                        //展示自己的头像和名字
                        showMyIconAndName(holder)
                        //显示消息是否已读
                        showMyMsgIsRead(holder, item)
                    }
                }

                // The card avatar loads through context with no destroyed-activity check, and a
                // null nickname leaves the previous text.
                val messageBean =
                    Gson().fromJson(saleCardMessage.content, SaleCardMessageBean::class.java)
                if (messageBean != null) {
                    // Each field is applied only when present, so a missing avatar or nickname
                    // keeps the recycled holder's value.
                    messageBean.avatar?.let { ImageUtils.loadImageWithCircle(context, it, ivSaleHead) }
                    messageBean.nickname?.let { tvSaleName.text = it }
                }

            }


        } catch (e: Exception) {
            e.printStackTrace()
        }


    }

    //显示商品卡片消息
    private fun builderNewSaleCardMessage(holder: BaseViewHolder, item: T, isMySendMessage: Boolean) {
        //是否是群消息
        val isGroup = item.isGroup

        //展示消息发送时间
        showSendTime(holder, item)

        // Same card as builderSaleCardMessage, but content and extra are read from
        // CustomNormalMessage.msgFields, and the card fields are filled before the sender details.
        try {
            val message = item.message
            if (message != null) {
                val ivSaleHead = holder.getView<ImageView>(R.id.iv_sale_head)
                val tvSaleName = holder.getView<TextView>(R.id.tv_sale_name)
                //通用自定义消息格式
                val saleCardMessage = message.content as CustomNormalMessage
                val msgFields = saleCardMessage.msgFields
                // With null msgFields, only the send time is set for this row.
                if (msgFields != null) {
                    val messageBean =
                        Gson().fromJson(msgFields.content, SaleCardMessageBean::class.java)
                    if (messageBean != null) {
                        messageBean.avatar?.let { ImageUtils.loadImageWithCircle(context, it, ivSaleHead) }
                        messageBean.nickname?.let { tvSaleName.text = it }
                    }


                    val base64str = msgFields.extra
                    val userBean: PeerMessageExtra
                    // The sender details are shown only when msgFields.extra is non-empty; the
                    // card fields above are already filled either way.
                    if (base64str != null && base64str.length != 0) {
                        userBean =
                            Gson().fromJson(
                                msgFields.extra,
                                PeerMessageExtra::class.java
                            )
                        if (!isMySendMessage) {

                            //展示对方头像和名字
                            showOtherIconAndName(userBean, holder)

                            //显示消息发送角色和在售咨询私聊是否在线
                            if (isGroup) {
                                //群聊天获取用户的角色和在线状态
                                showOtherRoleAndOnlineStatus(
                                    holder,
                                    item as GroupChatMessageContent,
                                    userBean
                                )
                            }
                        } else {
                            //展示自己的头像和名字
                            showMyIconAndName(holder)
                            //显示消息是否已读
                            showMyMsgIsRead(holder, item)
                        }
                    }

                }


            }


        } catch (e: Exception) {
            // Exceptions are only printed, so a failed parse leaves the row partly bound.
            e.printStackTrace()
        }


    }
}
