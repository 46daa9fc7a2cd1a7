package com.valneria.message.activity.group

import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.valneria.base.bean.BulletListBean
import com.valneria.base.bean.ButtonCanClickBean
import com.valneria.base.bean.ButtonType
import com.valneria.base.bean.BuyerAddMessageBean
import com.valneria.base.bean.ConfigBean
import com.valneria.base.bean.EvaluateTag
import com.valneria.base.bean.GroupAvoidBean
import com.valneria.base.bean.GroupChatDetailInfo
import com.valneria.base.bean.GroupChatWaiterBean
import com.valneria.base.bean.GroupStatusBean
import com.valneria.base.bean.ServiceInfoBean
import com.valneria.base.bean.WriterLeaveBean
import com.valneria.base.esion.ESignWebViewActivity
import com.valneria.base.ext.hideLoading
import com.valneria.base.help.UserManager
import com.valneria.base.utils.ToastUtil
import com.valneria.message.R
import com.valneria.message.activity.BaseChatActivity
import com.valneria.message.activity.treaty.TreatyFlowActivity
import com.valneria.message.adapter.GroupChatContentAdapter
import com.valneria.message.common.showServiceInfoDialog
import com.valneria.message.databinding.ActivityGroupChatBinding
import h.o.c.f_2
import io.rong.imlib.model.Message
import java.util.Timer

