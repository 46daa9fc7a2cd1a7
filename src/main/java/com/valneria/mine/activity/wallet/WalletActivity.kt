/*
 * Runs the wallet screen: it shows the available and frozen balances and the real-name tip, and
 * submits withdrawals to an Alipay account. Each onResume asks the view model for user info, ID
 * card info and ID card status. The observers in createObserve copy the answers into the layout
 * and into the balance, mIdCardStatus and failReason fields, and also persist user data through
 * UserManager. commitApply reads those fields, so a withdrawal only goes out once the status
 * allows it. Otherwise the user is sent to the ID upload or result screens. After a successful
 * withdrawal the user info is fetched again to refresh the balance.
 */
package com.valneria.mine.activity.wallet

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View

import androidx.core.content.ContextCompat

import com.alibaba.android.arouter.facade.annotation.Route
import com.valneria.base.base.BaseVMBActivity
import com.valneria.base.ext.hideLoading
import com.valneria.base.ext.showLoading
import com.valneria.base.help.UserManager
import com.valneria.base.utils.OnMultiClickListener
import com.valneria.base.utils.ToastUtil
import com.valneria.mine.R
import com.valneria.mine.activity.wallet.checkImg.UploadIdCardActivity
import com.valneria.mine.activity.wallet.checkImg.UploadSuccessActivity
import com.valneria.mine.activity.wallet.frozen.FrozenDetailActivity
import com.valneria.mine.activity.wallet.income.IncomeDetailActivity
import com.valneria.mine.activity.wallet.violation.ViolationActivity
import com.valneria.mine.activity.wallet.withdrawRecord.WithdrawRecordActivity
import com.valneria.mine.databinding.ActivityWalletBinding

/**
 * 我的钱包
 */
@Route(path = "/ModuleMine/WalletActivity")
class WalletActivity : BaseVMBActivity<WalletViewModel, ActivityWalletBinding>(R.layout.activity_wallet) {


    companion object {
        fun launch(context: Context) {
            context.startActivity(Intent(context, WalletActivity::class.java))
        }
    }

    /**
     * Filled from user info. A null value skips the balance check in commitApply. The initial ""
     * makes toFloat throw, so a tap before data loads shows the invalid-amount toast.
     */
    private var balance: String? = ""//可用余额
    /**
     * Stays -1 until the status observer fires. Both -1 and 3 lead to the upload screen, 0 means
     * under review and 2 means rejected. Any other value allows a withdrawal.
     */
    private var mIdCardStatus: Int = -1//身份证审核状态

    /**
     * Only replaced when a non-null apply_reason arrives, so an earlier reason is kept otherwise.
     */
    private var failReason: String? = ""

    //多击事件
    private val clickListener = object : OnMultiClickListener() {
        // Views whose ids are not listed do nothing.
        override fun onMultiClick(v: View?) {
            when (v?.id) {
                //提交申请
                R.id.tv_commit_withdrawal -> commitApply()
                //收益明细
                R.id.tv_income_detail -> IncomeDetailActivity.launch(mContext)
                //冻结详情
                R.id.tv_frozen_detail -> FrozenDetailActivity.launch(mContext)
                //提现记录
                R.id.tv_withdraw_record ->{
                    WithdrawRecordActivity.launch(mContext)
                }
            }
        }

    }


