/*
 * Generic success screen with three buttons that route elsewhere through RouterManager, and a back
 * key swallowed by an empty onBackPressed. Only the "look" button finishes this activity. The
 * other two open the main activity and leave this screen in place.
 */
package com.valneria.sell.activity.submitSuccess

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.valneria.base.base.BaseVMBActivity
import com.valneria.base.help.router.RouterManager
import com.valneria.base.utils.OnMultiClickListener
import com.valneria.sell.R
import com.valneria.sell.databinding.ActivitySubmitSuccessBinding

/**
 * description :提交后成功的界面
 */
class SubmitSuccessActivity :
    BaseVMBActivity<SubmitSuccessViewModel, ActivitySubmitSuccessBinding>(R.layout.activity_submit_success) {

    companion object {
        fun launch(context: Context) {
            val intent = Intent(context, SubmitSuccessActivity::class.java)
            context.startActivity(intent)
        }
    }


    /**
     * The same listener is attached to all three buttons in initView and dispatches on the view
     * id.
     */
    private val clickListener = object : OnMultiClickListener() {
        override fun onMultiClick(v: View?) {
            when (v?.id) {
                R.id.tv_continue -> {
                    // Opens the main activity with argument 2 without calling finish(), unlike
                    // tv_look.
                    RouterManager.getInstance().openMainActivity(2)
                }
                //查看列表
                R.id.tv_look -> {
                    RouterManager.getInstance().openMyIssueActivity(0, true)
                    // Finishing here keeps the user from returning to this screen from the issue
                    // list.
                    finish()
                }
                R.id.tv_back_home->{
                    //回到首页
                    RouterManager.getInstance().openMainActivity(0)
                }
            }
        }
    }


    //屏蔽返回键
    override fun onBackPressed() {

    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.apply {
            tvContinue.setOnClickListener(clickListener)
            tvLook.setOnClickListener(clickListener)
            tvBackHome.setOnClickListener(clickListener)
        }


    }
}