@Route(path = "/ModuleMessage/GroupChatActivity")
class GroupChatActivity :
    BaseChatActivity<GroupChatViewModel, ActivityGroupChatBinding>() {
    internal var targetId: String? = null
    private var groupStatus = 0
    private var groupIsClose = false
    private var is_waiter_agree = 0
    private var writerOffLine = false
    private var buttonClickableBean: ButtonCanClickBean? = null
    private var buyerAddMessageBean: BuyerAddMessageBean? = null
    private var groupAvoidBean: GroupAvoidBean? = null
    private var isSeller = false

    private var weChatPath: String? = null
    private var mDetail: GroupChatDetailInfo? = null
    private var currentMsg: Message? = null//当前操作的消息
    private lateinit var mGroupChatAdapter: GroupChatContentAdapter

    private var timer: Timer? = null
    private var bulletIdList: MutableList<Int> = ArrayList()
    private var remindMemberList: MutableList<GroupChatWaiterBean> = ArrayList()
    private fun onDetailLoaded(
        activity: GroupChatActivity,
        mDetail: GroupChatDetailInfo
    ) {
        // Cleared first so that reloading the detail rebuilds the mention list instead of
        // appending a second copy of every member.
        activity.remindMemberList.clear()
        activity.mDetail = mDetail
        activity.mGroupChatAdapter!!.setViewModel(activity.mViewModel, activity.mDetail!!.order_no)
        if (mDetail.group_is_deleted == 1) {
            ToastUtil.showShortInCenter(activity.mContext, "群已解散")
            activity.finish()
        }
        activity.groupIsClose = mDetail.group_is_close == 1
        // Left null when neither protection flag is 1, which removes any end icon set by an
        // earlier load.
        var drawable: Drawable? = null
        if (mDetail.is_protection == 1 || mDetail.is_face_protection == 1) {
            drawable =
                activity.resources.getDrawable(R.mipmap.ic_guarantee_icon)
            activity.mBinding.F0.setCompoundDrawablePadding(6)
        }
        activity.mBinding.F0.setCompoundDrawablesWithIntrinsicBounds(
            null,
            null,
            drawable,
            null
        )
        activity.mBinding.F0.text = mDetail.nick_title
        //接口都加载完成之后加载历史消息
        hideLoading()
        activity.getGroupChatMessageList()
        //添加分配人员
        for (waiter in mDetail.waiter) {
            // Member type codes set here: 1 for each waiter, 4 for the sales waiter, 3 for the
            // seller entry, 2 for the user entry.
            waiter.groupMemberType = 1
        }
        activity.remindMemberList.addAll(mDetail.waiter)
        if (mDetail.waiter_sales_list != null) {
            mDetail.waiter_sales_list!!.groupMemberType = 4
            activity.remindMemberList.add(mDetail.waiter_sales_list!!)
        }

        val currentUserId = UserManager.getUser()?.id
        // A viewer who is neither the user nor the seller adds no counterpart entry and keeps the
        // previous isSeller value.
        if (currentUserId == mDetail.user.id) {
            activity.isSeller = false
            val seller = mDetail.seller
            var online_status = seller.online_status
            // The status is inverted before storing: 1 becomes 0, and any other value becomes 1.
            online_status = if (online_status == 1) 0 else 1
            activity.remindMemberList.add(
                GroupChatWaiterBean(
                    seller.nickname,
                    seller.avatar,
                    "",
                    seller.id,
                    "",
                    "",
                    online_status,
                    false,
                    3
                )
            )
        } else if (currentUserId == mDetail.seller.id) {
            activity.isSeller = true
            val user = mDetail.user
            var online_status = user.online_status
            online_status = if (online_status == 1) 0 else 1
            activity.remindMemberList.add(
                GroupChatWaiterBean(
                    user.nickname,
                    user.avatar,
                    "",
                    user.id,
                    "",
                    "",
                    online_status,
                    false,
                    2
                )
            )
        }
        //是否需要展示立即参与按钮
        val activeOrder =
            mDetail.order_status == "1" || mDetail.order_status == "2" || mDetail.order_status == "3"
        val activeGroup =
            mDetail.group_status != 7 && mDetail.group_status != 8 && mDetail.group_status != 6
        // g0 shows only for a non-seller when the group status is not 6, 7 or 8, the order status
        // is "1", "2" or "3", and is_recommend is not 1.
        if (!activity.isSeller && activeGroup && activeOrder && mDetail.is_recommend != 1) {
            activity.mBinding.g0.setVisibility(View.VISIBLE)
        } else {
            activity.mBinding.g0.setVisibility(View.GONE)
        }
        //设置定时器
        if (activity.timer != null) {
            activity.timer!!.schedule(
                GroupChatTimerTask(activity),
                0,
                (30 * 1000).toLong()
            )
        }
        // The button state is requested after the detail; its callback then requests the group
        // status, so the three loads run in this order.
        activity.targetId?.let { activity.mViewModel.getButtonCant(it) }
    }

    private fun onServiceInfo(
        activity: GroupChatActivity,
        bean: ServiceInfoBean
    ) {
        // The dialog needs an order number; targetId must also be set, or the non-null assertion
        // throws.
        if (activity.mDetail != null && activity.mDetail!!.order_no != null) {
            showServiceInfoDialog(activity.mContext,
                bean,
                activity.targetId!!,
                activity.mDetail!!.order_no!!,
                bean.id)
        }
    }

    private fun onContractUrl(
        activity: GroupChatActivity,
        contracturl: String?
    ) {
        if (contracturl != null) {
            ESignWebViewActivity.launch(activity.mContext, contracturl, "协议签订")
        }
    }

    private fun onWriterLeave(
        activity: GroupChatActivity,
        bean: WriterLeaveBean
    ) {
        // The offline popup or dialog is shown only when the flag changes from online to offline,
        // not again on repeated leave reports.
        if (bean.is_leave == 1 && !activity.writerOffLine) {
            if (!activity.isSeller) {
                activity.showOfflinePop()
            } else {
                activity.showOfflineDialog()
            }
            activity.mBinding.s
                .isEnabled = false
            activity.mBinding.P
                .setEnabled(false)
            activity.mBinding.s
                .setGravity(Gravity.CENTER)
            activity.mBinding.s
                .setHint("当前暂无人工客服在线，请耐心等待")
            activity.mBinding.P
                .setAlpha(0.5f)
            activity.mBinding.e0
                .setVisibility(View.GONE)
        }
        // Input and send stay enabled only while the writer is not offline.
        activity.writerOffLine = bean.is_leave == 1
        activity.mBinding.s.setEnabled(!activity.writerOffLine)
        activity.mBinding.P.setEnabled(!activity.writerOffLine)
        // Back online: a closed group still locks input and clears any typed text.
        if (!activity.writerOffLine) {
            activity.mBinding.e0.setVisibility(View.GONE)
            if (activity.groupIsClose) {
                activity.mBinding.s.setEnabled(false)
                activity.mBinding.P.setEnabled(false)
                activity.mBinding.s.text = null
                activity.mBinding.s.hint = "群禁言中"
                activity.mBinding.s.gravity = Gravity.CENTER
                activity.mBinding.P.alpha = 0.5f
            } else {
                activity.mBinding.s.isEnabled = true
                activity.mBinding.P.isEnabled = true
                activity.mBinding.s.hint = "请输入问题"
                activity.mBinding.s.gravity = Gravity.START
                activity.mBinding.P.alpha = 1f
            }
        }
    }

    private fun onEvaluateTags(
        activity: GroupChatActivity,
        tag: EvaluateTag
    ) {
        activity.mGroupChatAdapter!!.setEvaluateTags(tag)
    }

    private fun onGroupAvoidConfig(
        activity: GroupChatActivity,
        bean: ConfigBean
    ) {
        val json = bean.content
        if (json != null) {
            activity.groupAvoidBean =
                f_2().n(json, GroupAvoidBean::class.java)
            // Only a showflg of exactly 1 shows m; a null or unparsed bean hides it. Null content
            // leaves m unchanged.
            if (activity.groupAvoidBean != null && activity.groupAvoidBean!!.showflg != null && activity.groupAvoidBean!!.showflg == 1) {
                activity.mBinding.m
                    .visibility = View.VISIBLE
            } else {
                activity.mBinding.m
                    .visibility = View.GONE
            }
        }
    }

    private fun onBulletListLoaded(
        activity: GroupChatActivity,
        data: ArrayList<BulletListBean>?
    ) {
        if (data != null) {
            try {
                activity.bulletIdList.clear()
                // Only the first five entries get a title view, but every id is kept, so
                // bulletIdList positions match the list order.
                for (i in data.indices) {
                    when (i) {
                        0 -> {
                            activity.mBinding.Q0
                                .text = data[i].title
                        }
                        1 -> {
                            activity.mBinding.y0
                                .text = data[i].title
                        }
                        2 -> {
                            activity.mBinding.r0
                                .text = data[i].title
                        }
                        3 -> {
                            activity.mBinding.S0
                                .text = data[i].title
                        }
                        4 -> {
                            activity.mBinding.n0
                                .text = data[i].title
                        }
                    }
                    activity.bulletIdList.add(data[i].id)
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }

    private fun onConfigImage(
        activity: GroupChatActivity,
        bean: ConfigBean
    ) {
        bean.content?.let { activity.showImageDialog(it) }
    }

    private fun onGroupStatusLoaded(
        activity: GroupChatActivity,
        bean: GroupStatusBean?
    ) {

        if (bean != null) {
            activity.groupStatus = bean.status
            // Both values are stored before initFlowStatus runs.
            activity.is_waiter_agree = bean.is_waiter_agree
            activity.initFlowStatus(bean)

        }
    }

    private fun onButtonAction(
        activity: GroupChatActivity,
        action: String?
    ) {
        hideLoading()
        // An action matching none of these types only hides the loading indicator.
        if (action == ButtonType.remindSellerOnline.types) {
            ToastUtil.showShortInCenter(activity.mContext, "已短信、推送提醒卖家尽快上线")
        } else if (action == ButtonType.remindBuyOnline.types) {
            ToastUtil.showShortInCenter(activity.mContext, "已短信、推送提醒买家尽快上线")
        } else if (action == ButtonType.check.types) {
            // The check and changingBinding actions also send a mention (4 and 5); the other trade
            // actions only post a system message.
            activity.sendSystemMessage("买家发起验号申请，请卖家提供登录信息并协助验号", "trade")
            activity.sendMentionedMessage(4)
        } else if (action == ButtonType.buyVerification.types) {
            activity.sendSystemMessage("买家验号过程中，请卖家保持在线，方便解答买家疑问。", "trade")
        } else if (action == ButtonType.changingBinding.types) {
            activity.sendSystemMessage("买家换绑过程中，请卖家保持在线，方便解答买家疑问。", "trade")
            activity.sendMentionedMessage(5)
        } else if (action == ButtonType.buyChangingBinding.types) {
            activity.sendSystemMessage("卖家已响应买家换绑申请，请买卖双方在群内沟通换绑细则", "trade")
        } else if (action == ButtonType.agreementEve.types) {
            activity.sendSystemMessage("买家已完成换绑，开始签订协议", "trade", "agreement")
            // The treaty flow opens only when the detail, its game_id and targetId are all
            // present; the system message is sent either way.
            activity.mDetail?.let {
                it.game_id?.let { id ->
                    activity.targetId?.let { uuid ->
                        TreatyFlowActivity.launch(activity.mContext,
                            uuid, id, "agreement")
                    }
                }

            }
        } else if (action == ButtonType.waiter_agree.types) {
            activity.sendSystemMessage("客服已收到协议签订申请，将在群内核对换绑情况", "trade", "agreement")
        }
    }

    private fun onButtonCanClick(
        activity: GroupChatActivity,
        b: ButtonCanClickBean
    ) {
        activity.buttonClickableBean = b
        // A flag of 1 enables the button; any other value disables it.
        if (b.remindSellerOnline == 1) {

            activity.buttonIsCanClick(true, activity.mBinding.K0)

        } else {
            activity
                .buttonIsCanClick(false, activity.mBinding.K0)
        }
        if (b.remindBuyOnline == 1) {
            activity.buttonIsCanClick(true, activity.mBinding.G0
            )
        } else {
            activity
                .buttonIsCanClick(false, activity.mBinding.G0)
        }
        // Group status is fetched only after the button flags are applied.
        activity.targetId?.let { activity.mViewModel.getGroupStatus(it) }
    }
    private fun createSurchargeOrder(payType: String) {
        // Without a buyerAddMessageBean nothing is created; the current message id is passed
        // through even when null.
        if (buyerAddMessageBean != null) {
            mViewModel.createSurchargeOrder(
                buyerAddMessageBean!!.kind,
                buyerAddMessageBean!!.order_no,
                buyerAddMessageBean!!.amount,
                buyerAddMessageBean!!.remark,
                currentMsg?.uId,
                payType,
                weChatPath,)
        }

    }
}
