/*
 * Collects a real name and ID number, rejects either field when blank after trimming, and submits
 * them through AuthenticationViewModel.idCardVerify with a third argument of 0. A loading
 * indicator goes up before the request and comes down on either outcome: the verifyCallBack
 * observer stores the verified flag and closes the screen, while requestError leaves the form
 * open. Callers open it through launch.
 */
package com.valneria.sell.activity.authentication

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.valneria.base.base.BaseVMBActivity
import com.valneria.base.ext.hideLoading
import com.valneria.base.ext.showLoading
import com.valneria.base.help.UserManager
import com.valneria.base.utils.OnMultiClickListener
import com.valneria.base.utils.ToastUtil
import com.valneria.sell.R
import com.valneria.sell.databinding.ActivityAuthIssueBinding

class AuthIssueActivity : BaseVMBActivity<AuthenticationViewModel, ActivityAuthIssueBinding>(R.layout.activity_auth_issue) {

    override fun createObserve() {
        super.createObserve()
        // Any value posted to verifyCallBack counts as success, and its payload is ignored.
        mViewModel.verifyCallBack.observe(mContext) {
            hideLoading()
            ToastUtil.showShortInCenter(mContext, "认证成功")
            UserManager.storeIdVerify("1")
            finish()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.header.setTitleText("首次账号发布实名认证")
        mBinding.tvCommitAuth.setOnClickListener(clickListener)
    }

    private val clickListener = object : OnMultiClickListener() {
        override fun onMultiClick(view: View?) {
            when (view?.id) {
                R.id.tv_commit_auth -> {
                    val realName = mBinding.etRealName.text.toString().trim()
                    val idCode = mBinding.etIdCode.text.toString().trim()
                    // The name is checked first, so when both fields are empty only the name
                    // prompt appears. Values like "   " trim to empty and are rejected.
                    if (realName.isBlank()) {
                        ToastUtil.showShortInCenter(mContext, "请输入您的真实姓名")
                        return
                    }
                    if (idCode.isBlank()) {
                        ToastUtil.showShortInCenter(mContext, "请输入您的身份证号码")
                        return
                    }
                    // Both the success observer and requestError hide this indicator. Any other
                    // exit path would leave it on screen.
                    showLoading()
                    mViewModel.idCardVerify(realName, idCode, 0)
                }
                else -> {}
            }
        }
    }

    override fun requestError(msg: String?) {
        super.requestError(msg)
        // The form stays open after an error, so the user can correct the input and submit again.
        hideLoading()
    }

    companion object {
        fun launch(context: Context) {
            context.startActivity(Intent(context, AuthIssueActivity::class.java))
        }
    }
}
