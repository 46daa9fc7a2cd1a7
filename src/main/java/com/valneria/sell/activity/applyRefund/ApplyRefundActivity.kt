/*
 * Collects a refund request for one order, made of a reason picked from server-supplied categories
 * and items plus free-text detail, and submits it through the view model. Categories arrive
 * through refundReasonValue and initSafeguard turns them into a row of tab TextViews; the selected
 * tab's items fill the flexbox RecyclerView, and tapping an item sets reasonId. checkButton runs
 * after every tab, item or text change, so submit is enabled only with a nonzero reasonId and
 * non-blank detail. On either refund result the repay screen is finished, a "refresh_list" event
 * carrying status is posted, and this activity closes.
 */
package com.valneria.sell.activity.applyRefund

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.valneria.base.base.BaseVMBActivity
import com.valneria.base.bean.EventBean
import com.valneria.base.bean.RefundReason
import com.valneria.base.ext.hideLoading
import com.valneria.base.ext.showLoading
import com.valneria.base.utils.OnMultiClickListener
import com.valneria.base.utils.ScreenUtil
import com.valneria.base.utils.ToastUtil
import com.valneria.sell.R
import com.valneria.sell.activity.orderDetail.OrderRepayActivity
import com.valneria.sell.adapter.ApplyFundReasonAdapter
import com.valneria.sell.databinding.ActivityApplyRefundBinding
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager

import app.base.common.ui.manager.ActivityStackManager

import org.greenrobot.eventbus.EventBus

class ApplyRefundActivity : BaseVMBActivity<ApplyRefundViewModel, ActivityApplyRefundBinding>(R.layout.activity_apply_refund) {
    /**
     * Stays null when the launch intent has no "orderNo" extra; then tapping submit sends no
     * request.
     */
    private var orderNo: String? = null
    private var status: String? = null
    /**
     * Zero means no reason is chosen, and checkButton treats it as the disabled state.
     */
    private var reasonId: Int = 0
    var mAdapter: ApplyFundReasonAdapter? = null

    companion object {
        fun launch(context: Context, orderNo: String, status: String?) {
            // The extra keys must match the ones initView reads back; status is put even when it
            // is null.
            context.startActivity(Intent(context, ApplyRefundActivity::class.java).apply {
                putExtra("orderNo", orderNo)
                putExtra("status", status)
            })
        }
    }

    /**
     * Tab状态
     */
    fun changeTabStatus(view: TextView?, isSelect: Boolean) {
        // This drawable is drawn under the text as the selected-tab marker; it is loaded even when
        // the tab is being deselected.
        val drawable = resources.getDrawable(R.drawable.shape_56w_1h_rectangle)
        if (isSelect) {
            view?.setCompoundDrawablesWithIntrinsicBounds(null, null, null, drawable)
            view?.setTextColor(resources.getColor(R.color.main_color))
        } else {
            view?.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            view?.setTextColor(resources.getColor(R.color.color_444))
        }
    }

    /**
     * Button状态
     */
    fun checkButton() {
        // Only space characters are removed, so "  " becomes "" and counts as empty, while a
        // newline still counts as content.
        val refundDetail = mBinding.etRefundDetail.text.toString().replace(" ", "")
        // For example, reasonId 5 with detail "a b" enables the button at full alpha, but reasonId
        // 0 with the same text leaves it disabled at 0.2.
        if (reasonId != 0 && refundDetail.isNotEmpty()) {
            mBinding.tvSubmit.isEnabled = true
            mBinding.tvSubmit.alpha = 1f
        } else {
            mBinding.tvSubmit.isEnabled = false
            mBinding.tvSubmit.alpha = 0.2f
        }
    }

