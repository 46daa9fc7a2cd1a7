/*
 * Takes a name and an ID number, keeping the submit button disabled and dimmed until checkButton
 * accepts both fields, then submits through AuthenticationViewModel.idCardVerify. Both text fields
 * trigger the same check on every edit. The caller's isUpdate extra picks the third argument, 1
 * when true and 0 otherwise; ChangeAuthActivity passes true. On success the screen shows a toast,
 * stores the verified flag and finishes. On failure it only hides the loading indicator.
 */
package com.valneria.sell.activity.authentication

import android.os.Bundle
import android.text.Editable
import android.view.View

import com.alibaba.android.arouter.facade.annotation.Route
import com.valneria.base.base.BaseVMBActivity
import com.valneria.base.ext.hideLoading
import com.valneria.base.ext.showLoading
import com.valneria.base.help.UserManager
import com.valneria.base.utils.OnMultiClickListener
import com.valneria.base.utils.ToastUtil
import com.valneria.base.widgets.CustomTextWatcher
import com.valneria.sell.R
import com.valneria.sell.databinding.ActivityAuthenticationBinding

@Route(path = "/ModuleSell/AuthenticationActivity")
class AuthenticationActivity : BaseVMBActivity<AuthenticationViewModel, ActivityAuthenticationBinding>(R.layout.activity_authentication) {

    /**
     * Read once in initView. It defaults to false when the extra is absent, so a plain launch
     * submits with 0.
     */
    private var isUpdate = false

    override fun createObserve() {
        super.createObserve()
        mViewModel.verifyCallBack.observe(mContext) {
            hideLoading()
            ToastUtil.showShortInCenter(mContext, "认证成功")
            UserManager.storeIdVerify("1")
            finish()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        isUpdate = intent.getBooleanExtra("isUpdate", false)
        mBinding.run {
            tvBack.setOnClickListener { finish() }
            // The button must start disabled because the watchers only run after the first edit,
            // so without this it would be tappable on empty fields.
            tvAuthNow.isEnabled = false
            tvAuthNow.alpha = 0.6f
            etName.addTextChangedListener(object : CustomTextWatcher() {
                override fun afterChanged(s: Editable?) {
                    checkButton()
                }
            })
            etIdCard.addTextChangedListener(object : CustomTextWatcher() {
                override fun afterChanged(s: Editable?) {
                    checkButton()
                }
            })
            tvAuthNow.setOnClickListener(clickListener)
        }
    }

    private val clickListener = object : OnMultiClickListener() {
        override fun onMultiClick(view: View?) {
            when (view?.id) {
                R.id.tv_auth_now -> {
                    // Spaces are stripped the same way as in checkButton, so an ID typed in groups
                    // of 6, 8 and 4 with spaces between reaches the request as the same 18
                    // characters that enabled the button.
                    val idCard = mBinding.etIdCard.text.toString().replace(" ", "")
                    val name = mBinding.etName.text.toString().replace(" ", "")
                    // No validation happens here because the button can only be tapped after
                    // checkButton has enabled it.
                    showLoading()
                    if (isUpdate) {
                        mViewModel.idCardVerify(name, idCard, 1)
                    } else {
                        mViewModel.idCardVerify(name, idCard, 0)
                    }
                }
                else -> {}
            }
        }
    }

    // Enables the submit button once a name is entered and the ID number has 18 characters
    private fun checkButton() {
        // Only the length is tested, not the characters. A 17- or 19-character entry keeps the
        // button off, and a name made only of spaces becomes empty and also keeps it off.
        val idCard = mBinding.etIdCard.text.toString().replace(" ", "")
        val name = mBinding.etName.text.toString().replace(" ", "")
        if (name.isNotEmpty() && idCard.length == 18) {
            mBinding.tvAuthNow.isEnabled = true
            mBinding.tvAuthNow.alpha = 1f
        } else {
            mBinding.tvAuthNow.isEnabled = false
            mBinding.tvAuthNow.alpha = 0.6f
        }
    }

    /**
     * This only dismisses the indicator. The button stays enabled, so the user can retry at once.
     */
    override fun requestError(msg: String?) = hideLoading()

    override fun isSetStatusMargin(): Boolean {
        return false
    }

    override fun setFullScreen(): Boolean {
        return true
    }
}
