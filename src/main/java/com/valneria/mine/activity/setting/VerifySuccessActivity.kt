/*
 * Shows a fixed success screen titled 未成年验证 whose button asks RouterManager to open the main
 * activity with argument 4; launch starts it from a Context.
 */
package com.valneria.mine.activity.setting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.valneria.base.base.BaseVMBActivity
import com.valneria.base.help.router.RouterManager
import com.valneria.mine.R
import com.valneria.mine.databinding.ActivityVerifySuccessBinding

class VerifySuccessActivity : BaseVMBActivity<SettingViewModel, ActivityVerifySuccessBinding>(R.layout.activity_verify_success) {

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.titleLayout.setTitleText("未成年验证")
        mBinding.commitFeedbackText.setOnClickListener {
            RouterManager.getInstance().openMainActivity(4)
        }
    }

    companion object {
        /**
         * Needs only a Context; no extras are passed, so the screen shows the same content every
         * time.
         */
        fun launch(context: Context) {
            val intent = Intent(context, VerifySuccessActivity::class.java)
            context.startActivity(intent)
        }
    }
}
