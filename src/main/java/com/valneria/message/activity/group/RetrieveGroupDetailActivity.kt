package com.valneria.message.activity.group

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.valneria.base.base.BaseVMBActivity
import com.valneria.base.bean.EventBean
import com.valneria.base.utils.OnMultiClickListener
import com.valneria.message.R
import com.valneria.message.databinding.ActivityRetrieveGroupDetailBinding

import io.rong.imlib.IRongCoreCallback
import io.rong.imlib.IRongCoreEnum
import io.rong.imlib.RongCoreClient
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation

import org.greenrobot.eventbus.ThreadMode

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * 取回会话详情
 */
class RetrieveGroupDetailActivity :
    BaseVMBActivity<GroupChatViewModel, ActivityRetrieveGroupDetailBinding>(R.layout.activity_retrieve_group_detail) {
    /**
     * groupId, retrieve_user_id and retrieveName come from the launch extras and may be null.
     */
    private var groupId: String? = null
    /**
     * Cached pinned state, false until the SDK reports it; the switch icon follows this value
     * only.
     */
    private var groupTopStatus: Boolean = false

    private var retrieveName: String? = null

    private var retrieve_user_id: String? = null

    override fun initView(savedInstanceState: Bundle?) {
        // Paired with the matching call in onDestroy; keep both or neither.
        EventBus.getDefault().register(this)
        groupId = intent?.getStringExtra("groupId")
        retrieve_user_id = intent?.getStringExtra("retrieve_user_id")
        retrieveName = intent?.getStringExtra("retrieveName")
        mBinding.c.setTitleText("聊天详情")
        mBinding.b.setOnClickListener(clickListener)
        mBinding.a.setOnClickListener(clickListener)
        // Pinned state is read once here; the icon changes only when the result arrives.
        getTopStatus()
    }

    override fun createObserve() {
        super.createObserve()
        with(mViewModel) {
        }
    }

    private fun getTopStatus() {
        RongCoreClient.getInstance()
            .getConversationTopStatus(groupId, Conversation.ConversationType.GROUP,
                object : IRongCoreCallback.ResultCallback<Boolean?>() {
                    override fun onSuccess(aBoolean: Boolean?) {
                        // A null result leaves the state and icon unchanged, and so does an error.
                        if (aBoolean != null) {
                            groupTopStatus = aBoolean
                            updateUI()
                        }
                    }

                    override fun onError(coreErrorCode: IRongCoreEnum.CoreErrorCode?) {

                    }
                }
            )
    }

    /**
     * 设置群聊置顶接口
     */
    private fun setGroupToppingMessage() {
        // Requests the opposite of the cached state; the cache flips, the icon redraws and
        // retrieve_group_top is posted only after a non-null success, so a failure leaves all
        // three as they were.
        RongIMClient.getInstance().setConversationToTop(
            Conversation.ConversationType.GROUP,
            groupId,
            !groupTopStatus,
            true, object : RongIMClient.ResultCallback<Boolean?>() {
                override fun onSuccess(aBoolean: Boolean?) {
                    if (aBoolean != null) {
                        groupTopStatus = !groupTopStatus
                        updateUI()
                        EventBus.getDefault().post(EventBean("retrieve_group_top", groupId))
                    }
                }

                override fun onError(p0: RongIMClient.ErrorCode?) {

                }
            }
        )
    }

    private fun updateUI() {
        mBinding.apply {
            if (groupTopStatus) {
                b.setImageResource(R.mipmap.ic_switch_on)
            } else {
                b.setImageResource(R.mipmap.ic_switch_off)
            }
        }
    }

    private val clickListener = object : OnMultiClickListener() {
        override fun onMultiClick(view: View?) {
            mBinding.apply {
                when (view?.id) {
                    R.id.iv_top_switch -> {
                        setGroupToppingMessage()
                    }
                    R.id.cl_report -> {
                        ReportRetrieveGroupActivity.launch(mContext, groupId, retrieve_user_id, retrieveName)
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getEvent(bean: EventBean) {
        when (bean.type) {
        }
    }

    companion object {
        /**
         * Keys must match those read in initView; null arguments arrive there as missing extras,
         * which read back as null.
         */
        fun launch(context: Context, groupId: String?, retrieve_user_id: String?, retrieveName: String?) {
            val intent = Intent(context, RetrieveGroupDetailActivity::class.java)
            intent.putExtra("groupId", groupId)
            intent.putExtra("retrieve_user_id", retrieve_user_id)
            intent.putExtra("retrieveName", retrieveName)
            context.startActivity(intent)
        }
    }

    override fun onDestroy() {
        // Runs before super.onDestroy(), mirroring the first call in initView.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
}