    /**
     * 提交申请
     */
    private fun commitApply() {
        // Spaces are stripped so that input like "1 00" parses as 100.
        var withdrawalAmount = mBinding.withdrawalAmountInput.text.toString().replace(" ", "")
        var account = mBinding.alipayAccountInput.text.toString().replace(" ", "")

        // Catches the NumberFormatException from toFloat on input like "abc" or "1.2.3" and shows
        // the toast below.
        try {
            // 根据身份证审核状态处理
            when (mIdCardStatus) {
                -1, 3 -> UploadIdCardActivity.launch(this)
                0 -> UploadSuccessActivity.launch(this, 0, null)// 审核中
                2 -> UploadSuccessActivity.launch(this, 2, failReason)// 审核失败
                else -> {
                    //提现金额
                    if (withdrawalAmount.isBlank()) {
                        ToastUtil.showShortInCenter(this, "请输入您提现的金额")
                        return@commitApply
                    }
                    //支付宝账号
                    if (account.isBlank()) {
                        ToastUtil.showShortInCenter(this, "请输入您的支付宝账号")
                        return@commitApply
                    }
                    // Compares as Float. For example, an amount of "50" against a balance of
                    // "30.5" is rejected, while "30" passes.
                    if (balance != null && withdrawalAmount.toFloat() > balance!!.toFloat()) {
                        ToastUtil.showShortInCenter(this, "提取金额大于可用余额，请重新输入")
                        return@commitApply
                    }
                    // The loading indicator is hidden in the withDrawSuccess observer.
                    showLoading()
                    mViewModel.withdrawApply(withdrawalAmount, account)
                }
            }
        } catch (e: Exception) {
            ToastUtil.showShortInCenter(this, "请输入正确的金额")
            e.printStackTrace()
        }
    }

    private fun showTips3Color() {
        // The prefix is inserted into the formatted tip and then found again with indexOf, so that
        // only its first occurrence is colored red.
        val toll_rate = getString(R.string.wallet_tips3_pre)
        val tips3Str = getString(R.string.wallet_tips3, toll_rate)
        val tips3Spannable = SpannableString(tips3Str)
        val start = tips3Str.indexOf(toll_rate, 0)
        val end = start + toll_rate.length
        tips3Spannable.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(this, R.color.red_f44444)),
            start,
            end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        mBinding.tips3Text.text = tips3Spannable

    }

    override fun createObserve() {
        super.createObserve()

        // Besides updating the balances, this saves the user, token, certification flag and IM
        // token for other screens.
        mViewModel.userInfoValue.observe(this) { venderIncomeResultBean ->
            venderIncomeResultBean?.let {
                balance = it.balance
                mBinding.amountText.text = balance
                mBinding.frozenAmountText.text = it.frozen_balance
                UserManager.saveUser(it)
                UserManager.saveToken(it.current_token)
                UserManager.storeIdVerify(it.is_certified)
                UserManager.saveImToken(it.rongcloud_token)
            }
        }

        // The emitted value is ignored, so any emission counts as success. Fetching the user info
        // again updates balance and amountText.
        mViewModel.withDrawSuccess.observe(this) { success ->
            hideLoading()
            ToastUtil.showShortInCenter(this, "您的提现申请已提交")
            // 刷新用户信息
            mViewModel.getUserInfoByToken()
        }

        mViewModel.realNameValue.observe(mContext) { errorBean ->
            errorBean?.let {
                // An empty real name clears the tip instead of formatting it with a blank name.
                if (TextUtils.isEmpty(it.realName)) mBinding.tips4Text.text =
                    "" else mBinding.tips4Text.text = getString(R.string.wallet_tips4, it.realName)
                if (it.apply_reason != null) failReason = it.apply_reason
            }
        }

        // This is the only writer of mIdCardStatus after its initial -1.
        mViewModel.idCardStatus.observe(this) { status ->
            mIdCardStatus = status
        }

    }

    /**
     * Wires the title bar, the red-highlighted tip and the shared click listener.
     */
    override fun initView(savedInstanceState: Bundle?) {
        //标题设置
        with(mBinding.titleLayout) {
            this.setTitleText("我的钱包")
            showTips3Color()
            this.setRightView("处理违规", object : OnMultiClickListener() {
                override fun onMultiClick(v: View?) {
                    ViolationActivity.launch(this@WalletActivity)
                }
            })
        }


        //注册click事件
        mBinding.commitWithdrawalText.setOnClickListener(clickListener)
        mBinding.incomeDetailText.setOnClickListener(clickListener)
        mBinding.frozenDetailText.setOnClickListener(clickListener)
        mBinding.withdrawRecordButton.setOnClickListener(clickListener)
    }

    /**
     * Fetches on every resume, so a status changed on the upload screens is picked up on return.
     * commitApply uses whichever values have arrived by the time of the tap.
     */
    override fun onResume() {
        super.onResume()
        mViewModel.getUserInfoByToken()
        mViewModel.getUserIDCardInfo()
        mViewModel.getIdCardStatus_2()
    }


}
