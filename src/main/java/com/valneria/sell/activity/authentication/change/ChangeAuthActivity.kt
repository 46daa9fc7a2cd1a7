/*
 * Shows the user's current real-name data and offers a way to change it. initView requests the
 * data, and the realNameValue observer fills the name and ID fields. The same observer enables the
 * change button only when is_can_update_card is 1. Tapping the button shows a single-button
 * notice, and confirming it routes to AuthenticationActivity with isUpdate set to true, so that
 * screen submits in update mode.
 */
package com.valneria.sell.activity.authentication.change

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.valneria.base.base.BaseVMBActivity
import com.valneria.base.dialog.CommonIosDialog
import com.valneria.base.utils.OnMultiClickListener
import com.valneria.sell.R
import com.valneria.sell.databinding.ActivityChangeAuthBinding

@Route(path = "/ModuleSell/ChangeAuthActivity")
class ChangeAuthActivity : BaseVMBActivity<ChangeAuthViewModel, ActivityChangeAuthBinding>(R.layout.activity_change_auth) {


    override fun initView(savedInstanceState: Bundle?) {
        mBinding.header.setTitleText("实名认证")
        // The button state is set only by the observer, so until this response arrives the button
        // keeps the state it has in the layout.
        mViewModel.getUserIDCardInfo()
        mBinding.tvChangeAuth.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View?) {
                CommonIosDialog.Builder(this@ChangeAuthActivity)
                    .setTitle("提示")
                    .setContent("实名信息与本人一致是购买和出售商品的必要前提，且每个月只能修改一次。")
                    .setMode(CommonIosDialog.Mode.SINGLE_MODE)
                    .setConfirm("我知道了", object : CommonIosDialog.OnConfirmListener {
                        override fun onConfirm() {
                            // This screen is not finished here, so it stays beneath
                            // AuthenticationActivity on the back stack.
                            ARouter.getInstance()
                                .build("/ModuleSell/AuthenticationActivity")
                                .withBoolean("isUpdate", true)
                                .navigation()
                        }
                    })
                    .create().show()
            }
        })
    }

    override fun createObserve() {
        super.createObserve()
        mViewModel.realNameValue.observe(this) { data ->
            if (data != null) {
                mBinding.run {
                    // A null field keeps that view's existing text instead of clearing it.
                    data.realName?.let { tvRealName.text = it }
                    data.identityCardNumber?.let { tvIdcard.text = it }
                    // Any value other than 1 disables and dims the button to 0.6.
                    if (data.is_can_update_card == 1) {
                        tvChangeAuth.isEnabled = true
                        tvChangeAuth.alpha = 1f
                    } else {
                        tvChangeAuth.isEnabled = false
                        tvChangeAuth.alpha = 0.6f
                    }
                }
            }
        }
    }

    companion object {
        fun launch(context: Context) {
            context.startActivity(Intent(context, ChangeAuthActivity::class.java))
        }
    }
}