    /**
     * 各种Tab
     */
    @SuppressLint("SetTextI18n")
    private fun initSafeguard(list: MutableList<RefundReason>) {
        // Clearing first means a repeated emission replaces the tabs instead of appending, and it
        // keeps child indexes equal to list indexes for the getChildAt lookup in the click
        // handler.
        mBinding.llReasonTab.removeAllViews()
        for ((index, info) in list.withIndex()) {
            // Only the first category is forced selected here; the other entries keep whatever
            // isSelect value the data arrived with.
            if (index == 0) {
                info.isSelect = true
                mAdapter?.setNewInstance(info.list.toMutableList())
            }
            val inflate = LayoutInflater.from(this).inflate(R.layout.item_tab_apply_refund_reason, null, false)
            // The cast assumes the root of the inflated tab layout is itself a TextView.
            val mTextView = inflate as TextView

            val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ScreenUtil.dp2px(this, 25f))
            val marginLeft = ScreenUtil.dp2px(this, 20f)
            val marginRight = ScreenUtil.dp2px(this, 20f)
            layoutParams.setMargins(marginLeft, 0, marginRight, 0)
            mTextView.layoutParams = layoutParams
            mTextView.setOnClickListener(object : OnMultiClickListener() {
                override fun onMultiClick(v: View?) {
                    // Captured before the loop changes any flags, so it tells a re-tap of the
                    // current tab apart from a switch.
                    val wasSelected = info.isSelect
                    if (list.size > 0) {
                        for ((childIndex, childInfo) in list.withIndex()) {
                            // Relies on child order matching list order, which the build loop
                            // establishes.
                            val childView = mBinding.llReasonTab.getChildAt(childIndex) as TextView
                            if (childIndex == index) {
                                // Re-tapping the tab that is already selected leaves its items and
                                // the chosen reason untouched.
                                if (!childInfo.isSelect) {
                                    childInfo.isSelect = true
                                    changeTabStatus(childView, true)
                                    mAdapter?.setNewInstance(childInfo.list.toMutableList())
                                }
                            } else {
                                // Every other tab is deselected and its reason items are cleared.
                                // On a switch to another tab, reasonId returns to 0, so a reason
                                // has to be picked again.
                                childInfo.isSelect = false
                                changeTabStatus(childView, false)
                                childInfo.list.forEach {
                                    it.isSelect = false
                                }
                                if (!wasSelected) reasonId = 0
                            }
                        }
                    }
                    // Runs after every tab tap because reasonId may have just dropped to 0.
                    checkButton()
                }
            })
            // Sets the initial look from isSelect, so the first tab shows selected right after
            // building.
            changeTabStatus(mTextView, info.isSelect)
            mTextView.text = info.content
            mBinding.llReasonTab.addView(mTextView)
        }
    }


    override fun createObserve() {
        super.createObserve()
        mViewModel.run {
            refundValue.observe(this@ApplyRefundActivity) {
                hideLoading()
                // The repay screen is removed from the stack before this one finishes, so the user
                // does not land back on it.
                ActivityStackManager.getInstance().finishActivity(OrderRepayActivity::class.java)
                //关闭页面
                EventBus.getDefault().post(EventBean("refresh_list", status))
                finish()
            }
            newRefundValue.observe(this@ApplyRefundActivity) {
                hideLoading()
                // Only this result shows a toast; apart from that, both observers end the flow the
                // same way.
                ToastUtil.showTips("退款提交成功，客服将尽快审核")
                ActivityStackManager.getInstance().finishActivity(OrderRepayActivity::class.java)
                //关闭页面
                EventBus.getDefault().post(EventBean("refresh_list", status))
                finish()
            }
            refundReasonValue.observe(this@ApplyRefundActivity) {
                // Each emission rebuilds every tab and resets the adapter to the first category's
                // items.
                initSafeguard(it)
            }
        }
    }


    override fun initView(savedInstanceState: Bundle?) {
        // The reason request goes out before the extras are read; its result comes back only
        // through the observer.
        mViewModel.refundReasonData()

        // When the extra is absent the field simply stays null.
        if (intent.getStringExtra("orderNo") != null) {
            orderNo = intent.getStringExtra("orderNo")
        }

        if (intent.getStringExtra("status") != null) {
            status = intent.getStringExtra("status")
        }

        mBinding.rvReason.layoutManager = FlexboxLayoutManager(mContext).apply {
            // ROW direction lets the reason items flow side by side and wrap onto new lines.
            flexDirection = FlexDirection.ROW
        }
        mAdapter = ApplyFundReasonAdapter()
        mBinding.rvReason.adapter = mAdapter
        // Acts as a single-choice toggle. With items of ids 3 and 7, tapping 7 gives reasonId 7,
        // tapping 7 again gives 0, and tapping 3 then gives 3 and clears 7.
        mAdapter?.setOnItemClickListener { adapter, view, position ->
            mAdapter!!.data.forEachIndexed { index, data ->
                if (position == index) {
                    data.isSelect = !data.isSelect
                    reasonId = if (data.isSelect) {
                        data.id
                    } else {
                        0
                    }
                } else {
                    data.isSelect = false
                }
            }
            // The whole list is refreshed because up to two items change their flag in one tap.
            mAdapter?.notifyDataSetChanged()
            checkButton()
        }

        mBinding.run {
            // These four fixed tabs only swap their styling; they do not touch reasonId or the
            // adapter.
            tvSellerReason.setOnClickListener(object : OnMultiClickListener() {
                override fun onMultiClick(v: View?) {
                    changeTabStatus(tvSellerReason, true)
                    changeTabStatus(tvGoodsReason, false)
                    changeTabStatus(tvMyReason, false)
                    changeTabStatus(tvOtherReason, false)
                }

            })

            tvGoodsReason.setOnClickListener(object :OnMultiClickListener(){
                override fun onMultiClick(v: View?) {
                    changeTabStatus(tvSellerReason, false)
                    changeTabStatus(tvGoodsReason, true)
                    changeTabStatus(tvMyReason, false)
                    changeTabStatus(tvOtherReason, false)
                }

            })

            tvMyReason.setOnClickListener(object :OnMultiClickListener() {
                override fun onMultiClick(v: View?) {
                    changeTabStatus(tvSellerReason, false)
                    changeTabStatus(tvGoodsReason, false)
                    changeTabStatus(tvMyReason, true)
                    changeTabStatus(tvOtherReason, false)
                }

            })

            tvOtherReason.setOnClickListener(object :OnMultiClickListener() {
                override fun onMultiClick(v: View?) {
                    changeTabStatus(tvSellerReason, false)
                    changeTabStatus(tvGoodsReason, false)
                    changeTabStatus(tvMyReason, false)
                    changeTabStatus(tvOtherReason, true)
                }

            })

            titleBar.setTitleText("申请退款")

            // Starts in the same disabled look that checkButton uses, until the first check runs.
            tvSubmit.isEnabled = false
            tvSubmit.alpha = 0.2f
            etRefundDetail.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Checks again on every edit, so clearing the text disables the button at
                    // once.
                    checkButton()
                }

                override fun afterTextChanged(s: Editable?) {}

            })
            tvSubmit.setOnClickListener(object : OnMultiClickListener() {
                override fun onMultiClick(v: View?) {
                    // Loading is shown before the orderNo check, and it is hidden only by the
                    // result observers.
                    showLoading()
                    // Uses the same space stripping as checkButton, so the submitted text is what
                    // enabled the button.
                    val refundDetail = etRefundDetail.text.toString().replace(" ", "")
                    orderNo?.run {
                        // Sends the current reasonId, which the enabled button guarantees is
                        // nonzero at the time of the tap.
                        mViewModel.refundTreasurer(orderNo!!, refundDetail, reasonId)
                    }
                }

            })
        }
    }
}
