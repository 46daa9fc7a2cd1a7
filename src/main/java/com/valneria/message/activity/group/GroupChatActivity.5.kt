package com.valneria.message.activity.group

import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.valneria.base.bean.ButtonCanClickBean
import com.valneria.base.bean.GroupChatDetailInfo
import com.valneria.base.bean.GroupStatusBean
import com.valneria.message.activity.BaseChatActivity
import com.valneria.message.databinding.ActivityGroupChatBinding

/**
 * Opened through ARouter by this path string, so renaming it breaks every navigation that still
 * uses the old path.
 */
@Route(path = "/ModuleMessage/GroupChatActivity")
class GroupChatActivity : BaseChatActivity<GroupChatViewModel, ActivityGroupChatBinding>() {

    private var buttonClickableBean: ButtonCanClickBean? = null

    private var groupStatus = 0

    private var isSeller = false

    private var is_waiter_agree = 0
    private var mDetail: GroupChatDetailInfo? = null
    /**
     * 控制流程的显示、文案和按钮状态
     */
    private fun initFlowStatus(bean: GroupStatusBean) {
            // setStatus receives the number of over_desc entries; for example, three entries give
            // setStatus(3). When over_desc is null, setStatus is not called and the previous step
            // display stays.
            bean.over_desc?.let {
                setStatus(it.size)
            }
            // Every section card and the G0/K0/P0 extras are hidden first, so a refresh with a new
            // status never leaves the previous status's card visible. Each branch below then turns
            // on only its own views, and a status with no matching branch leaves all of them
            // hidden.
            mBinding.g.visibility = View.GONE
            mBinding.c.visibility = View.GONE
            mBinding.q.visibility = View.GONE
            mBinding.i.visibility = View.GONE

            mBinding.G0.visibility = View.GONE
            mBinding.K0.visibility = View.GONE
            mBinding.P0.visibility = View.GONE

            // These extras depend on role: G0 shows only for the seller at status 1, and K0 and P0
            // show only for the buyer at status 2 or 4.
            when (bean.status) {
                1 ->
                    if (isSeller) {
                        mBinding.G0.visibility = View.VISIBLE
                    }

                2, 4 ->
                    if (!isSeller) {
                        mBinding.K0.visibility = View.VISIBLE
                        mBinding.P0.visibility = View.VISIBLE
                    }
            }
            // For the seller, status 1 has no branch here, so no section card is shown and only G0
            // from above appears.
            if (isSeller) {
                when (bean.status) {
                    // Across all branches, alpha 1 goes with an enabled button and 0.4 with a
                    // disabled one. The Z0, Y0 and b1 views are shown only while their button is
                    // enabled.
                    2 ->//发起验号申请进行中 买家
                        mBinding.run {
                            g.visibility = View.VISIBLE
                            B0.text = bean.group_status_desc
                            M0.visibility = View.VISIBLE
                            a.visibility = View.GONE
                            n.visibility = View.GONE

                            A0.visibility= View.GONE
                            M0.text = "买家发起验号申请"
                            z0.text = "点击输入账号密码"
                            // The seller's button is enabled only when buttonClickableBean is set.
                            // When it is null, z0's enabled state, its alpha and Z0 are left
                            // untouched and keep whatever an earlier call set.
                            buttonClickableBean?.let {
                                z0.isEnabled = true
                                z0.alpha = 1f
                                Z0.visibility = View.VISIBLE
                            }
                        }

                    3 ->//验号申请进行中 卖家提交申请(发起换绑申请)
                        mBinding.run {
                            g.visibility = View.VISIBLE
                            B0.text = bean.group_status_desc
                            M0.visibility = View.VISIBLE
                            a.visibility = View.GONE
                            n.visibility = View.GONE

                            A0.visibility= View.GONE
                            M0.text = "买家发起验号申请"
                            z0.text = "已提交验号信息"
                            z0.isEnabled = false
                            z0.alpha = 0.4f
                            Z0.visibility = View.GONE
                        }

                    4 ->//换绑申请(卖家提供换绑资料)(买家申请换绑)
                        mBinding.run {
                            c.visibility = View.VISIBLE
                            x0.text = bean.group_status_desc
                            L0.visibility = View.VISIBLE
                            d.visibility = View.GONE
                            e.visibility = View.GONE
                            w0.visibility = View.VISIBLE

                            L0.text = "买家发起换绑申请"
                            s0.text = "点击协助买家换绑"
                            w0.text = "请在群内提供相应账号换绑资料并协助买家换绑账号"
                            s0.isEnabled = true
                            s0.alpha = 1f
                            Y0.visibility = View.VISIBLE
                        }

                    5 ->//换绑协助进行中（卖家提交换绑）
                        mBinding.run {
                            c.visibility = View.VISIBLE
                            x0.text = bean.group_status_desc
                            L0.visibility = View.VISIBLE
                            d.visibility = View.GONE
                            e.visibility = View.GONE
                            w0.visibility = View.VISIBLE

                            L0.text = "买家发起换绑申请"
                            s0.text = "已提交换绑信息"
                            w0.text = "请在群内提供相应账号换绑资料并协助买家换绑账号"
                            s0.isEnabled = false
                            s0.alpha = 0.4f
                            Y0.visibility = View.GONE
                        }

                    6 ->//换绑完成申请(双方签订协议)(买家签订)
                        mBinding.run {
                            q.visibility = View.VISIBLE
                            U0.text = bean.group_status_desc
                            O0.visibility = View.VISIBLE
                            T0.visibility = View.VISIBLE

                            O0.text = "买家正在签订协议"
                            R0.text = "签订协议"
                            T0.text = "请等待买家签订完成协议后由卖家进行签订"
                            R0.isEnabled = false
                            R0.alpha = 0.4f
                            b1.visibility = View.GONE
                        }

                    7 ->//换绑完成申请(双方签订协议)(卖家签订)
                        mBinding.run {
                            q.visibility = View.VISIBLE
                            U0.text = bean.group_status_desc
                            O0.visibility = View.VISIBLE
                            T0.visibility = View.VISIBLE

                            O0.text = "买家已完成签订协议"
                            R0.text = "签订协议"
                            T0.text = "换绑完成后，双方需签订一份具法律效力的买卖协议，保护买卖双方权益，签订完成后即可提现。"
                            R0.isEnabled = true
                            R0.alpha = 1f
                            b1.visibility = View.VISIBLE
                        }

                    8 ->//交易完成(已关闭)
                        mBinding.run {
                            // a1 is hidden at status 8 and never shown again anywhere in this
                            // method.
                            a1.visibility = View.GONE
                            i.visibility = View.VISIBLE

                            E0.text = bean.group_status_desc
                            N0.visibility = View.GONE
                            D0.visibility = View.VISIBLE

                            C0.text = "协议双方签订完成"
                            D0.text = "换绑完成后，需签订一份具法律效力的买卖协议，保护买卖双方权益。"
                        }
                }
            } else {
                when {
                    // g0 is only ever hidden in this method, never shown. Once a recommended group
                    // or status 7 hides it, later refreshes keep it hidden.
                    mDetail?.is_recommend == 1 -> {
                        mBinding.g0.visibility = View.GONE
                    }
                }
                when (bean.status) {
                    // Statuses 1 and 2 share one layout. Only the inner when decides whether the
                    // button is live (1) or dimmed (2).
                    1, 2 ->//(发起验号申请)买家 进行中
                        mBinding.run {
                            g.visibility = View.VISIBLE
                            B0.text = bean.group_status_desc
                            M0.visibility = View.GONE
                            a.visibility = View.GONE
                            n.visibility = View.GONE

                            A0.visibility= View.VISIBLE
                            A0.text = "若账号实际情况和商品描述不一致或其他原因，您可群内联系卖家沟通协商"
                            z0.text = "点击发起验号"

                            when (bean.status) {
                                1->{
                                    z0.isEnabled = true
                                    z0.alpha = 1f
                                    Z0.visibility = View.VISIBLE
                                }
                                2->{
                                    z0.isEnabled = false
                                    z0.alpha = 0.4f
                                    Z0.visibility = View.GONE
                                }
                            }
                        }

                    3 ->//验号申请进行中--卖家提交验号信息(开始换绑)
                        mBinding.run {
                            g.visibility = View.VISIBLE
                            B0.text = bean.group_status_desc
                            M0.visibility = View.GONE
                            a.visibility = View.VISIBLE
                            n.visibility = View.VISIBLE

                            A0.visibility= View.VISIBLE
                            z0.text = "验号无误 开始换绑"
                            A0.text = "请依据卖家提供的资料开始验号，若账号实际情况和商品描述不一致或其他原因，您可前在群内和卖家沟通协商"
                            z0.isEnabled = true
                            z0.alpha = 1f
                            bean.game_account?.let {
                                k0.text = it
                            }

                            // A null or empty password counts as absent. The value field then asks
                            // the buyer to get it from the seller in the group, the label switches
                            // to the verification-code wording, and I0 is hidden. Status 4 applies
                            // the same rule to t0, v0 and u0.
                            if (bean.game_password.isNullOrEmpty()){
                                H0.text = "请群内联系卖家获取"
                                J0.text = "验证码："
                                I0.visibility = View.GONE
                            }else{
                                H0.text = bean.game_password
                                J0.text = "密码："
                                I0.visibility = View.VISIBLE
                            }
                        }

                    4 ->//换绑申请(卖家提供换绑资料)(买家申请换绑)
                        mBinding.run {
                            c.visibility = View.VISIBLE
                            x0.text = bean.group_status_desc
                            L0.visibility = View.GONE
                            d.visibility = View.VISIBLE
                            e.visibility = View.VISIBLE
                            w0.visibility = View.VISIBLE

                            s0.text = "验号无误 开始换绑"
                            w0.text = "请依据卖家提供的资料开始验号，若账号实际情况和商品描述不一致或其他原因，您可前在群内和卖家沟通协商"
                            s0.isEnabled = false
                            s0.alpha = 0.4f
                            Y0.visibility = View.GONE

                            bean.game_account?.let {
                                o0.text = it
                            }

                            if (bean.game_password.isNullOrEmpty()){
                                t0.text = "请群内联系卖家获取"
                                v0.text = "验证码："
                                u0.visibility = View.GONE
                            }else{
                                t0.text = bean.game_password
                                v0.text = "密码："
                                u0.visibility = View.VISIBLE
                            }

                        }

                    5 ->//换绑协助进行中（卖家提交换绑）
                        mBinding.run {
                            c.visibility = View.VISIBLE
                            x0.text = bean.group_status_desc
                            L0.visibility = View.VISIBLE
                            d.visibility = View.GONE
                            e.visibility = View.GONE
                            w0.visibility = View.VISIBLE

                            L0.text = "卖家已提供换绑信息，请买家仔细阅读群内流程提示，按提示操作进行换绑。"
                            s0.text = "换绑已完成 开始签订协议"
                            w0.text = "换绑完成后，需签订一份具法律效力的买卖协议，保护买卖双方权益。"
                            // Only 0 and 1 are matched. Every other value, including negatives,
                            // falls to the check-finished branch and re-enables the button.
                            when(bean.is_waiter_agree){
                                0->{//申请客服核对
                                    s0.isEnabled = true
                                    s0.alpha = 1f
                                    Y0.visibility = View.VISIBLE
                                    s0.text = "换绑已完成 申请签订协议"
                                }
                                1->{//客服核对中
                                    s0.isEnabled = false
                                    s0.alpha = 0.4f
                                    Y0.visibility = View.GONE
                                    s0.text = "等待客服核对换绑情况"
                                }
                                else->{//核对完成
                                    s0.isEnabled = true
                                    s0.alpha = 1f
                                    Y0.visibility = View.VISIBLE
                                    s0.text = "客服核对无误 开始签订协议"
                                }
                            }
                        }
                    // Statuses 6 and 7 share one layout. Only status 7 also hides g0.
                    6, 7 ->//换绑完成申请(双方签订协议)
                    {
                        if (bean.status ==7){
                            mBinding.g0.visibility = View.GONE
                        }
                        mBinding.run {
                            q.visibility = View.VISIBLE
                            U0.text = bean.group_status_desc
                            O0.visibility = View.VISIBLE
                            T0.visibility = View.VISIBLE

                            O0.text = "卖家已提供换绑信息，请买家仔细阅读群内流程提示，按提示操作进行换绑。"
                            R0.text = "换绑已完成 开始签订协议"
                            T0.text = "换绑完成后，需签订一份具法律效力的买卖协议，保护买卖双方权益。"
                            //根据流程判断
                            if (groupStatus == 6) {
                                R0.isEnabled = true
                                R0.alpha = 1f
                                b1.visibility = View.VISIBLE
                            } else {
                                R0.isEnabled = false
                                R0.alpha = 0.4f
                                b1.visibility = View.GONE
                            }
                        }

                    }

                    8 ->//交易完成(已关闭)
                        mBinding.run {
                            a1.visibility = View.GONE
                            i.visibility = View.VISIBLE

                            E0.text = bean.group_status_desc
                            N0.visibility = View.GONE
                            D0.visibility = View.VISIBLE

                            C0.text = "协议双方签订完成"
                            D0.text = "换绑完成后，需签订一份具法律效力的买卖协议，保护买卖双方权益。"
                        }
                }
            }
        }
}
