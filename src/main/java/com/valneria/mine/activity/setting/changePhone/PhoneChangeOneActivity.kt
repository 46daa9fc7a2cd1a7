package com.valneria.mine.activity.setting.changePhone

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.valneria.base.base.BaseVMBActivity
import com.valneria.base.utils.ToastUtil
import com.valneria.mine.R
import com.valneria.mine.activity.setting.AccountViewModel
import com.valneria.mine.databinding.ActivityPhoneChangeOneBinding

/**
 * 更换手机号：新号码收到验证码后提交
 */
class PhoneChangeOneActivity : BaseVMBActivity<AccountViewModel, ActivityPhoneChangeOneBinding>(R.layout.activity_phone_change_one) {
    private val phone get() = mBinding.etPhone.text.toString().trim()

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.titleLayout.setTitleText("更换手机号")
        mBinding.tvGetCode.setOnClickListener {
            if (phone.length != 11) ToastUtil.showShortInCenter(mContext, "请输入正确的手机号")
            else mViewModel.sendCode(phone)
        }
        mBinding.tvCommit.setOnClickListener {
            val code = mBinding.etCode.text.toString().trim()
            if (phone.length != 11 || code.isEmpty()) ToastUtil.showShortInCenter(mContext, "请输入手机号和验证码")
            else mViewModel.changeMobile(phone, code)
        }
    }

    override fun createObserve() {
        super.createObserve()
        mViewModel.codeSentValue.observe(this) { ToastUtil.showShortInCenter(mContext, "验证码已发送") }
        mViewModel.savedValue.observe(this) {
            ToastUtil.showShortInCenter(mContext, "手机号已更换")
            finish()
        }
    }

    companion object {
        fun launch(context: Context) {
            context.startActivity(Intent(context, PhoneChangeOneActivity::class.java))
        }
    }
}
